/*
 * Switches a ViewPager page to match the selected TabLayout tab, and gates tabs past index 2
 * behind a signed-in user. When no current user exists, it opens the login screen and returns the
 * pager to page 0.
 */
package com.ralrora.cospa.listener;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.app.QaqApplication;

/**
 * @desc 主界面底部Tab切换监听
 */
public class ViewPagerOnTagSelectedListener implements TabLayout.OnTabSelectedListener {

    private final ViewPager mViewPager;
    private Context mContext;

    public ViewPagerOnTagSelectedListener(Context context, ViewPager viewPager) {
        mContext = context;
        mViewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // For example, tab 3 with no user opens login and shows page 0, while tab 2 always shows
        // page 2.
        if (tab.getPosition() > 2) {
            if (QaqApplication.currentUser() == null) {
                LoginActivity.startThis(mContext, true);
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(tab.getPosition());
            }
        } else {
            mViewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
