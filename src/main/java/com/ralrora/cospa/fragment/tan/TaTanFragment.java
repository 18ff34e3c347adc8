/*
 * Shows another user's items in a two-column staggered grid with pull-to-refresh and load-more
 * paging, fed by the presenter's getOtherTan request. loadData reads the two ids from the
 * arguments, builds the adapter and the refresh listeners, then asks for the first page. Results
 * come back through getOtherTanSuccess, which fills the shared data list, or through
 * showErrorMessage and getError. The page field is shared by all of these: refresh resets it to 1
 * and each non-empty result advances it, so load-more always asks for the page after the last one
 * received.
 */
package com.ralrora.cospa.fragment.tan;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.adapter.TaTanAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.AttentionBean;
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

public class TaTanFragment extends BaseFragment<OtherUserCenterPresenter,OtherUserCenterModel> implements OtherUserCenterContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TaTanAdapter adapter;
    /**
     * The adapter is built on this same list, so it sees each change made here; every change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<TanBean> data = new ArrayList<>(0);

    public TaTanFragment() {
    }

    public static TaTanFragment getInstance(Bundle bud) {
        TaTanFragment fragment = new TaTanFragment();
        fragment.setArguments(bud);
        return fragment;
    }

    private String otherId;
    /**
     * This is the next page to request. It advances only when a non-empty page arrives, so a
     * failed or empty load-more asks for the same number again.
     */
    public int page = 1;
    private String userId = "";

    @Override
    protected void loadData() {
        // The arguments must be set, normally through getInstance, or this call throws. otherId is
        // null if the key is absent, while userId falls back to an empty string.
        otherId = getArguments().getString("otherId");
        userId = getArguments().getString("userId","");
        initRecyclerView();
        initRefreshLayout();
        mPresenter.getOtherTan(otherId, userId, page);
    }

    private void initRecyclerView() {
        adapter = new TaTanAdapter(getActivity(), data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position indexes data directly, so it depends on the adapter showing this
                // list in order.
                TanBean bean = data.get(position);
                // Types up to and including 3 open the mascot detail screen and all others open
                // the skill one. For example, type 3 goes to mascot and type 4 to skill; the type
                // is passed on to either screen.
                if (bean.getType() <= 3) {
                    MascotDetailsActivity.startThis(getActivity(), bean.getTanId(), bean.getType());
                } else {
                    SkillDetailsActivity.startThis(getActivity(), bean.getTanId(), bean.getType());
                }
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset happens before the request so that getOtherTanSuccess treats the reply
                // as a first page and replaces the list.
                page = 1;
                mPresenter.getOtherTan(otherId, userId, page);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more does not change page; it reuses the value left by the last non-empty
                // success.
                mPresenter.getOtherTan(otherId, userId, page);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_other_user_center_tan_layout;
    }

    @Override
    public void showErrorMessage(String msg) {
        // Both are finished because the handler does not know whether a refresh or a load-more
        // made the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow("网络请求失败，请重试");

        // This replaces the grid with the error state even when earlier pages are already shown.
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void getOtherTanSuccess(ArrayList<TanBean> tans) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // first page replaces the old list
        if (page == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        // Trace: a refresh returns 10 items, so the list is cleared, 10 are added and page becomes
        // 2. A later load-more that returns nothing leaves page at 2 and shows the toast, because
        // data is not empty.
        if (tans != null && tans.size() > 0) {
            data.addAll(tans);
            adapter.notifyDataSetChanged();
            // The check skips setting the state again when content is already showing.
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            page++;
        }else {
            // An empty first page after a refresh, or an empty first load, ends here and shows the
            // empty state.
            if (data.size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }else {
                ToastShow("没有更多了");
            }
        }
    }

    @Override
    public void getUserInfoSuccess(OtherUserBean otherUserBean) {

    }

    @Override
    public void getOtherCircleSuccess(ArrayList<BaseCircleEntity> data) {

    }

    @Override
    public void getMoreDynamicSuccess(ArrayList<DynamicBean> dynamicBeans) {

    }

    @Override
    public void getError(String msg) {
        // Unlike showErrorMessage, this keeps the current view state, so content already loaded
        // stays visible.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow("网络请求失败，请重试");
    }

    @Override
    public void attentionData(AttentionBean attentionBean) {

    }

    @Override
    public void attentionFail(String s) {

    }
}
