/*
 * Lists another user's circle posts, identified by the "otherId" and "userId" arguments, in a
 * vertical list with refresh and load-more. loadData and pull-to-refresh fetch the first page
 * through getOtherCircle; its result replaces the list and sets page to 2. Load-more calls
 * getMoreDynamic with the current page and appends what comes back. A tap opens a detail screen
 * chosen by the item's type.
 */
package com.ralrora.cospa.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.adapter.OtherCircleAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.OtherUserBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.mvp.contract.OtherUserCenterContract;
import com.ralrora.cospa.mvp.model.OtherUserCenterModel;
import com.ralrora.cospa.mvp.presenter.OtherUserCenterPresenter;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;

public class TaCircleFragment extends BaseFragment<OtherUserCenterPresenter, OtherUserCenterModel> implements OtherUserCenterContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String otherId;
    /**
     * Defaults to "" when the argument is absent.
     */
    private String userId = "";

    /**
     * Page for the next load-more: 1 before the first load, 2 after a first-page result, then one
     * higher for each appended batch.
     */
    public int page = 1;

    private OtherCircleAdapter adapter;
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<BaseCircleEntity> data = new ArrayList<>();

    public static TaCircleFragment getInstance(Bundle bundle) {
        TaCircleFragment fragment = new TaCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_other_user_center_circle_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        otherId = getArguments().getString("otherId");
        userId = getArguments().getString("userId","");

        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {
        mPresenter.getOtherCircle(otherId,userId,page);
    }

    private void initRecyclerView() {

        adapter = new OtherCircleAdapter(getActivity(),data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Item types other than 10001 and 10002 do nothing on tap.
                BaseCircleEntity dataBean = data.get(position);
                // 10001: dynamic item, 10002: dream item
                if (dataBean.getItemType() == 10001) {
                    DynamicDetailsActivity.startThis(getActivity(),((DynamicBean)dataBean).getId());
                } else if (dataBean.getItemType() == 10002)  {
                    DreamDetailsActivity.startThis(getActivity(),((DreamBean)dataBean).getId());
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that its own size does not depend on adapter contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1, and getOtherCircleSuccess then replaces the list
                // instead of appending.
                page = 1;
                mPresenter.getOtherCircle(otherId,userId,page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Uses a different presenter call than the first page. Results arrive in
                // getMoreDynamicSuccess.
                mPresenter.getMoreDynamic(otherId,userId,page);
            }
        });
    }

    @Override
    public void showErrorMessage(String ex) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow("网络请求失败，请重试");
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void getOtherCircleSuccess(ArrayList<BaseCircleEntity> dytList) {
        refreshLayout.finishRefresh();
        if (dytList != null && dytList.size() > 0) {
            data.clear();
            data.addAll(dytList);
            adapter.notifyDataSetChanged();
            page = 2;
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * 用户中心动态数据
     * @param list
     */
    @Override
    public void getMoreDynamicSuccess(ArrayList<DynamicBean> list) {
        refreshLayout.finishLoadmore();
        if (list == null || list.size() <= 0) {
            ToastShow("没有更多了");
            return;
        }
        for (DynamicBean dataBean : list) {
            // Each appended item is tagged 10001 so the click listener opens it as a dynamic item.
            // A batch of 5 adds 5 rows that all open DynamicDetailsActivity.
            dataBean.setItemType(10001);
        }
        data.addAll(list);
        adapter.notifyDataSetChanged();
        // page advances only when a non-empty batch arrives. After an empty one, the next
        // load-more retries the same page.
        page++;
    }



    @Override
    public void getError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow("网络请求失败，请重试");
    }

    @Override
    public void getOtherTanSuccess(ArrayList<TanBean> dataList) {

    }

    @Override
    public void getUserInfoSuccess(OtherUserBean variable) {

    }

    @Override
    public void attentionData(AttentionBean attentionBean) {

    }

    @Override
    public void attentionFail(String msg) {

    }

}
