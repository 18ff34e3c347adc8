/*
 * Shows a two-column staggered list of mascots. It starts with a combined zip load that supplies
 * header items plus a pool of recommendation beans, then appends pages of TanBean items on
 * load-more. getPage exposes the page counter to the contract. The success and failure callbacks
 * each end the running refresh or load-more animation before touching listData, which the adapter
 * shares. Pull-to-refresh resets page to 1 and clears listData before reloading, so results are
 * not duplicated. The item at position 1 can be cycled through the pool, and scrolling slides the
 * parent's top layout and the activity's tab bar in and out.
 */
package com.ralrora.cospa.fragment.tan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.adapter.MascotAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.bean.DemandSuperBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnItemRefreshListener;
import com.ralrora.cospa.mvp.contract.MascotContract;
import com.ralrora.cospa.mvp.model.MascotModel;
import com.ralrora.cospa.mvp.presenter.MascotPresenter;
import com.ralrora.cospa.view.MascotFragmentItemDecoration;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.behavior.AnimatorUtil;

import java.util.ArrayList;

/**
 * 描述:萌物列表
 */
public class MascotFragment extends BaseFragment<MascotPresenter, MascotModel> implements MascotContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.frame_mascot_stateView)
    MultiStateView multiStateView;

    private Context context;
    private View topLayout,bottomLayout;
    /**
     * Cached height of topLayout, read lazily on the first scroll because it may still be
     * unmeasured earlier.
     */
    private int topLayoutHeight;
    private MascotAdapter adapter;
    /**
     * The adapter holds this same list, so changes are made here and followed by a notify call.
     */
    private ArrayList<MultiItemEntity> listData = new ArrayList<>();
    /**
     * Recommendation pool from the last zip load, cycled into the item at position 1 by
     * onItemRefresh.
     */
    private ArrayList<DemandRecommendBean> superData = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and is incremented only after a non-empty result.
     */
    private int page = 1;
    /**
     * Index of the last pool entry copied into position 1. Each refresh advances it up to twice
     * and resets it to 0 at the end of the pool.
     */
    private int refreshIndex = 2;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context must be set before initRecyclerView, which hands it to the adapter and later to
        // the details Intent.
        context = getActivity();
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {
        // The first screen's result arrives in getZipSuccess.
        mPresenter.getZipData();
    }

    private void initRecyclerView(){

        // Assumes the parent fragment is a TanFragment and the host is MainActivity. Any other
        // parent or host makes these casts throw ClassCastException.
        topLayout = ((TanFragment)getParentFragment()).topLayout;
        bottomLayout = ((MainActivity)getActivity()).tabLayout;

        adapter = new MascotAdapter(context,listData);
        adapter.setOnItemRefreshListener(new OnItemRefreshListener() {
            @Override
            public void onItemRefresh() {
                // Trace with a pool of 5 and refreshIndex 2: the first block shows entry 3 and the
                // second shows entry 4. On the next refresh, 5 is not below 5, so the index resets
                // to 0 and the second block shows entry 1 alone.
                if (superData == null) return;
                // Pools of three or fewer are not cycled, but position 1 is still re-bound below.
                if (superData.size() > 3){
                    // Position 1 is expected to hold the DemandSuperBean. Any other type there is
                    // left unchanged.
                    MultiItemEntity obj = listData.get(1);
                    if (obj instanceof DemandSuperBean){
                        DemandSuperBean superBean = (DemandSuperBean) obj;
                        superBean.getRecommendBeans().clear();
                        if (refreshIndex+1 < superData.size()){
                            refreshIndex++;
                            DemandRecommendBean bean = superData.get(refreshIndex);
                            // A copy is added rather than the pool bean itself, so edits to the
                            // item's list never reach superData.
                            DemandRecommendBean data = new DemandRecommendBean();
                            data.setTitle(bean.getTitle());
                            data.setId(bean.getId());
                            data.setImage(bean.getImage());
                            superBean.getRecommendBeans().add(data);
                        }else {
                            refreshIndex = 0;
                        }
                        if (refreshIndex+1 < superData.size()){
                            refreshIndex++;
                            DemandRecommendBean bean = superData.get(refreshIndex);
                            DemandRecommendBean data = new DemandRecommendBean();
                            data.setTitle(bean.getTitle());
                            data.setId(bean.getId());
                            data.setImage(bean.getImage());
                            superBean.getRecommendBeans().add(data);
                        }else {
                            refreshIndex = 0;
                        }
                    }
                }

                // Only the recommendation row is re-bound, not the whole list.
                adapter.notifyItemChanged(1);

            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setHasFixedSize(true);
        recycleView.addItemDecoration(new MascotFragmentItemDecoration(2,20));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(i -> {
            MultiItemEntity entity = listData.get(i);
            // Only view type 3 opens the details screen. Load-more items get that type in
            // getMascotListSuccess.
            if (entity.getViewType() == 3){
                TanBean bean = (TanBean) entity;
                Intent intent = new Intent(context, MascotDetailsActivity.class);
                intent.putExtra("mascotId",bean.getId());
                intent.putExtra("type",bean.getType());
                goToActivity(intent);
            }
        });
        //滑动隐藏顶部和底部布局
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //用于统计纵向偏移量
            int offsetY;
            // An upward scroll always shows both bars. A downward scroll always hides the tab bar,
            // but hides the top bar only once the running offset reaches its height. For example,
            // with a height of 120, the top bar hides after 120 px of net downward scrolling.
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

    private void initRefreshLayout(){
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Page and list are reset before the request, so getZipSuccess appends onto an
                    // empty list.
                    page = 1;
                    listData.clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.getZipData();
                }
            });
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Load-more does not reset page. It requests the value advanced by the last
                    // non-empty success.
                    mPresenter.getMascotListData();
                }
            });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_mascot;
    }

    @Override
    public void onDestroy() {
        // adapter is still null if the fragment is destroyed before onActivityCreated ran.
        if (adapter != null){
            adapter.detachAdapter();
        }
        super.onDestroy();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        ToastShow(errorMsg);
        // Both finish calls are made because the error can come from either a refresh or a
        // load-more. The list and page stay as they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    @Override
    public void getZipSuccess(ArrayList<MultiItemEntity> top, ArrayList<DemandRecommendBean> bottom,
                              DemandChangeBean demandChange) {
        refreshLayout.finishRefresh();
        // Page advances only on a non-empty result. The empty view appears only when nothing has
        // been loaded yet.
        if (top != null && top.size()>0){
            // The pool is replaced wholesale and may become null, which onItemRefresh checks for.
            superData = bottom;
            listData.addAll(top);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            page++;
        }else {
            if (listData.size() == 0)
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void getMascotListSuccess(ArrayList<TanBean> bean) {
        refreshLayout.finishLoadmore();
        if (bean != null && bean.size() > 0){

            for (TanBean data : bean){
                // Gives each appended item view type 3, the type the click listener opens.
                data.setTypeAndSize(3,12);
            }

            listData.addAll(bean);
            adapter.notifyDataSetChanged();
            page++;
        }else {
            // An empty page shows the empty state only on a blank list. Otherwise it shows a
            // no-more-items toast.
            if (listData.isEmpty()){
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }else {
                ToastShow("没有更多了");
            }
        }

    }

    @Override
    public void getMascotListFail(String errorMsg) {
        // page is left unchanged, so the next load-more retries the same page.
        refreshLayout.finishLoadmore();
        ToastShow(errorMsg);
    }



}
