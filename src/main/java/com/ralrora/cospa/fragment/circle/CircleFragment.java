/*
 * Builds the circle tab from three parts: a ViewPager of two child fragments linked to a
 * TabLayout, a filter panel listing DynamicFilterBean rows fetched from the server, and a button
 * that opens ReleaseDynamicPopupWindow. onActivityCreated wires the pager and the filter list, and
 * loadData starts the filter request that fills filterData. Choosing a row closes the panel and
 * posts the chosen bean on RxBus under dynamic_filter_change, so this fragment only announces the
 * choice and never reloads a feed itself. The pending request is held in disposable and cancelled
 * in onDestroy.
 */
package com.ralrora.cospa.fragment.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.DynamicFilterAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.FragmentViewPagerAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.DynamicFilterBean;
import com.ralrora.cospa.dialog.ReleaseDynamicPopupWindow;
import com.ralrora.cospa.fragment.main.AttentionFragment;
import com.ralrora.cospa.fragment.main.FindFragment;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.view.ReleaseImageView;
import com.ralrora.cospa.view.tabLayout.TabLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 圈圈: hosts the 关注 and 发现 pages, the filter of the 发现 feed and the release button.
 */
public class CircleFragment extends BaseFragment {
    /**
     * Public, unlike most other bound views; it is also the anchor passed to the release popup
     * when it is shown.
     */
    @BindView(R.id.circle_topLayout)
    public View topLayout;
    @BindView(R.id.circle_filterDynamicLayout)
    public View filterDynamicLayout;
    @BindView(R.id.circle_filterDynamicTextView)
    public TextView filterDynamicTextView;
    @BindView(R.id.circle_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.circle_viewPager)
    ViewPager viewPager;
    @BindView(R.id.circle_filter)
    View filterView;
    @BindView(R.id.circle_filterPanel)
    View filterPanel;
    @BindView(R.id.circle_filterRecyclerView)
    RecyclerView filterRecyclerView;
    @BindView(R.id.circle_release)
    ReleaseImageView releaseImageView;

    /**
     * Created on the first release click and reused after that, so one popup instance serves every
     * later opening.
     */
    private ReleaseDynamicPopupWindow releaseDynamicPopupWindow;
    /**
     * The same list instance is handed to filterAdapter, so refilling it in place and notifying is
     * how new rows reach the screen; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private ArrayList<DynamicFilterBean> filterData = new ArrayList<>(0);
    private DynamicFilterAdapter filterAdapter;
    /**
     * Handle of the most recent filter request, kept so onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_circle;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the child fragment manager, so the two pages belong to this fragment rather than to
        // the activity.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager());
        // 0 is 关注, 1 is 发现; the filter only applies to 发现.
        adapter.addFragment(AttentionFragment.getInstance(new Bundle()), "关注");
        adapter.addFragment(FindFragment.getInstance(new Bundle()), "发现");
        viewPager.setAdapter(adapter);
        // The page listener below is added after this call, so it does not run for page 0; the
        // filter button's starting visibility comes from the layout.
        viewPager.setCurrentItem(0);
        // Keeps the tab indicator following swipes of the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // FindFragment listens to the filter only once it has loaded, i.e. once 发现 was
                // shown, so the filter is offered on that page alone.
                filterView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                // Leaving the 发现 page also closes an open panel, so it cannot stay on top of the
                // 关注 page.
                if (position != 1) {
                    filterPanel.setVisibility(View.GONE);
                }
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        filterAdapter = new DynamicFilterAdapter(getActivity(), filterData);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The panel is hidden before the post, so it ends up closed whatever the
                // subscribers do with the event.
                filterPanel.setVisibility(View.GONE);
                // FindFragment reloads with the bean's id and shows its name in filterDynamicTextView.
                RxBus.get().post("dynamic_filter_change", filterData.get(position));
            }
        });
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterRecyclerView.setAdapter(filterAdapter);
    }

    @Override
    protected void loadData() {
        // Starts the filter request; filterData stays empty until it succeeds.
        requestFilterData();
    }

    private void requestFilterData() {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        disposable = HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).getDynamicFilter(params),
                new GetResponseListener<ArrayList<DynamicFilterBean>>() {
                    @Override
                    public void getDataSuccess(ArrayList<DynamicFilterBean> data) {
                        // A null or empty reply leaves the previous rows in place, so a later
                        // empty answer never wipes a good list; with nothing loaded yet, the next
                        // filter tap asks again.
                        if (data != null && data.size() > 0) {
                            filterData.clear();
                            filterData.addAll(data);
                            filterAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void getDataFail(String errorMsg) {
                        // Failure only shows the message; filterData and the panel stay as they
                        // were.
                        ToastShow(errorMsg);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before view binding, while releaseImageView is still null. The
        // animation restarts on every hint change, whether the page becomes visible or hidden.
        if (releaseImageView != null) {
            releaseImageView.reStartAnim();
        }
    }

    @OnClick({R.id.circle_filter, R.id.circle_filterDynamicLayout, R.id.circle_filterPanel, R.id.circle_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circle_filter:
            case R.id.circle_filterDynamicLayout:
                // Example: if the request made at load failed, filterData is empty, so this tap
                // sends a new request and shows a toast instead of opening an empty panel.
                if (filterData.isEmpty()) {
                    // The first request may have failed; ask again.
                    requestFilterData();
                    ToastShow("正在获取筛选条件");
                } else {
                    // Toggles the panel: a visible one is hidden, and one that is gone or
                    // invisible is shown.
                    filterPanel.setVisibility(filterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.circle_filterPanel:
                // Tapping the panel area itself closes it; taps on rows go to the adapter's
                // listener instead.
                filterPanel.setVisibility(View.GONE);
                break;
            case R.id.circle_release:
                if (releaseDynamicPopupWindow == null) {
                    releaseDynamicPopupWindow = new ReleaseDynamicPopupWindow(getActivity());
                }
                releaseDynamicPopupWindow.show(topLayout);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the filter request if it is still running; an already finished one is left
        // alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
