/*
 * Shows a row of followable users, each with an avatar, a follow button and an optional badge, and
 * sends follow or unfollow requests. Item width is computed once in the constructor and applied to
 * every created holder. Binding reads one AttentionUserBean per position. Tapping the follow
 * button opens login when no user is signed in; otherwise it calls attention, whose successful
 * response writes the new follow state back into the list and redraws it.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.view.DisplayUtil;

import java.util.ArrayList;

public class AttentionHeaderAdapter extends BaseRecyclerAdapter<AttentionUserBean> {
  /**
   * Width in pixels given to every item's root layout; fixed at construction and not recomputed.
   */
  private int layoutWidth;
  /**
   * Created on the first attention call and reused for later ones.
   */
  private ApiService apiService;
  public AttentionHeaderAdapter(Context context, ArrayList<AttentionUserBean> data) {
    super(context, data);
    // Screen width minus the result of dip2px for 30, split three ways with integer division. For
    // example, if getScreenWidth gives 1080 and dip2px gives 90, each item is (1080 - 90) / 3 =
    // 330 pixels wide.
    layoutWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context,30))/3;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mLayoutInflater.inflate(R.layout.view_frame_attention_header_item_layout,parent,false);
    AttentionHeaderViewHolder viewHolder = new AttentionHeaderViewHolder(view);
    // Changes the existing params object in place: width becomes the fixed share and height
    // follows content.
    ViewGroup.LayoutParams layoutParams = viewHolder.attentionLayout.getLayoutParams();
    layoutParams.width = layoutWidth;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    AttentionHeaderViewHolder viewHolder = (AttentionHeaderViewHolder) holder;
    AttentionUserBean attentionUserBean = data.get(position);
    QAQGlide.loadRoundedImage(context,viewHolder.attentionImage,40,attentionUserBean.getAvatar());
    // Only 1 counts as followed. Any other value shows the plus-and-name label in grey and the
    // unselected state.
    if(attentionUserBean.getIsFollowing() == 1) {
      viewHolder.attentionStatus.setSelected(true);
      viewHolder.attentionStatus.setText("已关注");
      viewHolder.attentionStatus.setTextColor(Color.WHITE);
    } else {
      viewHolder.attentionStatus.setSelected(false);
      viewHolder.attentionStatus.setText("+ "+attentionUserBean.getName());
      viewHolder.attentionStatus.setTextColor(Color.parseColor("#666666"));
    }
    viewHolder.attentionStatus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserBean userBean = QaqApplication.currentUser();
        if(userBean == null) {
          LoginActivity.startThis(context,true);
        } else {
          // A follow value of 0 sends type 1, and any other value sends type 2. The position
          // captured at bind time picks which list entry the response updates.
          attention(attentionUserBean.getId(),
                  attentionUserBean.getIsFollowing() == 0 ? 1 : 2, position);
        }
      }
    });
    // Only the first sAuth entry is shown. C, S, X and 官 each select a background; any other text
    // keeps whatever background the view already had.
    if (attentionUserBean.getSAuth() != null && attentionUserBean.getSAuth().size() > 0) {
      String author = attentionUserBean.getSAuth().get(0);
      switch (author) {
        case "C":
          viewHolder.userAuthor.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_attention_c));
          break;
        case "S":
          viewHolder.userAuthor.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_attention_s));
          break;
        case "X":
          viewHolder.userAuthor.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_attention_x));
          break;
        case "官":
          viewHolder.userAuthor.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_attention_pink));
          break;
        default:
          break;
      }
      viewHolder.userAuthor.setText(author);
      viewHolder.userAuthor.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the badge's space in the item layout.
      viewHolder.userAuthor.setVisibility(View.INVISIBLE);
    }
    // The item click is wired only if a listener exists when the item is bound.
    if(onItemClickListener != null) {
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClickListener.itemClick(position);
        }
      });
    }
  }

  public class AttentionHeaderViewHolder extends BaseViewHolder {
    @BindView(R.id.attentionImage)
    ImageView attentionImage;
    @BindView(R.id.attentionStatus)
    TextView attentionStatus;
    @BindView(R.id.userAuthor)
    TextView userAuthor;
    @BindView(R.id.attention_layout)
    LinearLayout attentionLayout;
    public AttentionHeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }

  /**
   * Sends following_id and type on top of the user parameters from HttpUtils. The result updates
   * only the entry at the given position.
   */
  public void attention(String id, final int type, final int position) {
    if(apiService == null) {
      apiService = RetrofitUtil.getInstance(ApiService.class);
    }
    ArrayMap<String,Object> params = HttpUtils.getUserParams();
    params.put("following_id",id);
    params.put("type",type);
    apiService.postAttention(params)
            .compose(HttpUtils.<AttentionBean>conversion())
            .subscribe(new RxSubscriber<AttentionBean>() {
              @Override
              public void onSuccess(AttentionBean attentionBean) {
                // The server's isFollowing replaces the local value, and notifyDataSetChanged
                // rebinds every item, so the button label and the next request type follow the
                // response.
                AttentionHeaderAdapter.this.data.get(position).setIsFollowing(attentionBean.getIsFollowing());
                AttentionHeaderAdapter.this.notifyDataSetChanged();
              }

              @Override
              public void onError(String msg) {
                // On failure the list stays unchanged and the server message is shown briefly.
                Toast.makeText(AttentionHeaderAdapter.this.context,msg,Toast.LENGTH_SHORT).show();
              }
            });

  }
}
