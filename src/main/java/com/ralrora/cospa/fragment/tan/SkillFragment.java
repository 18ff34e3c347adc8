/*
 * Shows a vertical list of skills. It starts with a combined zip load of header items plus a
 * recommendation pool, then appends pages from getListData on load-more. Everything is set up
 * inside loadData: adapter, refresh listeners, the first request, then a scroll listener that
 * hides the parent's top layout and the activity's tab bar. Pull-to-refresh and the error and
 * empty retry buttons share one reset: page back to 1, list cleared, zip reloaded. Any reported
 * error switches the state view to ERROR.
 */
package com.ralrora.cospa.fragment.tan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.adapter.SkillAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.bean.DemandSuperBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemRefreshListener;
import com.ralrora.cospa.mvp.contract.SkillContract;
import com.ralrora.cospa.mvp.model.SkillModel;
import com.ralrora.cospa.mvp.presenter.SkillPresenter;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.behavior.AnimatorUtil;

import java.util.ArrayList;

/**
 * 描述:技能列表
 */
public class SkillFragment extends BaseFragment<SkillPresenter, SkillModel> implements SkillContract.View {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View topLayout;
    private int topLayoutHeight;
    private SkillAdapter adapter;
    private ArrayList<MultiItemEntity> data = new ArrayList<>();
    private ArrayList<DemandRecommendBean> superData = new ArrayList<>();
    private int page = 1;
    /**
     * Index of the last pool entry shown at position 1. It advances by up to two per refresh and
     * resets to 0 once the pool runs out.
     */
    private int refreshIndex = 1;

    @Override
    protected void loadData() {
        // The bound views must exist here, since setup immediately touches recyclerView and
        // refreshLayout.
        initRecyclerView();
        initRefreshLayout();

        mPresenter.getZipData();
        // topLayout is assigned within this same main-thread call, before any scroll callback can
        // read it.
        topLayout = ((TanFragment)getParentFragment()).topLayout;
        // Kept local, so the scroll listener captures it directly instead of reading a field.
        View bottomLayout = ((MainActivity)getActivity()).tabLayout;

        //滑动隐藏顶部和底部布局
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //用于统计纵向偏移量
            int offsetY;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //累计offsetY
                offsetY = offsetY + dy;
                //动态获取顶部的高度，在第一次加载的时候会为0，我们需要取一次值来进行判断
                if (topLayoutHeight == 0) {
                    topLayoutHeight = topLayout.getHeight();
                }
                //向上滑
                if (dy < 0) {
                    AnimatorUtil.scrollBottomShow(bottomLayout, null);
                    AnimatorUtil.tanScrollTopShow(topLayout, null);
                } else if (dy > 0) {
                    //向下滑
                    AnimatorUtil.scrollBottomHide(bottomLayout, null);
                    //offsetY >= topLayoutHeight表示已经长过顶部布局就需要把他隐藏
                    if (offsetY >= topLayoutHeight) {
                        AnimatorUtil.tanScrollTopHidden(topLayout, null);
                    }
                }
            }
        });

    }

    private void initRecyclerView() {
        adapter = new SkillAdapter(getActivity(), data);
        adapter.setOnItemRefreshListener(new OnItemRefreshListener() {
            @Override
            public void onItemRefresh() {
                if (superData == null) return;
                // Trace with a pool of 5 and refreshIndex 1: a refresh shows entries 2 and 3, and
                // the next shows only entry 4. The one after resets to 0 and returns early, and
                // the following refresh shows entries 1 and 2.
                if (superData.size() > 2) {
                    MultiItemEntity obj = data.get(1);
                    if (obj instanceof DemandSuperBean) {
                        // Returning here skips both the clear and notifyItemChanged, so the
                        // current recommendations stay visible until the next refresh.
                        if (refreshIndex + 1 >= superData.size()){
                            refreshIndex = 0;
                            return;
                        }
                        DemandSuperBean superBean = (DemandSuperBean) obj;
                        superBean.getRecommendBeans().clear();
                        if (refreshIndex + 1 < superData.size()) {
                            refreshIndex++;
                            DemandRecommendBean bean = superData.get(refreshIndex);
                            // This local shadows the list field. It is a copy, so superData itself
                            // is never changed.
                            DemandRecommendBean data = new DemandRecommendBean();
                            data.setTitle(bean.getTitle());
                            data.setId(bean.getId());
                            data.setImage(bean.getImage());
                            superBean.getRecommendBeans().add(data);
                        }

                        if (refreshIndex + 1 < superData.size()) {
                            refreshIndex++;
                            DemandRecommendBean bean = superData.get(refreshIndex);
                            DemandRecommendBean data = new DemandRecommendBean();
                            data.setTitle(bean.getTitle());
                            data.setId(bean.getId());
                            data.setImage(bean.getImage());
                            superBean.getRecommendBeans().add(data);
                        }
                    }
                }
                adapter.notifyItemChanged(1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Item clicks are accepted but do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int pos) {

            }
        });
    }

    private void initRefreshLayout() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as the retry buttons: page 1, empty list, fresh zip request.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getZipData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                mPresenter.getListData();
            }
        });
    }

    @OnClick({R.id.error_refresh, R.id.empty_refresh})
    protected void onClick(View view) {
        // Both ids fall through to one shared reset.
        switch (view.getId()) {
            case R.id.error_refresh:
            case R.id.empty_refresh:
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getZipData();
                break;
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        ToastShow(errorMsg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // The ERROR state is set even when content was already loaded, so a failed load-more also
        // replaces the list view.
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }


    @Override
    public int getPage() {
        return page;
    }


    @Override
    public void getZipSuccess(ArrayList<MultiItemEntity> top, ArrayList<DemandRecommendBean> bottom,
                              DemandChangeBean demandChange) {
        refreshLayout.finishRefresh();
        if (top != null && top.size() > 0) {
            superData = bottom;
            data.addAll(top);
            // The accumulated list is handed back through setData rather than a notify call as on
            // the other paths.
            adapter.setData(data);
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            page++;
        } else {
            if (data.size() == 0)
                multiStateView
                        .setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void getListDataSuccess(ArrayList<MultiItemEntity> bean) {
        refreshLayout.finishLoadmore();
        if (bean != null && bean.size() > 0) {
            for (MultiItemEntity item : bean){
                // Every appended item is given type 3 and 12 through setTypeAndSize before it is
                // added.
                item.setTypeAndSize(3, 12);
            }
            data.addAll(bean);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            // An empty page always toasts and leaves the state view unchanged, even when the list
            // is blank.
            ToastShow("没有更多了");
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null){
            adapter.detachAdapter();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_skill;
    }
}
