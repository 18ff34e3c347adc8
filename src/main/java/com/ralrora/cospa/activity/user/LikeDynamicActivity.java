/*
 * Shows the user's liked circle posts in a pull-to-refresh list driven by a presenter. loadData
 * sets up the toolbar, list and listeners before the first getZipData request. Refresh clears the
 * list and repeats that request, while load-more asks the presenter for the current page. Results
 * arrive through the contract callbacks, which append to the same list the adapter holds and
 * switch the multi-state view between content, empty and error.
 */
package com.ralrora.cospa.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.LikeDynamicAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.CollectionBean;
import com.ralrora.cospa.mvp.contract.LikeDynamicContract;
import com.ralrora.cospa.mvp.model.LikeDynamicModel;
import com.ralrora.cospa.mvp.presenter.LikeDynamicPresenter;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;

/**
 * desc : 我喜欢的圈圈
 */

public class LikeDynamicActivity extends BaseActivity<LikeDynamicPresenter, LikeDynamicModel> implements LikeDynamicContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private LikeDynamicAdapter adapter;
    /**
     * This is the next page for load-more. It starts at 2 because getZipData supplies the first
     * batch. It rises only after a non-empty load-more result: load-more asks for 2, and a success
     * moves it to 3.
     */
    private int page = 2;
    private ArrayList<CollectionBean> data = new ArrayList<>();

    @Override
    protected void loadData() {
        initToolbar(toolbar, "我喜欢的圈圈");
        initRecyclerView();
        initRefreshLayout();
        mPresenter.getZipData();
    }

    private void initRecyclerView() {
        // The adapter gets the same list object, so additions to data appear after
        // notifyDataSetChanged.
        adapter = new LikeDynamicAdapter(this, data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and clearing the list before the new request keeps refreshed
                // items from being appended after old ones.
                page = 2;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getZipData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.getMoreDynamic(page);
            }
        });
    }

    @Override
    public void getZipSuccess(ArrayList<CollectionBean> dynamic) {
        // getZipData serves both the first load and refresh, so both indicators are stopped
        // whichever one is spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (dynamic != null && dynamic.size() > 0) {
            data.addAll(dynamic);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            // An empty result shows the empty state only when nothing is listed yet; otherwise the
            // current rows stay.
            if (data.isEmpty()) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }
        }
    }

    @Override
    public void getMoreDynamicSuccess(ArrayList<CollectionBean> dynamic) {
        refreshLayout.finishLoadmore();
        if (dynamic != null && dynamic.size() > 0) {
            for (CollectionBean bean : dynamic) {
                // Only load-more items are given item type 10001; items from getZipData keep the
                // type they arrived with.
                bean.setItemType(10001);
            }
            data.addAll(dynamic);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            // An empty page leaves page unchanged, so the next load-more asks for the same page
            // again.
            ToastShow("没有更多了");
        }
    }

    @Override
    public void showMoreError(String errorMsg) {
        refreshLayout.finishLoadmore();
        ToastShow(errorMsg);
    }

    @Override
    public void showErrorMessage(String msg) {
        refreshLayout.finishRefresh();
        ToastShow(msg);
        // Switches to the error state even if rows are already shown, and stops only the refresh
        // indicator.
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_dynamic;
    }

}
