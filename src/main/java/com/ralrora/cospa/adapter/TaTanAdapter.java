/*
 * Adapter for a user's listed skills and goods in one RecyclerView, with two row kinds chosen per
 * TanBean by its type. getItemViewType maps the bean to SKILL_TYPE or MASCOT_TYPE,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder recomputes the
 * kind to cast the holder and fill it. Both kinds load a cover and an avatar through QAQGlide,
 * show a price split into whole and fraction parts, and open a detail screen on click only when
 * the bean's status is 1.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.TanPropertyBean;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户技能与好物列表Adapter
 */

public class TaTanAdapter extends BaseRecyclerAdapter<TanBean> {
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so the
     * three stay in step.
     */
    private final int SKILL_TYPE = 10001;
    private final int MASCOT_TYPE = 10002;

    public TaTanAdapter(Context context, ArrayList<TanBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        TanBean bean = data.get(position);
        // Types above 3 are skills and everything else, including 0 and negative values, is goods:
        // type 4 gives SKILL_TYPE, type 3 gives MASCOT_TYPE.
        if (bean.getType() > 3) {
            return SKILL_TYPE;
        } else {
            return MASCOT_TYPE;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than SKILL_TYPE gets the goods layout, which covers the only other
        // value getItemViewType returns.
        if (viewType == SKILL_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.view_like_tan_skill_item_layout, parent, false);
            return new SearchSkillViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.view_like_tan_mascot_item_layout, parent, false);
            return new SearchMascotViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Re-derived from the bean so the cast in each case matches the holder onCreateViewHolder
        // made for this type.
        int itemViewType = getItemViewType(position);
        final TanBean bean = data.get(position);
        switch (itemViewType) {
            case SKILL_TYPE:
                SearchSkillViewHolder skillViewHolder = (SearchSkillViewHolder) holder;
                skillViewHolder.searchTanSkillTextTag.setText(bean.getTag());
                // Only a positive faceH changes the cover height; otherwise the height already in
                // the layout params stays, including one set while this holder showed an earlier
                // item.
                if (bean.getFaceH() > 0) {
                    skillViewHolder.searchTanSkillImageCover.getLayoutParams().height = bean.getFaceH();
                }
                // The bean's image list must hold at least one entry, since the first is used as
                // the cover; an empty list throws IndexOutOfBoundsException.
                QAQGlide.loadRoundedImage(
                        context
                        , skillViewHolder.searchTanSkillImageCover
                        , bean.getImage().get(0));
                // The skill avatar goes through the rounded loader with an extra 18 dp value
                // converted to pixels by DisplayUtil.dip2px, unlike the goods row, which uses
                // loadCircular.
                QAQGlide.loadRoundedImage(
                        context
                        , skillViewHolder.searchTanSkillImageHead
                        , DisplayUtil.dip2px(context, 18)
                        , bean.getAvatar());
                skillViewHolder.searchTanSkillTextName.setText(bean.getName());
                skillViewHolder.searchTanSkillTextTitle.setText(bean.getTitle());
                skillViewHolder.searchTanSkillTextContent.setText(bean.getContent());
                List<TanPropertyBean> property = bean.getProperty();
                if (property != null && property.size() > 0) {
                    // The first property's price is split on a literal dot: "12.50" gives 12 and
                    // 50, while "12", "1.2.3" and "12." (split drops the trailing empty part) do
                    // not give two parts and fall back to 0 and 00.
                    String[] priceParts = property.get(0).getPrice().split("\\.");
                    if (priceParts == null || priceParts.length != 2) {
                        priceParts = new String[]{"0", "00"};
                    }
                    // The two parts fill the big_small string resource and the result is parsed as
                    // HTML before display.
                    skillViewHolder.searchTanSkillTextPrice.setText(Html.fromHtml(context.getString(R.string.big_small, priceParts[0], priceParts[1])));
                    // Visibility is set back to visible because a recycled holder may have hidden
                    // these views for a bean without properties.
                    skillViewHolder.searchTanSkillTextPrice.setVisibility(View.VISIBLE);
                    skillViewHolder.searchTanSkillTextUnit.setVisibility(View.VISIBLE);
                    skillViewHolder.searchTanSkillTextUnit.setText(property.get(0).getUnit());
                } else {
                    skillViewHolder.searchTanSkillTextPrice.setVisibility(View.GONE);
                    skillViewHolder.searchTanSkillTextUnit.setVisibility(View.GONE);
                }
                skillViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any status other than 1 shows a toast and stops, so only status 1 opens
                        // the skill detail screen with the bean's id and type.
                        if (bean.getStatus() != 1){
                            Toast.showToast(QaqApplication.getInstance(),"该技能已下架");
                            return;
                        }
                        SkillDetailsActivity.startThis(context, bean.getId(), bean.getType());
                    }
                });
                break;
            case MASCOT_TYPE:
                SearchMascotViewHolder mascotViewHolder = (SearchMascotViewHolder) holder;
                mascotViewHolder.searchTanMascotTextTag.setText(bean.getTag());
                if (bean.getFaceH() > 0) {
                    mascotViewHolder.searchTanMascotImageCover.getLayoutParams().height = bean.getFaceH();
                }
                QAQGlide.loadRoundedImage(context, mascotViewHolder.searchTanMascotImageCover, bean.getImage().get(0));
                QAQGlide.loadCircular(context, mascotViewHolder.searchTanMascotImageHead, bean.getAvatar());
                mascotViewHolder.searchTanMascotTextName.setText(bean.getName());
                mascotViewHolder.searchTanMascotTextTitle.setText(bean.getTitle());
                mascotViewHolder.searchTanMascotTextContent.setText(bean.getContent());
                // Goods read the price from the bean itself; a null price or one that does not
                // split into exactly two parts is shown as 0 and 00, and this price view is never
                // hidden.
                String[] priceParts = null;
                if (bean.getPrice() != null) {
                    priceParts = bean.getPrice().split("\\.");
                }
                if (priceParts == null || priceParts.length != 2) {
                    priceParts = new String[]{"0", "00"};
                }
                mascotViewHolder.searchTanMascotTextPrice.setText(Html.fromHtml(context.getString(R.string.big_small, priceParts[0], priceParts[1])));
                mascotViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same status rule as skills: only status 1 opens the goods detail screen.
                        if (bean.getStatus() != 1){
                            Toast.showToast(QaqApplication.getInstance(),"该好物已下架");
                            return;
                        }
                        MascotDetailsActivity.startThis(context, bean.getId(), bean.getType());
                    }
                });
                break;
        }
    }

    public class SearchSkillViewHolder extends BaseViewHolder {
        @BindView(R.id.search_tan_skill_imageCover)
        ImageView searchTanSkillImageCover;
        @BindView(R.id.search_tan_skill_imageHead)
        ImageView searchTanSkillImageHead;
        @BindView(R.id.search_tan_skill_textName)
        TextView searchTanSkillTextName;
        @BindView(R.id.search_tan_skill_textTitle)
        TextView searchTanSkillTextTitle;
        @BindView(R.id.search_tan_skill_textContent)
        TextView searchTanSkillTextContent;
        @BindView(R.id.search_tan_skill_textPrice)
        TextView searchTanSkillTextPrice;
        @BindView(R.id.search_tan_skill_textUnit)
        TextView searchTanSkillTextUnit;
        @BindView(R.id.search_tan_skill_textTag)
        TextView searchTanSkillTextTag;

        SearchSkillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class SearchMascotViewHolder extends BaseViewHolder {
        @BindView(R.id.search_tan_mascot_imageCover)
        ImageView searchTanMascotImageCover;
        @BindView(R.id.search_tan_mascot_imageHead)
        ImageView searchTanMascotImageHead;
        @BindView(R.id.search_tan_mascot_textName)
        TextView searchTanMascotTextName;
        @BindView(R.id.search_tan_mascot_textTitle)
        TextView searchTanMascotTextTitle;
        @BindView(R.id.search_tan_mascot_textContent)
        TextView searchTanMascotTextContent;
        @BindView(R.id.search_tan_mascot_textPrice)
        TextView searchTanMascotTextPrice;
        @BindView(R.id.search_tan_mascot_textTag)
        TextView searchTanMascotTextTag;

        SearchMascotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
