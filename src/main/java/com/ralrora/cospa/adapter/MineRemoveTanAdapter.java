/*
 * Lists TanBean items with a rounded first image, a title and a price whose source depends on the
 * bean's type. Taps go out through optional callbacks. A row tap reaches the base adapter's
 * onItemClickListener with the position from bind time. The edit view reaches onItemCollection and
 * the remove view reaches deleteListener, both with the holder's adapter position at the moment of
 * the click. The setters can be called at any time, and a callback that is still null makes its
 * tap do nothing.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.TanPropertyBean;
import com.ralrora.cospa.listener.OnItemCollection;
import com.ralrora.cospa.listener.OnItemDeleteListener;

import java.util.ArrayList;
import java.util.List;

public class MineRemoveTanAdapter extends BaseRecyclerAdapter<TanBean> {

    /**
     * Null until setDeleteListener is called; the holder checks it on every click.
     */
    private OnItemDeleteListener deleteListener;
    private OnItemCollection onItemCollection;

    public MineRemoveTanAdapter(Context context, ArrayList<TanBean> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached here because RecyclerView adds the returned holder's view to
        // the parent itself.
        View view = mLayoutInflater.inflate(R.layout.view_mine_remove_tan_item_layout, parent, false);
        return new MineTanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        MineTanViewHolder viewHolder = (MineTanViewHolder) holder;
        TanBean bean = data.get(position);
        // Only the first image is shown; a null or empty image list clears the recycled view's
        // image.
        if (bean.getImage() != null && bean.getImage().size() > 0)
            QAQGlide.loadRoundedImage(context, viewHolder.tanImage, bean.getImage().get(0));
        else
            viewHolder.tanImage.setImageDrawable(null);
        viewHolder.tanDescription.setText(bean.getTitle());
        // Holders are recycled, so the price is cleared first. The type-5 branch and the
        // property-less branch then show nothing instead of the previous item's price.
        viewHolder.tanPrice.setText("");
        // Types below 4, including any negative value, use the bean's own price. Type 5 shows
        // none. Every other type, such as 4 or 6, uses the first property's price: a type-4 bean
        // with properties [p0, p1] shows p0's price.
        if (bean.getType() < 4) {
            viewHolder.tanPrice.setText(bean.getPrice());
        } else if (bean.getType() == 5) {
            // type 5 shows no price
        } else {
            // With no properties the price text stays empty.
            List<TanPropertyBean> propertys = bean.getProperty();
            if (propertys != null && propertys.size() > 0) {
                TanPropertyBean inside = propertys.get(0);
                viewHolder.tanPrice.setText(inside.getPrice());
            }
        }
        // The position is captured when the row is bound, whereas the edit and remove buttons read
        // the adapter position when they are clicked.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.itemClick(position);
        });
    }

    /**
     * A non-static inner class, so its click handler can read the adapter's listener fields.
     */
    public class MineTanViewHolder extends BaseViewHolder {
        @BindView(R.id.tanImage)
        ImageView tanImage;
        @BindView(R.id.tanDescription)
        TextView tanDescription;
        @BindView(R.id.tanPrice)
        TextView tanPrice;

        public MineTanViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields before onBindViewHolder first uses them.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tanEdit, R.id.tanRemove})
        public void OnClick(View view) {
            // One handler serves both buttons and tells them apart by view id. Any other id falls
            // through and does nothing.
            switch (view.getId()) {
                case R.id.tanEdit:
                    if (onItemCollection != null)
                        onItemCollection.onItemCollection(getAdapterPosition());
                    break;
                case R.id.tanRemove:
                    if (deleteListener != null) {
                        deleteListener.onItemDeleteListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }


    /**
     * May be set or replaced after the list is shown, because clicks read the field at click time.
     */
    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the edit-button taps; passing null turns them off.
     */
    public void setOnItemCollection(OnItemCollection onItemCollection) {
        this.onItemCollection = onItemCollection;
    }
}
