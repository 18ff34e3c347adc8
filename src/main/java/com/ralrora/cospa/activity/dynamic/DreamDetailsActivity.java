package com.ralrora.cospa.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.adapter.DreamDetailsAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.DreamDetailsBean;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnSendCommentListener;
import com.ralrora.cospa.mvp.contract.DreamDetailsContract;
import com.ralrora.cospa.mvp.model.DreamDetailsModel;
import com.ralrora.cospa.mvp.presenter.DreamDetailsPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.behavior.AnimatorUtil;

import java.util.ArrayList;

/**
 * 梦想详情：详情、评论、回复、支持梦想
 */
public class DreamDetailsActivity extends BaseActivity<DreamDetailsPresenter, DreamDetailsModel> implements DreamDetailsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    @BindView(R.id.operate_layout)
    View operateLayout;
    @BindView(R.id.comment_layout)
    View commentLayout;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.support_layout)
    View supportLayout;
    @BindView(R.id.edit_support)
    EditText editSupport;

    private int page = 1;
    private String dreamId;
    private String commentId;
    private String replyUserId;
    private int commentPosition;
    private boolean isSubComment = false;
    private int supportNum;

    private ArrayList<BaseSkillEntity> data = new ArrayList<>(0);
    private DreamDetailsAdapter adapter;
    private DreamDetailsBean headData;

    private LoadingDialog dialog;

    public static void startThis(Context context, String dreamId) {
        Intent intent = new Intent(context, DreamDetailsActivity.class);
        intent.putExtra("dreamId", dreamId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dream_details;
    }

    @Override
    protected void loadData() {
        dreamId = getIntent().getStringExtra("dreamId");

        initToolbar(toolbar, "梦想详情");
        initRecyclerView();

        // 只加载更多评论，不下拉刷新
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getCommentData();
            }
        });

        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        mPresenter.getZipData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DreamDetailsAdapter(this, data);
        adapter.setListener(new OnSendCommentListener() {
            @Override
            public void showSoftKeyboard(int position, String otherName, String commentId, String replyUserId) {
                if (!isLogin()) {
                    return;
                }
                isSubComment = true;
                commentPosition = position;
                DreamDetailsActivity.this.commentId = commentId;
                DreamDetailsActivity.this.replyUserId = replyUserId;
                showInput(commentLayout, editComment, "回复  " + otherName + ":");
            }
        });
        recyclerView.setAdapter(adapter);

        // 上滑隐藏底部操作栏，下滑显示；输入中不隐藏
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && operateLayout.getVisibility() == View.VISIBLE) {
                    AnimatorUtil.dreamDetailScrollBottomHide(bottomLayout, null);
                } else if (dy < 0) {
                    AnimatorUtil.dreamDetailScrollBottomShow(bottomLayout, null);
                }
            }
        });
    }

    private boolean isLogin() {
        if (QaqApplication.currentUser() == null
                || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
            toLoginActivity();
            return false;
        }
        return true;
    }

    /**
     * 底部栏切换到评论或支持输入框
     */
    private void showInput(View layout, EditText editText, String hint) {
        AnimatorUtil.dreamDetailScrollBottomShow(bottomLayout, null);
        operateLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(layout == commentLayout ? View.VISIBLE : View.GONE);
        supportLayout.setVisibility(layout == supportLayout ? View.VISIBLE : View.GONE);
        editText.setHint(hint);
        editText.requestFocus();
        SystemUtil.showSoftKeyboard(this, editText);
    }

    private void showOperate() {
        SystemUtil.hiddenSoftKeyboard(this);
        commentLayout.setVisibility(View.GONE);
        supportLayout.setVisibility(View.GONE);
        operateLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.dream_comment, R.id.dream_support, R.id.tv_send, R.id.tv_support, R.id.img_more, R.id.error_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dream_comment:
                if (!isLogin()) {
                    return;
                }
                isSubComment = false;
                editComment.setText("");
                showInput(commentLayout, editComment, "说点什么吧");
                break;
            case R.id.dream_support:
                if (!isLogin()) {
                    return;
                }
                editSupport.setText("");
                showInput(supportLayout, editSupport, "支持药丸数量（余额" + QaqApplication.currentUser().getPayCurrency() + "）");
                break;
            case R.id.tv_send://评论、回复
                if (!isLogin()) {
                    return;
                }
                if (TextUtils.isEmpty(editComment.getText().toString().trim())) {
                    ToastShow("什么都还没说呢");
                    return;
                }
                mPresenter.releaseComment();
                break;
            case R.id.tv_support://支持梦想
                if (!isLogin()) {
                    return;
                }
                String num = editSupport.getText().toString().trim();
                try {
                    supportNum = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    supportNum = 0;
                }
                if (supportNum <= 0) {
                    ToastShow("请输入支持数量");
                    return;
                }
                showDialog();
                mPresenter.supportDream(dreamId, String.valueOf(supportNum));
                break;
            case R.id.img_more://分享梦想
                if (!isLogin()) {
                    return;
                }
                AppBean appBean = QaqApplication.getAppBean();
                if (appBean == null || TextUtils.isEmpty(appBean.getShareDream()) || headData == null) {
                    ToastShow("获取当前分享链接失败，请重试");
                    return;
                }
                ShootShareBean shootShareBean = new ShootShareBean();
                shootShareBean.setShareType(ShootShareActivity.SHARE_DREAM);
                shootShareBean.setTitle(headData.getContent());
                shootShareBean.setContent(headData.getName());
                shootShareBean.setAvatar(headData.getAvatar());
                shootShareBean.setWebUrl(appBean.getShareDream() + "?id=" + dreamId);
                shootShareBean.setQaqId(dreamId);
                shootShareBean.setMemberId(headData.getUserId());
                ShootShareActivity.startThis(this, shootShareBean);
                break;
            case R.id.error_refresh:
                multiStateView.setViewState(MultiStateView.ViewState.LOADING);
                page = 1;
                mPresenter.getZipData();
                break;
        }
    }

    @Override
    public ArrayMap<String, Object> getDetailsParams() {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("id", dreamId);
        return params;
    }

    @Override
    public ArrayMap<String, Object> getCommentParams() {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("id", dreamId);
        params.put("type", 2);//梦想评论
        return params;
    }

    @Override
    public ArrayMap<String, Object> getReleaseCommentParams() {
        String content = editComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", dreamId);
        params.put("content", content);
        params.put("type", 2);
        if (isSubComment) {
            if (!TextUtils.isEmpty(commentId))
                params.put("parent_id", commentId);
            if (!TextUtils.isEmpty(replyUserId))
                params.put("reply_user_id", replyUserId);
        }
        return HttpUtils.getResultParams(params);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void getZipSuccess(ArrayList<BaseSkillEntity> dataList) {
        refreshLayout.finishLoadmore();
        //第一项须为梦想详情，否则视为已删除
        if (dataList == null || dataList.size() == 0 || dataList.get(0).getItemType() != 1001) {
            ToastShow("该圆梦已删除");
            finish();
            return;
        }
        headData = (DreamDetailsBean) dataList.get(0);
        data.clear();
        data.addAll(dataList);
        adapter.notifyDataSetChanged();
        // 详情请求已带第一页评论
        page = 2;
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    @Override
    public void getCommentSuccess(ArrayList<DynamicCommentBean> comments) {
        refreshLayout.finishLoadmore();
        if (comments != null && comments.size() > 0) {
            for (DynamicCommentBean bean : comments) {
                bean.setItemType(1002);
            }
            data.addAll(comments);
            adapter.notifyDataSetChanged();
            page++;
        } else if (data.size() <= 2) {//只有详情和评论标题
            ToastShow("当前暂无评论");
        } else {
            ToastShow("没有更多了");
        }
    }

    @Override
    public void getCommentFail(String desc) {
        refreshLayout.finishLoadmore();
        ToastShow(desc);
    }

    @Override
    public void releaseCommentSuccess() {
        dismissDialog();
        ToastShow("评论成功");
        editComment.setText("");
        showOperate();

        if (isSubComment) {
            adapter.subCommentSuccess(commentPosition);
        } else {
            // 新增一级评论，移除已加载评论后从第一页重新加载
            for (int j = data.size() - 1; j > 0; j--) {
                if (data.get(j).getItemType() == 1002) {
                    data.remove(j);
                }
            }
            adapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getCommentData();
        }
        isSubComment = false;
    }

    @Override
    public void releaseCommentFail(String desc) {
        dismissDialog();
        ToastShow(desc);
    }

    @Override
    public void supportSuccess(DreamDetailsBean result) {
        dismissDialog();
        ToastShow("支持成功");
        editSupport.setText("");
        showOperate();

        // 本地扣除药丸余额
        UserBean user = QaqApplication.currentUser();
        if (user != null && !TextUtils.isEmpty(user.getPayCurrency())) {
            try {
                user.setPayCurrency(String.valueOf(Float.parseFloat(user.getPayCurrency()) - supportNum));
                QaqApplication.updateCurrentUser(user);
            } catch (NumberFormatException ignored) {
            }
        }

        if (result != null && data.size() > 0 && data.get(0).getItemType() == 1001) {
            result.setItemType(1001);
            headData = result;
            data.set(0, result);
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void supportFail(String result) {
        dismissDialog();
        if (result != null && result.endsWith("qaq_1000")) {
            ToastShow("余额不足，请前往充值");
        } else {
            ToastShow(result);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        refreshLayout.finishLoadmore();
        ToastShow(message);
        if (data.size() == 0) {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
            dialog.setLoadingTextView("正在提交");
        }
        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
