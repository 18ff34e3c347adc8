/*
 * Shows one month's money records under a header total, paged and pull-to-refresh, in one of two
 * modes chosen by the "type" intent extra (0 or any other value). loadData sets the titles from
 * type, shows the current month, builds params once with type fixed, then sends the first request.
 * Refresh, load-more and the month picker all call requestData with dateParams and share page and
 * the data list. Each reply rewrites the header amount and appends rows. A non-success reply, or a
 * failure while the list is empty, shows the error state; an empty reply shows the empty state or
 * a no-more toast.
 */
package com.ralrora.cospa.activity.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.IncomeHistoryAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.IncomeHistoryBean;
import com.ralrora.cospa.entity.BaseIncomeHistoryEntry;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.utils.DateUtil;
import com.ralrora.cospa.view.MultiStateView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InComeHistoryActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.income_textMoney)
    TextView incomeTextMoney;
    @BindView(R.id.income_textTime)
    TextView incomeTextTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.center_text)
    TextView centerText;
    /**
     * Subscription of the most recent request; only this one is disposed in onDestroy.
     */
    private Disposable disposable;
    private ArrayList<IncomeHistoryBean> data = new ArrayList<>(0);

    private IncomeHistoryAdapter adapter;

    private ApiService apiService;

    private ArrayMap<String, Object> params;

    /**
     * Next page to ask for; starts at 1 and advances only after a page brings rows back.
     */
    private int page = 1;

    /**
     * 0 selects the consumption wording and the recolored amount; any other value selects the
     * income wording. It is also sent as the request's type.
     */
    private int type;

    private TimePickerView timePickerView;

    /**
     * Month filter sent with every request, in yyyy-MM form once the picker has been used; refresh
     * and load-more reuse it, so paging stays inside the chosen month.
     */
    private String dateParams = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_history;
    }

    @Override
    protected void loadData() {
        type = getIntent().getIntExtra("type", 0);

        initToolbar(toolbar, type == 0 ? "充值&消费记录" : "收支流水");

        title.setText(type == 0 ? "本月消费" : "本月收入");

        // This overload takes seconds, hence the division; the label shows the current month,
        // while dateParams keeps its initial value until a month is picked.
        incomeTextTime.setText(DateUtil.formatDate("yyyy-MM", System.currentTimeMillis() / 1000));

        initRecyclerView();
        initRefreshLayout();

        // Must run before requestData, which writes into params and calls apiService without null
        // checks.
        initRequestParams();
        requestData(dateParams);


    }

    private void initRecyclerView() {
        adapter = new IncomeHistoryAdapter(this, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                requestData(dateParams);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestData(dateParams);
            }
        });
    }

    private void initRequestParams() {
        apiService = RetrofitUtil.getInstance(ApiService.class);
        params = HttpUtils.getUserPagerParams(page);
        // Put once, since type does not change for the life of the screen.
        params.put("type", type);
    }

    private void requestData(String date) {

        // page and date are rewritten on every call because the same map is reused across
        // requests.
        params.put("page", page);
        params.put("date", date);
        disposable = apiService.getIncomeHistoryList(params)
                .compose(HttpUtils.<BaseIncomeHistoryEntry>conversion())
                .subscribe(new Consumer<BaseEntity<BaseIncomeHistoryEntry>>() {
                    @Override
                    public void accept(BaseEntity<BaseIncomeHistoryEntry> baseIncomeHistoryEntryBaseEntity) throws Exception {

                        // Both indicators are closed because one callback serves refresh and
                        // load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();

                        // Unlike the feed screens, a reply without the "success" code shows the
                        // error state rather than the empty one.
                        if (baseIncomeHistoryEntryBaseEntity != null && baseIncomeHistoryEntryBaseEntity.getCode().equals("success")) {

                            if (baseIncomeHistoryEntryBaseEntity.getData() != null) {
                                // This local hides the list field of the same name, which is why
                                // the append below goes through InComeHistoryActivity.this.data.
                                BaseIncomeHistoryEntry data = baseIncomeHistoryEntryBaseEntity.getData();
                                // getIncome returns a boxed value, checked for null before
                                // unboxing. A missing value or one not above zero is shown as
                                // 0.00; 12.5 becomes "12.50". The header is rewritten on every
                                // page, not only the first.
                                if (data.getIncome() != null) {
                                    double income = data.getIncome();
                                    if (income > 0) {
                                        // Only type 0 also recolors the amount.
                                        if (type == 0) {
                                            incomeTextMoney.setText(String.format("%.2f", income));
                                            incomeTextMoney.setTextColor(ContextCompat.getColor(InComeHistoryActivity.this, R.color.text_color1));
                                        } else {
                                            incomeTextMoney.setText(String.format("%.2f", income));
                                        }

                                    } else {
                                        incomeTextMoney.setText(String.format("%.2f", 0.0));
                                    }
                                } else {
                                    incomeTextMoney.setText(String.format("%.2f", 0.0));
                                }
                                ArrayList<IncomeHistoryBean> dataList = data.getData();
                                if (dataList != null && dataList.size() > 0) {
                                    InComeHistoryActivity.this.data.addAll(dataList);
                                    adapter.notifyDataSetChanged();
                                    // Advanced only here, so an empty reply leaves the same page
                                    // to be asked for again.
                                    page++;
                                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                                } else {
                                    setEmpty();
                                }
                            } else {
                                setEmpty();
                            }
                        } else {
                            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        ToastShow("网络请求失败，请重试");
                        // Rows already on screen stay visible after a failed load-more; the error
                        // state replaces the list only when nothing has loaded.
                        if (data.size() == 0) {
                            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
                        }
                    }
                });
    }

    /**
     * With no rows yet, an empty reply shows the empty state; otherwise it marks the end of the
     * list with a toast.
     */
    private void setEmpty() {
        if (data.size() == 0) {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        } else {
            ToastShow("没有更多了");
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending callback from touching the views after the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * The picker is built on the first tap and reused, so its range is fixed at that moment. It
     * opens on the current date, and its range runs from the same day five years back up to today.
     */
    @OnClick(R.id.income_selctTime)
    public void onClick() {
        /**
         * 时间选择器
         */
        if (timePickerView == null) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar endDate = Calendar.getInstance();
            int year = endDate.get(Calendar.YEAR);
            int month = endDate.get(Calendar.MONTH);
            int day = endDate.get(Calendar.DAY_OF_MONTH);
            endDate.set(year, month, day);
            Calendar startDate = Calendar.getInstance();
            // Only the year is moved back; month and day stay as today's.
            startDate.set(year - 5, month, day);

            //时间选择器
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {
                    // Only year and month are kept. The chosen month becomes the filter for this
                    // request and every later one, and paging restarts from 1 with an emptied
                    // list.
                    dateParams = DateUtil.formatDate("yyyy-MM", date);
                    incomeTextTime.setText(dateParams);
                    page = 1;
                    data.clear();
                    requestData(dateParams);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(ContextCompat.getColor(this, R.color.pink))//设置分割线的颜色
                    .setContentSize(16)
                    .setDate(selectedDate)
                    .setRangDate(endDate, startDate)
                    .setBackgroundId(0x00FFFFFF)//设置外部遮罩颜色
                    .setDecorView(null)
                    .build();
        }
        timePickerView.show();
    }
}
