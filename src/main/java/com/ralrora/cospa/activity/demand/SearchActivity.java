package com.ralrora.cospa.activity.demand;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.FragmentViewPagerAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.fragment.main.SearchFragment;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.tabLayout.TabLayout;

import java.util.ArrayList;

/**
 * 搜索：圈圈、摊摊、用户三页，同一个关键字发给三页
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_et_keyword)
    EditText editKeyword;
    @BindView(R.id.search_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.search_viewPager)
    ViewPager viewPager;

    private ArrayList<SearchFragment> fragments = new ArrayList<>(3);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void loadData() {
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // Page types as SearchFragment reads them: 1 dynamics, 2 tan items, 3 users.
        adapter.addFragment(newPage(1), "圈圈");
        adapter.addFragment(newPage(2), "摊摊");
        adapter.addFragment(newPage(3), "用户");
        viewPager.setAdapter(adapter);
        // All three pages stay alive, so each keeps its own results.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        editKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private SearchFragment newPage(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SearchFragment fragment = SearchFragment.getInstance(bundle);
        fragments.add(fragment);
        return fragment;
    }

    private void search() {
        String keyword = editKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastShow("请输入搜索内容");
            return;
        }
        SystemUtil.hiddenSoftKeyboard(this, editKeyword);
        for (SearchFragment fragment : fragments) {
            // setKeyword needs the page's list, which exists once its view is created.
            if (fragment.getView() != null) {
                fragment.setKeyword(keyword);
            }
        }
    }

    @OnClick({R.id.search_iv_back, R.id.search_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_iv_back:
                onBackPressed();
                break;
            case R.id.search_tv_search:
                search();
                break;
        }
    }
}
