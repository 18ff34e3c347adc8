/*
 * Shows a grid or list of gifts in which at most one gift is selected at a time. Only the selected
 * row shows its count and the plus and minus buttons. Each row's price text is unit price times
 * count. Tapping a row calls updateSelected, which marks that gift, resets the others, and
 * remembers the gift for getCurrentGit. Every change to selection or count calls
 * notifyDataSetChanged, so all rows rebind from the beans.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.GiftListBean;

import java.util.ArrayList;

public class GiftListAdapter extends BaseRecyclerAdapter<GiftListBean> {
    /**
     * The gift last chosen through updateSelected. It stays null until a row has been selected.
     */
    private GiftListBean giftBean;
    public GiftListAdapter(Context context, ArrayList<GiftListBean> data) {
        super(context, data);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_gift_list_item_layout, parent, false);
        return new GiftListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final GiftListBean bean = data.get(position);
        final GiftListViewHolder giftListViewHolder = (GiftListViewHolder) holder;
        QAQGlide.load(context, giftListViewHolder.gitImage, bean.getImage());
        // Total price for the current count. A price of 5 with a count of 3 shows "15".
        giftListViewHolder.giftPrice.setText(String.valueOf(bean.getPrice()*bean.getCount()));
        giftListViewHolder.giftCount.setText(String.valueOf(bean.getCount()));

        // Selection drives the count, the highlighted background state and both buttons together,
        // so a reused row matches its bean.
        if (bean.isSelect()) {
            giftListViewHolder.giftCount.setVisibility(View.VISIBLE);
            giftListViewHolder.gitLayout.setSelected(true);
            giftListViewHolder.addGit.setVisibility(View.VISIBLE);
            giftListViewHolder.subGit.setVisibility(View.VISIBLE);
        } else {
            giftListViewHolder.giftCount.setVisibility(View.GONE);
            giftListViewHolder.gitLayout.setSelected(false);
            giftListViewHolder.addGit.setVisibility(View.GONE);
            giftListViewHolder.subGit.setVisibility(View.GONE);
        }
//加
        giftListViewHolder.addGit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count has no upper limit. Each tap adds one and rebinds every row to update
                // the price.
                bean.setCount(bean.getCount() + 1);
                notifyDataSetChanged();

            }
        });
//减

        giftListViewHolder.subGit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never falls below 1. A count of 3 becomes 2, and 2 or 1 becomes 1,
                // because only a result above 1 is kept.
                bean.setCount(bean.getCount() - 1 > 1 ? bean.getCount() - 1 : 1);
                notifyDataSetChanged();
            }
        });

        giftListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the selection and the callback happen only when a listener is set. The
                // position is the one captured at bind time.
                if (onItemClickListener != null) {
                    updateSelected(position);
                    onItemClickListener.itemClick(position);
                }
            }
        });

    }
    /**
     * Returns the gift chosen most recently by updateSelected, or null if none has been chosen.
     */
    public GiftListBean getCurrentGit(){
        return this.giftBean;
    }

//选中
    public void updateSelected(int position) {
        // Exactly the gift at the given position ends up selected. An out-of-range position leaves
        // every gift unselected and giftBean unchanged.
        for (int i = 0; i < data.size(); i++) {
            if (i==position){
                data.get(i).setSelect(true);
                this.giftBean=data.get(i);
            }else{
                data.get(i).setSelect(false);
                // Unselected gifts go back to a count of 1, so a count chosen earlier does not
                // carry over to a gift that is no longer selected.
                if (data.get(i).getCount()>1){
                    data.get(i).setCount(1);
                }
            }


        }
        // One full rebind covers both the newly selected row and the row that lost selection.
        notifyDataSetChanged();
    }


    public class GiftListViewHolder extends BaseViewHolder {
        @BindView(R.id.git_image)
        ImageView gitImage;
        @BindView(R.id.gift_count)
        TextView giftPrice;
        @BindView(R.id.git_count)
        TextView giftCount;
        @BindView(R.id.sub_git)
        ImageView subGit;
        @BindView(R.id.add_git)
        ImageView addGit;
        @BindView(R.id.git_layout)
        LinearLayout gitLayout;

        public GiftListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
