/*
 * Drives a two-type RecyclerView list for one post's detail screen. Item type 1001 renders the
 * post header with its images, lock state and tipping users. Item type 1002 renders one comment
 * with its like count and either a single reply preview or a paged list of replies. Click handlers
 * open other screens or report back through two listeners the caller sets. Reply paging and likes
 * go to the API through Retrofit and Rx subscribers; these change the bound bean and call
 * notifyItemChanged, so the next bind shows the change. The header is rebuilt only while its
 * bean's update flag is set.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.FeedListActivity;
import com.ralrora.cospa.activity.home.ShowImageActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.PayUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnSendCommentListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.utils.ScreenUtil;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.CommentListView;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.expand.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is a BaseSkillEntity, and its getItemType picks the holder. The order of the header
 * and the comments is whatever order the caller put into data.
 */
public class DynamicDetailsAdapter extends BaseRecyclerAdapter<BaseSkillEntity>{


    /**
     * Told when a comment's name or a reply's name is tapped, so the host can start a reply to
     * that comment.
     */
    private OnSendCommentListener listener;
    /**
     * Told when the viewer tries to unlock the header content: type 1 with null content for a
     * follow, and type 2 with the typed answer.
     */
    private OnDoUnLockListener onDoUnLockListener;
    public DynamicDetailsAdapter(Context context, ArrayList<BaseSkillEntity> data) {
        super(context, data);
    }

    /**
     * Unlock hint shown by the lock overlay's toast. Header binding writes it for access 1, 2 or
     * 3, and the click reads it at tap time, so the text reflects the most recent header bind.
     */
    private String unlockString = "";

    public void setListener(OnSendCommentListener listener) {
        this.listener = listener;
    }

    public void setOnDoUnLockListener(OnDoUnLockListener onDoUnLockListener) {
        this.onDoUnLockListener = onDoUnLockListener;
    }

