package com.ralrora.cospa.activity.demand;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.activity.order.ReserveSkillActivity;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.adapter.SkillDetailAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.OnItemClickListener;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.ShareDocumentBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.bean.TanCommentBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.entity.ImageBean;
import com.ralrora.cospa.mvp.contract.SkillDetailsContract;
import com.ralrora.cospa.mvp.model.SkillDetailsModel;
import com.ralrora.cospa.mvp.presenter.SkillDetailsPresenter;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.MultiStateView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 技能详情：详情、图片、评价，底部收藏、私聊、预约
 */
public class SkillDetailsActivity extends BaseActivity<SkillDetailsPresenter, SkillDetailsModel> implements SkillDetailsContract.View {

    @BindView(R.id.skill_details_toolbar)
    Toolbar toolbar;
    @BindView(R.id.skill_details_stateView)
    MultiStateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.skill_details_iv_collect)
    ImageView imageCollect;

    private SkillDetailAdapter adapter;
    private String skillId;
    private int type;
    private int page = 1;
    private DemandDetailsBean detailsBean;
    private Disposable collectDisposable;

    public static void startThis(Context context, String skillId, int type) {
        Intent intent = new Intent(context, SkillDetailsActivity.class);
        intent.putExtra("skillId", skillId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_details;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "");
        skillId = getIntent().getStringExtra("skillId");
        type = getIntent().getIntExtra("type", -1);
        if (TextUtils.isEmpty(skillId) || type == -1) {
            finish();
            return;
        }
        initRecyclerView();
        stateView.setViewState(MultiStateView.ViewState.LOADING);
        mPresenter.getSkillDetailsData(skillId, type);
    }

    private void initRecyclerView() {
        adapter = new SkillDetailAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The details row opens the seller's page.
                if (position >= 0 && adapter.getItems().get(position) instanceof DemandDetailsBean) {
                    OtherUserCenterActivity.startThis(SkillDetailsActivity.this, detailsBean.getUserId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getCommentList(skillId, page);
            }
        });
    }

    private boolean isLogin() {
        if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
            toLoginActivity();
            return false;
        }
        return true;
    }

    @OnClick({R.id.skill_details_iv_more, R.id.skill_details_iv_code, R.id.skill_details_iv_collect, R.id.skill_details_chat, R.id.skill_details_reserve, R.id.empty_refresh, R.id.error_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_refresh:
            case R.id.empty_refresh:
                stateView.setViewState(MultiStateView.ViewState.LOADING);
                mPresenter.getSkillDetailsData(skillId, type);
                return;
        }
        if (detailsBean == null || !isLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.skill_details_iv_more:
                AppBean appBean = QaqApplication.getAppBean();
                if (appBean == null || TextUtils.isEmpty(appBean.getShareTan())) {
                    ToastShow("获取当前分享链接失败");
                    break;
                }
                ShootShareBean shareBean = new ShootShareBean();
                shareBean.setShareType(3);
                ShareDocumentBean shareDocument = detailsBean.getShareDocumentBean();
                if (shareDocument != null) {
                    shareBean.setTitle(shareDocument.getTitle());
                    shareBean.setContent(shareDocument.getContent());
                } else {
                    shareBean.setTitle(detailsBean.getTitle());
                    shareBean.setContent(detailsBean.getContent());
                }
                shareBean.setWebUrl(appBean.getShareTan() + "?id=" + detailsBean.getId());
                shareBean.setMemberId(detailsBean.getId());
                shareBean.setQaqId(detailsBean.getId());
                ShootShareActivity.startThis(this, shareBean);
                break;
            case R.id.skill_details_iv_code:
                if (detailsBean.getImage() == null || detailsBean.getImage().isEmpty()) {
                    ToastShow("生成快照失败，请重试");
                    break;
                }
                ShootShareBean shootBean = new ShootShareBean();
                shootBean.setShareType(8);
                shootBean.setImageUrl(detailsBean.getImage().get(0));
                shootBean.setTitle(detailsBean.getName());
                shootBean.setAvatar(detailsBean.getAvatar());
                shootBean.setContent(detailsBean.getContent());
                if (detailsBean.getCity() != null && detailsBean.getCity().size() > 0) {
                    shootBean.setLocation(detailsBean.getCity().get(0));
                }
                shootBean.setPropertyBeans(detailsBean.getProperty());
                ShootShareActivity.startThis(this, shootBean);
                break;
            case R.id.skill_details_iv_collect:
                collect();
                break;
            case R.id.skill_details_chat:
                ChatActivity.startThis(this, detailsBean.getUserId(), null, false, false);
                break;
            case R.id.skill_details_reserve:
                if (TextUtils.equals(QaqApplication.currentUser().getUserId(), detailsBean.getUserId())) {
                    ToastShow("不能预约自己的技能");
                    return;
                }
                String image = detailsBean.getImage() != null && detailsBean.getImage().size() > 0 ? detailsBean.getImage().get(0) : detailsBean.getIcon();
                Intent intent = new Intent(this, ReserveSkillActivity.class);
                intent.putExtra("demandId", detailsBean.getId());
                intent.putExtra("tagId", detailsBean.getTagId());
                intent.putExtra("imageUrl", image);
                intent.putExtra("name", detailsBean.getTag());
                intent.putExtra("headImage", detailsBean.getAvatar());
                intent.putExtra("coverImage", image);
                intent.putExtra("skillDesc", detailsBean.getTitle());
                intent.putExtra("nick", detailsBean.getName());
                goToActivity(intent);
                break;
        }
    }

    private void collect() {
        ArrayMap<String, Object> map = HttpUtils.getUserParams();
        map.put("id", detailsBean.getId());
        map.put("type", "2");
        collectDisposable = HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).collectionOperate(map), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean zanBean) {
                detailsBean.setIsCollection(zanBean.getIsCollection());
                setCollectIcon();
            }

            @Override
            public void getDataFail(String message) {
                ToastShow(message);
            }
        });
    }

    private void setCollectIcon() {
        imageCollect.setImageResource(detailsBean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
    }

    @Override
    public void getDetailsSuccess(ArrayList<BaseSkillEntity> baseSkillEntities) {
        // Without the details row the skill is gone: the model leaves it out when the details
        // request did not succeed.
        if (baseSkillEntities == null || baseSkillEntities.isEmpty() || !(baseSkillEntities.get(0) instanceof DemandDetailsBean)) {
            ToastShow("该技能已下架");
            finish();
            return;
        }
        detailsBean = (DemandDetailsBean) baseSkillEntities.get(0);
        ArrayList<BaseSkillEntity> items = new ArrayList<>();
        items.add(detailsBean);
        // The skill's pictures follow the details, one full-width row each (type 1005).
        if (detailsBean.getImage() != null) {
            for (String url : detailsBean.getImage()) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImageUrl(url);
                imageBean.setItemType(1005);
                items.add(imageBean);
            }
        }
        items.addAll(baseSkillEntities.subList(1, baseSkillEntities.size()));
        page = 1;
        adapter.setItemList(items, true);
        setCollectIcon();
        stateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    @Override
    public void getCommentList(ArrayList<TanCommentBean> list) {
        refreshLayout.finishLoadmore();
        if (list == null || list.isEmpty()) {
            // The page is taken back, so the next pull asks for it again.
            page--;
            ToastShow("没有更多了");
            return;
        }
        for (TanCommentBean bean : list) {
            bean.setItemType(1002);
        }
        adapter.setItemList(new ArrayList<BaseSkillEntity>(list), false);
    }

    @Override
    public void showFailMessage(String msg) {
        refreshLayout.finishLoadmore();
        page--;
        ToastShow(msg);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
        stateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    protected void onDestroy() {
        if (collectDisposable != null && !collectDisposable.isDisposed()) {
            collectDisposable.dispose();
        }
        super.onDestroy();
    }
}
