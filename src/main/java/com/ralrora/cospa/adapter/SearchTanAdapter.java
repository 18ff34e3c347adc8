/*
 * Shows search results of type TanBean as two kinds of cards in one RecyclerView: skills and
 * goods. getItemViewType sorts each position by the bean's numeric type. onCreateViewHolder
 * inflates the matching layout for that view type. onBindViewHolder takes the view type again and
 * fills the matching holder: tag, cover, avatar, texts and a price split into integer and fraction
 * parts. It also sets a click listener. When the bean's status is not 1 the listener shows a
 * toast; otherwise it opens the detail screen for that kind.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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

public class SearchTanAdapter extends BaseRecyclerAdapter<TanBean> {
    /**
     * View-type ids returned by getItemViewType and read back by onCreateViewHolder and
     * onBindViewHolder; the two must stay distinct.
     */
    private final int SKILL_TYPE = 10001;
    private final int MASCOT_TYPE = 10002;

    public SearchTanAdapter(Context context, ArrayList<TanBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // types above 3 are skills, the rest are goods
        if (data.get(position).getType() > 3) {
            // A type of 4 or higher counts as a skill; for example, type 4 gives SKILL_TYPE and
            // type 3 gives MASCOT_TYPE.
            return SKILL_TYPE;
        } else {
            return MASCOT_TYPE;
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than SKILL_TYPE falls through to the goods layout.
        if (viewType == SKILL_TYPE) {
            view = mLayoutInflater.inflate(R.layout.view_search_tan_skill_item_layout, parent, false);
            return new SearchSkillViewHolder(view);
        } else {
            view = mLayoutInflater.inflate(R.layout.view_search_tan_mascot_item_layout, parent, false);
            return new SearchMascotViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The type is computed again from the same bean, so the cast below matches the holder that
        // onCreateViewHolder built for this position.
        int viewType = getItemViewType(position);
        final TanBean bean = data.get(position);
        switch (viewType) {
            case SKILL_TYPE:
                SearchSkillViewHolder skillHolder = (SearchSkillViewHolder) holder;
                skillHolder.searchTanSkillTextTag.setText(bean.getTag());
                if (bean.getFaceH() > 0) {
                    skillHolder.searchTanSkillImageCover.getLayoutParams().height = bean.getFaceH();
                }
                // The cover uses loadRoundedImage without an explicit radius, unlike the avatar
                // below.
                QAQGlide.loadRoundedImage(context, skillHolder.searchTanSkillImageCover, bean.getImage().get(0));
                QAQGlide.loadRoundedImage(context, skillHolder.searchTanSkillImageHead, DisplayUtil.dip2px(context, 18), bean.getAvatar());
                skillHolder.searchTanSkillTextName.setText(bean.getName());
                skillHolder.searchTanSkillTextTitle.setText(bean.getTitle());
                skillHolder.searchTanSkillTextContent.setText(bean.getContent());
                // Only type 4 skills show a price. Other skill types hide both price and unit,
                // because a recycled view may still show them from an earlier bind.
                if (bean.getType() == 4) {
                    List<TanPropertyBean> propertyList = bean.getProperty();
                    String[] priceArr = null;
                    if (propertyList != null && propertyList.size() > 0) {
                        String price = propertyList.get(0).getPrice();
                        if (!TextUtils.isEmpty(price)) {
                            // split takes a regex, so the dot is escaped to split on a literal
                            // period; "12.50" gives ["12", "50"].
                            priceArr = price.split("\\.");
                        }
                        // The unit is shown whenever the property list is non-empty, even if its
                        // price is empty and falls back to zero below.
                        skillHolder.searchTanSkillTextUnit.setVisibility(View.VISIBLE);
                        skillHolder.searchTanSkillTextUnit.setText(propertyList.get(0).getUnit());
                    } else {
                        skillHolder.searchTanSkillTextUnit.setVisibility(View.GONE);
                    }
                    // price is shown as integer part and fraction part
                    if (priceArr == null || priceArr.length != 2) {
                        priceArr = new String[]{"0", "00"};
                    }
                    skillHolder.searchTanSkillTextPrice.setVisibility(View.VISIBLE);
                    // R.string.big_small receives the two parts as format arguments; Html.fromHtml
                    // turns any markup in that string into styled text.
                    skillHolder.searchTanSkillTextPrice.setText(Html.fromHtml(context.getString(R.string.big_small, priceArr[0], priceArr[1])));
                } else {
                    skillHolder.searchTanSkillTextUnit.setVisibility(View.GONE);
                    skillHolder.searchTanSkillTextPrice.setVisibility(View.GONE);
                }
                skillHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any status other than 1 shows a toast instead of opening
                        // SkillDetailsActivity.
                        if (bean.getStatus() != 1) {
                            Toast.showToast(QaqApplication.getInstance(), "该技能已下架");
                        } else {
                            SkillDetailsActivity.startThis(context, bean.getId(), bean.getType());
                        }
                    }
                });
                break;
            case MASCOT_TYPE:
                SearchMascotViewHolder mascotHolder = (SearchMascotViewHolder) holder;
                mascotHolder.searchTanMascotTextTag.setText(bean.getTag());
                if (bean.getFaceH() > 0) {
                    mascotHolder.searchTanMascotImageCover.getLayoutParams().height = bean.getFaceH();
                }
                QAQGlide.loadRoundedImage(context, mascotHolder.searchTanMascotImageCover, bean.getImage().get(0));
                // The goods avatar is drawn as a circle, unlike the skill card's rounded-corner
                // avatar.
                QAQGlide.loadCircular(context, mascotHolder.searchTanMascotImageHead, bean.getAvatar());
                mascotHolder.searchTanMascotTextName.setText(bean.getName());
                mascotHolder.searchTanMascotTextTitle.setText(bean.getTitle());
                mascotHolder.searchTanMascotTextContent.setText(bean.getContent());
                // Unlike the skill branch, this takes the price straight from the bean. An empty
                // string splits into a single empty part and so also falls back to "0" and "00".
                String[] priceStr = null;
                if (bean.getPrice() != null) {
                    priceStr = bean.getPrice().split("\\.");
                }
                if (priceStr == null || priceStr.length != 2) {
                    priceStr = new String[]{"0", "00"};
                }
                // The goods price is always shown; this branch never changes its visibility.
                mascotHolder.searchTanMascotTextPrice.setText(Html.fromHtml(context.getString(R.string.big_small, priceStr[0], priceStr[1])));
                mascotHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any status other than 1 shows a toast instead of opening
                        // MascotDetailsActivity with the bean's id and type.
                        if (bean.getStatus() != 1) {
                            Toast.showToast(QaqApplication.getInstance(), "该好物已下架");
                        } else {
                            MascotDetailsActivity.startThis(context, bean.getId(), bean.getType());
                        }
                    }
                });
                break;
        }

    }

    /**
     * Views of a skill card, including the unit view that the goods card lacks.
     */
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

    /**
     * Views of a goods card; it has no unit view.
     */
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
