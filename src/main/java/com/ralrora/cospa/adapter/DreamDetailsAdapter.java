/*
 * Drives the list on a dream details screen, where each entry reports its own item type. Type 1001
 * is the dream head with banner, funding progress and supporters, 1002 is a comment row with
 * nested replies, and 1003 is a static comment-section title. Comment rows page their replies
 * through getChildrenComment, which appends the fetched replies to the bean, advances its page
 * counter and rebinds the row. Liking goes through zan and collecting through the head holder's
 * collect, and both first check for login. The listener from setListener hears name taps so the
 * host can start a reply, and subCommentSuccess reloads a row's replies from page one.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.dynamic.FeedListActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DreamDetailsBean;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnSendCommentListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.CommentListView;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.ProgressBar;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.banner.Banner;
import com.ralrora.cospa.view.banner.loader.ImageLoader;
import com.ralrora.cospa.view.expand.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class DreamDetailsAdapter extends BaseRecyclerAdapter<BaseSkillEntity> {
    /**
     * Host callback for reply requests; name taps in comment rows pass it a row position, the
     * target name, the comment id and a user id.
     */
    private OnSendCommentListener listener;

    public DreamDetailsAdapter(Context context, ArrayList<BaseSkillEntity> datas) {
        super(context, datas);
    }

    public void setListener(OnSendCommentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entity itself, so every BaseSkillEntity here must return
        // 1001, 1002 or 1003; onCreateViewHolder returns null for any other value.
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1001:
                return new DreamHeadViewHolder(mLayoutInflater.inflate(R.layout.view_dream_item_details_head_layout, parent, false));
            case 1002:
                return new DreamDetailsViewHolder(mLayoutInflater.inflate(R.layout.view_dynamic_details_item_layout, parent, false));
            case 1003:
                // The title row is only inflated; onBindViewHolder has no case for 1003, so its
                // content comes entirely from the layout.
                return new DreamCommentTitleViewHolder(mLayoutInflater.inflate(R.layout.view_details_item_comment_title_layout, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1001: {
                // Type 1001 must be a DreamDetailsBean. After the first full bind the update flag
                // is cleared, so later rebinds of this row refresh only the top-supporter section
                // in setBean.
                DreamDetailsBean headBean = (DreamDetailsBean) data.get(position);
                ((DreamHeadViewHolder) holder).setBean(headBean);
                //详情只完整刷新一次
                headBean.setUpdateDetail(false);
            }
            break;
            case 1002: {
                // Type 1002 must be a DynamicCommentBean; the bean, not the recycled holder, keeps
                // the reply list and paging state across rebinds.
                DynamicCommentBean bean = (DynamicCommentBean) data.get(position);
                DreamDetailsViewHolder viewHolder = (DreamDetailsViewHolder) holder;
                viewHolder.headView.loadHead(bean.getAvatar());
                viewHolder.headView.setHeadOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OtherUserCenterActivity.startThis(context, bean.getUserId());
                    }
                });
                ArrayList<String> sAuth = bean.getSAuth();
                if (sAuth != null && sAuth.size() > 0) {
                    viewHolder.author_image.setVisibility(View.VISIBLE);
                    viewHolder.author_image.setAuthorList(sAuth);
                } else
                    viewHolder.author_image.setVisibility(View.GONE);
                viewHolder.textName.setText(bean.getName());
                viewHolder.itemTime.setTextSrc(StringUtil.getDiffTime(context, bean.getItime()));
                // Counts over 99 collapse to "99+": for example, 120 shows "99+", while 42 is
                // formatted through the int_string resource.
                viewHolder.zanNumber.setTextSrc(bean.getLikeCount() > 99 ? "99+" : context.getString(R.string.int_string, bean.getLikeCount()));
                viewHolder.textContent.setText(bean.getContent());


                // Rows without replies hide both the reply list and the more link, so a recycled
                // holder cannot keep showing another comment's replies.
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    viewHolder.itemContent.setVisibility(View.VISIBLE);
                    viewHolder.itemContent.setOnNameClickListener(new CommentListView.OnNameClickListener() {
                        @Override
                        public void onNameClickListener(String name, String userId, int pos) {
                            // The reply targets this comment's id with the tapped author's name
                            // and user id, at the row's current adapter position; pos from the
                            // list is not used.
                            listener.showSoftKeyboard(viewHolder.getAdapterPosition(), name, bean.getId(), userId);
                        }
                    });
                    // Page 1 means no extra replies have been fetched for this comment yet.
                    if (bean.getPage() == 1) {
                        //第一页直接显示第一条评论和查看全部
                        DynamicCommentBean _bean = bean.getChildren().get(0);
                        // Trimming changes the bean's own list, so the model holds only the first
                        // reply until getChildrenComment refills it. The list view is emptied
                        // first so views from a recycled row don't linger.
                        bean.getChildren().clear();
                        bean.getChildren().add(_bean);
                        viewHolder.itemContent.removeAllViews();
                        viewHolder.itemContent.getDatas().clear();
                        viewHolder.itemContent.setDates(bean.getChildren());

                        if (bean.getChildrenCommentCount() > 1) {//需要显示查看全部
                            viewHolder.textMore.setVisibility(View.VISIBLE);
                            // The link counts replies not yet shown: with 5 replies in total and 1
                            // shown, it offers 4 more.
                            int more = bean.getChildrenCommentCount() - 1;
                            viewHolder.textMore.setText(context.getString(R.string.dynamic_details_comment_count, more));

                            viewHolder.textMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Fetches the bean's current page and rebinds the row at the
                                    // position captured when this listener was set.
                                    getChildrenComment(bean, position);
                                }
                            });
                        } else {
                            viewHolder.textMore.setVisibility(View.GONE);
                        }
                    } else {

                        // After paging, the reply views are rebuilt only when the loaded children
                        // differ from what the list view already holds, so unchanged rebinds skip
                        // the rebuild.
                        if (!viewHolder.itemContent.getDatas().equals(bean.getChildren())) {
                            viewHolder.itemContent.removeAllViews();
                            viewHolder.itemContent.getDatas().clear();
                            viewHolder.itemContent.setDates(bean.getChildren());

                            // After paging, 5 replies in total with 3 loaded leaves 2 more; a
                            // result of 0 or less hides the link.
                            int more = bean.getChildrenCommentCount() - bean.getChildren().size();
                            if (more <= 0) {
                                viewHolder.textMore.setVisibility(View.GONE);
                            } else {
                                viewHolder.textMore.setText(context.getString(R.string.dynamic_details_comment_count, more));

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

                // Tapping the author's name asks the host to reply to the top-level comment
                // itself, at the bound position.
                viewHolder.textName.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.showSoftKeyboard(position, bean.getName(), bean.getId(), bean.getUserId());
                    }
                });


                viewHolder.zanNumber.setImageOnClickListener(view -> {
                    // No current user or an empty token counts as logged out, which opens login
                    // instead of sending a like.
                    if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                        LoginActivity.startThis(context, true);
                    } else {
                        zan(bean, position);

                    }
                });
            }
            break;
            default:
                break;
        }
    }

    /**
     * 获取更多的评论
     *
     * @param bean
     */
    private void getChildrenComment(DynamicCommentBean bean, int position) {
        // Requests one page of replies for the comment; the request is asynchronous and its result
        // is applied to the bean before the row is rebound.
        ApiService service = RetrofitUtil.getInstance(ApiService.class);
        // The page number comes from the bean, and the comment's id goes in as parent_id.
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(bean.getPage());
        params.put("parent_id", bean.getId());
        service.getChildComment(params).compose(HttpUtils.<BaseArray<DynamicCommentBean>>conversion()).subscribe(new RxSubscriber<BaseArray<DynamicCommentBean>>() {
            @Override
            public void onSuccess(BaseArray<DynamicCommentBean> bean1) {
                // A null or empty result leaves the bean and row untouched, so the page counter
                // advances only when replies arrive.
                if (bean1 != null && bean1.getCount() > 0) {
                    // On page 1 the single trimmed reply is replaced by the full fetched page, so
                    // it isn't listed twice.
                    if (bean.getPage() == 1) {
                        bean.getChildren().clear();
                    }
                    bean.getChildren().addAll(bean1.getData());
                    // After the first fetch the page goes from 1 to 2, so the next bind takes the
                    // paged branch, which compares the lists and rebuilds the reply views.
                    bean.setPage(bean.getPage() + 1);
                    notifyItemChanged(position);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failure only shows a toast; the bean's replies and page stay as they were.
                Toast.shortShowToast(context, errorMsg);
            }
        });
    }

    /**
     * Holder for comment rows; ButterKnife.bind in the constructor fills the annotated fields from
     * the inflated view.
     */
    public class DreamDetailsViewHolder extends BaseViewHolder {
        @BindView(R.id.details_item_iv_head)
        HeadView headView;
        @BindView(R.id.author_image)
        AuthorImageView author_image;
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

        public DreamDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 点赞
     *
     * @param bean
     * @param position
     */
    private void zan(DynamicCommentBean bean, int position) {
        ApiService service = RetrofitUtil.getInstance(ApiService.class);
        // Sends the comment id with type 2, and the map is wrapped by getResultParams before
        // posting.
        ArrayMap<String, Object> map = HttpUtils.getUserParams();
        map.put("id", bean.getId());
        map.put("type", 2);
        service.postCommentZan(HttpUtils.getResultParams(map)).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ZanBean>() {
            @Override
            public void onSuccess(ZanBean zanBean) {
                // The server reports the new state, and only 1 counts as liked: a count of 7
                // becomes 8 on a like and 6 on any other value.
                bean.setLikeCount(zanBean.getIsZan() == 1 ? bean.getLikeCount() + 1 : bean.getLikeCount() - 1);
                bean.setIsUpvote(zanBean.getIsZan());
                // Rebinding redraws the like count from the updated bean.
                notifyItemChanged(position);
            }

            @Override
            public void onError(String errorMsg) {
                Toast.shortShowToast(context, errorMsg);
            }
        });
    }

    public void subCommentSuccess(int position) {
        // The item at position must be a DynamicCommentBean. Resetting to page 1 makes the fetch
        // clear the bean's replies and reload them from the start, so a newly posted reply shows
        // up.
        DynamicCommentBean bean = (DynamicCommentBean) data.get(position);
        bean.setPage(1);
        getChildrenComment(bean, position);
    }

    public class DreamCommentTitleViewHolder extends BaseViewHolder {
        public DreamCommentTitleViewHolder(View view) {
            super(view);
        }
    }

    public class DreamHeadViewHolder extends BaseViewHolder {
        /**
         * Kept so that OnClick and collect act on the dream from the last setBean call.
         */
        private DreamDetailsBean bean;


        @BindView(R.id.dream_details_item_banner)
        Banner banner;//用于显示梦想描述图片
        @BindView(R.id.dream_details_item_iv_head)
        ImageView imageHead;//用户头像
        @BindView(R.id.dream_details_item_tv_title)
        TypeTextView textTitle;//梦想标题
        @BindView(R.id.dream_details_item_iv_collect)
        ImageView imageCollect;//收藏按钮
        @BindView(R.id.dream_details_item_infoLayout)
        AuthorImageView infoLayout;//梦主信息
        @BindView(R.id.dream_details_item_tv_name)
        TextView textItemName;//梦主昵称
        @BindView(R.id.dream_details_item_address)
        ImageTextItem itemAddress;//梦主居住城市
        @BindView(R.id.dream_item_textTarget)
        TextView textTarget;//梦想目标
        @BindView(R.id.dream_item_textSupport)
        TextView textSupport;//已支持金额
        @BindView(R.id.dream_details_item_progressBar)
        ProgressBar progressBar;//进度条
        @BindView(R.id.dream_item_textProgress)
        TextView textProgress;//进度百分比文字

        @BindView(R.id.dream_details_headView)
        HeadView headView;//礼包发放最多的用户
        @BindView(R.id.dream_details_iv_gift)
        ImageView imageGift;//礼包小图标
        @BindView(R.id.dream_details_tv_giftNumber)
        TextView textGiftNumber;//礼包数量
        @BindView(R.id.dream_details_gift)
        LinearLayout giftLayout;//礼包信息

        @BindView(R.id.dream_details_authLayout)
        AuthorImageView authLayout;//最多领取礼包用户的信息
        @BindView(R.id.dream_details_tv_name)
        TextView textName;

        @BindView(R.id.dream_details_freeLayout)
        RelativeLayout freeLayout;

        @BindView(R.id.textStart)
        TextView textStart;//开始内容文字
        @BindView(R.id.descLayout)
        LinearLayout descLayout;

        @BindView(R.id.progress_red_cover)
        View progressRedCover;

        //显示最近领取礼包的用户的头像
        @BindViews({R.id.support_user_first, R.id.support_user_second, R.id.support_user_third})
        List<ImageView> supportUserList;

        DreamHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setBean(DreamDetailsBean bean) {
            this.bean = bean;

            // The heavy part (banner, description views, progress) runs only while the flag is
            // set, and onBindViewHolder clears the flag after the first bind.
            if (bean.isUpdateDetail()) {// 判断是否需要更新详情信息

                //设置banner
                banner.setImages(bean.getImage()).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        QAQGlide.load(context, imageView, path);
                    }
                }).setIndicatorGravity(9).start();
                //设置用户头像
                QAQGlide.loadCircular(context, imageHead, bean.getAvatar());
                imageHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OtherUserCenterActivity.startThis(context, bean.getUserId());
                    }
                });
                textTitle.setText(bean.getContent());//梦想标题
                textItemName.setText(bean.getName());//梦主昵称
                itemAddress.setTextSrc(bean.getCity());//梦主居住城市
                // A collection state of 1 selects ic_collect_pre; any other value selects
                // ic_collect_nor.
                imageCollect.setImageResource(bean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);//是否收藏
                textTarget.setText(Html.fromHtml(context.getString(R.string.dream_target, bean.getTargetPrice())));
                textSupport.setText(Html.fromHtml(context.getString(R.string.dream_support, bean.getHadPrice())));


                // Prices arrive as strings and must parse as numbers; otherwise Double.parseDouble
                // throws NumberFormatException.
                double totalPrice = Double.parseDouble(bean.getTargetPrice());
                double payPrice = Double.parseDouble(bean.getHadPrice());

                // Progress works in whole units: a target of "1000" and raised "250" give max
                // 1000, progress 250 and 25.0 for the percent text, with the casts dropping any
                // fraction.
                progressBar.setMax((int) totalPrice);
                // When the raised amount reaches or passes the target, progress is pinned at the
                // max and the red cover is shown.
                if (payPrice >= totalPrice) {//显示进度完全
                    progressBar.setProgress((int) totalPrice);
                    progressRedCover.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setAliveProgress((int) payPrice);
                }
                textProgress.setText(Html.fromHtml(context.getString(R.string.dream_progress, payPrice / totalPrice * 100)));

                textStart.setText("请大家仔细阅读征集规则噢");

                ArrayList<String> iAuth = bean.getSAuth();
                if (iAuth.size() > 0) {
                    infoLayout.setVisibility(View.VISIBLE);
                    infoLayout.setAuthorList(iAuth);
                } else {
                    infoLayout.setVisibility(View.GONE);
                }

                // Description views are built only into an empty layout, so a second full bind
                // does not add them twice.
                if (descLayout.getChildCount() == 0) {
                    //显示梦主描述
                    ArrayList<DreamDetailsBean.DescEntity> desc = bean.getDesc();

                    int size = desc.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            DreamDetailsBean.DescEntity entity = desc.get(i);
                            // Type 1 entries become text views and type 2 entries become image
                            // views loaded from their content; entries of any other type are
                            // skipped.
                            if (entity.getType() == 1) {
                                TextView textView = new TextView(context);
                                descLayout.addView(textView);
                                textView.setText(entity.getContent());
                            }
                            if (entity.getType() == 2) {
                                ImageView imageView = new ImageView(context);
                                descLayout.addView(imageView);
                                QAQGlide.loadPriorityLow(context, imageView, entity.getContent());
                            }
                        }
                    } else {
                        descLayout.setVisibility(View.GONE);
                    }
                }
            }

            //领取礼包用户头像
            ArrayList<DreamDetailsBean.MaxSupportEntity> maxSupport = bean.getMaxSupport();

            // This section runs on every bind. Entry 0 fills the top-supporter block, and the
            // remaining entries feed the avatar slots.
            if (maxSupport != null && maxSupport.size() > 0) {
                //显示领取用礼包最多的用户信息
                DreamDetailsBean.MaxSupportEntity maxSupportEntity = maxSupport.get(0);
                freeLayout.setVisibility(View.VISIBLE);
                headView.loadHead(maxSupportEntity.getAvatar());
                headView.setHeadOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OtherUserCenterActivity.startThis(context, maxSupportEntity.getUserId());
                    }
                });

                textGiftNumber.setText(" x " + maxSupportEntity.getNum());
                textName.setText(maxSupportEntity.getName());
                if (maxSupportEntity.getSAuth() != null && maxSupportEntity.getSAuth().size() > 0) {
                    authLayout.setVisibility(View.VISIBLE);
                    authLayout.setAuthorList(maxSupportEntity.getSAuth());
                } else {
                    authLayout.setVisibility(View.GONE);
                }

                //支持最近用户
                int show = 4;//最多显示3个用户头像
                // show is capped at the list size; since slots start from entry 1, this leaves at
                // most three avatars.
                if (maxSupport.size() < show)
                    show = maxSupport.size();

                // Slot i shows entry i+1 while i < show-1. Five entries give show 4 and fill all
                // three slots from entries 1 to 3. Two entries give show 2, fill slot 0 with entry
                // 1 and hide the other two slots.
                for (int i = 0; i < supportUserList.size(); i++) {
                    if (i < show - 1) {
                        DreamDetailsBean.MaxSupportEntity supportEntity = maxSupport.get(i + 1);
                        supportUserList.get(i).setVisibility(View.VISIBLE);
                        QAQGlide.loadCircular(context, supportUserList.get(i), supportEntity.getAvatar());

                        supportUserList.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These avatars open the user page through an Intent with an "id"
                                // extra instead of calling startThis.
                                Intent intent = new Intent(context, OtherUserCenterActivity.class);
                                intent.putExtra("id", supportEntity.getUserId());
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        supportUserList.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                // With no supporters, the whole top-supporter block is hidden.
                freeLayout.setVisibility(View.GONE);
            }
        }

        /**
         * 收藏
         *
         * @param id
         */
        private void collect(String id, ImageView imageView) {
            // Posts the dream id with type 3, then applies the returned state to both the bean and
            // the icon passed in.
            ApiService service = RetrofitUtil.getInstance(ApiService.class);
            ArrayMap<String, Object> map = HttpUtils.getUserParams();
            map.put("id", id);
            map.put("type", 3);
            service.postCollect(map).compose(HttpUtils.<ZanBean>conversion()).subscribe(new RxSubscriber<ZanBean>() {
                @Override
                public void onSuccess(ZanBean zanBean) {
                    // Storing the new state on the bean keeps the icon correct if the head is
                    // fully bound again.
                    bean.setIsCollection(zanBean.getIsCollection());
                    imageView.setImageResource(zanBean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
                }

                @Override
                public void onError(String errorMsg) {
                    Toast.shortShowToast(context, errorMsg);
                }
            });
        }

        @OnClick({R.id.dream_details_headView, R.id.dream_details_item_iv_collect, R.id.dream_details_iv_payUserMore})
        protected void OnClick(View view) {
            // Handles the three views wired in the binding and tells them apart by id; every case
            // reads the bean stored by setBean, so the head must be bound first.
            switch (view.getId()) {
                case R.id.dream_details_headView://发起者头像
                    OtherUserCenterActivity.startThis(context, bean.getUserId());
                    break;
                case R.id.dream_details_item_iv_collect://收藏
                    // Collecting requires login, checked the same way as liking a comment.
                    if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                        LoginActivity.startThis(context, true);
                    } else {
                        collect(bean.getId(), imageCollect);
                    }
                    break;
                case R.id.dream_details_iv_payUserMore://查看梦想支持用户列表
                    FeedListActivity.startThis(context, bean.getId(), 10002);
                    break;
            }
        }
    }
}
