/*
 * Loads shopping data once and fills two horizontal lists: one of slay items and one of sales
 * items. A section is hidden when its list is null or empty. The first slay item flagged as
 * current sets a seconds value from its start time plus the bean's alive time, shown as hour,
 * minute and second digits. A once-a-second timer then refreshes those digits, and timingOrder
 * picks whether it shows the tick count or the remainder. Both the request and the timer
 * subscriptions are kept in fields so onDestroy can dispose them.
 */
package com.ralrora.cospa.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.ShoppingAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.ShoppingBean;
import com.ralrora.cospa.bean.ShoppingSlayBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.MultiStateView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ShoppingActivity extends BaseActivity {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.shopping_time_hour_1)
    TextView shoppingTimeHour1;
    @BindView(R.id.shopping_time_hour_2)
    TextView shoppingTimeHour2;
    @BindView(R.id.shopping_time_minute_1)
    TextView shoppingTimeMinute1;
    @BindView(R.id.shopping_time_minute_2)
    TextView shoppingTimeMinute2;
    @BindView(R.id.shopping_time_second_1)
    TextView shoppingTimeSecond1;
    @BindView(R.id.shopping_time_second_2)
    TextView shoppingTimeSecond2;
    @BindView(R.id.shopping_kill_title)
    TextView shoppingKillTitle;
    @BindView(R.id.shopping_skill_text)
    TextView shoppingKillText;
    @BindView(R.id.kill_recycler_view)
    RecyclerView killRecyclerView;
    @BindView(R.id.shopping_buy_title)
    TextView shoppingBuyTitle;
    @BindView(R.id.buy_recycler_view)
    RecyclerView buyRecyclerView;
    @BindView(R.id.kill_layout)
    View killLayout;
    @BindView(R.id.buy_layout)
    View buyLayout;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, ShoppingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;
    }

    /**
     * Starts the only request; all other screen content is filled from its success callback.
     */
    @Override
    protected void loadData() {
        getShoppingData();
    }

    private Disposable disposable;

    private void getShoppingData() {
        // The Disposable is stored so onDestroy can cancel a request still pending when the screen
        // closes.
        disposable = HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class)
                .getShopping(HttpUtils.getParams()), new GetResponseListener<ShoppingBean>() {
            @Override
            public void getDataSuccess(ShoppingBean bean) {
                // Only a non-null bean switches the view state to CONTENT; a null bean or a
                // failure leaves the current state and only shows a toast.
                if (bean != null) {
                    setShoppingData(bean);
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                } else {
                    ToastShow("当前无抢购活动");
                }
            }

            @Override
            public void getDataFail(String message) {
                ToastShow(message);
            }
        });
    }

    private ShoppingAdapter killAdapter, buyAdapter;
    private Disposable timingDisposable;
    private int timingOrder = 1;//计时类型 1、正计时，2、倒计时

    public void setShoppingData(ShoppingBean bean) {
        if (bean.getSlayData() != null && bean.getSlayData().size() > 0) {
            killLayout.setVisibility(View.VISIBLE);
            shoppingKillTitle.setText(bean.getSlayIntro());
            ShoppingSlayBean slayBean = null;
            // The break keeps the first item whose isThis is 1; later flagged items are ignored,
            // and with none flagged no countdown starts.
            for (ShoppingSlayBean item : bean.getSlayData()) {
                if (item.getIsThis() == 1) {
                    slayBean = item;
                    break;
                }
            }
            if (slayBean == null) {
                shoppingKillText.setText("即将开始");
            } else {
                // Start time plus alive time is scaled from seconds to milliseconds before the
                // current time is subtracted, and the result goes on in seconds. Example: (1000 +
                // 600) * 1000 = 1,600,000 ms; with the clock at 1,000,000 ms, subTime is 600,000
                // and 600 is passed on.
                long subTime = (slayBean.getExt().getStartTime() + bean.getAliveTime()) * 1000L - System.currentTimeMillis();
                setTimeData(subTime / 1000);
                // Status 0 counts up and status 1 counts down; any other status shows the digits
                // once and starts no timer.
                if (slayBean.getSlayStatus() == 0) {
                    shoppingKillText.setText("进行中");
                    timingOrder = 1;
                    timer(subTime / 1000);
                } else if (slayBean.getSlayStatus() == 1) {
                    shoppingKillText.setText("即将开始");
                    timingOrder = 2;
                    timer(subTime / 1000);
                }
            }
            // The adapter gets the whole slay list, including items that are not the current one.
            killAdapter = new ShoppingAdapter(this, bean.getSlayData(), ShoppingAdapter.SECOND_KILL);
            killRecyclerView.setLayoutManager(new LinearLayoutManager(ShoppingActivity.this, LinearLayoutManager.HORIZONTAL, false));
            killRecyclerView.setAdapter(killAdapter);
        } else {
            killLayout.setVisibility(View.GONE);
        }

        if (bean.getSalesData() != null && bean.getSalesData().size() > 0) {
            buyLayout.setVisibility(View.VISIBLE);
            buyAdapter = new ShoppingAdapter(this, bean.getSalesData(), ShoppingAdapter.SPECIAL_BUY);
            buyRecyclerView.setLayoutManager(new LinearLayoutManager(ShoppingActivity.this, LinearLayoutManager.HORIZONTAL, false));
            buyRecyclerView.setAdapter(buyAdapter);
        } else {
            buyLayout.setVisibility(View.GONE);
        }
    }

    private void timer(long subTime) {
        // subTime is in seconds. The first tick arrives at once and then once a second, with tick
        // values 0, 1, 2 and so on. Ticks are produced on the io scheduler and handled on the main
        // thread.
        timingDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        // The tick that reaches subTime disposes the subscription but still
                        // updates the digits below. With subTime 3, ticks 0 to 3 run and the last
                        // shows 3 when counting up or 0 when counting down. A subTime of zero or
                        // less stops at the first tick.
                        if (integer >= subTime) {
                            timingDisposable.dispose();
                        }
                        Log.e("timer_log", integer / 1000 + "s");
                        if (timingOrder == 1) {
                            setTimeData(integer);
                        } else {
                            // Counts down by subtracting the tick. Example: subTime 90 at tick 30
                            // gives 60, shown as 00:01:00.
                            long futureTime = subTime - integer;
                            setTimeData(futureTime);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("timer_log", throwable.getMessage());
                    }
                });
    }

    /**
     * Splits seconds into digit pairs using integer division. Example: 3725 gives 1 hour, 2
     * minutes and 5 seconds, shown as 01, 02, 05. At 100 hours or more, the first hour field shows
     * more than one digit.
     */
    private void setTimeData(long time) {
        long hours = time / 3600;
        long minutes = time % 3600 / 60;
        long seconds = time % 60;
        shoppingTimeHour1.setText(String.valueOf(hours / 10));
        shoppingTimeHour2.setText(String.valueOf(hours % 10));
        shoppingTimeMinute1.setText(String.valueOf(minutes / 10));
        shoppingTimeMinute2.setText(String.valueOf(minutes % 10));
        shoppingTimeSecond1.setText(String.valueOf(seconds / 10));
        shoppingTimeSecond2.setText(String.valueOf(seconds % 10));
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are disposed before super.onDestroy, so no tick or response reaches
        // the views after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (timingDisposable != null && !timingDisposable.isDisposed()) {
            timingDisposable.dispose();
        }
        super.onDestroy();
    }
}
