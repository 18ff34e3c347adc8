/*
 * Builds a two-page ViewPager of MineTanFragment instances, one created with MASCOT_TYPE and one
 * with SKILL_TYPE, each with its own tab title. The pages are then linked to the tab layout. Each
 * page gets its type through a bundle made by tanType.
 */
package com.ralrora.cospa.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.FragmentViewPagerAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.fragment.mine.MineTanFragment;

/**
 * 我的摊摊：好物和技能两页
 */
public class MineTanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mine_tan_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mine_tan_viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_tan;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "我的摊摊");
        // The adapter uses the support fragment manager, and it adds pages in tab order: mascot
        // type first, then skill type.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(MineTanFragment.getInstance(tanType(MineTanFragment.MASCOT_TYPE)), "好物");
        adapter.addFragment(MineTanFragment.getInstance(tanType(MineTanFragment.SKILL_TYPE)), "技能");
        viewPager.setAdapter(adapter);
        // Tabs are built from the adapter's pages, so the adapter is set on the pager before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Wraps the type in a new bundle under the key "tanType". That bundle is what getInstance
     * receives for each page.
     */
    private Bundle tanType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("tanType", type);
        return bundle;
    }
}