    /**
     * The view type is the entity's own item type, so the values 1001 and 1002 used below must
     * match what the beans report.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Type 1001 inflates the header layout and type 1002 inflates the comment row. Inflating
        // with attachToRoot false lets the RecyclerView add the view itself.
        switch (viewType) {
            case 1001:
                holder = new DynamicDetailsHeaderViewHolder(mLayoutInflater.inflate(R.layout.view_dynamic_details_head_layout, parent, false));
                break;
            case 1002:
                holder = new DynamicDetailsViewHolder(mLayoutInflater.inflate(R.layout.view_dynamic_details_item_layout, parent, false));
                break;
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1001:
                DynamicDetailsHeaderViewHolder viewHolder = (DynamicDetailsHeaderViewHolder) holder;
                DynamicDetailsBean bean = (DynamicDetailsBean) data.get(position);
                // The header is bound only when its bean asks for it. Clearing the flag afterwards
                // means scrolling back to the header does not rebuild its image views. A caller
                // must set the flag again before notifying, or the header keeps its old content.
                if (bean.isUpdateDetail()) {
                    setHeaderItem(viewHolder, bean);
                    bean.setUpdateDetail(false);
                }
                break;
            case 1002:
                setNormalItem((DynamicDetailsViewHolder) holder, (DynamicCommentBean) data.get(position), position);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from the post bean in this order: one ImageView per image URL; the lock and
     * unlock views chosen by access and isLock; the text and time; then the strip of tipping
     * users.
     */
    private void setHeaderItem(DynamicDetailsHeaderViewHolder viewHolder, DynamicDetailsBean bean) {
        // One LayoutParams instance is reused for every image added below: screen width, wrapped
        // height, and a bottom margin of 20 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = 20;
        final ArrayList<String> images;
        final ArrayList<String> bigImag;
        // Image views are cleared before the current images are added.
        viewHolder.dynamicImageLayout.removeAllViews();
        images = bean.getImage();
        bigImag = bean.getBigImage();
        int siza = images.size();
        for (int position = 0; position < siza; position++) {
            ImageView imageview = new ImageView(context);

            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageview.setAdjustViewBounds(true);
            imageview.setLayoutParams(lp);
            QAQGlide.loadDetails(context, imageview, (String) images.get(position));
            viewHolder.dynamicImageLayout.addView(imageview);
            // The loop index is copied into a final local so the click lambda can capture it. A
            // tap opens the image viewer with both the image list and the big-image list, starting
            // at that index.
            final int p = position;
            imageview.setOnClickListener(v -> {
                ShowImageActivity.startThis(context, images, bigImag, p);
            });

        }

        UserBean user = QaqApplication.currentUser();
        // When the poster views their own post, access is forced to 0 on the bean itself, so the
        // branch below hides every lock view.
        if (user != null && bean.getUserId().equals(user.getUserId())) {
            bean.setAccess(0);//本人就不要加锁了。

        }
        // Access 0 means open content. Otherwise, isLock 1 shows the lock overlay with the image
        // count and one of three unlock forms picked by access; any other isLock value only hides
        // the lock overlay.
        if (bean.getAccess() == 0) {
            viewHolder.imageLockLayout.setVisibility(View.GONE);
            viewHolder.unlockLayout.setVisibility(View.GONE);
            viewHolder.dynamicDescription.setVisibility(View.GONE);
        } else {
            if (bean.getIsLock() == 1) {//加锁
                viewHolder.imageLockLayout.setVisibility(View.VISIBLE);
                viewHolder.unlockLayout.setVisibility(View.VISIBLE);
                viewHolder.imageCount.setText(String.valueOf(bean.getImageCount()));
                viewHolder.dynamicDescription.setVisibility(View.VISIBLE);
                if (bean.getAccess() == 1) {//需要关注
                    unlockString = "关注我才能解锁(づ￣3￣)づ╭～";
                    viewHolder.needAttentionLayout.setVisibility(View.VISIBLE);
                    QAQGlide.loadCircular(context, viewHolder.imgAttention, bean.getAvatar());
                    viewHolder.dynamicDescription.setText(bean.getFollowContent());

                    // A follow unlock hands off to the host with type 1 and no content; the host
                    // decides what happens next.
                    viewHolder.dynamicDetailsTvAttention.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onDoUnLockListener != null) {
                                onDoUnLockListener.doUnLock(1, null);
                            }
                        }
                    });


                } else if (bean.getAccess() == 2) {//需要问答
                    unlockString = "回答问题才能解锁(づ￣3￣)づ╭～";
                    viewHolder.needQuestionLayout.setVisibility(View.VISIBLE);
                    viewHolder.dynamicDescription.setText(bean.getAccessQuestion());

                    // The answer is sent only on the keyboard's Done action, and returning true
                    // consumes that action. Other actions return false, so the editor handles them
                    // as usual.
                    viewHolder.editAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                final String content = viewHolder.editAnswer.getText().toString();
                                if (onDoUnLockListener != null) {
                                    onDoUnLockListener.doUnLock(2, content);
                                }
                                return true;
                            }
                            return false;
                        }
                    });


                } else if (bean.getAccess() == 3) {//需要投喂
                    // The feed hint embeds the amount from getAccessTip, and its description text
                    // reuses getFollowContent, as the follow form does.
                    unlockString = "需要投喂" + bean.getAccessTip() + "个药丸才能解锁(づ￣3￣)づ╭～";
                    viewHolder.needFeedLayout.setVisibility(View.VISIBLE);
                    viewHolder.dynamicDescription.setText(bean.getFollowContent());
                }
                // Tapping the lock overlay shows whatever unlockString holds at that moment, not
                // its value when this listener was created.
                viewHolder.imageLockLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.showToast(context.getApplicationContext(), unlockString);
                    }
                });


            } else {
                viewHolder.imageLockLayout.setVisibility(View.GONE);
            }
        }


        viewHolder.dynamicContent.setText(bean.getContent());
        viewHolder.dynamicPushTime.setText(StringUtil.getDiffTime(context, bean.getItime()));


        // The tipping strip shows only when payUser is non-null and non-empty. The first pay user
        // fills the large avatar, gift image, gift count and name, and the remaining users fill
        // the small avatars.
        if (bean.getPayUser() != null && bean.getPayUser().size() > 0) {
            viewHolder.feedLayout.setVisibility(View.VISIBLE);
            viewHolder.feedUserMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens FeedListActivity for this post's id.
                    FeedListActivity.startThis(context, bean.getId(), 10001);
                }
            });
            ArrayList<PayUserBean> payUsers = bean.getPayUser();
            // The number shown comes from getTipCount, not from the size of the payUser list, so
            // it can exceed the number of avatars drawn.
            viewHolder.feed_user_count.setText(String.valueOf(bean.getTipCount()));
            PayUserBean payUser = payUsers.get(0);
            viewHolder.feedUserAvatar.loadHead(payUser.getAvatar());
            viewHolder.feedUserAvatar.setHeadOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OtherUserCenterActivity.class);
                    intent.putExtra("id", payUser.getUserId());
                    context.startActivity(intent);
                }
            });
            QAQGlide.load(context, viewHolder.dynamicDetailsIvGift, payUser.getTipShowImage());
            viewHolder.dynamicDetailsTvGiftNumber.setText(" x " + payUser.getNum());
            if (payUser.getsAuth() != null && payUser.getsAuth().size() > 0) {
                viewHolder.userAuthorImage.setAuthorList(payUser.getsAuth());
            } else {
                viewHolder.userAuthorImage.setVisibility(View.INVISIBLE);
            }
            viewHolder.feedUserName.setText(payUser.getName());
            // count caps the users considered at 4: one large slot plus three small ones. Small
            // slot pp shows payUsers[pp + 1] while pp < count - 1. With 6 users, count is 4 and
            // slots 0 to 2 show users 1 to 3. With 2 users, count is 2, slot 0 shows user 1, and
            // slots 1 and 2 are GONE.
            int count = payUsers.size() < 4 ? payUsers.size() : 4;
            for (int pp = 0; pp < viewHolder.feedUserList.size(); pp++) {
                if (pp < count - 1) {//4个头像  真实投喂用户不过只有三个  第一个预留给了本次投喂的用户位置
                    final PayUserBean payUserBean = payUsers.get(pp + 1); // 第一个用户被显示出来了 所以这里+1
                    viewHolder.feedUserList.get(pp).setVisibility(View.VISIBLE);
                    QAQGlide.loadCircular(context, viewHolder.feedUserList.get(pp), payUserBean.getAvatar());
                    viewHolder.feedUserList.get(pp).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, OtherUserCenterActivity.class);
                            intent.putExtra("id", payUserBean.getUserId());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    viewHolder.feedUserList.get(pp).setVisibility(View.GONE);
                }
            }


        } else {
            viewHolder.feedLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Binds one comment row: avatar and author badges, name, relative time, like state and count,
     * text, and then the reply views. How the replies are handled depends on the reply page stored
     * on the bean.
     */
    private void setNormalItem(final DynamicDetailsViewHolder viewHolder, final DynamicCommentBean bean, final int position) {
        viewHolder.headView.loadHead(bean.getAvatar());
        viewHolder.headView.setHeadOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherUserCenterActivity.startThis(context, bean.getUserId());
            }
        });
        final ArrayList<String> sAuth = bean.getSAuth();
        if (sAuth != null && sAuth.size() > 0) {
            viewHolder.layoutStatus.setVisibility(View.VISIBLE);
            viewHolder.layoutStatus.setAuthorList(sAuth);
        } else {
            viewHolder.layoutStatus.setVisibility(View.GONE);
        }
        viewHolder.textName.setText(bean.getName());
        viewHolder.itemTime.setTextSrc(StringUtil.getDiffTime(context, bean.getItime()));//评论时间
        // The like item's selected state follows isUpvote, where 1 means the viewer has liked this
        // comment.
        if (bean.getIsUpvote() == 1) {
            viewHolder.zanNumber.setSelected(true);
        } else {
            viewHolder.zanNumber.setSelected(false);
        }
        // Counts above 99 are capped: 150 shows "99+", while 42 is formatted through the
        // int_string resource.
        viewHolder.zanNumber.setTextSrc(bean.getLikeCount() > 99 ? "99+" : context.getString(R.string.int_string, bean.getLikeCount()));
        viewHolder.textContent.setText(bean.getContent());


        // Replies show only when the children list exists and has entries; otherwise both the
        // reply list and the more link are hidden.
        if (bean.getChildren() != null && bean.getChildren().size() > 0) {//可能根本没有子评论
            viewHolder.itemContent.setVisibility(View.VISIBLE);
            viewHolder.itemContent.setOnNameClickListener(new CommentListView.OnNameClickListener() {
                @Override
                public void onNameClickListener(String name, String content, int childCount) {
                    // Tapping a name inside a reply asks the host to start a reply. It passes the
                    // holder's adapter position at tap time and this comment's id as the parent.
                    listener.showSoftKeyboard(viewHolder.getAdapterPosition(), name, bean.getId(), content);
                }
            });

            // Page 1 means no reply page has been fetched yet, so the row shows at most one reply
            // preview.
            if (bean.getPage() == 1) {//需要把评论加载出来
                if (bean.getChildren().size() > 1) {//可能数据会有问题，有可能只给总数的一个子评论，所以要判断一下。 如果大于1 则截取一个评论 如果不大于1，则不截取
                    DynamicCommentBean b = (DynamicCommentBean) bean.getChildren().get(0);
                    // The trim is done on the bean's own list, so the bean keeps only that first
                    // reply until getChildrenComment replaces it.
                    bean.getChildren().clear();
                    bean.getChildren().add(b);
                }

                // Both the reply views and the list's data are cleared before setDates, because a
                // recycled holder may still show another comment's replies.
                viewHolder.itemContent.removeAllViews();
                viewHolder.itemContent.getDatas().clear();
                viewHolder.itemContent.setDates(bean.getChildren());
                // The more link counts the replies beyond the one preview: a total of 5 shows 4
                // more, and a total of 1 hides the link.
                if (bean.getChildrenCommentCount() > 1) {
                    viewHolder.textMore.setVisibility(View.VISIBLE);
                    int count = bean.getChildrenCommentCount() - 1;
                    viewHolder.textMore.setText(context.getString(R.string.dynamic_details_comment_count, count));
                    viewHolder.textMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fetches the page stored on the bean. On success the bean moves past
                            // page 1, so the next bind takes the branch below.
                            getChildrenComment(bean, position);
                        }
                    });
                } else {
                    viewHolder.textMore.setVisibility(View.GONE);
                }
            } else { //已经加载到第二页了
                // After paging, the reply views are rebuilt only when the bound list differs
                // from the bean's list, so unchanged rebinds skip the work.
                if (!viewHolder.itemContent.getDatas().equals(bean.getChildren())) {//这两个判断，不相等了才要更新 否则 已经是最新的数据了
                    viewHolder.itemContent.removeAllViews();
                    viewHolder.itemContent.getDatas().clear();
                    viewHolder.itemContent.setDates(bean.getChildren());

                    // Remaining replies are the server total minus the replies already loaded. For
                    // example, a total of 7 with 3 loaded leaves 4 for the link, and 0 or less
                    // hides it.
                    int count = bean.getChildrenCommentCount() - bean.getChildren().size();

                    if (count <= 0) {//子评论一条也没有了
                        viewHolder.textMore.setVisibility(View.GONE);
                    } else {
                        viewHolder.textMore.setText(context.getString(R.string.dynamic_details_comment_count, count));
                        viewHolder.textMore.setVisibility(View.VISIBLE);
                        viewHolder.textMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getChildrenComment(bean, position);
                            }
                        });
                    }
                }
            }

        } else {
            viewHolder.itemContent.setVisibility(View.GONE);
            viewHolder.textMore.setVisibility(View.GONE);
        }

        // Tapping the author's name starts a reply to this comment. It passes the position
        // captured at bind time, the name, the comment id and the author id.
        viewHolder.textName.setOnClickListener(v -> {
            if (listener != null) {
                listener.showSoftKeyboard(position, bean.getName(), bean.getId(), bean.getUserId());
            }
        });
        // Liking needs a current user with a non-empty token; otherwise the login screen opens
        // with true passed to it.
        viewHolder.zanNumber.setImageOnClickListener(v -> {
            if (QaqApplication.currentUser() != null && !TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                zan(bean, position);
            } else {
                LoginActivity.startThis(context, true);
            }
        });
    }

    /**
     * Holder for one comment row. ButterKnife.bind fills its fields from the annotated ids, which
     * must all exist in view_dynamic_details_item_layout.
     */
    public class DynamicDetailsViewHolder extends BaseViewHolder {
        @BindView(R.id.details_item_iv_head)
        HeadView headView;
        @BindView(R.id.author_image)
        AuthorImageView layoutStatus;
        @BindView(R.id.details_item_tv_name)
        TextView textName;
        @BindView(R.id.details_item_time)
        ImageTextItem itemTime;
        @BindView(R.id.details_item_iv_zanNumber)
        ImageTextItem zanNumber;
        @BindView(R.id.details_item_tv_content)
        ExpandTextView textContent;
        @BindView(R.id.details_item_content)
        CommentListView itemContent;
        @BindView(R.id.details_item_more)
        TypeTextView textMore;

        public DynamicDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the post header. The three small tipper avatars are bound together into
     * feedUserList in first, second, third order, which matches the index pp used in
     * setHeaderItem.
     */
    public class DynamicDetailsHeaderViewHolder extends BaseViewHolder {

        @BindView(R.id.dynamic_image_layout)
        LinearLayout dynamicImageLayout;
        @BindView(R.id.img_lock)
        ImageView imgLock;
        @BindView(R.id.image_count)
        TextView imageCount;
        @BindView(R.id.image_lock_layout)
        LinearLayout imageLockLayout;
        @BindView(R.id.dynamic_image_lock)
        FrameLayout dynamicImageLock;
        @BindView(R.id.dynamic_description)
        TextView dynamicDescription;
        @BindView(R.id.edit_answer)
        EditText editAnswer;
        @BindView(R.id.eye_layout)
        LinearLayout eyeLayout;
        @BindView(R.id.img_tail)
        ImageView imgTail;
        @BindView(R.id.img_attention)
        ImageView imgAttention;
        @BindView(R.id.dynamic_details_tv_attention)
        TypeTextView dynamicDetailsTvAttention;
        @BindView(R.id.unlock_layout)
        View unlockLayout;
        @BindView(R.id.dynamic_content)
        TypeTextView dynamicContent;
        @BindView(R.id.dynamic_push_time)
        TextView dynamicPushTime;
        @BindView(R.id.feed_user_avatar)
        HeadView feedUserAvatar;
        @BindView(R.id.dynamic_details_iv_gift)
        ImageView dynamicDetailsIvGift;
        @BindView(R.id.dynamic_details_tv_giftNumber)
        TextView dynamicDetailsTvGiftNumber;
        @BindView(R.id.dynamic_details_gift)
        LinearLayout dynamicDetailsGift;
        @BindView(R.id.user_author_image)
        AuthorImageView userAuthorImage;
        @BindView(R.id.feed_user_name)
        TextView feedUserName;
        @BindView(R.id.feed_user_more)
        ImageView feedUserMore;
        @BindView(R.id.feed_layout)
        LinearLayout feedLayout;
        @BindView(R.id.need_attention_layout)
        RelativeLayout needAttentionLayout;
        @BindView(R.id.need_feed_layout)
        RelativeLayout needFeedLayout;
        @BindView(R.id.need_question_layout)
        RelativeLayout needQuestionLayout;
        @BindView(R.id.feed_user_count)
        TextView feed_user_count;
        @BindViews({R.id.feed_user_first, R.id.feed_user_second, R.id.feed_user_third})
        List<ImageView> feedUserList;

        public DynamicDetailsHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Host callback for unlock attempts. Type 1 comes with null content for a follow, and type 2
     * comes with the answer typed into the editor.
     */
    public interface OnDoUnLockListener {
        void doUnLock(int type, String content);
    }

    /**
     * Requests one page of replies for a comment: paging params are built from bean.getPage(), and
     * parent_id is set to the comment id. On success with a non-zero count, page 1 replaces the
     * preview while later pages append, then the page advances and the row is rebound. Empty
     * results leave the bean untouched, and errors show as a short toast.
     */
    private void getChildrenComment(final DynamicCommentBean bean, final int position) {
        ApiService apiService = RetrofitUtil.getInstance(ApiService.class);
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(bean.getPage());
        params.put("parent_id", bean.getId());
        apiService.getChildComment(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<DynamicCommentBean>>() {

                    @Override
                    public void onSuccess(BaseArray<DynamicCommentBean> bases) {
                        if (bases != null && bases.getCount() > 0) {
                            // Page 1 clears the trimmed preview first, so the first fetched page
                            // does not show that reply twice.
                            if (bean.getPage() == 1) {
                                bean.getChildren().clear();
                            }
                            bean.getChildren().addAll(bases.getData());
                            // Advancing the page makes the next request fetch the following page
                            // and sends the next bind to the paged branch of setNormalItem.
                            bean.setPage(bean.getPage() + 1);
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onError(String erroMsg) {
                        Toast.shortShowToast(context, erroMsg);
                    }
                });
    }

    /**
     * Toggles a like on a comment, sending the comment id with type 1 along with the user params.
     * The server's isZan sets the direction: 1 adds one to the local count, and any other value
     * subtracts one. isUpvote then takes the same value and the row is rebound; for example, 10
     * likes with isZan 1 becomes 11.
     */
    private void zan(final DynamicCommentBean bean, final int position) {
        ApiService apiService = RetrofitUtil.getInstance(ApiService.class);
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", bean.getId());
        params.put("type", 1);
        apiService.postCommentZan(HttpUtils.getResultParams(params))
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ZanBean>() {

                    @Override
                    public void onSuccess(ZanBean bases) {
                        int count = bean.getLikeCount();
                        if (bases.getIsZan() == 1) {
                            bean.setLikeCount(count + 1);
                        } else {
                            bean.setLikeCount(count - 1);
                        }
                        bean.setIsUpvote(bases.getIsZan());
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onError(String erroMsg) {
                        Toast.shortShowToast(context, erroMsg);
                    }
                });
    }

    /**
     * Called after a new reply is posted to the comment at position, which must hold a
     * DynamicCommentBean. Resetting the page to 1 makes the fetch replace the reply list from the
     * first page and then rebind the row.
     */
    public void subCommentSuccess(int position) {
        DynamicCommentBean bean = (DynamicCommentBean) data.get(position);
        bean.setPage(1);
        getChildrenComment(bean, position);
    }
}
