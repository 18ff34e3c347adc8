/*
 * Shows the user's own circle posts, which mix two entity kinds, in a refreshable list with
 * tap-to-open and confirm-to-delete. loadData only sets up the toolbar, list and listeners; the
 * first fetch comes from onResume's autoRefresh. That fires the refresh listener, which resets
 * page, clears data and calls getMineCircle, so the list reloads each time the screen resumes.
 * Load-more asks the presenter for the current page, and the contract callbacks append to data,
 * the list shared with the adapter, and set the multi-state view. A confirmed delete goes to the
 * presenter, and a successful one triggers another auto-refresh.
 */
package com.ralrora.cospa.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.adapter.MineDynamicAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemDeleteListener;
import com.ralrora.cospa.mvp.contract.MineDynamicContract;
import com.ralrora.cospa.mvp.model.MineDynamicModel;
import com.ralrora.cospa.mvp.presenter.MineDynamicPresenter;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SingleLineDecoration;

import java.util.ArrayList;

/**
 * desc : 我的圈圈
 */

public class MineDynamicActivity extends BaseActivity<MineDynamicPresenter, MineDynamicModel>
        implements MineDynamicContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private MineDynamicAdapter adapter;
    /**
     * Typed as BaseCircleEntity so DynamicBean and DreamBean rows can share one list; item clicks
     * branch on the concrete type.
     */
    private ArrayList<BaseCircleEntity> data = new ArrayList<>(0);
    /**
     * A non-empty getMineCircle result moves this from 1 to 2, so the first load-more asks for
     * page 2.
     */
    private int page = 1;

    @Override
    protected void loadData() {
        initToolbar(toolbar, "我的圈圈");
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getMineCircle();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.getMoreDynamic(page);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new MineDynamicAdapter(this, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                BaseCircleEntity etlityBean = data.get(position);
                // A row of any other entity type is ignored on click.
                if(etlityBean instanceof DynamicBean){
                    DynamicDetailsActivity.startThis(MineDynamicActivity.this, ((DynamicBean)etlityBean).getId());
                }else if(etlityBean instanceof DreamBean){
                    DreamDetailsActivity.startThis(MineDynamicActivity.this, ((DreamBean)etlityBean).getId());
                }

            }
        });
        adapter.setDeleteListener(new OnItemDeleteListener() {
            @Override
            public void onItemDeleteListener(int position) {
                // Expects the row at this position to be a DynamicBean; any other entity there
                // makes this cast throw. The final local lets the dialog callback reach it.
                final DynamicBean bean = (DynamicBean) data.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(MineDynamicActivity.this);
                builder.setTitle("提示").setMessage("确认要删除" + bean.getTitle());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list is not changed here; the row disappears when deleteSuccess
                        // triggers a refresh.
                        mPresenter.deleteDynamic(bean.getId());
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SingleLineDecoration(this, R.drawable.shape_transparent_decoration, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only shown path to getMineCircle, so the initial load and the reload after
        // returning from a details screen both come from here.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showErrorMessage(String msg) {
        refreshLayout.finishRefresh();
        // Either a refresh or a load-more may end in this callback, so both indicators are
        // stopped. The error state replaces even rows that are already listed.
        refreshLayout.finishLoadmore();
        ToastShow(msg);
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void getMineCircleSuccess(ArrayList<BaseCircleEntity> myCircle) {
        refreshLayout.finishRefresh();
        if (myCircle != null && myCircle.size() > 0) {
            data.addAll(myCircle);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            page++;
        } else {
            // An empty first page shows the empty state and leaves page at 1.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void getMoreDynamicSuccess(ArrayList<DynamicBean> dynamicBeans) {
        refreshLayout.finishLoadmore();
        if (dynamicBeans != null && dynamicBeans.size() > 0) {
            for (DynamicBean bean : dynamicBeans) {
                // Load-more items are given item type 10001 before being appended; first-page
                // items are not retyped.
                bean.setItemType(10001);
            }
            data.addAll(dynamicBeans);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            page++;
        } else {
            // With nothing listed, the adapter is notified and the empty state shown. Otherwise
            // the user gets a "no more" toast, and page stays, so the next load-more retries the
            // same page.
            if (data.size() == 0) {
                adapter.notifyDataSetChanged();
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                ToastShow("没有更多了");
            }
        }
    }

    @Override
    public void operateFail(String s) {
        ToastShow(s);
    }

    @Override
    public void deleteSuccess(DynamicBean dynamicBean) {
        // A null result triggers no refresh, so the deleted row stays until the next refresh.
        if (dynamicBean != null) {
           refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_dynamic;
    }
}
