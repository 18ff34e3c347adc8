/*
 * Runs a three-page image guide and then opens the login screen. The login screen sends first-run
 * users here. loadData fills the image list and builds one indicator view per image. It also
 * drives a ViewPager whose page-change listener keeps the indicators and the finish button in step
 * with the current page. It clears the guide flag, so later launches go straight to login.
 */
package com.ralrora.cospa.activity.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.fragment.login.LoadingFragment;
import com.ralrora.cospa.utils.ShareProUtil;

import java.util.ArrayList;

public class LoadingActivity extends BaseActivity {

    /**
     * Drawable ids, one per page. Its size also sets the number of indicators, so indicator i
     * always matches page i.
     */
    private ArrayList<Integer> list;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.skip_view)
    View skipView;
    @BindView(R.id.skip_loading)
    View skipLoading;
    @BindView(R.id.indicator_container)
    LinearLayoutCompat indicatorContainer;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context, LoadingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void loadData() {
        list = new ArrayList<>();
        list.add(R.mipmap.pic1);
        list.add(R.mipmap.pic2);
        list.add(R.mipmap.pic3);

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            // Passing the container with attachToRoot false applies its layout params without
            // attaching the view; addView below attaches it.
            AppCompatImageView view = (AppCompatImageView) inflater.inflate(R.layout.view_loading_inditcator_layout, indicatorContainer, false);
            // Only the first indicator starts selected, matching the pager's initial page 0.
            if (i == 0) {
                view.setSelected(true);
            }
            indicatorContainer.addView(view);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return LoadingFragment.newInstance(list.get(position));
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects exactly one indicator. For example, moving to position 1 deselects 0 and
                // 2 and selects 1.
                for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
                    if (i == position){
                        indicatorContainer.getChildAt(i).setSelected(true);
                    }else {
                        indicatorContainer.getChildAt(i).setSelected(false);
                    }
                }

                // With three pages the last index is 2, so the finish button appears only on the
                // third page and hides again if the user swipes back.
                if (position == indicatorContainer.getChildCount()-1){
                    skipLoading.setVisibility(View.VISIBLE);
                }else {
                    skipLoading.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 covers all three pages, so none of the page fragments is torn down while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        // Stored now so the next LoginActivity launch reads false and does not redirect back to
        // this guide.
        ShareProUtil.getInstance().putValue("IS_START_LOADING_GUIDE",false);
    }

    @OnClick({R.id.skip_view,R.id.skip_loading})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.skip_view:
            case R.id.skip_loading:
                // Both buttons open login with isNormal false, so on the main login screen back
                // needs a second press to exit. finish removes the guide from the back stack.
                LoginActivity.startThis(this, false);
                finish();
                break;
            default:
                break;
        }
    }
}
