/*
 * Shows the user's blacklist as a paged list, asking the presenter for 15 entries per request and
 * appending each page. The first load, pull-to-refresh and the retry buttons all go through
 * refresh, which resets to page 1 and empties the list. Load-more reuses the current page, and
 * getBlackListSuccess advances it only when a page comes back non-empty. Removing an entry asks
 * for confirmation, stores the entry in removeUser, shows a loading dialog and calls setBlackUser.
 * The result callbacks hide the dialog, drop the entry when the server reports it is no longer
 * blacklisted, and clear removeUser.
 */
package com.ralrora.cospa.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.BlackListAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.BlackUserBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemDeleteListener;
import com.ralrora.cospa.mvp.contract.BlackListContract;
import com.ralrora.cospa.mvp.model.BlackListModel;
import com.ralrora.cospa.mvp.presenter.BlackListPresenter;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SingleLineDecoration;

import java.util.ArrayList;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseActivity<BlackListPresenter, BlackListModel> implements BlackListContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private BlackListAdapter adapter;
    private ArrayList<BlackUserBean> data = new ArrayList<>();
    /**
     * Next page to request. It is 1 after refresh and goes up by one per non-empty result, so
     * after two loaded pages it is 3.
     */
    private int page = 1;
    /**
     * Entry waiting for the removal response. It is set on confirm and cleared by both
     * setBlackUserSuccess and setBlackFail.
     */
    private BlackUserBean removeUser;
    /**
     * Created lazily on the first showDialog and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "黑名单");
        initRecyclerView();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Sends the current page without resetting it, so the response is appended to the
                // rows already shown.
                mPresenter.getBlackList(15, page);
            }
        });
        // The loading state stays until one of the callbacks switches it to content, empty or
        // error.
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        refresh();
    }

    private void initRecyclerView() {
        adapter = new BlackListAdapter(this, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The bounds check ignores a click whose position no longer fits data.
                if (position >= 0 && position < data.size()) {
                    OtherUserCenterActivity.startThis(BlackListActivity.this, data.get(position).getUserId());
                }
            }
        });
        adapter.setDeleteClickListener(new OnItemDeleteListener() {
            @Override
            public void onItemDeleteListener(int position) {
                if (position < 0 || position >= data.size()) {
                    return;
                }
                // The bean is captured when the dialog opens, so confirming acts on this entry
                // even if the list changes while the dialog is up.
                final BlackUserBean bean = data.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(BlackListActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确认要将" + bean.getName() + "移出黑名单?");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Set before the request so that setBlackUserSuccess knows which row to
                        // remove.
                        removeUser = bean;
                        showDialog();
                        mPresenter.setBlackUser(bean.getUserId());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SingleLineDecoration(this, R.drawable.shape_transparent_decoration, 1));
        recyclerView.setAdapter(adapter);
    }

    private void refresh() {
        page = 1;
        // Clearing and notifying before the request removes old rows at once, and the response
        // then refills from page 1.
        data.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getBlackList(15, page);
    }

    @Override
    public void getBlackListSuccess(ArrayList<BlackUserBean> result) {
        // The same callback serves both refresh and load-more, so both indicators are finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // A non-empty page is appended and advances page. An empty page with rows already shown
        // means the end of the list and only shows a toast. An empty first page shows the empty
        // state.
        if (result != null && result.size() > 0) {
            data.addAll(result);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            page++;
        } else if (data.size() > 0) {
            ToastShow("没有更多了");
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void setBlackUserSuccess(IsBlackUserBean result) {
        hiddenDialog();
        //黑名单接口是切换，is_black为0表示已移出
        if (result != null && result.getIsBlack() == 0 && removeUser != null) {
            // The row disappears only when the server reports is_black 0. Any other reply, or a
            // null result, shows a failure toast.
            data.remove(removeUser);
            adapter.notifyDataSetChanged();
            ToastShow("已移出黑名单");
            // Removing the last row switches to the empty state.
            if (data.size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }
        } else {
            ToastShow("操作失败");
        }
        // Cleared in every case so that a later response cannot remove a stale entry.
        removeUser = null;
    }

    @Override
    public void setBlackFail(String result) {
        hiddenDialog();
        removeUser = null;
        ToastShow(result);
    }

    @Override
    public void showErrorMessage(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow(message);
        // The error view replaces the list only when nothing is loaded. Otherwise the existing
        // rows stay and the message appears as a toast.
        if (data.size() == 0) {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showDialog();
    }

    private void hiddenDialog() {
        // The isShowing check lets this run when no dialog was created or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.error_refresh, R.id.empty_refresh})
    public void onClick(View view) {
        // Both the empty and error buttons restart from page 1 with the loading view shown.
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        refresh();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // The adapter is detached before super.onDestroy runs.
            adapter.detachAdapter();
        }
        super.onDestroy();
    }
}
