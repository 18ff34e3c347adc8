/*
 * Shows a list of DynamicBean posts as rows. Each row has a cover image, the author's avatar, sex
 * and badges, comment and like counts, a title, body text and a row of tag chips. Binding resets
 * every part of the row for each position, because holders are reused. A tap on the like counter
 * or the collect icon goes through the holder's onClick. If no user is logged in, that tap opens
 * the login screen instead. Otherwise it sends a request, and on success it updates the bean and
 * the row in place. Each request is passed to addDisposable.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.utils.ViewUtils;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.FlowLayout;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.expand.SpannableClickable;

import java.util.ArrayList;
import java.util.List;

public class FrameCircleAdapter extends BaseRecyclerAdapter<DynamicBean> {
    /**
     * Full screen width in pixels, read once in the constructor, used as the cover width when the
     * face size is known.
     */
    private int screenWidth;
    /**
     * Three fifths of the screen height, used as the tallest a cover may be. It is computed as
     * height*3/5 in integer math, so a height of 1920 gives 5760/5 = 1152.
     */
    private int screenHeight;

    /**
     * One LayoutParams instance shared by every tag chip except the first. Its margins of 20 left
     * and 10 top are in pixels and are set in the constructor.
     */
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public FrameCircleAdapter(Context context, ArrayList<DynamicBean> data) {
        super(context, data);
        layoutParams.leftMargin = 20;
        layoutParams.topMargin = 10;
        screenWidth=DisplayUtil.getScreenWidth(context);
        screenHeight=DisplayUtil.getScreenHeight(context)*3/5;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_frame_circle_item_layout, parent, false);
        return new CircleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final CircleViewHolder viewHolder = (CircleViewHolder) holder;
        final DynamicBean bean = data.get(position);
        // A post with no images still keeps a 30dp strip. INVISIBLE holds the space, while GONE
        // would not.
        if (bean.getImage()==null||bean.getImage().size()<=0){
            viewHolder.imageCover.getLayoutParams().height= DisplayUtil.dip2px(context,30);
            viewHolder.imageCover.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.imageCover.setVisibility(View.VISIBLE);
            viewHolder.imageCover.getLayoutParams().height= DisplayUtil.getScreenWidth(context);
            viewHolder.imageCover.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
            // The sized loader is used only when both face dimensions are positive. Otherwise the
            // cover loads at low priority with no target size.
            if (bean.getFaceW()>0&&bean.getFaceH()>0){
                // The cap is written back into the bean, so later binds see the reduced height. A
                // faceH of 1500 with a cap of 1152 is stored as 1152.
                if (bean.getFaceH()>screenHeight){
                    // Cap the cover height at three fifths of the screen
                    bean.setFaceH(screenHeight);
                }
                QAQGlide.loadCircleList(context,viewHolder.imageCover,bean.getImage().get(0),screenWidth,bean.getFaceH());
            }else{
                QAQGlide.loadPriorityLow(context,viewHolder.imageCover, bean.getImage().get(0));
            }
        }

        // The icon is set on both branches so that a reused row does not keep the previous post's
        // collect state.
        viewHolder.imageCollect.setImageResource(bean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collection_gray);
        viewHolder.headView.loadHead(bean.getAvatar(),30);
        // The lambda captures the bean for this bind, so a tap on the avatar opens that post's
        // author.
        viewHolder.headView.setHeadOnClickListener(view -> OtherUserCenterActivity.startThis(context, bean.getUserId()));
        ViewUtils.setSex(bean.getSex(),viewHolder.imageSex);
        viewHolder.textName.setText(bean.getName());
        // The author badge strip appears only when the list is non-null and non-empty. GONE
        // removes its space when there are no badges.
        if (bean.getSAuth() != null && bean.getSAuth().size() > 0) {
            viewHolder.authorImageView.setVisibility(View.VISIBLE);
            viewHolder.authorImageView.setAuthorList(bean.getSAuth());
        } else {
            viewHolder.authorImageView.setVisibility(View.GONE);
        }
        // The official tag image is set for official posts and cleared otherwise, so a recycled
        // row does not keep it for a non-official post.
        if (bean.getIsOfficial() == 1){
            viewHolder.imageTag.setImageResource(R.mipmap.ic_official);
        }else{
            viewHolder.imageTag.setImageDrawable(null);
        }
        // Both counts pass through StringUtil.numberCovert before display.
        viewHolder.contentNumber.setBottomSrc(StringUtil.numberCovert(bean.getCommentCount()));
        viewHolder.zanNumber.setBottomSrc(StringUtil.numberCovert(bean.getLikeCount()));
        // The like icon is reset on every bind from isUpvote, and 1 means liked.
        if (bean.getIsUpvote() == 1){
            viewHolder.zanNumber.setImageSrc(R.mipmap.ic_like_yellow);
        }else{
            viewHolder.zanNumber.setImageSrc(R.mipmap.ic_like_nor);
        }
        // TextUtils.isEmpty is true for both null and "", so either one hides the title. The same
        // holds for the content below.
        if (TextUtils.isEmpty(bean.getTitle())) {
            viewHolder.textTitle.setVisibility(View.GONE);
        } else {
            viewHolder.textTitle.setVisibility(View.VISIBLE);
            viewHolder.textTitle.setText(bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getContent())) {
            viewHolder.textContent.setVisibility(View.GONE);
        } else {
            viewHolder.textContent.setVisibility(View.VISIBLE);
            viewHolder.textContent.setText(bean.getContent());
        }
        // Old chips are removed first, because a reused row still holds the previous post's tags.
        viewHolder.flowLayout.removeAllViews();
        View view1;
        for (int i = 0; i < bean.getTag().size(); i++) {
            String tag = bean.getTag().get(i);
            // The first tag uses the pink layout. It is inflated with no parent, so it gets its
            // own LayoutParams with a 10px top margin. Later tags are gray chips built in code
            // with the shared layoutParams.
            if (i == 0) {
                view1 = mLayoutInflater.inflate(R.layout.pink_line_textview, null);
                TypeTextView typeTextView = (TypeTextView) view1;
                typeTextView.setText(tag);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin=10;
                typeTextView.setLayoutParams(lp);
                viewHolder.flowLayout.addView(view1);
            } else {
                view1 = new TypeTextView(context);
                ((TypeTextView)view1).setTextColor(context.getResources().getColor(R.color.text_color2));
                ((TypeTextView)view1).setTextSize(12);
                ((TypeTextView)view1).setGravity(Gravity.CENTER);
                ((TypeTextView)view1).setBackgroundResource(R.drawable.gray_5_round);
                ((TypeTextView) view1).setText(tag);
                view1.setLayoutParams(layoutParams);
                viewHolder.flowLayout.addView(view1);
            }
        }
        // The position is read when the row is tapped, not when it is bound, so the listener
        // reports where the row is now.
        viewHolder.itemView.setOnClickListener(new SpannableClickable() {
            @Override
            public void onClick(View view) {
                onItemClickListener.itemClick(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Views are filled in by ButterKnife when the holder is built. The same onClick serves both
     * the collect icon and the like counter.
     */
    public class CircleViewHolder extends BaseViewHolder {
        @BindView(R.id.circle_item_iv_collect)
        ImageView imageCollect;
        @BindView(R.id.circle_item_iv_cover)
        ImageView imageCover;
        @BindView(R.id.circle_item_tv_permission)
        TextView permission;
        @BindView(R.id.circle_item_headView)
        HeadView headView;
        @BindView(R.id.circle_item_iv_sex)
        ImageView imageSex;
        @BindView(R.id.circle_item_flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.circle_item_tv_name)
        TextView textName;
        @BindView(R.id.circle_item_iv_tag)
        ImageView imageTag;
        @BindView(R.id.circle_item_contentNumber)
        ImageTextItem contentNumber;
        @BindView(R.id.circle_item_zanNumber)
        ImageTextItem zanNumber;
        @BindView(R.id.circle_item_title)
        TypeTextView textTitle;
        @BindView(R.id.circle_item_content)
        TypeTextView textContent;
        @BindView(R.id.circle_item_author)
        AuthorImageView authorImageView;

        public CircleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.circle_item_iv_collect, R.id.circle_item_zanNumber})
        public void onClick(View view) {
            // A missing user or an empty token sends the user to login, and no request is made.
            if (QaqApplication.currentUser()==null|| TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                LoginActivity.startThis(FrameCircleAdapter.this.context,true);
                return;
            }
            switch (view.getId()) {
                case R.id.circle_item_iv_collect:
                    requestCollection(this);
                    break;
                case R.id.circle_item_zanNumber:
                    requestThumbUp(this);
                    break;
            }
        }
    }


    /**
     * The post is found from the holder's position at tap time. The server's isZan reply then
     * decides whether the post is now liked, and only this row and its bean are updated.
     */
    private void requestThumbUp(final CircleViewHolder viewHolder) {
        final int position = viewHolder.getAdapterPosition();
        final DynamicBean dynamicBean = data.get(position);
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", dynamicBean.getId());
        // The request is passed to addDisposable along with its listener.
        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).postDynamicZan(params), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean bean) {
                // The count is only changed locally, going up on like and down on un-like.
                if (1==bean.getIsZan()){
                    dynamicBean.setIsUpvote(1);
                    viewHolder.zanNumber.setImageSrc(R.mipmap.ic_like_yellow);
                    // The like count changes by one locally. For example, 12 becomes 13 on a like
                    // and 11 on an un-like.
                    dynamicBean.setLikeCount(dynamicBean.getLikeCount()+1);
                    // The plain number is shown here. The next bind formats the count again
                    // through numberCovert.
                    viewHolder.zanNumber.setTextSrc(String.valueOf(dynamicBean.getLikeCount()));
                    // A toast appears only when a like is added, not when it is removed.
                    Toast.showToast(FrameCircleAdapter.this.context,"人气 + 1");
                }else{
                    dynamicBean.setIsUpvote(0);
                    viewHolder.zanNumber.setImageSrc(R.mipmap.ic_like_nor);
                    dynamicBean.setLikeCount(dynamicBean.getLikeCount()-1);
                    viewHolder.zanNumber.setTextSrc(String.valueOf(dynamicBean.getLikeCount()));
                }
            }

            @Override
            public void getDataFail(String errorMsg) {
                // On failure only the error message is shown. The bean and the row stay as they
                // were.
                Toast.showToast(QaqApplication.getInstance(),errorMsg);
            }
        }));

    }

    /**
     * Same pattern as requestThumbUp, but the request also sends a fixed "type" of "1", and the
     * new state is taken as is from isCollection in the reply.
     */
    private void requestCollection(final CircleViewHolder viewHolder) {
        final int position = viewHolder.getAdapterPosition();
        final DynamicBean dynamicBean = data.get(position);
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", dynamicBean.getId());
        params.put("type", "1");
        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).collectionOperate(params), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean bean) {
                // The icon follows the server's reply, and the bean's isCollection is updated so a
                // rebind shows the same state.
                dynamicBean.setIsCollection(bean.getIsCollection());
                viewHolder.imageCollect.setImageResource(bean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collection_gray);
                // The toast text depends on whether the reply marks the post as collected (1) or
                // not.
                Toast.showToast(QaqApplication.getInstance(),(bean.getIsCollection() == 1 ? "收藏成功" : "已取消收藏"));
            }

            @Override
            public void getDataFail(String errorMsg) {
                Toast.showToast(QaqApplication.getInstance(), errorMsg);
            }
        }));
    }

}
