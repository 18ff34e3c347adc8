/*
 * Lists the user's bought or sold orders and handles each row's order actions; the intent's type
 * chooses the list, 2 for sold and anything else for bought. refresh resets paging and, for sold
 * orders with a money extra, inserts a summary header row before asking the presenter for page 1.
 * getDataSuccess appends each page and moves page forward. Row actions either open another screen,
 * ask for confirmation and then delete, or send the action straight to the presenter. Successful
 * updates broadcast mine_order_change, which this activity also subscribes to, so the list reloads
 * itself.
 */
package com.ralrora.cospa.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.OrderListAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.bean.OrderListBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnOrderOperateListener;
import com.ralrora.cospa.mvp.contract.OrderListContract;
import com.ralrora.cospa.mvp.model.OrderListModel;
import com.ralrora.cospa.mvp.presenter.OrderListPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;

/**
 * 我买到的 / 我卖出的 订单列表
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter, OrderListModel>
        implements OrderListContract.View, OnOrderOperateListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private OrderListAdapter adapter;
    private ArrayList<OrderListBean> data = new ArrayList<>();
    //1：买到的；2：卖出的
    private int type;
    /**
     * Total income text from the intent, shown only in the sold-orders header and only when not
     * empty.
     */
    private String money;
    /**
     * Number of non-order rows at the top of data, 0 or 1; the empty and error checks use it so
     * the header alone counts as no orders.
     */
    private int headCount;
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void loadData() {
        type = getIntent().getIntExtra("type", 1);
        money = getIntent().getStringExtra("money");
        initToolbar(toolbar, type == 2 ? "我卖出的" : "我买到的");
        initRecyclerView();
        initRefreshLayout();
        // Registering before the first refresh lets later order-change events reload this list;
        // onDestroy unregisters.
        RxBus.get().register(this);
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        refresh();
    }

    private void initRecyclerView() {
        adapter = new OrderListAdapter(this, data);
        adapter.setListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Item type 0 marks the header row, which has no order to open; the bounds check
                // rejects positions outside the list.
                if (position >= 0 && position < data.size() && data.get(position).getItemType() != 0) {
                    OrderDetailsActivity.startThis(OrderListActivity.this, data.get(position).getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the current page, which already points past the last page
                // loaded.
                mPresenter.getData(type, page);
            }
        });
    }

    private void refresh() {
        // The header is rebuilt on every refresh; for example, type 2 with money present gives
        // data = [header] and headCount = 1 before the request goes out.
        page = 1;
        data.clear();
        headCount = 0;
        //卖出的订单顶部显示总收入
        if (type == 2 && !TextUtils.isEmpty(money)) {
            OrderListBean head = new OrderListBean();
            head.setItemType(0);
            head.setCount(money);
            data.add(head);
            headCount = 1;
        }
        adapter.notifyDataSetChanged();
        mPresenter.getData(type, page);
    }

    @Override
    public void getDataSuccess(ArrayList<OrderListBean> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (list != null && list.size() > 0) {
            for (OrderListBean bean : list) {
                // Each order row's item type is set to the list type, which also keeps it apart
                // from the header's 0.
                bean.setItemType(type);
            }
            data.addAll(list);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            page++;
        } else if (data.size() > headCount) {
            ToastShow("没有更多了");
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow(message);
        // The error state appears only when no order row is visible; otherwise the loaded rows
        // stay on screen.
        if (data.size() <= headCount) {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void operateOrderStatus(final OrderListBean bean, String orderAction) {
        // Actions are matched against shipOrder, evaluate, seeEvaluate and delOrder in this order.
        // Anything unmatched is sent to the server with the action string as the method name.
        if (shipOrder.equals(orderAction)) {
            DeliverGoodsActivity.startThis(this, bean.getId(), bean.getReceiver(), bean.getTelephone(), bean.getAddress());
        } else if (evaluate.equals(orderAction)) {
            Intent intent = new Intent(this, ReleaseCommentOrderActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", bean.getId());
            // Orders with type above 3 are flagged as skill orders for the comment screens.
            intent.putExtra("isSkill", bean.getType() > 3);
            intent.putExtra("name", bean.getTitle());
            // Only the first image is passed, and only when the list is non-empty.
            if (bean.getImage() != null && bean.getImage().size() > 0) {
                intent.putExtra("image", bean.getImage().get(0));
            }
            goToActivity(intent);
        } else if (seeEvaluate.equals(orderAction)) {
            Intent intent = new Intent(this, LookOrderCommentActivity.class);
            intent.putExtra("isSkill", bean.getType() > 3);
            intent.putExtra("id", bean.getId());
            goToActivity(intent);
        } else if (delOrder.equals(orderAction)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确认要删除该订单?");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    upOrder(bean, delOrder);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        } else {
            //noticeReceive noticeFinish finishOrder receiveOrder
            upOrder(bean, orderAction);
        }
    }

    /**
     * Sends the action string as the method parameter along with the order id; upOrderSuccess and
     * upOrderError handle the outcome and both dismiss the loading dialog.
     */
    private void upOrder(OrderListBean bean, String method) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("method", method);
        params.put("id", bean.getId());
        mPresenter.upDataOrder(params);
    }

    @Override
    public void upOrderSuccess(PayOrderBean bean) {
        hiddenDialog();
        // Success means a non-null result with success equal to 1; the broadcast then reaches
        // orderChange, which reloads this list.
        if (bean != null && bean.getSuccess() == 1) {
            ToastShow("操作成功");
            RxBus.get().post("mine_order_change", "订单更新");
        } else {
            ToastShow("操作失败");
        }
    }

    @Override
    public void upOrderError(String error) {
        hiddenDialog();
        ToastShow(error);
    }

    @Override
    public void showDialog() {
        // The dialog is created once and reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showDialog();
    }

    private void hiddenDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Listens for mine_order_change and order_pay_success on the main thread; any non-null payload
     * triggers a full refresh from page 1.
     */
    @Subscribe(tags = {@Tag("mine_order_change"), @Tag("order_pay_success")}, thread = EventThread.MAIN_THREAD)
    public void orderChange(Object o) {
        if (o != null) {
            refresh();
        }
    }

    @OnClick({R.id.error_refresh, R.id.empty_refresh})
    public void onClick(View view) {
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching this activity once it is destroyed.
        RxBus.get().unregister(this);
        if (adapter != null) {
            adapter.detachAdapter();
        }
        super.onDestroy();
    }
}
