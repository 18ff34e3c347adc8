/*
 * Lists BibleBean items, each showing its first image, title, discount price and struck-through
 * original price. Taps on an item are reported to the base adapter's item click listener.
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
import com.ralrora.cospa.bean.BibleBean;

import java.util.ArrayList;

public class BibleAdapter extends BaseRecyclerAdapter<BibleBean> {
  public BibleAdapter(Context context, ArrayList<BibleBean> data) {
    super(context, data);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated against parent for layout params but not attached, since RecyclerView attaches item
    // views itself.
    return new BibleViewHolder(mLayoutInflater.inflate(R.layout.view_bible_item_layout,parent,false));
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, final int position) {
    BibleBean bibleBean = data.get(position);
    BibleViewHolder bibleViewHolder = (BibleViewHolder) holder;
    // With no image, the holder's previous image is cleared.
    if(bibleBean.getImage() != null && bibleBean.getImage().size() > 0) {
      QAQGlide.loadRoundedImage(context,bibleViewHolder.bibleImage,bibleBean.getImage().get(0));
    } else {
      bibleViewHolder.bibleImage.setImageDrawable(null);
    }
    bibleViewHolder.bibleTitle.setText(bibleBean.getTitle());
    // Both prices are appended as they come after their label and the ¥ sign, with no formatting.
    bibleViewHolder.biblePrice.setText("折扣价¥"+bibleBean.getPrice());
    bibleViewHolder.bibleOriginPrice.setText("原价¥"+bibleBean.getOriginPrice());
    // setFlags replaces every paint flag with strike-through alone, which drops anti-aliasing. The
    // next line sets anti-aliasing back, so these two steps must stay in this order.
    bibleViewHolder.bibleOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    bibleViewHolder.bibleOriginPrice.getPaint().setAntiAlias(true);
    bibleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives taps.
        if(BibleAdapter.this.onItemClickListener != null) {
          BibleAdapter.this.onItemClickListener.itemClick(position);
        }
      }
    });
  }

  public class BibleViewHolder extends BaseViewHolder {
    @BindView(R.id.bible_image)
    ImageView bibleImage;
    @BindView(R.id.bible_title)
    TextView bibleTitle;
    @BindView(R.id.bible_price)
    TextView biblePrice;
    @BindView(R.id.bible_origin_price)
    TextView bibleOriginPrice;
    public BibleViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }
}
