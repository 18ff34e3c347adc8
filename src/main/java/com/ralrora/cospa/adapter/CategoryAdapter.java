/*
 * Pager adapter that inflates one page per category showing its icon, loaded through QAQGlide, and
 * its name, and removes each page when the pager discards it. The inflated view itself serves as
 * the page key, and a tap on a page calls the optional listener.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.bean.CategoryBean;

import java.util.ArrayList;

/**
 * Header pages of the category screen, one icon and name per category. Clicks report the
 * position counted from 1.
 */
public class CategoryAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<CategoryBean> data;
    private LayoutInflater inflater;
    private OnItemOnClickListener onItemOnClickListener;

    public CategoryAdapter(Context context, ArrayList<CategoryBean> data) {
        this.context = context;
        // A null list is replaced by an empty one, so getCount returns 0.
        this.data = data == null ? new ArrayList<CategoryBean>() : data;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.view_category_head_item_layout, container, false);
        ImageView imageIcon = view.findViewById(R.id.category_head_iv_icon);
        TextView textName = view.findViewById(R.id.category_head_tv_name);
        final CategoryBean bean = data.get(position);
        QAQGlide.load(context, imageIcon, bean.getIcon());
        textName.setText(bean.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnClickListener != null) {
                    // The first page reports 1 and the third reports 3; nothing happens while no
                    // listener is set.
                    onItemOnClickListener.onItemOnClick(position + 1, bean.getName());
                }
            }
        });
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added for this position.
        container.removeView((View) object);
    }

    public interface OnItemOnClickListener {
        void onItemOnClick(int position, String categoryName);
    }
}
