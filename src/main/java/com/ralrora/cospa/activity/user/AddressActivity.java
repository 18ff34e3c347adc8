/*
 * Lists the user's receiving addresses and lets the user set one as default, delete one after a
 * confirm dialog, or open AddAddressActivity to add one. Launched through startThisForResult with
 * the selection flag, a tap on an address returns it to the caller and closes. The presenter fills
 * the list, and the shared data list is both the adapter's source and the lookup for clicked
 * positions. The type field remembers the last operation so the success callback can pick its
 * message. The screen registers on RxBus at load and unregisters in onDestroy, reloading whenever
 * an "address_change" event arrives.
 */
package com.ralrora.cospa.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.ReceiveAddressAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemDeleteListener;
import com.ralrora.cospa.mvp.contract.AddressContract;
import com.ralrora.cospa.mvp.model.AddressModel;
import com.ralrora.cospa.mvp.presenter.AddressPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;

public class AddressActivity extends BaseActivity<AddressPresenter, AddressModel> implements AddressContract.View {

    /**
     * Request code the caller should match in onActivityResult to pick up the chosen address.
     */
    public static final int REQUEST_ADDRESS_CODE = 101;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private ReceiveAddressAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is only refilled in place, never
     * replaced.
     */
    private ArrayList<ReceiveAddressBean> data = new ArrayList<>(0);
    private LoadingDialog loadingDialog;
    private boolean isSelectAddress;
    //操作类型  1新增  2修改 3删除
    private int type = 0;

    @Override
    protected void loadData() {
        initToolbar(toolbar, "收货地址");
        // Must be read before initRecyclerView, which checks it to decide whether item taps return
        // a result.
        isSelectAddress = getIntent().getBooleanExtra("is_select_address", false);
        initRecyclerView();
        initRefreshLayout();
        mPresenter.getAddressList();
        // Registered after the first load request; needRefresh receives the events from
        // AddAddressActivity.
        RxBus.get().register(this);

    }

    private void initRecyclerView() {
        adapter = new ReceiveAddressAdapter(this, data);
        adapter.setEditAddressListener(new ReceiveAddressAdapter.OnEditAddressListener() {
            @Override
            public void editAddress(int position) {
                // The edit callback marks the tapped address as default (isDefault 1) and sends it
                // as an update, which is why the success toast speaks of the default.
                type = 2;
                ReceiveAddressBean bean = data.get(position);
                bean.setIsDefault(1);
                mPresenter.addOrUpdateAddress(type, bean);
            }
        });
        adapter.setDeleteAddressListener(new OnItemDeleteListener() {
            @Override
            public void onItemDeleteListener(int position) {
                // Final so the confirm button's listener can delete this exact bean even if the
                // list changes in the meantime.
                final ReceiveAddressBean bean = data.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddressActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确认删除" + bean.getName() + "这个收货地址?");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Set only on confirm, so cancelling leaves the previous type in place.
                        type = 3;
                        mPresenter.addOrUpdateAddress(type, bean);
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
        });
        // Without the selection flag no item click listener is set, and taps do nothing.
        if (isSelectAddress) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    ReceiveAddressBean bean = data.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("address", bean);
                    // The caller reads the bean from the "address" extra of this result.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        // Both pull-to-refresh and load-more are off; reloads come only from presenter calls and
        // bus events.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void hiddenDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.addAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAddress:
                // The limit is five: with 4 saved addresses the add screen opens, and with 5 the
                // toast shows instead.
                if (data != null && data.size() < 5) {
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("type", 1);
                    goToActivity(intent);
                } else {
                    ToastShow("收获地址最多添加五个");
                }
                break;
        }
    }

    @Subscribe(
            tags = {
                    @Tag("address_change")
            },
            thread = EventThread.MAIN_THREAD)
    public void needRefresh(Object aa) {
        mPresenter.getAddressList();
    }

    /**
     * The context must be an Activity, since it is cast to one to start for a result.
     */
    public static void startThisForResult(Context context, boolean isSelectAddress) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("is_select_address", isSelectAddress);
        ((Activity) context).startActivityForResult(intent, REQUEST_ADDRESS_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the parent's teardown stops bus events from reaching this screen
        // after it is destroyed.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String msg) {
        hiddenDialog();
        ToastShow(msg);
    }

    @Override
    public void getAddressListSuccess(ArrayList<ReceiveAddressBean> data) {
        // A null or empty answer switches to the empty state without touching the adapter.
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void getAddressListFail(String msg) {
        ToastShow(msg);
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void addOrUpdateSuccess(BaseAddressBean data) {
        hiddenDialog();
        // Type 2 comes from the set-default path, and any other value here is treated as a delete.
        if (type == 2) {
            ToastShow("修改默认成功");
        } else {
            ToastShow("删除成功");
        }
        // A non-null result triggers a fresh fetch, so the list shows the server's view and not a
        // local edit.
        if (data != null) {
            mPresenter.getAddressList();
        }
    }
}
