/*
 * Shows a paged list of letters for one message type and source id, both read from the launching
 * intent. loadData sets up the adapter and refresh callbacks, then fires the first request. On
 * success, requestData appends results and advances page. Pull-to-refresh and the retry buttons
 * therefore reset page to 1 before calling it, while load-more reuses the current page. The shared
 * data list is what the adapter renders, and the multi-state view switches between content, empty
 * and error depending on whether that list has rows.
 */
package com.ralrora.cospa.activity.message;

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
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.SystemLetterAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.SystemLetterBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.MultiStateView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 系统消息列表
 */
public class SystemLetterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Rows rendered by the adapter; requestData clears it only when a page-1 response arrives, so
     * old rows stay visible until then.
     */
    private ArrayList<SystemLetterBean> data = new ArrayList<>(0);
    private SystemLetterAdapter adapter;
    private Disposable disposable;
    //消息类型 2系统消息
    private int type;
    //消息来源id 0为系统
    private int id;
    /**
     * Next page to request, starting at 1; it advances by one only after a response that brought
     * at least one row.
     */
    private int page = 1;

    /**
     * Entry point for callers; loadData reads the two extras back, falling back to type 2 and id 0
     * when they are missing.
     */
    public static void startThis(Context context, int type, int id) {
        Intent intent = new Intent(context, SystemLetterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_letter;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "系统消息");
        type = getIntent().getIntExtra("type", 2);
        id = getIntent().getIntExtra("id", 0);
        adapter = new SystemLetterAdapter(this, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestData();
        });
        // Load-more leaves page as it is, because each successful non-empty response has already
        // moved it to the next page.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> requestData());
        requestData();
    }

    private void requestData() {
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(page);
        params.put("type", type);
        params.put("id", id);
        disposable = RetrofitUtil.getInstance(ApiService.class).getLetterDetailList(params)
                .compose(HttpUtils.<BaseArray<SystemLetterBean>>conversion())
                .subscribe(new Consumer<BaseEntity<BaseArray<SystemLetterBean>>>() {
                    @Override
                    public void accept(BaseEntity<BaseArray<SystemLetterBean>> entity) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // A first-page response replaces the list, so rows are cleared here
                        // whether or not the new page has content; for example, refreshing with
                        // page 1 and getting an empty result ends in the empty state.
                        if (page == 1) {
                            data.clear();
                        }
                        if (entity != null && "success".equals(entity.getCode()) && entity.getData() != null
                                && entity.getData().getData() != null && entity.getData().getData().size() > 0) {
                            data.addAll(entity.getData().getData());
                            page++;
                            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                        } else if (data.size() > 0) {
                            ToastShow("没有更多了");
                        } else {
                            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // The error state replaces the list only when nothing is shown; with rows
                        // present the user keeps them and just sees a toast.
                        if (data.size() == 0) {
                            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                        }
                        ToastShow("网络请求失败，请重试");
                    }
                });
    }

    @OnClick({R.id.empty_refresh, R.id.error_refresh})
    public void onClick(View view) {
        page = 1;
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its callbacks don't reach the views after destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
