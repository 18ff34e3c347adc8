/*
 * Shows a mixed list of TanBean entries in a RecyclerView, choosing a skill row or a mascot row
 * for each item from the bean's type. getItemViewType makes that choice, and onCreateViewHolder
 * inflates the matching layout and wraps it in its holder. onBindViewHolder casts the holder back
 * by the same choice and fills tag, cover, avatar, texts and price. Each holder's constructor
 * calls ButterKnife.bind, which fills its @BindView fields through the matching
 * LikeTanAdapter$..._ViewBinding class. Tapping a row opens SkillDetailsActivity or
 * MascotDetailsActivity, or only shows a toast when the bean's status is not 1.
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

/**
 * 可能感兴趣的坦 的适配器
 */
public class LikeTanAdapter extends BaseRecyclerAdapter<TanBean> {
    /**
     * View-type codes returned by getItemViewType and compared when creating and binding rows. The
     * two values must differ, since they pick the layout and holder class.
     */
    private final int SKILL_TYPE = 10001;
    private final int MASCOT_TYPE = 10002;

    public LikeTanAdapter(Context context, ArrayList<TanBean> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        TanBean bean = data.get(position);
        // Types above 3 (for example 4 or 5) get the skill row. Types of 3 and below, including 0
        // and negatives, get the mascot row.
        if (bean.getType() > 3) {
            return SKILL_TYPE;
        } else {
            return MASCOT_TYPE;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than SKILL_TYPE gets the mascot layout. Inflating against parent
        // with attachToRoot false gives the row the parent's layout params while leaving
        // attachment to the RecyclerView.
        if (viewType == SKILL_TYPE) {
            View view = mLayoutInflater.inflate(R.layout.view_like_tan_skill_item_layout, parent, false);
            return new SearchSkillViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.view_like_tan_mascot_item_layout, parent, false);
            return new SearchMascotViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Recomputed from the same position, so the casts below match the holder
        // onCreateViewHolder built for this type; a mismatch would throw ClassCastException.
        int viewType = getItemViewType(position);
        final TanBean bean = data.get(position);
        // Stays null unless a price is found. The checks below replace null, or anything not split
        // into exactly two parts, with {"0", "00"}.
        String[] priceStr = null;

        switch (viewType) {
            case SKILL_TYPE:
                SearchSkillViewHolder holder = (SearchSkillViewHolder) viewHolder;
                //设置标签
                holder.searchTanSkillTextTag.setText(bean.getTag());
                //动态设置封面图的高度
                if (bean.getFaceH() > 0) {
                    // The cover height is set only when the bean gives a positive height; with 0
                    // or less the existing layout params are left as they are.
                    holder.searchTanSkillImageCover.getLayoutParams().height = bean.getFaceH();
                }
                //加载封面图片
                if (bean.getImage() != null && bean.getImage().size() > 0) {
                    // Only the first image becomes the cover; a null or empty list loads nothing.
                    QAQGlide.loadRoundedImage(context, holder.searchTanSkillImageCover, bean.getImage().get(0));
                }
                //加载头像
                QAQGlide.loadRoundedImage(context, holder.searchTanSkillImageHead, DisplayUtil.dip2px(context, 18), bean.getAvatar());
                //设置昵称
                holder.searchTanSkillTextName.setText(bean.getName());
                //设置简述
                holder.searchTanSkillTextTitle.setText(bean.getTitle());
                //设置描述
                holder.searchTanSkillTextContent.setText(bean.getContent());
                //处理页面数据的显示
                if (bean.getType() == 4) {
                    // Among skill rows, only type 4 shows a price, taken from the first property
                    // entry. Other skill types hide both price and unit below.
                    List<TanPropertyBean> poperty = bean.getProperty();
                    if (poperty != null && poperty.size() > 0) {
                        String price = poperty.get(0).getPrice();
                        if (TextUtils.isEmpty(price)) {
                            // An empty or null price becomes {"0", "0"}, which already has two
                            // parts, so it shows 0 and 0 rather than the 00 fallback.
                            priceStr = new String[]{"0", "0"};
                        } else {
                            // The dot is escaped because split takes a regex. "12.50" gives {"12",
                            // "50"}; "12" gives one part and "1.2.3" gives three, so both fall to
                            // the {"0", "00"} fallback.
                            priceStr = price.split("\\.");
                        }

                        holder.searchTanSkillTextUnit.setVisibility(View.VISIBLE);
                        holder.searchTanSkillTextUnit.setText(poperty.get(0).getUnit());
                    } else {
                        // Without properties the unit is hidden, priceStr stays null, and the
                        // price reads 0 and 00.
                        holder.searchTanSkillTextUnit.setVisibility(View.GONE);
                    }

                    //设置显示的数据
                    if (priceStr == null || priceStr.length != 2) {
                        priceStr = new String[]{"0", "00"};
                    }
                    holder.searchTanSkillTextPrice.setVisibility(View.VISIBLE);
                    // The whole and fractional parts fill the two arguments of R.string.big_small.
                    // The result is parsed as HTML so the format's markup takes effect.
                    holder.searchTanSkillTextPrice.setText(Html.fromHtml(context.getString(R.string.big_small, priceStr[0], priceStr[1])));
                } else {
                    // Both views are hidden explicitly because a recycled holder may still show
                    // them from an earlier type-4 item.
                    holder.searchTanSkillTextPrice.setVisibility(View.GONE);
                    holder.searchTanSkillTextUnit.setVisibility(View.GONE);
                }

                //设置点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean is captured per bind, so the listener checks the item currently
                        // shown in this row. Any status but 1 shows a toast and opens nothing.
                        if (bean.getStatus() != 1) {
                            Toast.showToast(QaqApplication.getInstance(), "该技能已下架");
                            return;
                        }

                        SkillDetailsActivity.startThis(context, bean.getTanId(), bean.getType());
                    }
                });

