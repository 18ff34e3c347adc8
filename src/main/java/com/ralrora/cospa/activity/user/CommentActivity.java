/*
 * Shows the user's own comments as a paged list with pull-to-refresh, and opens the item each
 * comment belongs to. loadData sets up the toolbar, list and refresh layout, then asks the
 * presenter for the first page. The presenter answers through getCommentListSuccess or
 * showErrorMessage. Refresh, load-more and that callback share the page counter and the data list.
 * Refresh resets both, load-more reuses the current page, and only a non-empty answer appends rows
 * and moves the page forward. Tapping a row routes on its type and status to one of two detail
 * screens or to a toast.
 */
package com.ralrora.cospa.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.adapter.MineCommentAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.MineCommentBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.mvp.contract.MineCommentContract;
import com.ralrora.cospa.mvp.model.MineCommentModel;
import com.ralrora.cospa.mvp.presenter.MineCommentPresenter;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;

/**
 * 我的评论
 */
public class CommentActivity extends BaseActivity<MineCommentPresenter, MineCommentModel> implements MineCommentContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private MineCommentAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so rows added here or cleared on refresh
     * appear once notifyDataSetChanged runs.
     */
    private ArrayList<MineCommentBean> data = new ArrayList<>(0);

    /**
     * Next page to request; it starts at 1 and advances only in getCommentListSuccess, so a failed
     * or empty load asks for the same page again.
     */
    private int page = 1;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, CommentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "我的评论");
        initRecyclerView();
        initRefreshLayout();

        // Every call in this class passes 1 as the first argument; page is still 1 here, the same
        // as on the refresh path.
        mPresenter.getCommentList(1, page);
    }

    private void initRecyclerView() {
        adapter = new MineCommentAdapter(this, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                MineCommentBean bean = data.get(position);
                // Type 1 opens a dynamic and type 2 opens a dream; any other type does nothing. In
                // both cases a status other than 1 means the target was deleted, so a toast is
                // shown instead of navigating.
                if (bean.getType() == 1) {
                    if (bean.getStatus() == 1){
                        DynamicDetailsActivity.startThis(CommentActivity.this, bean.getDynamicId());
                    }else{
                        ToastShow("该动态已删除");
                    }
                } else if (bean.getType() == 2) {
                    if (bean.getStatus() == 1){
                        DreamDetailsActivity.startThis(CommentActivity.this, bean.getDynamicId());
                    }else{
                        ToastShow("该圆梦已删除");
                    }

                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clearing before the request lets the success callback append the fresh first
                // page instead of duplicating rows; the adapter is notified at once so it never
                // shows rows the list no longer holds.
                data.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getCommentList(1, page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Page is not reset here because it already points past the last appended page;
                // for example, after two successful loads it is 3.
                mPresenter.getCommentList(1, page);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guarded because adapter is assigned only in initRecyclerView.
        if (adapter != null) {
            adapter.detachAdapter();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String message) {
        // Both finish calls run because this callback cannot tell whether refresh or load-more
        // started the request, and the spinner must stop either way.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        ToastShow(message);

    }

    @Override
    public void getCommentListSuccess(ArrayList<MineCommentBean> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // An empty or null page means one of two things: no comments at all when nothing is loaded
        // yet, or the end of the list after earlier pages.
        if (list == null || list.size() <= 0) {
            if (data.size() == 0) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }else{
                ToastShow("没有更多了");
            }
        } else {
            data.addAll(list);
            adapter.notifyDataSetChanged();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            // Advanced only after a non-empty page, so the next load-more asks for the page after
            // the one just appended.
            page++;
        }

    }
}
