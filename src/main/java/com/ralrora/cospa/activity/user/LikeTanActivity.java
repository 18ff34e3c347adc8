/*
 * Lists the user's collection entries requested with type 2 in a two-column staggered grid. It
 * calls the API service directly rather than through a presenter. getData sends paged parameters
 * for page and, on success, appends a non-empty page to normalData and advances page. An empty or
 * null page gives either a "no more" toast or the empty state, depending on whether anything is
 * listed. Pull-to-refresh and the empty/error retry buttons reset page to 1 and clear the list
 * before fetching, while load-more just fetches the current page.
 */
package com.ralrora.cospa.activity.user;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.LikeTanAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * desc : 我喜欢的摊摊
 */

public class LikeTanActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private LikeTanAdapter adapter;
    private ArrayList<TanBean> normalData = new ArrayList<>();
    /**
     * This is the next page to request. It starts at 1 and rises by one after each non-empty page,
     * so after pages 1 and 2 have loaded it is 3.
     */
    public int page = 1;
    private ApiService apiService;

    @Override
    protected void loadData() {
        initToolbar(toolbar, "我喜欢的摊摊");
        initRecyclerView();
        initRefreshLayout();
        // Assigned before the first getData call, which uses it without a null check.
        apiService = RetrofitUtil.getInstance(ApiService.class);
        getData();
    }

    private void initRecyclerView() {
        adapter = new LikeTanAdapter(this, normalData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Spaces a 2-column grid with 10dp, converted to pixels for the current display density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, DisplayUtil.dip2px(this, 10)));
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                normalData.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }


    private void getData() {
        ArrayMap<String, Object> map = HttpUtils.getUserPagerParams(page);
        // The paging parameters from HttpUtils are extended with type 2 for this collection
        // request.
        map.put("type", 2);
        apiService.getCollectionTanData(map).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<TanBean>>() {
                    @Override
                    public void onSuccess(BaseArray<TanBean> tanBeanBaseArray) {
                        // getData serves the first load, refresh and load-more alike, and the
                        // callback cannot tell which one started it, so both indicators are
                        // stopped.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        ArrayList<TanBean> data = tanBeanBaseArray.getData();
                        if (data != null) {
                            // An empty list and a null list are handled the same way: a toast if
                            // rows exist, otherwise the empty state.
                            if (data.size() == 0) {
                                if (normalData.size() > 0) {
                                    ToastShow("没有更多了");
                                } else {
                                    ToastShow("暂无数据");
                                    multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                                }
                            } else {
                                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                                normalData.addAll(data);
                                adapter.setData(normalData);
                                page++;
                            }
                        } else {
                            if (normalData.size() > 0) {
                                ToastShow("没有更多了");
                            } else {
                                ToastShow("暂无数据");
                                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        ToastShow(msg);
                        // With rows already shown, a failure only toasts; the error state appears
                        // only when the list is empty.
                        if (normalData.size() == 0) {
                            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                        }
                    }
                });
    }

    @OnClick({R.id.error_refresh, R.id.empty_refresh})
    public void onClick(View view) {
        // Shows the loading state, then resets paging and the list the same way pull-to-refresh
        // does before fetching page 1.
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        page = 1;
        normalData.clear();
        getData();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initRecyclerView has created the
        // adapter.
        if (adapter != null) {
            adapter.detachAdapter();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_tan;
    }
}