                break;
            case MASCOT_TYPE:
                SearchMascotViewHolder holder1 = (SearchMascotViewHolder) viewHolder;
                //设置标签
                holder1.searchTanMascotTextTag.setText(bean.getTag());
                //设置封面图的高度
                if (bean.getFaceH() > 0) {
                    holder1.searchTanMascotImageCover.getLayoutParams().height = bean.getFaceH();
                }
                //加载封面图片
                if (bean.getImage() != null && bean.getImage().size() > 0) {
                    QAQGlide.loadRoundedImage(context, holder1.searchTanMascotImageCover, bean.getImage().get(0));
                }
                //加载头像
                QAQGlide.loadCircular(context, holder1.searchTanMascotImageHead, bean.getAvatar());
                //设置昵称
                holder1.searchTanMascotTextName.setText(bean.getName());
                //设置简述
                holder1.searchTanMascotTextTitle.setText(bean.getTitle());
                //设置描述
                holder1.searchTanMascotTextContent.setText(bean.getContent());
                //设置显示的数据
                if (bean.getPrice() != null) {
                    // Mascot rows take the price from the bean itself and always show it. A null
                    // price skips the split and reaches the {"0", "00"} fallback, and so does an
                    // empty string, which splits into one part.
                    priceStr = bean.getPrice().split("\\.");
                }
                if (priceStr == null || priceStr.length != 2) {
                    priceStr = new String[]{"0", "00"};
                }
                //显示数据
                holder1.searchTanMascotTextPrice.setText(Html.fromHtml(context.getString(R.string.big_small, priceStr[0], priceStr[1])));

                //设置点击事件
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getStatus() != 1) {
                            Toast.showToast(QaqApplication.getInstance(), "该好物已下架");
                            return;
                        }

                        MascotDetailsActivity.startThis(context, bean.getTanId(), bean.getType());
                    }
                });

                break;
        }
    }

    /**
     * Row holder for skill items. Its fields are filled by ButterKnife.bind in the constructor and
     * are null before that call.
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
     * Row holder for mascot items. It matches the skill holder but has no unit view, so it has
     * seven bound fields.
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
