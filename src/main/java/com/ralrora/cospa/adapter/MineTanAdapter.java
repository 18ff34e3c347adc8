/*
 * Shows the user's TanBean items with a rounded first image, a title and a price. The price is
 * split at the dot into a whole part and a fractional part, which fill the big_small string
 * resource, and that text is rendered as HTML. Beans below type 4 take the price from the bean,
 * type 4 takes it from the first property, and all other types hide the price. Row taps go to
 * onItemClickListener. The edit button opens ReleaseMascotActivity or ReleaseSkillActivity in
 * "update" mode for the clicked bean. The remove button goes to deleteListener.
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
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.release.ReleaseMascotActivity;
import com.ralrora.cospa.activity.release.ReleaseSkillActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.TanPropertyBean;
import com.ralrora.cospa.listener.OnItemDeleteListener;

import java.util.ArrayList;
import java.util.List;

public class MineTanAdapter extends BaseRecyclerAdapter<TanBean> {

    /**
     * Optional; the remove button does nothing while it is null.
     */
    private OnItemDeleteListener deleteListener;

    public MineTanAdapter(Context context, ArrayList<TanBean> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_mine_tan_item_layout, parent, false);
        return new MineTanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        MineTanViewHolder viewHolder = (MineTanViewHolder) holder;
        TanBean bean = data.get(position);
        // A null or empty image list clears the recycled image instead of leaving the previous
        // row's picture.
        if (bean.getImage() != null && bean.getImage().size() > 0)
            QAQGlide.loadRoundedImage(context, viewHolder.tanImage, bean.getImage().get(0));
        else
            viewHolder.tanImage.setImageDrawable(null);
        viewHolder.tanDescription.setText(bean.getTitle());
        // prices stays null when the price text is empty, which leads to the zero fallback of "0"
        // and "00".
        String[] prices = null;
        if (bean.getType() < 4) {
            // Visibility is set again on every bind because a recycled holder may still be GONE
            // from a bean of another type.
            viewHolder.tanPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getPrice()))
                prices = bean.getPrice().split("\\.");
            // Only exactly two parts are used. "12.50" gives ["12", "50"]. "12" gives one part,
            // and "1.2.3" gives three, so both fall back to zero. "12." also gives one part,
            // because split drops trailing empty strings.
            if (prices != null && prices.length == 2) {
                viewHolder.tanPrice.setText(Html.fromHtml(context.getString(R.string.big_small, prices[0], prices[1])));
            } else {
                viewHolder.tanPrice.setText(Html.fromHtml(context.getString(R.string.big_small, "0", "00")));
            }
        } else if (bean.getType() == 4) {
            viewHolder.tanPrice.setVisibility(View.VISIBLE);
            List<TanPropertyBean> propertys = bean.getProperty();
            if (propertys != null && propertys.size() > 0) {
                TanPropertyBean inside = propertys.get(0);
                if (!TextUtils.isEmpty(inside.getPrice()))
                    prices = inside.getPrice().split("\\.");
                if (prices != null && prices.length == 2) {
                    viewHolder.tanPrice.setText(Html.fromHtml(context.getString(R.string.big_small, prices[0], prices[1])));
                } else {
                    viewHolder.tanPrice.setText(Html.fromHtml(context.getString(R.string.big_small, "0", "00")));
                }
            } else {
                // With no properties the price still shows, as the zero value.
                viewHolder.tanPrice.setText(Html.fromHtml(context.getString(R.string.big_small, "0", "00")));
            }
        } else {
            // Hiding the view covers type 5 and above, so those rows show no price at all.
            viewHolder.tanPrice.setVisibility(View.GONE);
        }

        // The position is fixed at bind time, unlike the buttons, which read the adapter position
        // when clicked.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.itemClick(position);
        });
    }

    public class MineTanViewHolder extends BaseViewHolder {
        @BindView(R.id.tanImage)
        ImageView tanImage;
        @BindView(R.id.tanDescription)
        TextView tanDescription;
        @BindView(R.id.tanPrice)
        TextView tanPrice;

        public MineTanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tanEdit, R.id.tanRemove})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.tanEdit:
                    // The bean is looked up at click time; a NO_POSITION result (-1) while the
                    // layout is pending is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) break;
                    TanBean bean = data.get(adapterPosition);
                    // Types up to 3 match the bind branch for types below 4. Other types,
                    // including type 4, pass their type on to ReleaseSkillActivity.
                    if (bean.getType() <= 3) {
                        // Only the bean's tag and id identify the item for the update screen; the
                        // other arguments are fixed values.
                        ReleaseMascotActivity.startThis(context, "update", 2, null, bean.getTag(), bean.getId());
                    } else {
                        ReleaseSkillActivity.startThis(context, "update", bean.getType(), 2, null, bean.getTag(), bean.getId());
                    }
                    break;
                case R.id.tanRemove:
                    if (deleteListener != null) {
                        // The position goes to the listener unchanged, including -1 when the
                        // layout is pending.
                        deleteListener.onItemDeleteListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }


    /**
     * Can be replaced at any time, because the holder reads it on each click.
     */
    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
