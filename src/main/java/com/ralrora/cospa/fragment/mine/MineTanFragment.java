/*
 * Shows the user's own posted items of one type as a paged, pull-to-refresh list, opens a detail
 * screen on tap and lets the user take an item down after confirming. Refresh and load-more both
 * end in loadData, which asks the presenter for the current page; the presenter answers through
 * getTanListSuccess or showErrorMessage, which append to the shared data list and advance page. A
 * confirmed take-down shows a loading dialog and calls operateTan, and its success callback
 * triggers an automatic refresh that resets page and list. An RxBus "mine_tan_change" event also
 * forces a refresh, with registration in onActivityCreated and removal in onDestroy.
 */
package com.ralrora.cospa.fragment.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.adapter.MineTanAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemDeleteListener;
import com.ralrora.cospa.mvp.contract.MineTanContract;
import com.ralrora.cospa.mvp.model.MineTanModel;
import com.ralrora.cospa.mvp.presenter.MineTanPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SingleLineDecoration;

import java.util.ArrayList;

public class MineTanFragment extends BaseFragment<MineTanPresenter, MineTanModel> implements MineTanContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private FragmentActivity mContext;
    private MineTanAdapter adapter;
    /**
     * Next 1-based page to request. It advances only when a page comes back non-empty. For
     * example, after a first page of 10 items it is 2, and a load-more that returns nothing leaves
     * it at 2.
     */
    private int page = 1;
    /**
     * List handed to the adapter. Every change here is followed by notifyDataSetChanged so the
     * RecyclerView stays in step.
     */
    private ArrayList<TanBean> data;
    /**
     * Sent to the presenter with each list request, and it decides which detail screen a tap
     * opens.
     */
    private int type;

    public static final int MASCOT_TYPE = 1;
    public static final int SKILL_TYPE = 2;
    public static final int ALL_TYPE = 3;
    private LoadingDialog loadingDialog;

    public static MineTanFragment getInstance(Bundle bundle) {
        MineTanFragment fragment = new MineTanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_tan;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mContext = getActivity();

        // Arguments must be set, as getInstance does. A missing "tanType" key falls back to
        // ALL_TYPE.
        type = getArguments().getInt("tanType", ALL_TYPE);

        // Must run before initRefreshLayout, because the refresh listeners use data and adapter,
        // which are created here.
        initRecyclerView();
        initRefreshLayout();
        RxBus.get().register(this);
    }

    private void initRecyclerView() {
        data = new ArrayList<>(0);
        adapter = new MineTanAdapter(mContext, data);
        adapter.setDeleteListener(new OnItemDeleteListener() {
            @Override
            public void onItemDeleteListener(int position) {
                // Guards against a stale position, for example when the list was cleared by a
                // refresh after the row was drawn.
                if (position < data.size()) {
                    final TanBean tanBean = data.get(position);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage("确认要下架" + tanBean.getTitle() + "?");
                    //设置取消和确定按钮
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The loading dialog stays up until operateTanSuccess or
                            // operateTanFail hides it.
                            showDialog();
                            mPresenter.operateTan(tanBean.getId(), 0);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                TanBean bean = data.get(position);
                // With ALL_TYPE neither branch matches, so a tap opens nothing.
                if (type == MASCOT_TYPE) {
                    MascotDetailsActivity.startThis(getActivity(), bean.getId(), bean.getType());
                } else if (type == SKILL_TYPE) {
                    SkillDetailsActivity.startThis(getActivity(), bean.getId(), bean.getType());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SingleLineDecoration(mContext, R.drawable.shape_transparent_decoration, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts paging from page 1 on an emptied list, so the fresh results are
                // appended to nothing rather than to stale rows.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the current page without clearing, so its results are appended after
                // the rows already shown.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.getTanList(1, type, page);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // With rows already on screen they stay visible and only the toast appears; the error
        // state is used only for an empty list.
        if (data.isEmpty()) {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void getTanListSuccess(ArrayList<TanBean> tanBeans) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // A null or empty page leaves page unchanged and goes to setEmpty.
        if (tanBeans != null && tanBeans.size() > 0) {
            data.addAll(tanBeans);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            page++;
        } else {
            setEmpty();
        }
    }

    @Override
    public void operateTanSuccess(TanBean tanBeans) {
        // A null result leaves the list as it is, but the loading dialog is hidden either way.
        if (tanBeans != null) {
            refreshLayout.autoRefresh();
        }
        hiddenDialog();
    }

    @Override
    public void operateTanFail(String message) {
        ToastShow(message);
        hiddenDialog();
    }

    /**
     * Tells apart the end of paging from a list that has nothing at all. With rows present it
     * shows a "no more" toast; otherwise it switches to the empty view.
     */
    private void setEmpty() {
        if (data.size() > 0) {
            ToastShow("没有更多了");
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * Delivered on the main thread. Any non-null payload triggers a refresh, and its content is
     * not read.
     */
    @Subscribe(tags = {@Tag("mine_tan_change")}, thread = EventThread.MAIN_THREAD)
    public void mineTanChange(Object o) {
        if (o != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Created lazily on first use and reused for later operations.
     */
    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    private void hiddenDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Stops RxBus events before the fragment is torn down.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
