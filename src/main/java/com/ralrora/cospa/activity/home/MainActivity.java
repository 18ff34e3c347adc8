/*
 * Builds the home pager with five fragments, one per tab, and keeps the TabLayout and the
 * ViewPager in step in both directions. It also subscribes to the RxBus tag to_dream_list_event,
 * which jumps to the third page. The subscription is made at the end of loadData and removed in
 * onDestroy.
 */
package com.ralrora.cospa.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.FragmentViewPagerAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.fragment.circle.CircleFragment;
import com.ralrora.cospa.fragment.main.MainFragment;
import com.ralrora.cospa.fragment.message.MessageFragment;
import com.ralrora.cospa.fragment.mine.MineFragment;
import com.ralrora.cospa.fragment.tan.TanFragment;
import com.ralrora.cospa.listener.ViewPagerOnTagSelectedListener;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;

/**
 * Main screen: five pages under a bottom tab bar; the tabs after the third need a logged-in user.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_viewPager)
    ViewPager viewPager;
    @BindView(R.id.main_tabLayout)
    public TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void loadData() {
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MainFragment(), "首页");
        adapter.addFragment(new CircleFragment(), "圈圈");
        adapter.addFragment(new TanFragment(), "探探");
        adapter.addFragment(new MessageFragment(), "消息");
        adapter.addFragment(new MineFragment(), "我的");
        viewPager.setAdapter(adapter);
        // Keeps every page alive off screen, so switching tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Tabs are added in adapter order, so tab i matches page i.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(i)));
        }
        // Swipes on the pager select the matching tab; the listener on the next line carries tab
        // taps to the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new ViewPagerOnTagSelectedListener(this, viewPager));
        // Registering lets the @Subscribe method below receive events; it is paired with the
        // unregister call in onDestroy.
        RxBus.get().register(this);
    }

    /**
     * Runs on the main thread for any event posted with this tag. The event object is ignored, and
     * page index 2, the third tab, is shown.
     */
    @Subscribe(tags = {@Tag("to_dream_list_event")}, thread = EventThread.MAIN_THREAD)
    public void toDreamListEvent(Object event) {
        // TanFragment turns its own pager to the dream page.
        viewPager.setCurrentItem(2);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
