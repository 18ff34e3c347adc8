/*
 * Shows a paged feed of DynamicBean items that FrameCirclePresenter loads with the fixed type
 * "find", a page number and an optional filter id. loadData sets up the list and pull-to-refresh,
 * requests page 1 and registers with RxBus. getDataSuccess appends each non-empty page and
 * advances page, so page always names the next page to fetch. Pull-to-refresh, the empty and error
 * retry buttons and a "dynamic_filter_change" event each restart at page 1. Scrolling slides the
 * parent's top and filter bars and the activity's tab bar in and out, and toggles a back-to-top
 * button.
 */
package com.ralrora.cospa.fragment.main;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.adapter.FrameCircleAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.DynamicFilterBean;
import com.ralrora.cospa.fragment.circle.CircleFragment;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.mvp.contract.FrameCircleContract;
import com.ralrora.cospa.mvp.model.FrameCircleModel;
import com.ralrora.cospa.mvp.presenter.FrameCirclePresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.behavior.AnimatorUtil;

import java.util.ArrayList;

/**
 * 查找
 */

public class FindFragment extends BaseFragment<FrameCirclePresenter, FrameCircleModel>
        implements FrameCircleContract.View<DynamicBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.img_to_up)
    ImageView imgToUp;
    /**
     * Built in initRecyclerView over the same list as data, so every change to data must be
     * followed by notifyDataSetChanged.
     */
    private FrameCircleAdapter adapter;
    /**
     * Items of all pages loaded so far; item clicks index into it by adapter position.
     */
    private ArrayList<DynamicBean> data = new ArrayList<>();
    /**
     * Next page to request; reset to 1 by every restart and incremented only when a page returns
     * items.
     */
    private int page = 1;
    private String dynamicType = "find";
    private View topLayout;
    private View filterDynamicLayout;
    private View bottomLayout;
    private TextView filterTextView;
    /**
     * Filter id from the last DynamicFilterBean event; null until one arrives, and passed
     * unchanged with every request.
     */
    private String selectString;
    /**
     * Set when a filter change is requested, so the next getDataSuccess empties the old items
     * first.
     */
    private boolean isFilterChange = false;


    /**
     * Factory that stores the bundle as the fragment's arguments.
     */
    public static FindFragment getInstance(Bundle bundle) {
        FindFragment fragment = new FindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void loadData() {
        // Views are set up before the first request because its result writes into the adapter and
        // the state view.
        initRecyclerView();
        initRefreshLayout();
        mPresenter.getFindData(page, dynamicType, selectString);
        // From here until onDestroy unregisters it, needRefresh receives filter events.
        RxBus.get().register(this);
    }

    private void initRecyclerView() {
        adapter = new FrameCircleAdapter(getActivity(), data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                DynamicBean dynamicBean = data.get(position);
                DynamicDetailsActivity.startThis(getActivity(), dynamicBean.getId());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // These views belong to the parent CircleFragment and to MainActivity, so the casts throw
        // ClassCastException unless the fragment is hosted inside both.
        topLayout = ((CircleFragment) getParentFragment()).topLayout;
        filterDynamicLayout = ((CircleFragment) getParentFragment()).filterDynamicLayout;
        bottomLayout = ((MainActivity) getActivity()).tabLayout;
        filterTextView = ((CircleFragment) getParentFragment()).filterDynamicTextView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // offsetY is the running total of vertical scroll in pixels since the list top or
                // the last back-to-top tap.
                offsetY += dy;
                // Read lazily because the height is 0 before layout; while it is still 0 the next
                // scroll reads it again.
                if (topLayoutHeight == 0) {
                    topLayoutHeight = topLayout.getHeight();
                }
                // Upward scroll shows the bars at once; the back-to-top button hides once offsetY
                // is two screen heights or less, e.g. 3840 px on a 1920 px screen.
                if (dy < 0) {
                    AnimatorUtil.scrollBottomShow(bottomLayout, null);
                    AnimatorUtil.dynamicScrollTopShow(topLayout, filterDynamicLayout);
                    if (offsetY <= DisplayUtil.getScreenHeight(getActivity()) * 2 && imgToUp.getVisibility() != View.GONE) {
                        imgToUp.setVisibility(View.GONE);
                    }
                } else if (dy > 0) {
                    // Downward scroll hides the bars only after passing the top bar's height, e.g.
                    // offsetY 150 with a 150 px bar, and shows the back-to-top button from two
                    // screen heights on.
                    if (offsetY >= topLayoutHeight) {
                        AnimatorUtil.scrollBottomHide(bottomLayout, null);
                        AnimatorUtil.dynamicScrollTopHidden(topLayout, filterDynamicLayout);
                    }
                    if (offsetY >= DisplayUtil.getScreenHeight(getActivity()) * 2 && imgToUp.getVisibility() != View.VISIBLE) {
                        imgToUp.setVisibility(View.VISIBLE);
                    }
                }

            }

        });

    }

    private void initRefreshLayout() {
        // Pull-to-refresh empties the list immediately and reloads page 1 with the current filter.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            mPresenter.getFindData(page, dynamicType, selectString);
        });
        // Load-more requests the current page value, which getDataSuccess already advanced past
        // the last page received.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            mPresenter.getFindData(page, dynamicType, selectString);
        });
    }

    private int offsetY;
    private int topLayoutHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_find;
    }


    @OnClick({R.id.img_to_up, R.id.empty_refresh, R.id.error_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // offsetY is reset to match the jump to the top, and the bars are shown here because
            // the jump does not go through the listener's upward-scroll branch.
            case R.id.img_to_up:
                offsetY = 0;
                imgToUp.setVisibility(View.GONE);
                AnimatorUtil.scrollBottomShow(bottomLayout, null);
                AnimatorUtil.dynamicScrollTopShow(topLayout, filterDynamicLayout);
                recyclerView.getLayoutManager().scrollToPosition(0);
                break;
            // Both retry buttons show the loading state and restart from page 1 with the current
            // filter.
            case R.id.empty_refresh:
            case R.id.error_refresh:
                multiStateView.setViewState(MultiStateView.ViewState.LOADING);
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getFindData(page, dynamicType, selectString);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // adapter is still null if loadData never ran.
        if (null != adapter) {
            adapter.detachAdapter();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void refreshAttentionSuccess(ArrayList<AttentionUserBean> data) {

    }

    @Subscribe(
            tags = {@Tag("dynamic_filter_change")},
            thread =  EventThread.MAIN_THREAD
    )
    public void needRefresh(Object bean) {
        if (bean == null){
            return;
        }

        if (!(bean instanceof DynamicFilterBean)){
            return;
        }

        // While the list is still dragging or flinging, a synthetic ACTION_CANCEL ends the current
        // touch gesture before the content is replaced.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            MotionEvent motionEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
            recyclerView.dispatchTouchEvent(motionEvent);
        }


        DynamicFilterBean filterBean = (DynamicFilterBean) bean;
        // The old items stay on screen until the filtered response arrives.
        page = 1;
        selectString = filterBean.getId();
        isFilterChange = true;
        mPresenter.getFindData(page, dynamicType, selectString);
        // filterTextView comes from the parent and may be null; when present it shows the chosen
        // filter's name.
        if (filterTextView != null) {
            filterTextView.setText(filterBean.getName());
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        ToastShow(errorMsg);
    }

    @Override
    public void getDataSuccess(ArrayList<DynamicBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Clearing waits until the filtered result arrives, and an empty one clears the list too,
        // so the empty state shows instead of the previous filter's items.
        if (isFilterChange){
            this.data.clear();
            this.adapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(0);
            isFilterChange = false;
        }
        // A non-empty page is appended and advances page, e.g. after pages 1 and 2 succeed the
        // next request asks for page 3.
        if (data != null && data.size() > 0) {

            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            page++;
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            // With nothing loaded at all the empty state shows; otherwise the list keeps its items
            // and a toast says there are no more.
            if (this.data.size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            } else {
                ToastShow("没有更多了");
            }
        }
    }

    @Override
    public void operationFail(String msg) {
        // Reports a failed operation as a toast only, leaving the list state unchanged.
        ToastShow(msg);
    }
}
