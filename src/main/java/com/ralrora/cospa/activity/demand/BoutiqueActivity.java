/*
 * Shows a paged list of featured items for one featured id, with pull-to-refresh and load-more.
 * startThis puts the id and a type in the intent; loadData reads them, sets up the list and
 * refresh layout, then fetches the first page. Each fetch sends the current page number and the
 * id, appends results to the shared data list, and moves the page counter forward only when the
 * server returns items. The multi-state view switches to content, empty or error depending on the
 * result and on how many items are already shown.
 */
package com.ralrora.cospa.activity.demand;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.BoutiqueAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.MultiLineDecoration;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SingleLineDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BoutiqueActivity extends BaseActivity {

    /**
     * A type equal to this value gets a single-column list; any other value gets a two-column
     * staggered grid.
     */
    public static final int SKILL_TYPE = 1;
    public static final int MASCOT_TYPE = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private String boutiqueId;
    private int boutiqueType;
    /**
     * Next page to request, 1-based; reset to 1 on refresh and advanced only after a non-empty
     * response.
     */
    private int page = 1;

    /**
     * Holds only the subscription from the latest requestData call, so onDestroy can cancel it.
     */
    private Disposable disposable;

    /**
     * The adapter holds this same list, so changes here only appear after notifyDataSetChanged.
     */
    private ArrayList<TanBean> data = new ArrayList<>(0);
    private BoutiqueAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boutique;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar,"精选列表");

        boutiqueId = getIntent().getStringExtra("boutiqueId");
        // A missing type reads as 0, which is not SKILL_TYPE, so the grid layout is used.
        boutiqueType = getIntent().getIntExtra("boutiqueType",0);

        initRecyclerView();
        initRefreshLayout();

        requestData();
    }

    private void initRecyclerView(){
        adapter = new BoutiqueAdapter(this,data);
        if(boutiqueType == SKILL_TYPE){
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new SingleLineDecoration(this,R.drawable.shape_transparent_decoration, 1));
        }else {
            //多列，瀑布流
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.addItemDecoration(new MultiLineDecoration(this,R.drawable.shape_transparent_decoration));
        }
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the items before the request keeps page 1 from being appended after the
                // old rows.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Reuses the current page value, which already points past the last loaded page.
                requestData();
            }
        });
    }

    private void requestData(){
        // The built paging params carry the page number, and the featured id is added on top.
        ArrayMap<String,Object> params = HttpUtils.getUserPagerParams(page);
        params.put("featured_id",boutiqueId);
        disposable = HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).getBoutiqueList(params),new GetResponseListener<BaseArray<TanBean>>() {
            @Override
            public void getDataSuccess(BaseArray<TanBean> baseArray) {
                // Both are finished because one callback serves both refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Example: with 10 items shown and page 3, a response of 5 items gives 15 items
                // and page 4.
                if(baseArray != null && baseArray.getCount() > 0){
                    data.addAll(baseArray.getData());
                    adapter.notifyDataSetChanged();
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                    page++;
                    return;
                }
                // An empty response on an empty list shows the empty state; otherwise the end of
                // the list has been reached and only a toast is shown.
                if(data.size() == 0) {
                    multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                }else {
                    ToastShow("没有更多了");
                }
            }

            @Override
            public void getDataFail(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                ToastShow(msg);
                // The error state replaces the list even when earlier pages are already loaded.
                multiStateView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    /**
     * Accepts any Context, which is passed to the Intent and used to start the activity.
     */
    public static void startThis(Context activity, String boutiqueId,int boutiqueType){
        Intent intent = new Intent(activity,BoutiqueActivity.class);
        intent.putExtra("boutiqueId",boutiqueId);
        intent.putExtra("boutiqueType",boutiqueType);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending response from reaching views of a destroyed activity.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroy();
    }
}
