/*
 * Shows a paged list of BibleBean items from the server and opens the tapped item's images in
 * ShowImageActivity. loadData wires the adapter and the pull-to-refresh and load-more listeners,
 * then makes the first request. requestData fetches the page held in page, appends the rows to
 * data, which the adapter shares, and advances page only when a non-empty page arrives. The
 * MultiStateView shows LOADING until the first answer, then CONTENT, EMPTY or ERROR depending on
 * whether any rows are held. The last request's Disposable is disposed in onDestroy.
 */
package com.ralrora.cospa.activity.home;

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
import com.ralrora.cospa.adapter.BibleAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.BibleBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SingleLineDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 圣经：折扣好物列表，点击查看大图
 */
public class BibleActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh or retry and bumped only
     * after a page with rows, so a failed or empty load asks for the same page again.
     */
    private int page = 1;

    private Disposable disposable;
    /**
     * Backing list handed to BibleAdapter by reference, so it is changed in place and each change
     * is followed by notifyDataSetChanged rather than replacing the list.
     */
    private ArrayList<BibleBean> data = new ArrayList<>(0);
    private BibleAdapter adapter;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, BibleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bible;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "圣经");

        adapter = new BibleAdapter(this, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Opens the image viewer at the first picture, passing the same list twice; an
                // item with a null or empty image list does nothing.
                ArrayList<String> images = data.get(position).getImage();
                if (images != null && images.size() > 0) {
                    ShowImageActivity.startThis(BibleActivity.this, images, images, 0);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SingleLineDecoration(this, R.drawable.shape_transparent_decoration, 1));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over: the page counter and the shown rows are cleared before
                // page 1 is requested, so the new results are not appended to the old ones.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestData();
            }
        });

        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        requestData();
    }

    private void requestData() {
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(page);
        disposable = HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).getBibleList(HttpUtils.getResultParams(params)), new GetResponseListener<BaseArray<BibleBean>>() {
            @Override
            public void getDataSuccess(BaseArray<BibleBean> baseArray) {
                // Both spinners are stopped because this one callback serves either gesture,
                // refresh or load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // A page with at least one row is appended and counts as loaded; for example,
                // after pages 1 and 2 arrive, page is 3 and the next load-more asks for page 3.
                if (baseArray != null && baseArray.getData() != null && baseArray.getData().size() > 0) {
                    data.addAll(baseArray.getData());
                    adapter.notifyDataSetChanged();
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                    page++;
                    return;
                }
                // A null or empty page means the end. With nothing shown it switches to the empty
                // state; otherwise it only tells the user there is no more.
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
                // The error state replaces the list only when no rows are held; with rows already
                // shown, a failed load-more keeps them and just shows the message.
                if (data.size() == 0) {
                    multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
            }
        });
    }

    @OnClick(R.id.error_refresh)
    public void onClick(View view) {
        // Retry from the error view shows the loading state and reloads from page 1.
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        page = 1;
        data.clear();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Disposes the last request so its callback does not touch the views after the activity is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
