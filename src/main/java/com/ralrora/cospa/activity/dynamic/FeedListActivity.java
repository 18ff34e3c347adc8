/*
 * Shows a paged list of FeedListBean rows for one item id. The rows come from one of two endpoints
 * chosen by the type extra, which also picks the toolbar title. startThis packs id and type into
 * the Intent, and loadData reads them back, sets up the RecyclerView and refresh callbacks, then
 * shows the loading state and requests page 1. requestData serves the first load, pull-to-refresh,
 * load-more and the error-retry button alike. Its callbacks append results, advance the page
 * counter and choose between the content, empty and error states.
 */
package com.ralrora.cospa.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ralrora.cospa.adapter.FeedListAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.FeedListBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SingleLineDecoration;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 投喂列表(动态) / 支持列表(梦想)
 */
public class FeedListActivity extends BaseActivity {

    /**
     * The type value picks both the endpoint and the title. Any value other than TYPE_DYNAMIC
     * takes the dream branch in both places, and a missing extra defaults to TYPE_DYNAMIC.
     */
    public static final int TYPE_DYNAMIC = 10001;
    public static final int TYPE_DREAM = 10002;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String id;
    private int type;
    /**
     * The next page to request, starting at 1. It moves forward only when a page comes back
     * non-empty, and it is reset to 1 on refresh or retry.
     */
    private int page = 1;

    /**
     * Holds the most recent request, which onDestroy disposes if it is still running.
     */
    private Disposable disposable;
    /**
     * Rows collected across pages, handed to the adapter when it is built.
     */
    private ArrayList<FeedListBean> data = new ArrayList<>(0);
    private FeedListAdapter adapter;

    public static void startThis(Context context, String id, int type) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_list;
    }

    @Override
    protected void loadData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", TYPE_DYNAMIC);

        initToolbar(toolbar, type == TYPE_DYNAMIC ? "投喂列表" : "支持列表");

        adapter = new FeedListAdapter(this, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SingleLineDecoration(this, R.drawable.shape_transparent_decoration, 1));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 and empties the list before requesting, so the new
                // first page replaces the old rows instead of adding to them.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves page unchanged, because it already points past the last page
                // received.
                requestData();
            }
        });

        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        requestData();
    }

    private void requestData() {
        // The parameters start from the paging values for the current page and gain the item id
        // before being wrapped for the chosen endpoint.
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(page);
        params.put("id", id);
        ApiService apiService = RetrofitUtil.getInstance(ApiService.class);
        Observable<BaseEntity<BaseArray<FeedListBean>>> observable = type == TYPE_DYNAMIC
                ? apiService.getDynamicFeedList(HttpUtils.getResultParams(params))
                : apiService.getDreamFeedList(HttpUtils.getResultParams(params));

        disposable = HttpUtils.getRequest(observable, new GetResponseListener<BaseArray<FeedListBean>>() {
            @Override
            public void getDataSuccess(BaseArray<FeedListBean> baseArray) {
                // Both finish calls run because the same callback serves refresh and load-more,
                // whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // A non-empty page is stamped with the list type, appended, and page is advanced.
                // For example, a first page of ten rows leaves ten rows shown and page set to 2.
                if (baseArray != null && baseArray.getData() != null && baseArray.getData().size() > 0) {
                    // 列表类型决定行内图标：投喂显示礼物，支持显示药丸
                    for (FeedListBean bean : baseArray.getData()) {
                        bean.setType(type);
                    }
                    data.addAll(baseArray.getData());
                    adapter.notifyDataSetChanged();
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                    page++;
                    return;
                }
                // A null or empty result with no rows yet shows the empty state. Otherwise the end
                // was reached: page stays put and only a toast appears, so the next load-more asks
                // for the same page again.
                if (data.size() == 0) {
                    multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                } else {
                    ToastShow("没有更多了");
                }
            }

            @Override
            public void getDataFail(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                ToastShow(msg);
                // On failure, rows already shown stay visible. The error state, with its retry
                // view, replaces them only when nothing has loaded yet.
                if (data.size() == 0) {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
            }
        });
    }

    @OnClick(R.id.error_refresh)
    public void onClick(View view) {
        // Retry from the error state starts over at page 1 with an empty list behind the loading
        // view.
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        page = 1;
        data.clear();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request stops its callbacks from touching views after the activity
        // is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
