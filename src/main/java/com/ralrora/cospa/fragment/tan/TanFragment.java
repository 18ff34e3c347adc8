/*
 * Hosts three child fragments in a swipeable pager with a tab strip, plus a search button and a
 * release button that opens a popup. The pager is built in onActivityCreated, which also registers
 * the fragment on RxBus. Two bus events switch the pager page from elsewhere, and onDestroy
 * unregisters the fragment.
 */
package com.ralrora.cospa.fragment.tan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.SearchActivity;
import com.ralrora.cospa.app.FragmentViewPagerAdapter;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.dialog.ReleasePopupWindow;
import com.ralrora.cospa.fragment.main.DreamFragment;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.view.ReleaseImageView;
import com.ralrora.cospa.view.tabLayout.TabLayout;

public class TanFragment extends BaseFragment {
    @BindView(R.id.frame_tan_tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.frame_tantan_viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tantan_topLayout)
    public View topLayout;
    @BindView(R.id.frame_release_tan)
    ReleaseImageView frameReleaseTan;

    private ReleasePopupWindow releasePopupWindow;
    public TanFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_tantan;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order of addFragment sets the pager indexes: skill is 0, mascot is 1 and dream is 2,
        // which toDreamListEvent relies on.
        SkillFragment skillFragment = new SkillFragment();
        MascotFragment mascotFragment = new MascotFragment();
        DreamFragment dreamFragment = DreamFragment.getInstance(new Bundle());

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(skillFragment, "技能");
        adapter.addFragment(mascotFragment, "好物");
        adapter.addFragment(dreamFragment, "圆梦");
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A limit of 3 covers the two pages beside any current one, so all three children stay
        // alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Registration here pairs with the unregister in onDestroy. Without that unregister, the
        // bus would keep delivering events to a destroyed fragment.
        RxBus.get().register(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound or after they are cleared, so the button
        // may be null.
        if (frameReleaseTan != null) {
            frameReleaseTan.reStartAnim();
        }
    }

    @OnClick({R.id.frame_search_tan, R.id.frame_release_tan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_release_tan:
                // The popup is created on the first click and reused afterwards. It is shown
                // anchored to the top layout.
                if (releasePopupWindow == null) {
                    releasePopupWindow = new ReleasePopupWindow(getActivity());
                }
                releasePopupWindow.show(topLayout);
                break;
            case R.id.frame_search_tan:
                goToActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * The event value is used directly as a pager index, so only 0 to 2 match a page.
     */
    @Subscribe(tags = {@Tag("tantan_current")},thread = EventThread.MAIN_THREAD)
    public void goToFragment(Integer page) {
        if(viewPager!=null){
            viewPager.setCurrentItem(page,true);
        }
    }

    @Subscribe(tags = {@Tag("to_dream_list_event")},thread = EventThread.MAIN_THREAD)
    public void toDreamListEvent(Object event){
        if(viewPager!=null){
            // Index 2 is the dream fragment added last in onActivityCreated.
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
