/*
 * Builds the city list once in loadData: a fixed "全国" entry, then the cities parsed from the asset
 * by readCities, all in the one list the CityAdapter shows. A tap returns that row's city name to
 * the caller and closes the screen. readCities returns an empty list when the JSON parses to null,
 * so the screen then shows only the fixed entry.
 */
package com.ralrora.cospa.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.CityAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.CityBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.utils.GetJsonDataUtil;
import com.ralrora.cospa.view.SuspensionIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * City picker. The cities come from the asset city.json, sorted by their letters, after a first
 * "全国" row; the picked name goes back with result code 10003 and the extra "city".
 */
public class CityActivity extends BaseActivity {

    /**
     * Result code set with the picked city; it has the same value as the request code used in
     * startThis.
     */
    public static final int RESULT_CITY = 10003;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.city_recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows in display order. Index 0 is the fixed entry added in loadData, so position n holds the
     * city at index n-1 of the sorted file list.
     */
    private ArrayList<CityBean> data = new ArrayList<>();

    /**
     * Started for request code 10003, the code the callers' onActivityResult checks.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context, CityActivity.class);
        // A context that is not an activity cannot receive a result, so it gets a plain start and
        // the pick is not delivered back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 10003);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "选择城市");
        CityBean all = new CityBean();
        all.setCity("全国");
        // The entry is added before the parsed cities and never goes through readCities' sort, so
        // it stays first whatever its letter.
        all.setSortLetters("#");
        data.add(all);
        data.addAll(readCities());
        CityAdapter adapter = new CityAdapter(this, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Positions outside the list are ignored instead of throwing.
                if (position < 0 || position >= data.size()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("city", data.get(position).getCity());
                setResult(RESULT_CITY, intent);
                finish();
            }
        });
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部城市");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SuspensionIndexBar(this, titles));
        recyclerView.setAdapter(adapter);
    }

    private ArrayList<CityBean> readCities() {
        // Gson reads the asset's JSON array into CityBean objects; a null result is handled just
        // below.
        String json = new GetJsonDataUtil().getJson(this, "city.json");
        ArrayList<CityBean> cities = new Gson().fromJson(json, new TypeToken<ArrayList<CityBean>>() {
        }.getType());
        if (cities == null) {
            return new ArrayList<>();
        }
        // A stable sort, so cities under one letter keep the file's order.
        Collections.sort(cities, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean o1, CityBean o2) {
                // Orders by the sort-letter strings with String.compareTo, so "A" comes before
                // "B"; every parsed city needs sort letters for this comparison.
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        });
        return cities;
    }
}
