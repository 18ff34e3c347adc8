/*
 * Shows the home page as one non-paging list of BaseMainEntity sections loaded once through
 * MainPresenter, with refresh and load-more turned off. A feedback button appears only when the
 * application's AppBean enables it. It opens suggestions for a signed-in user, or the login screen
 * otherwise. The two look-more views in a section record the chosen child category and a type,
 * then request category data, and onDemandCategory uses that record to open CategoryListActivity
 * at the matching entry.
 */
package com.ralrora.cospa.fragment.main;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.category.CategoryListActivity;
import com.ralrora.cospa.activity.user.SuggestionActivity;
import com.ralrora.cospa.adapter.MainAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.CategoryBean;
import com.ralrora.cospa.entity.BaseMainEntity;
import com.ralrora.cospa.mvp.contract.MainContract;
import com.ralrora.cospa.mvp.model.MainModel;
import com.ralrora.cospa.mvp.presenter.MainPresenter;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;

/**
 * 首页
 */
public class MainFragment extends BaseFragment<MainPresenter, MainModel> implements MainContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mainFeedBack)
    AppCompatImageView mainFeedBack;
    private Context context;
    private MainAdapter adapter;
    /**
     * Holds the current sections; onGetMainData replaces its whole content.
     */
    private ArrayList<BaseMainEntity> data = new ArrayList<>();
    /**
     * Set by a look-more click and read when the category list arrives; null until the first such
     * click.
     */
    private String categoryBeanId;
    /**
     * 0 after a skill_look_more click and 1 after mascot_look_more; passed on to
     * CategoryListActivity.
     */
    private int categoryType;

    @Override
    protected void loadData() {
        context = getActivity();
        initRecyclerView();
        initRefreshLayout();
        AppBean appBean = QaqApplication.getAppBean();
        // The button is shown only when getIsShowButton returns exactly 1; a missing AppBean hides
        // it.
        if (appBean == null || appBean.getIsShowButton() != 1) {
            mainFeedBack.setVisibility(View.GONE);
        } else {
            mainFeedBack.setVisibility(View.VISIBLE);
            mainFeedBack.setOnClickListener(view -> {
                // Signed in means a current user with a non-empty user id.
                if (QaqApplication.currentUser() != null && !TextUtils.isEmpty(QaqApplication.currentUser().getUserId())) {
                    goToActivity(SuggestionActivity.class);
                } else {
                    toLoginActivity();
                }
            });
        }
        mPresenter.getMainData();
    }

    private void initRecyclerView() {
        adapter = new MainAdapter(context, data);
        // Each look-more view requests category data with its own argument, 1 or 2, and the result
        // arrives in onDemandCategory.
        adapter.setOnViewClickListener((view, position, mainTanItemBean) -> {
            if (view.getId() == R.id.skill_look_more) {
                categoryBeanId = mainTanItemBean.getChildCategoryId();
                categoryType = 0;
                mPresenter.getDemandCategoryData(1);
            } else if (view.getId() == R.id.mascot_look_more) {
                categoryBeanId = mainTanItemBean.getChildCategoryId();
                categoryType = 1;
                mPresenter.getDemandCategoryData(2);
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_main;
    }

    @Override
    public void onGetMainData(ArrayList<BaseMainEntity> lists) {
        // A null or empty result shows the empty state but leaves any earlier sections in data.
        if (lists == null || lists.size() <= 0) {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        } else {
            data.clear();
            data.addAll(lists);
            adapter.setData(data);
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        }
    }

    @Override
    public void onDemandCategory(ArrayList<CategoryBean> data) {
        // Nothing opens unless a look-more click has recorded a category id.
        if (TextUtils.isEmpty(categoryBeanId)) {
            return;
        }
        // Falls back to position 0 when no id matches; e.g. ids [a, b, c] with categoryBeanId b
        // give position 1.
        int position = 0;
        for (int i = 0; i < data.size(); i++) {
            if (categoryBeanId.equals(data.get(i).getId())) {
                position = i;
                break;
            }
        }

        CategoryListActivity.startThis(context, data, position, categoryType);
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        ToastShow(errorMsg);
        // The error state is shown whatever content was loaded before.
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the adapter's observable if one is still live, so its work stops with the
        // fragment.
        if (null != adapter) {
            if (null != adapter.observable && !adapter.observable.isDisposed())
                adapter.observable.dispose();
        }
    }
}
