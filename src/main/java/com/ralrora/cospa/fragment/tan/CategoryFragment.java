/*
 * Shows a paged list of entries for one category tag, as a linear skill list when categoryType is
 * 0 or a two-column staggered mascot grid when it is 1. It supports pull-to-refresh, load-more and
 * filtering by an RxBus event. Presenter results arrive in getCategoryData, which appends to data,
 * advances page and builds the adapter on the first non-empty page. A scroll listener keeps a
 * running offset and uses it to animate the host activity's header and filter bar, a back-to-top
 * button, a post button and a one-shot notice, with isFlag limiting the notice. The post button
 * requires a logged-in user and otherwise leads to login.
 */
package com.ralrora.cospa.fragment.tan;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.category.CategoryListActivity;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.activity.release.ReleaseMascotActivity;
import com.ralrora.cospa.activity.release.ReleaseSkillActivity;
import com.ralrora.cospa.adapter.CategoryMascotAdapter;
import com.ralrora.cospa.adapter.CategorySkillAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.CategoryListBean;
import com.ralrora.cospa.bean.DynamicFilterBean;
import com.ralrora.cospa.mvp.contract.CategoryListContract;
import com.ralrora.cospa.mvp.model.CategoryListModel;
import com.ralrora.cospa.mvp.presenter.CategoryListPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.ScreenUtil;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SpacesItemDecoration;
import com.ralrora.cospa.view.behavior.AnimatorUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment<CategoryListPresenter, CategoryListModel> implements CategoryListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.category_stateView)
    MultiStateView stateView;
    @BindView(R.id.category_iv_notice)
    ImageView imageNotice;
    @BindView(R.id.category_tv_notice)
    TextView textNotice;
    @BindView(R.id.category_noticeLayout)
    View layoutNotice;
    @BindView(R.id.category_goup)
    ImageView imageGoUp;
    @BindView(R.id.category_goto)
    ImageView imageGoTo;
    @BindView(R.id.gradient_view)
    View gradientView;

    private CategorySkillAdapter skillAdapter;
    private CategoryMascotAdapter mascotAdapter;
    /**
     * Next 1-based page to request. It advances only on a non-empty result, and refresh and filter
     * changes reset it to 1.
     */
    private int page = 1;
    private String tagId;
    private String categoryId;
    private int categoryType;
    private String tagName;
    private String tagIcon;
    private String city;
    private String select;
    /**
     * Accumulated rows across pages, handed to whichever adapter matches categoryType.
     */
    private ArrayList<CategoryListBean> data = new ArrayList<>();
    private View choiceLayout;
    private View headLayout;
    private TextView filterText;
    /**
     * Running sum of vertical scroll deltas since the last reset. Only the go-up click sets it
     * back to 0.
     */
    private int offset;
    private Context context;
    /**
     * animator and layout are built once, in firstNoticeAnimation, and a null layout marks them as
     * not yet built.
     */
    ObjectAnimator animator;
    Animation layout;
    /**
     * Set when the notice animation starts so it plays only once. It is cleared on an upward
     * scroll while offset is under one screen height, which lets the notice play again.
     */
    boolean isFlag;

    public static CategoryFragment getInstance(Bundle bundle) {
        CategoryFragment categoryFragment = new CategoryFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_categorylist;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The "categoryId" argument is stored as tagId. categoryId itself is filled from the local
        // database below.
        tagId = getArguments().getString("categoryId");
        tagIcon = getArguments().getString("categoryIcon");
        tagName = getArguments().getString("categoryName");
        categoryType = getArguments().getInt("categoryType");
        // The host must be a CategoryListActivity, since its header, filter bar and address text
        // are borrowed here and the cast fails otherwise.
        headLayout = ((CategoryListActivity) getActivity()).headLayout;
        choiceLayout = ((CategoryListActivity) getActivity()).choiceLayout;
        filterText = ((CategoryListActivity) getActivity()).textAddress;
        initRecyclerView();
        initRefreshLayout();
        // The first stored AppBean supplies the category id: the skill id for categoryType 0, the
        // adorable id otherwise. If the table is empty, categoryId stays null and is sent as null.
        List<AppBean> beans = QaqApplication.getDaoInstant().getAppBeanDao().loadAll();
        if (beans != null && beans.size() > 0) {
            if (categoryType == 0) {
                this.categoryId = beans.get(0).getSkillId();
            } else {
                this.categoryId = beans.get(0).getAdorableId();
            }
        }
        RxBus.get().register(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getCategoryData(categoryId, tagId, city, select, page);
    }

    private void initRecyclerView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Read lazily on the first scroll, because the header has a height only after layout;
            // it is re-read while it is still 0.
            int headLayoutHeight;
            int screenHeight = ScreenUtil.getScreenHeight(context);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                offset += dy;
                // At the very top, hide the go-up button and reset the notice text.
                if (!recyclerView.canScrollVertically(-1)) {
                    AnimatorUtil.scrollBottomHide(imageGoUp, null);
                    textNotice.setText(getString(R.string.category_receiving));
                }

                if (headLayoutHeight == 0) {
                    headLayoutHeight = headLayout.getHeight();
                }

                // Past the header's height, scrolling down hides the header, shows the filter bar
                // and hides the gradient, while scrolling up hides the filter bar. Example: with a
                // 300 px header, offset 320 and dy +20, the header hides and the filter bar shows.
                if (offset >= headLayoutHeight) {
                    if (dy > 0) {
                        AnimatorUtil.categoryScrollTopHidden(headLayout, null);
                        AnimatorUtil.categoryScrollFilterShow(choiceLayout);
                        if (gradientView.getVisibility() != View.GONE) {
                            gradientView.setVisibility(View.GONE);
                        }
                    } else if (dy < 0) {
                        AnimatorUtil.categoryScrollFilterHidden(choiceLayout);
                    }
                }

                // The go-up button appears only after scrolling more than a screen and then moving
                // back up.
                if (offset >= screenHeight) {
                    if (dy < 0) {
                        AnimatorUtil.scrollBottomShow(imageGoUp, null);
                    }
                }

                // Any upward scroll brings back the header and post button, restores the gradient
                // once offset is back to 0 or below, and below one screen re-arms the notice.
                if (dy < 0) {
                    AnimatorUtil.categoryScrollTopShow(headLayout, null);
                    if (offset < screenHeight) {
                        isFlag = false;
                    }
                    AnimatorUtil.scrollBottomShow1(imageGoTo, null);
                    if (offset <= 0) {
                        if (gradientView.getVisibility() != View.VISIBLE) {
                            gradientView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Any downward scroll hides both buttons. Beyond one screen it attempts the
                // notice, which isFlag limits to once.
                if (dy > 0) {
                    AnimatorUtil.scrollBottomHide(imageGoUp, null);
                    AnimatorUtil.scrollBottomHide1(imageGoTo, null);
                    if (offset > screenHeight) {
                        noticeAnimation();
                    }
                }

            }
        });
    }


    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                data.clear();
                // The adapter does not exist until the first non-empty page arrives.
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                mPresenter.getCategoryData(categoryId, tagId, city, select, page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses the current filter and page, and its results are appended.
                mPresenter.getCategoryData(categoryId, tagId, city, select, page);
            }
        });
    }

    /**
     * Slides the post button back into place at full opacity over 500 ms, then runs the notice
     * sequence. isFlag is set right away rather than at the end, so scrolls during the animation
     * do not restart it.
     */
    private void noticeAnimation() {
        if (isFlag)
            return;
        textNotice.setText(getString(R.string.category_receiving));
        ViewCompat.animate(imageGoTo).translationY(0)
                .setDuration(500)
                .alpha(1).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
            }

            @Override
            public void onAnimationEnd(View view) {
                firstNoticeAnimation();
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }).start();
        isFlag = true;
    }

    /**
     * Plays the notice in order: an enter animation on the notice layout, then the notice image
     * shakes between 0 and 30 px three times over 1000 ms, then an exit animation. The animators
     * and their listeners are built on the first call only, so they are not stacked on later
     * calls.
     */
    private void firstNoticeAnimation() {
        if (layout == null) {
            animator = ObjectAnimator.ofFloat(imageNotice, "translationX", 0f, 30f, 0f, 30f, 0f, 30f, 0f);
            animator.setDuration(1000);
            layout = AnimationUtils.loadAnimation(context, R.anim.pop_enter_anim);
            layout.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animator.start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Animation exitAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_exit_anim);
                    // This runs after the shake finishes, so the view reference is checked before
                    // use.
                    if (layoutNotice != null) {
                        layoutNotice.startAnimation(exitAnimation);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // The enter animation is restarted on every call, and its end listener chains to the
        // shake.
        layoutNotice.startAnimation(layout);
        layoutNotice.setVisibility(View.VISIBLE);
    }

    /**
     * Called after each non-empty page. The first call creates the adapter, layout manager and
     * click handler matching categoryType, and later calls only pass the grown list through
     * setData. Only types 0 and 1 are handled.
     */
    private void setAdapter() {
        if (categoryType == 0) {
            if (skillAdapter == null) {
                skillAdapter = new CategorySkillAdapter(context, data);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(skillAdapter);
                // Positions index into data, which holds every page loaded so far.
                skillAdapter.setOnItemClickListener((position) -> {
                    CategoryListBean bean = data.get(position);
                    SkillDetailsActivity.startThis(context, bean.getId(), bean.getType());
                });
            } else {
                skillAdapter.setData(data);
            }
        } else if (categoryType == 1) {
            if (mascotAdapter == null) {
                mascotAdapter = new CategoryMascotAdapter(context, data);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                // Adding the two-column, 10 dp spacing decoration only on creation keeps the gaps
                // from stacking with each page.
                recyclerView.addItemDecoration(new SpacesItemDecoration(2, DisplayUtil.dip2px(getActivity(), 10)));
                recyclerView.setAdapter(mascotAdapter);
                mascotAdapter.setOnItemClickListener((position) -> {
                    CategoryListBean bean = data.get(position);
                    MascotDetailsActivity.startThis(context, bean.getId(), bean.getType());
                });
            } else {
                mascotAdapter.setData(data);
            }
        }
    }

    @OnClick({R.id.category_goto, R.id.category_goup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category_goto:
                // Posting requires a signed-in user; without one the login screen opens instead.
                if (QaqApplication.currentUser() == null) {
                    toLoginActivity();
                } else {
                    if (categoryType == 0) {
                        //tagName 为定制或秀娘时类型为5，其余为4
                        int skillType;
                        if ("定制".equals(tagName) || "秀娘".equals(tagName)) {
                            skillType = 5;
                        } else {
                            skillType = 4;
                        }
                        ReleaseSkillActivity.startThis(context, tagId, skillType, 1, tagIcon, tagName, null);
                    } else {
                        ReleaseMascotActivity.startThis(context, tagId, 1, tagIcon, tagName, null);
                    }
                }
                break;
            // Resetting offset with the jump keeps the scroll thresholds measured from the top
            // again.
            case R.id.category_goup:
                recyclerView.scrollToPosition(0);
                offset = 0;
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops RxBus events, then detaches both adapters and the presenter before the base
        // teardown.
        RxBus.get().unregister(this);
        if (skillAdapter != null) {
            skillAdapter.detachAdapter();
        }
        if (mascotAdapter != null) {
            mascotAdapter.detachAdapter();
        }

        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("tan_filter_change")}, thread = EventThread.MAIN_THREAD)
    public void filterChange(DynamicFilterBean bean) {
        if (bean != null) {
            // A non-zero scroll state means a drag or fling is in progress. A synthetic
            // ACTION_CANCEL stops it before the list is reset.
            if (recyclerView.getScrollState() != 0) {
                recyclerView.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, 0, 0, 0));
            }
            page = 1;
            data.clear();
            // For skill lists the filter decides only the city: it is cleared, then set to the
            // user's city when the filter type is non-empty and the user has a city. Mascot lists
            // use the filter type as select instead, and city is left as it is.
            if (categoryType == 0) {
                city = "";
                if (!TextUtils.isEmpty(bean.getType())) {
                    if (QaqApplication.currentUser() != null && QaqApplication.currentUser().getCity() != null) {
                        //去掉城市名末尾的“市”
                        String city = QaqApplication.currentUser().getCity();
                        if (city.endsWith("市")) {
                            city = city.substring(0, city.length() - 1);
                        }
                        this.city = city;
                    }
                }
            } else {
                select = bean.getType();
            }
            // The request starts at page 1 with the new filter, and its results repopulate the
            // cleared list.
            mPresenter.getCategoryData(categoryId, tagId, city, select, page);
            if (filterText != null) {
                filterText.setText(bean.getName());
            }
            // The list restarts from the top, so the header is shown again and the filter bar
            // hidden.
            AnimatorUtil.categoryScrollTopShow(headLayout, null);
            AnimatorUtil.categoryScrollFilterHidden(choiceLayout);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Only a toast: the list and state view stay unchanged.
        ToastShow(message);
    }

    @Override
    public void getCategoryData(ArrayList<CategoryListBean> dataList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // A non-empty page is appended and advances page. An empty one shows the empty view only
        // when nothing has been loaded; otherwise the rows shown are kept.
        if (dataList != null && dataList.size() > 0) {
            data.addAll(dataList);
            setAdapter();
            stateView.setViewState(MultiStateView.ViewState.CONTENT);
            page++;
        } else {
            if (data.size() == 0)
                stateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

}
