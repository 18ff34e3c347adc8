/*
 * Shows a paged, pull-to-refresh list of FeedMeBean records fetched from getTipList with type 1;
 * tapping a row opens DynamicDetailsActivity for that row's dynamic id. loadData sets up the
 * toolbar, the list with its click handler and the refresh listeners, gets the ApiService, then
 * sends the first request. Refresh and load-more both go through requestData, which shares the
 * page counter, the params map and the data list with the listeners. Each non-empty page is
 * appended, the adapter is notified and page advances; an empty reply shows either the empty state
 * or a no-more toast. The latest subscription is disposed in onDestroy.
 */
package com.ralrora.cospa.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.adapter.FeedOtherAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.FeedMeBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SingleLineDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class FeedOtherActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Subscription of the most recent request; only this one is disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Rows shown by the list; handed to the adapter at construction, and every later change here
     * is followed by notifyDataSetChanged.
     */
    private ArrayList<FeedMeBean> data = new ArrayList<>(0);

    private FeedOtherAdapter adapter;

    private ApiService apiService;

    /**
     * Built once on the first requestData call and then reused, with page and type rewritten
     * before every request.
     */
    private ArrayMap<String, Object> params;

    /**
     * Next page to ask for; starts at 1 and advances only when a page brings rows back, so after
     * page 1 arrives load-more asks for page 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_other;
    }

    /**
     * apiService and the adapter must be ready before requestData runs, because it and its
     * callback use both.
     */
    @Override
    protected void loadData() {
        initToolbar(toolbar, "我的投喂");
        initRecyclerView();
        initRefreshLayout();

        //获取Api配置信息
        apiService = RetrofitUtil.getInstance(ApiService.class);
        requestData();

    }

    private void initRecyclerView() {
        adapter = new FeedOtherAdapter(this, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // position indexes data directly, so the row tapped must match the list order the
                // adapter shows.
                FeedMeBean feedMeBean = data.get(position);
                Intent intent = new Intent(FeedOtherActivity.this, DynamicDetailsActivity.class);
                // The details screen gets only the dynamic id, under the key "dynamicId".
                intent.putExtra("dynamicId", feedMeBean.getDynamicId());
                goToActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SingleLineDecoration(this, R.drawable.shape_transparent_decoration, 1));
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list first, so the new page
                // replaces the old rows rather than being added after them.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page already points past the last loaded page, so no increment is needed here.
                requestData();
            }
        });
    }

    private void requestData() {
        if (params == null) {
            params = HttpUtils.getUserPagerParams(page);
        }
        params.put("page", page);
        params.put("type", 1);
        disposable = apiService.getTipList(params)
                .compose(HttpUtils.<BaseArray<FeedMeBean>>conversion())
                .subscribe(new Consumer<BaseEntity<BaseArray<FeedMeBean>>>() {
                    @Override
                    public void accept(BaseEntity<BaseArray<FeedMeBean>> baseArrayBaseEntity) throws Exception {
                        // Both indicators are closed because one callback serves refresh and
                        // load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();

                        // A page counts as loaded only if the code is "success", data is present
                        // and its count is above zero; anything else goes to setEmpty.
                        if (baseArrayBaseEntity != null && baseArrayBaseEntity.getCode().equals("success") && baseArrayBaseEntity.getData() != null && baseArrayBaseEntity.getData().getCount() > 0) {
                            ArrayList<FeedMeBean> recommends = baseArrayBaseEntity.getData().getData();
                            if (recommends != null && recommends.size() > 0) {
                                data.addAll(recommends);
                                adapter.notifyDataSetChanged();
                                // Advanced only here, so an empty reply leaves the same page to be
                                // asked for again on the next load-more.
                                page++;
                                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                            } else {
                                setEmpty();
                            }
                        } else {
                            setEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the view state is left as it is; only the indicators stop and
                        // a retry toast is shown.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();

                        ToastShow("网络请求失败，请重试");
                    }
                });
    }

    /**
     * With rows already shown, an empty reply marks the end of the list and gets a toast; with
     * none, the empty-state view is shown.
     */
    private void setEmpty() {
        if (data.size() > 0) {
            ToastShow("没有更多了");
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending callback from touching the views after the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroy();
    }
}
