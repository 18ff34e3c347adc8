/*
 * Shows search results of type SearchCircleBean as a list of cards in a RecyclerView.
 * onCreateViewHolder inflates one item layout for every position. onBindViewHolder fills the card
 * from the bean at that position: tag, cover, avatar, name, title and text. It also sets a click
 * listener that opens one of two detail screens, chosen by the bean's isZc flag.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.SearchCircleBean;
import com.ralrora.cospa.view.DisplayUtil;

import java.util.ArrayList;

public class SearchDynamicAdapter extends BaseRecyclerAdapter<SearchCircleBean> {
    public SearchDynamicAdapter(Context context, ArrayList<SearchCircleBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is passed only so layout params are resolved against it.
        View view = mLayoutInflater.inflate(R.layout.view_search_dynamic_item_layout, parent, false);
        return new SearchDynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a SearchDynamicViewHolder for every
        // view type.
        SearchDynamicViewHolder dynamicHolder = (SearchDynamicViewHolder) holder;
        final SearchCircleBean bean = data.get(position);
        // Only the first entry of the bean's tag list is shown.
        dynamicHolder.textTag.setText(bean.getTag().get(0));
        // The cover height is overridden only for a positive faceH; zero or a negative value
        // leaves the height the view already has.
        if (bean.getFaceH() > 0) {
            dynamicHolder.searchDynamicImageCover.getLayoutParams().height = bean.getFaceH();
        }
        // The first image of the bean is used as the cover.
        QAQGlide.load(context, dynamicHolder.searchDynamicImageCover, bean.getImage().get(0));
        // The avatar corner radius is 18 dp, converted to pixels by DisplayUtil.dip2px for the
        // current screen.
        QAQGlide.loadRoundedImage(context, dynamicHolder.searchDynamicImageHead, DisplayUtil.dip2px(context, 18), bean.getAvatar());

        dynamicHolder.searchDynamicTextName.setText(bean.getName());
        dynamicHolder.searchDynamicTextTitle.setText(bean.getTitle());
        dynamicHolder.searchDynamicTextContent.setText(bean.getContent());
        // The listener is set again on every bind, so a recycled view opens the bean it currently
        // shows. The final bean is captured here rather than looked up by position.
        dynamicHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An isZc of exactly 0 opens DynamicDetailsActivity; any other value opens
                // DreamDetailsActivity. Both receive the bean id.
                if (bean.getIsZc() == 0) {
                    DynamicDetailsActivity.startThis(context, bean.getId());
                } else {
                    DreamDetailsActivity.startThis(context, bean.getId());
                }
            }
        });
    }

    public class SearchDynamicViewHolder extends BaseViewHolder {
        @BindView(R.id.search_dynamic_imageCover)
        ImageView searchDynamicImageCover;
        @BindView(R.id.search_dynamic_imageHead)
        ImageView searchDynamicImageHead;
        @BindView(R.id.search_dynamic_textName)
        TextView searchDynamicTextName;
        @BindView(R.id.search_dynamic_textTitle)
        TextView searchDynamicTextTitle;
        @BindView(R.id.search_dynamic_textContent)
        TextView searchDynamicTextContent;
        @BindView(R.id.search_dynamic_textTag)
        TextView textTag;

        SearchDynamicViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the inflated item view, so they are set before the
            // first onBindViewHolder call.
            ButterKnife.bind(this, view);
        }
    }
}
