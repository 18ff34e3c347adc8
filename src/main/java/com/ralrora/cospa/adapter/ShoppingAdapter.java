/*
 * Shows a list of ShoppingSlayBean items as RecyclerView rows: onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills it from the bean at that position. The type given to the
 * constructor sets one mode for the whole adapter. SECOND_KILL shows a term badge and an operate
 * icon whose images depend on each bean, and any other value hides both. ShoppingViewHolder binds
 * its six views through ButterKnife when it is built, so binding can use its fields directly.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.ShoppingSlayBean;

import java.util.ArrayList;

public class ShoppingAdapter extends BaseRecyclerAdapter<ShoppingSlayBean> {

    /**
     * Fixed at construction and compared with SECOND_KILL on every bind.
     */
    private int shoppingType;
    /**
     * Values for the constructor's type argument; only SECOND_KILL changes how rows are bound, so
     * SPECIAL_BUY behaves like any other value that does not match.
     */
    public static int SECOND_KILL = 1;
    public static int SPECIAL_BUY = 2;

    public ShoppingAdapter(Context context, ArrayList<ShoppingSlayBean> data,int type) {
        super(context, data);
        shoppingType = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_shopping_skill_item_layout, parent, false);
        // The holder's constructor resolves all row views, so no lookup is needed at bind time.
        ShoppingViewHolder viewHolder = new ShoppingViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // data and context are inherited from BaseRecyclerAdapter; position must lie within data's
        // range.
        final ShoppingSlayBean bean = data.get(position);
        // The cast holds because onCreateViewHolder only ever returns ShoppingViewHolder.
        ShoppingViewHolder viewHolder = (ShoppingViewHolder) holder;
        // Only the first image is shown; with a null or empty list a recycled row's previous
        // picture is cleared.
        if (bean.getImage()!=null&&bean.getImage().size()>0) {
            QAQGlide.loadRoundedImage(context, viewHolder.shoppingImage, bean.getImage().get(0));
        } else {
            viewHolder.shoppingImage.setImageDrawable(null);
        }
        viewHolder.shoppingName.setText(bean.getTitle());
        viewHolder.shoppingPrice.setText(bean.getPrice());
        viewHolder.shoppingOldPrice.setText(bean.getOriginPrice());
        // setFlags replaces every paint flag with strike-through alone, which drops anti-aliasing;
        // the next line turns it back on.
        viewHolder.shoppingOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.shoppingOldPrice.getPaint().setAntiAlias(true);
        // Both icons are made visible and given images on every bind, so a reused row never keeps
        // another bean's badge.
        if (shoppingType == SECOND_KILL) {
            viewHolder.shoppingTerm.setVisibility(View.VISIBLE);
            viewHolder.shoppingOperate.setVisibility(View.VISIBLE);
            // An isThis value of 1 selects the current-term badge and the red buy icon, and any
            // other value falls through to the time comparison.
            if (bean.getIsThis() == 1) {
                viewHolder.shoppingTerm.setImageResource(R.mipmap.ic_shopping_term);
                viewHolder.shoppingOperate.setImageResource(R.mipmap.ic_shopping_buy_red);
            } else {
                // getExt() must be non-null here. Equal times count as the first-term case: start
                // 100 and end 200 give the first-term and gray icons, while start 300 and end 200
                // give the next-term and end icons.
                if (bean.getExt().getStartTime() <= bean.getExt().getEndTime()) {
                    viewHolder.shoppingTerm.setImageResource(R.mipmap.ic_shopping_first_term);
                    viewHolder.shoppingOperate.setImageResource(R.mipmap.ic_shopping_buy_gray);
                } else {
                    viewHolder.shoppingTerm.setImageResource(R.mipmap.ic_shopping_next_term);
                    viewHolder.shoppingOperate.setImageResource(R.mipmap.ic_shopping_buy_end);
                }
            }
        }else{
            // GONE rather than INVISIBLE, so the hidden icons take no space in the row.
            viewHolder.shoppingTerm.setVisibility(View.GONE);
            viewHolder.shoppingOperate.setVisibility(View.GONE);
        }
    }

    public class ShoppingViewHolder extends BaseViewHolder {

        @BindView(R.id.shopping_image)
        ImageView shoppingImage;
        @BindView(R.id.shopping_term)
        ImageView shoppingTerm;
        @BindView(R.id.shopping_name)
        TextView shoppingName;
        @BindView(R.id.shopping_price)
        TextView shoppingPrice;
        @BindView(R.id.shopping_old_price)
        TextView shoppingOldPrice;
        @BindView(R.id.shopping_operate)
        ImageView shoppingOperate;

        public ShoppingViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which throws if
            // any id is missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
