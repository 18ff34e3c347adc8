/*
 * Shows a paged list of DreamBean entries with a header row on top, fed by a presenter through
 * getDataSuccess, showErrorMessage and operationFail. onActivityCreated sets up the list, the
 * scroll listener and the refresh listeners. loadData only requests the current page and relies on
 * that setup having run. Each non-empty result has its items tagged as normal rows and gets a
 * header row in front when it is page 1; it is then appended to data and page advances. Scroll
 * distance drives the parent's top bar, the activity's tab bar and a back-to-top button, and
 * onDestroy detaches the adapter.
 */
package com.ralrora.cospa.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.adapter.DreamAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.fragment.tan.TanFragment;
import com.ralrora.cospa.mvp.contract.FrameCircleContract;
import com.ralrora.cospa.mvp.model.FrameCircleModel;
import com.ralrora.cospa.mvp.presenter.FrameCirclePresenter;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.behavior.AnimatorUtil;

import java.util.ArrayList;

/**
 * 梦想
 */
public class DreamFragment extends BaseFragment<FrameCirclePresenter, FrameCircleModel> implements FrameCircleContract.View<DreamBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.img_to_up)
    ImageView imgToUp;

    /**
     * Given to the adapter and only changed in place. After the first page it holds the header
     * entry at index 0.
     */
    private ArrayList<DreamBean> data = new ArrayList<>();
    private DreamAdapter adapter;
    /**
     * Next page to request. It advances only on non-empty results and decides whether a header row
     * is added.
     */
    private int page = 1;

    // other views
    private View topLayout;
    private View bottomLayout;

    // other vars
    private int offsetY; // recyclerView被滑动的距离
    private int topLayoutHeight; // 头部View的高度

    public static DreamFragment getInstance(Bundle bundle) {
        DreamFragment frameCircle = new DreamFragment();
        frameCircle.setArguments(bundle);
        return frameCircle;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both steps use the bound views, so they run after super.onActivityCreated and before
        // results can arrive.
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {
        // Requests the current page, so calling this again without a reset asks for the next page
        // not yet loaded.
        mPresenter.getDreamData(page);
    }

    private void initRecyclerView() {
        adapter = new DreamAdapter(getActivity(), data);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring the list container.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The position indexes data directly, header entry included.
        adapter.setOnItemClickListener(position ->
                DreamDetailsActivity.startThis(getActivity(), data.get(position).getId()));

        // 获取其他view,用于做动画显示隐藏
        topLayout = ((TanFragment) getParentFragment()).topLayout;
        // The casts require a TanFragment parent inside MainActivity; otherwise setup throws
        // ClassCastException.
        bottomLayout = ((MainActivity) getActivity()).tabLayout;

        // 用累计的滑动距离offsetY做判断
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 累计滑动距离
                offsetY += dy;

                // Read on the first scroll, once layout has measured the view. While the value is
                // still 0 it is read again.
                if (topLayoutHeight == 0) {
                    topLayoutHeight = topLayout.getHeight();
                }

                // Example with a 1920px screen: the back-to-top button appears at 3840 or more
                // while scrolling up and hides at 3840 or less while scrolling down. Scrolling
                // down shows both bars at once.
                if (dy < 0) {
                    // 下滑动
                    AnimatorUtil.scrollBottomShow(bottomLayout, null);
                    AnimatorUtil.dynamicScrollTopShow(topLayout, null);
                    if (offsetY <= DisplayUtil.getScreenHeight(getActivity()) * 2 && imgToUp.getVisibility() != View.GONE) {
                        imgToUp.setVisibility(View.GONE);
                    }
                } else if (dy > 0) {
                    // 上滑动
                    if (offsetY >= topLayoutHeight) {
                        // Bars hide only after the distance passes the top bar's height.
                        AnimatorUtil.scrollBottomHide(bottomLayout, null);
                        AnimatorUtil.dynamicScrollTopHidden(topLayout, null);
                    }
                    if (offsetY >= DisplayUtil.getScreenHeight(getActivity()) * 2 && imgToUp.getVisibility() != View.VISIBLE) {
                        imgToUp.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page makes the next result add the header again to the cleared list.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getDreamData(page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Reuses page, which getDataSuccess advanced after the last non-empty result. An
                // empty or failed load leaves it unchanged, so the next pull asks again.
                mPresenter.getDreamData(page);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frame_dream;
    }

    @OnClick({R.id.empty_refresh, R.id.error_refresh, R.id.img_to_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_refresh:
            case R.id.error_refresh:
                // Retry resets page to 1 and clears data, so the result starts over with a single
                // header row.
                multiStateView.setViewState(MultiStateView.ViewState.LOADING);
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getDreamData(page);
                break;
            case R.id.img_to_up:
                // 返回顶部
                offsetY = 0;
                // offsetY is zeroed to match the jump to row 0, so the scroll thresholds start
                // over from the top.
                imgToUp.setVisibility(View.GONE);
                AnimatorUtil.scrollBottomShow(bottomLayout, null);
                AnimatorUtil.dynamicScrollTopShow(topLayout, null);
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // adapter is null if setup never ran. It is detached before super.onDestroy runs.
        if (adapter != null) {
            adapter.detachAdapter();
        }
        super.onDestroy();
    }

    @Override
    public void getDataSuccess(ArrayList<DreamBean> beans) {
        // Both indicators stop whatever the result is.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
        // Example: a first page of 8 items becomes 9 rows (header plus 8) and page becomes 2. A
        // second page of 8 adds 8 rows with no header, and page becomes 3.
        if (beans != null && beans.size() > 0) {
            // 普通条目类型
            for (DreamBean bean : beans) {
                bean.setType(10002);
            }
            // 第一页前插入头部条目
            if (page == 1) {
                DreamBean dreamBean = new DreamBean();
                dreamBean.setType(10001);
                // The header goes into beans before addAll, so it lands ahead of the page's items.
                // page is 1 only at the start or after a reset that cleared data, so it ends up at
                // index 0.
                beans.add(0, dreamBean);
            }
            data.addAll(beans);

            adapter.notifyDataSetChanged();
            page += 1;
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            // An empty result on an empty list shows the empty state. Otherwise the list has
            // reached its end and only a toast is shown.
            if (data.size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                ToastShow("没有更多了");
            }
        }
    }

    /**
     * Required by the view contract; this screen ignores the result.
     */
    @Override
    public void refreshAttentionSuccess(ArrayList<AttentionUserBean> beans) {

    }

    @Override
    public void operationFail(String message) {
        // Only toasts; the list and the state view stay as they are.
        ToastShow(message);
    }

    @Override
    public void showErrorMessage(String message) {
        // The refresh indicators are finished here, so a failed pull-to-refresh or load-more
        // stops its indicator.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        ToastShow(message);
    }
}
