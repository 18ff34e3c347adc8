/*
 * Feeds a RecyclerView with a mascot detail page made of mixed rows: an image header, the item's
 * content block, a comment title row and comment rows. Each entity's getItemType code selects both
 * the layout in onCreateViewHolder and the branch in onBindViewHolder, which casts the entity to
 * DemandDetailsBean or MascotDetailsCommentBean. The adapter keeps the most recently bound header
 * and content holders, so getHeaderHeight and showContentItem can act on those rows from outside.
 * The content row's visibility comes from one flag that both showContentItem and binding read.
 * Taps on the collect icon go to the listener given through setOnItemThumbUp.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.MascotDetailsCommentBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemThumbUp;
import com.ralrora.cospa.utils.ScreenUtil;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

public class MascotDetailsAdapter extends BaseRecyclerAdapter<BaseSkillEntity> {

    /**
     * Receives collect-icon taps; while it is null, such taps do nothing.
     */
    private OnItemThumbUp onItemThumbUp;
    /**
     * A single params object is given to every header image: screen width by wrapped height, with
     * a 20-pixel bottom margin.
     */
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Set on each bind of a 1001 row and null before the first one; getHeaderHeight reads it.
     */
    private MascotDetailsHeadViewHolder headViewHolder;
    /**
     * Set on each bind of a 1004 row; showContentItem changes this row's visibility directly.
     */
    private MascotContentViewHolder contentViewHolder;

    /**
     * Starts false, so the content row is bound as INVISIBLE until showContentItem(true) is
     * called.
     */
    private boolean isShowContentItem = false;

    public MascotDetailsAdapter(Context context, ArrayList<BaseSkillEntity> list) {
        super(context, list);
        // The screen width is read once here, so header images do not follow a later change in
        // width.
        layoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 20;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type code drives both holder creation and binding, so each entity must
        // return one of 1001 to 1004 to get a row.
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For any other code no layout is inflated and null is returned.
        BaseViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 1001:
                view = mLayoutInflater.inflate(R.layout.view_mascot_details_item_layout, parent,
                        false);
                holder = new MascotDetailsHeadViewHolder(view);
                break;
            case 1002:
                view = mLayoutInflater.inflate(R.layout.view_mascot_details_item_comment_layout, parent,
                        false);
                holder = new MascotDetailsCommentViewHolder(view);
                break;
            // The title row binds no views and has no branch in onBindViewHolder, so its layout is
            // shown as inflated.
            case 1003:
                view = mLayoutInflater.inflate(R.layout.view_mascot_details_item_comment_title_layout, parent,
                        false);
                holder = new MascotTitleViewHolder(view);
                break;
            case 1004:
                view = mLayoutInflater.inflate(R.layout.include_view_mascot_details_layout, parent,
                        false);
                holder = new MascotContentViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case 1001:
                // Remembered so getHeaderHeight can measure this row.
                headViewHolder = (MascotDetailsHeadViewHolder) holder;
                ArrayList<String> image = ((DemandDetailsBean) data.get(position)).getImage();

                //最外层需运行一次
                if (image.size() > 0 && headViewHolder.imageLayout.getChildCount() == 0) {
                    for (String s : image) {
                        ImageView view = new ImageView(context);
                        view.setLayoutParams(layoutParams);
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        QAQGlide.load(context, view, s);
                        headViewHolder.imageLayout.addView(view);
                    }
                }

                break;
            case 1004:
                // Remembered so a later showContentItem call can change this row without a rebind.
                contentViewHolder = (MascotContentViewHolder) holder;

                final DemandDetailsBean detailsBean = ((DemandDetailsBean) data.get(position));

                // INVISIBLE keeps the row's space in the list, unlike GONE, so the rows after it
                // do not move when it is shown or hidden.
                if (isShowContentItem) {
                    contentViewHolder.itemView.setVisibility(View.VISIBLE);
                } else {
                    contentViewHolder.itemView.setVisibility(View.INVISIBLE);
                }

                QAQGlide.loadCircular(context, contentViewHolder.mascotDetailsIvHead, detailsBean.getAvatar());

                // The listener captures this row's bean, so a tap opens that user's page.
                contentViewHolder.mascotDetailsIvHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OtherUserCenterActivity.startThis(context, detailsBean.getUserId());
                    }
                });

                contentViewHolder.mascotDetailsTvName.setText(detailsBean.getName());

                //是否已收藏
                contentViewHolder.mascotDetailsIvCollect.setImageResource(detailsBean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);

                contentViewHolder.mascotDetailsIvCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemThumbUp != null) {
                            // Reports the position captured when the row was bound, not a position
                            // looked up at tap time.
                            onItemThumbUp.onItemThumbUp(position);
                        }
                    }
                });

                //认证
                final ArrayList<String> sAuth = detailsBean.getSAuth();
                // When the list is empty, the visibility is not set here, so the row keeps
                // whatever its layout or an earlier bind left.
                if (sAuth.size() > 0) {
                    contentViewHolder.mascotDetailsInfoLayout.setVisibility(View.VISIBLE);
                    contentViewHolder.mascotDetailsInfoLayout.setAuthorList(sAuth);
                }

                //标题
                contentViewHolder.mascotDetailsTvTitle.setText(detailsBean.getTitle());

                //物流
                if (TextUtils.isEmpty(detailsBean.getDeliverAddress())) {
                    contentViewHolder.mascotDetailsLocationLayout.setVisibility(View.GONE);
                } else {
                    contentViewHolder.mascotDetailsLocationLayout.setVisibility(View.VISIBLE);
                    contentViewHolder.mascotDetailsLocation.setText(detailsBean.getDeliverAddress());
                }


                //num
                contentViewHolder.mascotDetailsTvNumber.setText(context.getString(R.string.int_string, detailsBean.getClickCount()));

                //nowprice
                contentViewHolder.mascotDetailsTvNowPrice.setText(detailsBean.getPrice());

                //originalPrice
                if (!TextUtils.isEmpty(detailsBean.getOriginPrice())) {
                    // The strike-through marks this as the old price next to the current one.
                    contentViewHolder.mascotDetailsTvOriginalPrice.setText(detailsBean.getOriginPrice());
                    contentViewHolder.mascotDetailsTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // setFlags replaces every paint flag, which also clears anti-aliasing, so it
                    // is turned back on here.
                    contentViewHolder.mascotDetailsTvOriginalPrice.getPaint().setAntiAlias(true);
                }

                //内容
                if (TextUtils.isEmpty(detailsBean.getContent())) {
                    contentViewHolder.mascotDetailsTvContent.setVisibility(View.GONE);
                } else {
                    contentViewHolder.mascotDetailsTvContent.setVisibility(View.VISIBLE);
                    contentViewHolder.mascotDetailsTvContent.setText(detailsBean.getContent());
                }

                //数量
                switch (detailsBean.getType()) {
                    case 1:
                        contentViewHolder.mascotDetailsTvStatusTitle.setText(context.getString(R.string.release_mascot_new));
                        contentViewHolder.mascotDetailsRequire.setVisibility(View.VISIBLE);
                        //货源充足
                        contentViewHolder.mascotDetailsRequire.setText(detailsBean.getQty() >= 10 ? "货源充足" : ("剩余:" + context.getString(R.string.int_string, detailsBean.getQty())));
                        break;
                    case 2:
                        contentViewHolder.mascotDetailsTvStatusTitle.setText(context.getString(R.string.release_mascot_idle));
                        contentViewHolder.mascotDetailsRequire.setVisibility(View.VISIBLE);
                        contentViewHolder.mascotDetailsRequire.setText(detailsBean.getCondition());
                        break;
                    case 3:
                        contentViewHolder.mascotDetailsTvStatusTitle.setText(context.getString(R.string.release_mascot_rent));
                        break;
                    default:
                        break;
                }
                break;
            case 1002:
                // Comment rows must hold a MascotDetailsCommentBean, or this cast fails.
                final MascotDetailsCommentBean bean = (MascotDetailsCommentBean) data.get(position);
                MascotDetailsCommentViewHolder commentHolder = (MascotDetailsCommentViewHolder) holder;
                //头像
                QAQGlide.loadCircular(context, commentHolder.imageCommentHead, bean.getAvatar());

                //点击头像跳转
                commentHolder.imageCommentHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OtherUserCenterActivity.startThis(context, bean.getUserId());
                    }
                });
                //name
                commentHolder.textCommentName.setText(bean.getName());
                //认证
                ArrayList<String> list = bean.getsAuth();
                // A null or empty authentication list hides the badge row with GONE.
                if (list != null && list.size() > 0) {
                    commentHolder.commentInfoLayout.setVisibility(View.VISIBLE);
                    commentHolder.commentInfoLayout.setAuthorList(list);
                } else {
                    commentHolder.commentInfoLayout.setVisibility(View.GONE);
                }
                //time
                commentHolder.textTime.setTextSrc(StringUtil.getFormTime(context, bean.getItime()));
                //content
                commentHolder.textContent.setText(bean.getContent());
                //image
                ArrayList<String> commentImages = bean.getImage();
                if (commentImages != null && commentImages.size() > 0) {
                    commentHolder.imageLayout.setVisibility(View.VISIBLE);
                    // A new image adapter and a horizontal layout manager are created on every
                    // bind, so a recycled holder always shows this comment's images.
                    DynamicImageAdapter adapter = new DynamicImageAdapter(context, commentImages);
                    commentHolder.imageLayout.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    commentHolder.imageLayout.setAdapter(adapter);
                    // The item listener has an empty body, so tapping a comment image does
                    // nothing.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void itemClick(int position) {

                        }
                    });
                } else {
                    commentHolder.imageLayout.setVisibility(View.GONE);
                }
                //comment
                if (bean.getChild() != null && bean.getChild().size() > 0) {
                    commentHolder.childLayout.setVisibility(View.VISIBLE);
                    ArrayList<MascotDetailsCommentBean> child = bean.getChild();
                    QAQGlide.loadCircular(context, commentHolder.imageChildHead, child.get(0).getAvatar());
                    commentHolder.textChildContent.setText(child.get(0).getContent());
                } else {
                    commentHolder.childLayout.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Header holder whose container receives one ImageView per image URL.
     */
    public class MascotDetailsHeadViewHolder extends BaseViewHolder {
        @BindView(R.id.imageLayout)
        LinearLayout imageLayout;

        public MascotDetailsHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Comment holder; ButterKnife fills its annotated fields through the generated binding class.
     */
    public class MascotDetailsCommentViewHolder extends BaseViewHolder {
        @BindView(R.id.mascot_details_item_iv_commentHead)
        ImageView imageCommentHead;
        @BindView(R.id.mascot_details_item_commentInfoLayout)
        AuthorImageView commentInfoLayout;
        @BindView(R.id.mascot_details_item_commentName)
        TextView textCommentName;
        @BindView(R.id.mascot_details_item_zan)
        ImageTextItem itemZan;
        @BindView(R.id.mascot_details_item_time)
        ImageTextItem textTime;
        @BindView(R.id.mascot_details_item_tv_content)
        TypeTextView textContent;
        @BindView(R.id.image_layout)
        RecyclerView imageLayout;
        @BindView(R.id.mascot_details_item_iv_childHead)
        ImageView imageChildHead;
        @BindView(R.id.mascot_details_item_iv_childContent)
        TextView textChildContent;
        @BindView(R.id.mascot_details_item_childLayout)
        LinearLayout childLayout;

        public MascotDetailsCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Title row holder with no bound fields.
     */
    public class MascotTitleViewHolder extends BaseViewHolder {
        public MascotTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the item's main detail block, which showContentItem can hide.
     */
    public class MascotContentViewHolder extends BaseViewHolder {
        @BindView(R.id.mascot_details_iv_head)
        ImageView mascotDetailsIvHead;
        @BindView(R.id.mascot_details_tv_title)
        TypeTextView mascotDetailsTvTitle;
        @BindView(R.id.mascot_details_iv_collect)
        ImageView mascotDetailsIvCollect;
        @BindView(R.id.mascot_details_infoLayout)
        AuthorImageView mascotDetailsInfoLayout;
        @BindView(R.id.mascot_details_tv_name)
        TextView mascotDetailsTvName;
        @BindView(R.id.mascot_details_tv_number)
        TextView mascotDetailsTvNumber;
        @BindView(R.id.mascot_details_tv_statusTitle)
        TextView mascotDetailsTvStatusTitle;
        @BindView(R.id.mascot_details_require)
        TypeTextView mascotDetailsRequire;
        @BindView(R.id.mascot_details_tv_originalPrice)
        TextView mascotDetailsTvOriginalPrice;
        @BindView(R.id.mascot_details_tv_nowPrice)
        TextView mascotDetailsTvNowPrice;
        @BindView(R.id.mascot_details_tv_content)
        TypeTextView mascotDetailsTvContent;
        @BindView(R.id.mascot_details_location_layout)
        LinearLayout mascotDetailsLocationLayout;
        @BindView(R.id.mascot_details_location)
        TextView mascotDetailsLocation;

        public MascotContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces any previous listener; passing null turns off collect-tap handling.
     */
    public void setOnItemThumbUp(OnItemThumbUp onItemThumbUp) {
        this.onItemThumbUp = onItemThumbUp;
    }

    /**
     * Returns the height of the last bound header row, or 0 when no header has been bound; a
     * header that is bound but not laid out also gives 0.
     */
    public int getHeaderHeight() {
        if (headViewHolder != null) {
            return headViewHolder.itemView.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * Before a content row has been bound only the flag is stored, and the next bind applies it;
     * the row itself is touched only when the flag actually changes.
     */
    public void showContentItem(boolean isShowContentItem) {
        boolean changed = isShowContentItem != this.isShowContentItem;
        this.isShowContentItem = isShowContentItem;
        if (contentViewHolder != null && changed) {
            // Shows the row only if it is not visible already, which avoids a needless visibility
            // change.
            if (isShowContentItem && contentViewHolder.itemView.getVisibility() != View.VISIBLE) {
                contentViewHolder.itemView.setVisibility(View.VISIBLE);
            }

            if (!isShowContentItem) {
                // Hides with INVISIBLE, as binding does, so the row keeps its space in the list.
                contentViewHolder.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
