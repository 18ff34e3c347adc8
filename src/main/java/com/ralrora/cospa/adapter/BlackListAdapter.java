/*
 * Lists blocked users with avatar, name and badges. Taps on the delete icon go to a listener set
 * through setDeleteClickListener, and taps on the item go to the base adapter's item listener.
 * Either listener may be null, in which case that tap does nothing.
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
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.BlackUserBean;
import com.ralrora.cospa.listener.OnItemDeleteListener;
import com.ralrora.cospa.view.AuthorImageView;

import java.util.ArrayList;

public class BlackListAdapter extends BaseRecyclerAdapter<BlackUserBean> {

  /**
   * Null until setDeleteClickListener is called. It is read on each tap rather than at bind time.
   */
  private OnItemDeleteListener deleteClickListener;
  public BlackListAdapter(Context context, ArrayList<BlackUserBean> data) {
    super(context, data);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mLayoutInflater.inflate(R.layout.view_simple_user_item_layout,parent,false);

    return new BlackListViewHolder(view);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, final int position) {
    final BlackListViewHolder viewHolder = (BlackListViewHolder) holder;
    BlackUserBean data = this.data.get(position);
    QAQGlide.loadRoundedImage(context,viewHolder.userHeader,40,data.getAvatar());
    viewHolder.userName.setText(data.getName());
    // An empty or null sAuth clears the badge.
    if(data.getsAuth() != null && data.getsAuth().size() > 0) {
      viewHolder.authorImage.setAuthorList(data.getsAuth());
    } else {
      viewHolder.authorImage.setAuthorList(null);
    }
    viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(deleteClickListener != null) {
          // The position is read when the icon is tapped, so it reflects items removed since
          // binding. The listener may receive RecyclerView.NO_POSITION, which is -1, if the holder
          // is no longer bound to an item.
          deleteClickListener.onItemDeleteListener(viewHolder.getAdapterPosition());
        }
      }
    });
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(onItemClickListener != null) {
          // Unlike the delete icon, this uses the position captured when the item was bound.
          onItemClickListener.itemClick(position);
        }
      }
    });
  }

  public class BlackListViewHolder extends BaseViewHolder {
    @BindView(R.id.userHeader)
    ImageView userHeader;
    @BindView(R.id.deleteIcon)
    ImageView deleteIcon;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.authorImage)
    AuthorImageView authorImage;
    public BlackListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }

  /**
   * May be called before or after items are bound, because each tap reads the field again.
   */
  public void setDeleteClickListener(OnItemDeleteListener deleteClickListener) {
    this.deleteClickListener = deleteClickListener;
  }
}
