/*
 * A dimmed full-screen popup that lists filter entries in a vertical RecyclerView through
 * DynamicFilterAdapter. The list starts empty and is filled by setData. Before each show, the
 * first entry is marked selected if no entry is. A tap posts the tapped entry on RxBus and
 * dismisses the popup.
 */
package com.ralrora.cospa.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.DynamicFilterAdapter;
import com.ralrora.cospa.bean.DynamicFilterBean;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.rxbus.RxBus;

import java.util.ArrayList;

/**
 * 摊摊分类筛选弹窗：type 1 技能，2 好物。选中一项后通过 RxBus "tan_filter_change" 发出该项并关闭。
 */
public class CategoryFilterPopupWindow extends PopupWindow {

    private ArrayList<DynamicFilterBean> data = new ArrayList<>();
    private DynamicFilterAdapter adapter;

    public CategoryFilterPopupWindow(Activity activity, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_category_filter_popwindow_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));

        TextView textTitle = view.findViewById(R.id.filter_title);
        // Any type other than 1 gets the second title, not only 2.
        textTitle.setText(type == 1 ? "技能筛选" : "好物筛选");
        view.findViewById(R.id.filter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.filter_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DynamicFilterAdapter(activity, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Reads the data field at tap time, so after setData the position indexes the new
                // list; the adapter must show that same list for positions to line up.
                RxBus.get().post("tan_filter_change", data.get(position));
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Keeps the caller's list itself, so entries it adds later appear the next time this shows.
     */
    public void setData(ArrayList<DynamicFilterBean> data) {
        // Null becomes an empty list, so showAtLocation and taps never meet a null list.
        this.data = data == null ? new ArrayList<DynamicFilterBean>() : data;
        adapter.setData(this.data);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The first entry is the filter in force until the user picks another.
        boolean hasSelected = false;
        for (DynamicFilterBean bean : data) {
            // |= does not stop early; it ORs every flag. [off, on] leaves the list unchanged,
            // [off, off] selects the first entry, and an empty list is skipped.
            hasSelected |= bean.isSelected();
        }
        if (!hasSelected && data.size() > 0) {
            data.get(0).setSelected(true);
        }
        // Refreshing before the show makes any selection change appear.
        adapter.notifyDataSetChanged();
        super.showAtLocation(parent, gravity, x, y);
    }
}
