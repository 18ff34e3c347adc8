/*
 * Shows either the user's fans or the accounts the user follows in a paged list, chosen by the
 * intent's "type" extra. A header shows a count and an optional wallpaper, both taken from the
 * intent. requestData sends the current page to getFansList or getAttentionList. getListSuccess
 * appends the rows, advances the page only on a non-empty result and picks the content or empty
 * state. Pull-to-refresh and the retry buttons reset to page 1 and clear the rows before
 * requesting again.
 */
package com.ralrora.cospa.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.FansAttentionAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.FansAttentionBean;
import com.ralrora.cospa.mvp.contract.MineFansAttentionContract;
import com.ralrora.cospa.mvp.model.MineFansAttentionModel;
import com.ralrora.cospa.mvp.presenter.MineFansAttentionPresenter;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;

/**
 * desc : 我的粉丝 (type 1) / 我的关注 (type 2)
 */
public class MineFansAttentionActivity extends BaseActivity<MineFansAttentionPresenter, MineFansAttentionModel>
        implements MineFansAttentionContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fans_attention_iv_wallpaper)
    ImageView imageWallpaper;
    @BindView(R.id.fans_attention_tv_count)
    TextView textCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private FansAttentionAdapter adapter;
    private ArrayList<FansAttentionBean> data = new ArrayList<>(0);
    /**
     * 1 fans, 2 following; both lists answer through getListSuccess.
     */
    private int type;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_fans_attention;
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // A missing extra gives 1, the fans list. Any other value is treated as the following
        // list.
        type = intent.getIntExtra("type", 1);
        // The count comes from the caller and defaults to 0. It is shown as passed and is not
        // updated from loaded rows.
        int count = intent.getIntExtra("count", 0);
        String wallpaper = intent.getStringExtra("wallpaper");
        initToolbar(toolbar, type == 1 ? "我的粉丝" : "我的关注");
        textCount.setText(type == 1 ? "粉丝 " + count : "关注 " + count);
        // With no wallpaper, the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(wallpaper)) {
            QAQGlide.load(this, imageWallpaper, wallpaper);
        }
        initRecyclerView();
        initRefreshLayout();
        requestData();
    }

    private void initRecyclerView() {
        adapter = new FansAttentionAdapter(this, data);
        // The click opens the user center for the clicked row's user id.
        adapter.setOnItemClickListener(position -> OtherUserCenterActivity.startThis(this, data.get(position).getUserId()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and clears the rows at once, so the response
                // refills an empty list.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more requests the current page, which the last non-empty response has
                // already advanced.
                requestData();
            }
        });
    }

    private void requestData() {
        // Only type 1 asks for fans. Every other value asks for the following list.
        if (type == 1) {
            mPresenter.getFansList(page);
        } else {
            mPresenter.getAttentionList(page);
        }
    }

    @OnClick({R.id.empty_refresh, R.id.error_refresh})
    public void onViewClicked(View view) {
        // Retry shows the loading view, then restarts from page 1 with the rows cleared.
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        page = 1;
        data.clear();
        requestData();
    }

    @Override
    public void getListSuccess(ArrayList<FansAttentionBean> list) {
        // One callback serves both refresh and load-more, so both indicators are finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // For example, a first page of 10 rows moves page to 2. An empty reply after that shows a
        // no-more toast. An empty first reply shows the empty state.
        if (list != null && list.size() > 0) {
            data.addAll(list);
            adapter.notifyDataSetChanged();
            page++;
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else if (data.isEmpty()) {
            // The adapter is notified before the empty view appears, so it reflects the cleared
            // list.
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        } else {
            ToastShow("没有更多了");
        }
    }

    @Override
    public void showErrorMessage(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow(message);
        // The error view appears only with no rows loaded. Otherwise the message is only a toast.
        if (data.isEmpty()) {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }
}
