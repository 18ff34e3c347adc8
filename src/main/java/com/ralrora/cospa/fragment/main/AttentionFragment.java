/*
 * Shows a paged list of entries from the presenter, with a header of recommended users that can be
 * refreshed on its own. The presenter reports back through getDataSuccess,
 * refreshAttentionSuccess, showErrorMessage and operationFail. loadData builds the list and the
 * pull-to-refresh wiring, then asks for page 1. Each non-empty result is appended to the data list
 * the adapter was built with, and page moves forward. Refresh and retry clear that list and
 * restart paging at 1. A scroll listener adds up scroll distance to slide the parent's top bar and
 * the activity's tab bar in and out, and to show or hide a back-to-top button.
 */
package com.ralrora.cospa.fragment.main;

import android.os.Bundle;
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
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.adapter.AttentionAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.fragment.circle.CircleFragment;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemRefreshListener;
import com.ralrora.cospa.mvp.contract.FrameCircleContract;
import com.ralrora.cospa.mvp.model.FrameCircleModel;
import com.ralrora.cospa.mvp.presenter.FrameCirclePresenter;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.behavior.AnimatorUtil;

import java.util.ArrayList;

/**
 * 关注
 */
public class AttentionFragment extends BaseFragment<FrameCirclePresenter, FrameCircleModel> implements FrameCircleContract.View<BaseCircleEntity> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.img_to_up)
    ImageView imgToUp;

    /**
     * Passed to the adapter when it is created and never reassigned. The fragment only changes it
     * in place and follows each change with notifyDataSetChanged.
     */
    private ArrayList<BaseCircleEntity> data = new ArrayList<>(0);
    private AttentionAdapter adapter;
    /**
     * Filter string passed to getFindData on load-more and on retry.
     */
    private String dynamicType = "following";

    /**
     * Next page to request. It advances only after a non-empty result, so an empty or failed
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page for the header's recommendation refresh. It advances right after each request, whatever
     * the result, and pull-to-refresh resets it. Example: three header refreshes request pages 1,
     * 2 and 3 and leave it at 4.
     */
    private int recommendPage = 1;

    // other views
    private View topLayout;
    /**
     * Tab bar of the host activity, slid in and out together with topLayout.
     */
    private View bottomLayout;

    // other vars
    private int offsetY; // recyclerView被滑动的距离
    /**
     * Read on the first scroll, once layout has measured the view. While it stays 0, each scroll
     * reads it again.
     */
    private int topLayoutHeight; // 头部View的高度

    /**
     * Stores the bundle as the fragment's arguments.
     */
    public static AttentionFragment getInstance(Bundle bundle) {
        AttentionFragment frameCircle = new AttentionFragment();
        frameCircle.setArguments(bundle);
        return frameCircle;
    }

    @Override
    protected void loadData() {
        // The views are set up before the first request because the success and error callbacks
        // use the adapter and refreshLayout.
        initRecyclerView();
        initRefreshLayout();

        mPresenter.getAttentionData(page);
    }


    private void initRecyclerView() {
        adapter = new AttentionAdapter(getActivity(), data);
        adapter.setOnItemRefreshListener(new OnItemRefreshListener() {
            @Override
            public void onItemRefresh() {
                // The request uses the current value and then advances it, so the next tap fetches
                // the following page.
                mPresenter.recommendAttention(recommendPage);
                recommendPage += 1;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {
            // The position is used directly as an index into data, and the entry is cast to
            // DynamicBean. Any other BaseCircleEntity type at that index throws
            // ClassCastException.
            DynamicDetailsActivity.startThis(getActivity(), ((DynamicBean) data.get(position)).getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // 获取其他view,用于做动画显示隐藏
        topLayout = ((CircleFragment) getParentFragment()).topLayout;
        // Both casts require this fragment to sit inside a CircleFragment hosted by MainActivity;
        // otherwise setup throws ClassCastException.
        bottomLayout = ((MainActivity) getActivity()).tabLayout;

        // 用累计的滑动距离offsetY做判断
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // offsetY is the running sum of dy, positive when content moves up. Example:
                // scrolls of +300, +500 and -200 give 600.
                offsetY += dy;
                // 首次滑动时记录topLayout的高
                if (topLayoutHeight == 0) {
                    topLayoutHeight = topLayout.getHeight();
                }
                // Scrolling down always shows both bars. The back-to-top button uses twice the
                // screen height: with a 1920px screen it appears at 3840 or more while scrolling
                // up and hides at 3840 or less while scrolling down. The visibility checks stop
                // the same value being set again on every frame.
                if (dy < 0) {
                    // 下滑动
                    AnimatorUtil.scrollBottomShow(bottomLayout, null);
                    AnimatorUtil.dynamicScrollTopShow(topLayout, null);
                    // 滑动距离回到两倍屏幕高度以内时隐藏返回顶部按钮
                    if (offsetY <= DisplayUtil.getScreenHeight(getActivity()) * 2 && imgToUp.getVisibility() != View.GONE) {
                        imgToUp.setVisibility(View.GONE);
                    }
                } else if (dy > 0) {
                    // 上滑动
                    if (offsetY >= topLayoutHeight) {
                        // Bars hide only once the distance passes the top bar's height, so a small
                        // nudge near the top leaves them in place.
                        AnimatorUtil.scrollBottomHide(bottomLayout, null);
                        AnimatorUtil.dynamicScrollTopHidden(topLayout, null);
                    }
                    // 滑动距离超过两倍屏幕高度时显示返回顶部按钮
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
                // Both counters are reset before clearing, so the page-1 result rebuilds the list
                // and header refreshes start over.
                page = 1;
                recommendPage = 1;
                data.clear();
                // Notifying right after the clear keeps the adapter from showing removed rows
                // while the request is running.
                adapter.notifyDataSetChanged();
                mPresenter.getAttentionData(page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more calls getFindData with dynamicType rather than getAttentionData. Its
                // result still arrives in getDataSuccess and is appended at the current page.
                mPresenter.getFindData(page, dynamicType, null);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frame_attention;
    }

    /**
     * The generated binding routes clicks on these three ids here.
     */
    @OnClick({R.id.empty_refresh, R.id.error_refresh,R.id.img_to_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_refresh:
            case R.id.error_refresh:
                // Retry restarts at page 1 and clears data, so the new page replaces any rows
                // already shown.
                multiStateView.setViewState(MultiStateView.ViewState.LOADING);
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getFindData(page, dynamicType, null);
                break;
            case R.id.img_to_up://返回顶部
                // The tracked distance is zeroed to match the jump to the first row, and both bars
                // are shown because the list will be at the top.
                offsetY = 0;
                imgToUp.setVisibility(View.GONE);
                AnimatorUtil.scrollBottomShow(bottomLayout, null);
                AnimatorUtil.dynamicScrollTopShow(topLayout, null);
                recyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Both indicators are stopped because either a refresh or a load-more may have started the
        // failed request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow(message);
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void getDataSuccess(ArrayList<BaseCircleEntity> datas) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();

        // Example: page 1 returns 10 rows and page becomes 2. An empty load-more then only toasts
        // and leaves page at 2. An empty result on an empty list still switches to the content
        // state.
        if (datas != null && datas.size() > 0) {
            data.addAll(datas);
            adapter.notifyDataSetChanged();
            page += 1;
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            if (data.size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            } else {
                ToastShow("没有更多了");
            }
        }
    }

    @Override
    public void refreshAttentionSuccess(ArrayList<AttentionUserBean> beans) {
        // A non-empty result is handed to the adapter's header. An empty one leaves the header as
        // it is and toasts.
        if (beans != null && beans.size() > 0) {
            adapter.setHeadBeans(beans);
        } else {
            ToastShow("没有更多了");
        }
    }

    @Override
    public void operationFail(String message) {
        // Only toasts; the list and the state view stay as they are.
        ToastShow(message);
    }
}
