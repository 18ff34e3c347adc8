/*
 * Shows paged search results of one of three kinds, chosen by the "type" argument: 1 for
 * SearchCircleBean items, 2 for TanBean items and 3 for UserBean items. onActivityCreated reads
 * the type, builds only that kind's list and adapter, and wires pull-to-refresh and load-more.
 * setKeyword starts a new search by clearing the list and resetting the shared params map.
 * requestData sends params to the presenter method for the type, and one of the three
 * SearchContract.View callbacks appends the returned batch and advances the page. setKeyword and
 * the callbacks use the type's list, so onActivityCreated must have run first.
 */
package com.ralrora.cospa.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.ArrayMap;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.SearchDynamicAdapter;
import com.ralrora.cospa.adapter.SearchTanAdapter;
import com.ralrora.cospa.adapter.SearchUserAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.SearchCircleBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.mvp.contract.SearchContract;
import com.ralrora.cospa.mvp.model.SearchModel;
import com.ralrora.cospa.mvp.presenter.SearchPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment<SearchPresenter, SearchModel> implements SearchContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Search kind from the "type" argument, default 1. It selects the list, adapter, column count
     * and presenter call.
     */
    private int type;
    private FragmentActivity mActivity;
    /**
     * Next page to request. It starts at 1 and rises by one after each non-empty batch.
     */
    private int page = 1;
    /**
     * Request parameters shared by every request. "page", "s" and "m" are written into it by
     * setKeyword, refresh and getDataSuccess, so load-more resends the last keyword with the
     * current page.
     */
    private ArrayMap<String,Object> params = HttpUtils.getPagerParams(1);
    /**
     * Only the list for the current type is created. The other two stay null, which the null
     * checks in onRefresh depend on.
     */
    private ArrayList<SearchCircleBean> dynamicBeans;
    private ArrayList<TanBean> tanBeans;
    private ArrayList<UserBean> userBeans;
    private SearchDynamicAdapter dynamicAdapter;
    private SearchTanAdapter tanAdapter;
    private SearchUserAdapter userAdapter;

    public static SearchFragment getInstance(Bundle bundle) {
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = getActivity();
        type = getArguments().getInt("type",1);

        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * Creates the list and adapter for the current type. Types 1 and 2 use a two-column staggered
     * grid and type 3 a three-column one. Any other type leaves the RecyclerView without an
     * adapter.
     */
    private void initRecyclerView() {
        switch (type) {
            case 1:
                dynamicBeans = new ArrayList<>(0);
                dynamicAdapter = new SearchDynamicAdapter(mActivity,dynamicBeans);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(dynamicAdapter);
                break;
            case 2:
                tanBeans = new ArrayList<>(0);
                tanAdapter = new SearchTanAdapter(mActivity,tanBeans);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(tanAdapter);
                break;
            case 3:
                userBeans = new ArrayList<>(0);
                userAdapter = new SearchUserAdapter(mActivity,userBeans);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(userAdapter);
                break;
        }
    }

    /**
     * Sends the shared params to the presenter method for the current type. Results come back
     * through dynamicData, tanData or userData.
     */
    private void requestData() {
        switch (type) {
            case 1://动态
                mPresenter.searchDynamic(params);
                break;
            case 2:
                mPresenter.searchTanTan(params);
                break;
            case 3://用户
                mPresenter.searchUser(params);
                break;
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the shown list before requesting, so
                // the callback's addAll rebuilds it from scratch.
                page = 1;
                params.put("page",page);
                if (dynamicBeans != null) {
                    dynamicBeans.clear();
                    dynamicAdapter.notifyDataSetChanged();
                }
                if (tanBeans != null) {
                    tanBeans.clear();
                    tanAdapter.notifyDataSetChanged();
                }
                if (userBeans != null) {
                    userBeans.clear();
                    userAdapter.notifyDataSetChanged();
                }
                requestData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more reuses params as they stand. "page" already holds the next page, set
                // by getDataSuccess.
                requestData();
            }
        });
    }

    /**
     * Starts a new search for keyword s. It clears the current results, then writes page 1, the
     * keyword and the type into params before requesting. For example, typing "cos" on type 3
     * sends page=1, s="cos", m=3 to searchUser.
     */
    public void setKeyword (String s) {
        switch (type) {
            case 1:
                dynamicBeans.clear();
                dynamicAdapter.notifyDataSetChanged();
                break;
            case 2:
                tanBeans.clear();
                tanAdapter.notifyDataSetChanged();
                break;
            case 3:
                userBeans.clear();
                userAdapter.notifyDataSetChanged();
                break;
        }
        page = 1;
        params.put("page",page);
        params.put("s",s);
        params.put("m",type);
        requestData();
    }

    /**
     * Runs only after a non-empty batch. It advances page and stores it in params so the next
     * load-more asks for the following page: after page 1 returns, params holds page=2.
     */
    private void getDataSuccess() {
        page = page + 1;
        params.put("page",page);

        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    /**
     * size is the list length after an empty response. 0 means nothing was found, so the empty
     * state shows; otherwise earlier pages stay and a "no more" toast appears.
     */
    private void setEmpty(int size) {
        if (size == 0) {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        } else {
            ToastShow("没有更多了");
        }
    }

    @Override
    public void showErrorMessage(String ex) {
        // Both finish calls are made because the failed request may have come from either refresh
        // or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow(ex);
    }

    @Override
    public void dynamicData(ArrayList<SearchCircleBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Null and empty responses are treated alike. page is left unchanged, so a later load-more
        // asks for the same page again.
        if (data != null && data.size() > 0) {
            dynamicBeans.addAll(data);
            dynamicAdapter.notifyDataSetChanged();
            getDataSuccess();
        } else {
            setEmpty(dynamicBeans.size());
        }
    }

    @Override
    public void tanData(ArrayList<TanBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (data != null && data.size() > 0) {
            tanBeans.addAll(data);
            tanAdapter.notifyDataSetChanged();
            getDataSuccess();
        } else {
            setEmpty(tanBeans.size());
        }
    }

    @Override
    public void userData(ArrayList<UserBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (data != null && data.size() > 0) {
            userBeans.addAll(data);
            userAdapter.notifyDataSetChanged();
            getDataSuccess();
        } else {
            setEmpty(userBeans.size());
        }
    }
}
