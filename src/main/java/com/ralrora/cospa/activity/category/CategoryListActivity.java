/*
 * Shows categories in two linked pagers: a clipped header pager of scaled cards and a content
 * pager with one CategoryFragment per category. loadData reads the extras written by startThis,
 * builds both pagers in initView, then requests filter options for the popup opened from the
 * filter bar. Touches on the head area are passed on to the container and then to the header
 * pager, so a swipe anywhere in the head moves the cards. Selecting a page in either pager moves
 * the other to the same index. onDestroy disposes the filter request's subscription.
 */
package com.ralrora.cospa.activity.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.SearchActivity;
import com.ralrora.cospa.adapter.CategoryAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.FragmentViewPagerAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.CategoryBean;
import com.ralrora.cospa.bean.DynamicFilterBean;
import com.ralrora.cospa.dialog.CategoryFilterPopupWindow;
import com.ralrora.cospa.fragment.tan.CategoryFragment;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.ScalePageTransformer;
import com.ralrora.cospa.view.behavior.AnimatorUtil;
import com.ralrora.cospa.view.viewpager.ClipViewPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends BaseActivity {
    /**
     * categoryType is 0 for skills and 1 for goods; position is the index to preselect in both
     * pagers, so it should be within data's range.
     */
    public static void startThis(Context context, ArrayList<CategoryBean> data, int position, int categoryType) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("categoryType", categoryType);
        // These keys must match the ones read in loadData; category_data comes back there as a
        // parcelable list.
        intent.putParcelableArrayListExtra("category_data", data);
        context.startActivity(intent);
    }
    @BindView(R.id.category_iv_search)
    ImageView imageSearch;
    @BindView(R.id.category_headLayout)
    public View headLayout;
    @BindView(R.id.category_viewPager)
    ClipViewPager viewPager;
    @BindView(R.id.category_contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.category_page_container)
    View containerView;
    @BindView(R.id.category_tv_address)
    public TextView textAddress;

    @BindView(R.id.category_choiceLayout)
    public View choiceLayout;
    /**
     * Each category yields one header card and one content fragment in the same order, so both
     * pagers share page indexes.
     */
    private ArrayList<CategoryBean> categoryData;
    /**
     * -1 when the extra is missing, which makes initView close the screen; 0 picks the skill id
     * and popup style 1, 1 picks popup style 2.
     */
    private int categoryType;
    private int position;
    /**
     * Starts empty so the popup can be built before any response; the popup receives this list
     * only when it is first created.
     */
    private ArrayList<DynamicFilterBean> filterData = new ArrayList<>(0);
    private CategoryFilterPopupWindow categoryFilterPopupWindow;
    /**
     * Subscription of the filter request, kept so onDestroy can dispose it.
     */
    private Disposable disposable;

    @Override
    protected void loadData() {
        // categoryType defaults to -1 to mark a missing extra, while position falls back to the
        // first page.
        categoryType = getIntent().getIntExtra("categoryType", -1);
        categoryData = getIntent().getParcelableArrayListExtra("category_data");
        position = getIntent().getIntExtra("position", 0);
        // initView runs first because the filter response writes into textAddress and the request
        // reads categoryType.
        initView();
        requestFilterData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list;
    }

    private void initView() {
        // Without data or a valid type there is nothing to show, so the activity closes.
        if (categoryData == null || categoryType == -1) {
            finish();
            return;
        }
        FragmentViewPagerAdapter fragmentAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // Fragments are added in list order, so fragment i always matches header card i.
        for (CategoryBean bean : categoryData) {
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", bean.getId());
            bundle.putString("categoryIcon", bean.getTransparentIcon());
            bundle.putString("categoryName", bean.getName());
            bundle.putInt("categoryType", categoryType);
            fragmentAdapter.addFragment(CategoryFragment.getInstance(bundle));
        }
        contentViewPager.setAdapter(fragmentAdapter);
        // Keeping every page alive means fragments are not rebuilt as the user moves between
        // categories.
        contentViewPager.setOffscreenPageLimit(categoryData.size());
        // Forwarding chain: head layout touches go to the page container, which hands them to the
        // header pager.
        headLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (v.getId() == R.id.category_iv_back) {
                    return true;
                }
                return containerView.dispatchTouchEvent(ev);
            }
        });
        containerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return viewPager.dispatchTouchEvent(ev);
            }
        });
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        CategoryAdapter adapter = new CategoryAdapter(this, categoryData);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(categoryData.size());
        // A card tap selects page position - 1 in the header pager, and the header page listener
        // then moves the content pager as well.
        adapter.setOnItemOnClickListener(new CategoryAdapter.OnItemOnClickListener() {
            @Override
            public void onItemOnClick(int position, String categoryName) {
                viewPager.setCurrentItem(position - 1);
            }
        });
        // Header-to-content sync: selecting a card shows the fragment with the same index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                contentViewPager.setCurrentItem(index);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Set after the listener is attached, so a preselected index above 0 also moves the
        // content pager.
        viewPager.setCurrentItem(position);
        // Content-to-header sync; the two listeners call each other, but ViewPager reports no new
        // selection for the page it already shows, so the exchange stops after one round.
        contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
                // Changing category shows the head layout again and hides the filter bar for the
                // new page.
                AnimatorUtil.categoryScrollTopShow(headLayout, null);
                AnimatorUtil.categoryScrollFilterHidden(choiceLayout);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void requestFilterData() {
        // The request id comes from the first stored AppBean; with no stored rows no request is
        // made and filterData stays empty.
        List<AppBean> appBeans = QaqApplication.getDaoInstant().getAppBeanDao().loadAll();
        if (appBeans == null || appBeans.size() <= 0) {
            return;
        }
        AppBean appBean = appBeans.get(0);
        ArrayMap<String, Object> params = HttpUtils.getParams();
        // Skill categories (type 0) send the skill id; every other type sends the adorable id.
        if (categoryType == 0) {
            params.put("id", appBean.getSkillId());
        } else {
            params.put("id", appBean.getAdorableId());
        }
        // The disposable is stored so onDestroy can cancel a request that is still running.
        disposable = RetrofitUtil.getInstance(ApiService.class)
                .getPropertyData(params)
                .compose(HttpUtils.<BaseEntity<ArrayList<DynamicFilterBean>>>conversion())
                .subscribe(new Consumer<BaseEntity<ArrayList<DynamicFilterBean>>>() {
                    @Override
                    public void accept(BaseEntity<ArrayList<DynamicFilterBean>> entity) throws Exception {
                        // Only a "success" code with a non-empty list is used; for a list [A, B]
                        // both go into filterData and the label shows A.
                        if (entity != null && "success".equals(entity.getCode())) {
                            ArrayList<DynamicFilterBean> data = entity.getData();
                            if (data != null && data.size() > 0) {
                                filterData.addAll(data);
                                textAddress.setText(data.get(0).getName());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request error only shows a retry toast, and filterData keeps
                        // whatever it held.
                        ToastShow("网络请求失败，请重试");
                    }
                });
    }

    @OnClick({R.id.category_iv_search, R.id.category_iv_back, R.id.category_choiceLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category_iv_search://搜索
                goToActivity(SearchActivity.class);
                break;
            case R.id.category_iv_back:
                onBackPressed();
                break;
            case R.id.category_choiceLayout:
                showPopupWindow();
                break;
        }
    }

    private void showPopupWindow() {
        // The popup is built on the first click and reused after that, so filterData is passed to
        // it only at creation time.
        if (categoryFilterPopupWindow == null) {
            if (categoryType == 0) {
                categoryFilterPopupWindow = new CategoryFilterPopupWindow(this, 1);
            } else if (categoryType == 1) {
                categoryFilterPopupWindow = new CategoryFilterPopupWindow(this, 2);
            }
            categoryFilterPopupWindow.setData(filterData);
        }
        // Placed from the window's decor view at offset 0,0 with no gravity.
        categoryFilterPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from writing into views of a
        // destroyed screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
