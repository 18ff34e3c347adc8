/*
 * Shows one post and its comments in a list, with actions driven through a presenter whose
 * callbacks update the screen. loadData reads the post id, sets up keyboard-aware scrolling, the
 * list and load-more, and then requests the post details and the gift list. The details callback
 * replaces the list with a header item and advances page, and each load-more appends a page of
 * comments. Reply state (isSubComment, commentId, replyUserId, commentPosition) is set by the
 * adapter's reply callback, read on send, and reset after a successful comment. Following, a
 * correct answer, or enough gifts call unLockDynamic, which resets paging and reloads the details.
 */
package com.ralrora.cospa.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.adapter.DynamicDetailsAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.GiftListBean;
import com.ralrora.cospa.bean.GiveGiftBean;
import com.ralrora.cospa.bean.ShareDocumentBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.dialog.GiftListPopWindow;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.GiveGiftListener;
import com.ralrora.cospa.listener.OnSendCommentListener;
import com.ralrora.cospa.mvp.contract.DynamicDetailsContract;
import com.ralrora.cospa.mvp.model.DynamicDetailsModel;
import com.ralrora.cospa.mvp.presenter.DynamicDetailsPresenter;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.behavior.AnimatorUtil;

import java.util.ArrayList;

/**
 * Views are bound by ButterKnife from activity_dynamic_details, so each id here must exist in that
 * layout.
 */
public class DynamicDetailsActivity extends BaseActivity<DynamicDetailsPresenter, DynamicDetailsModel> implements DynamicDetailsContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.comment_layout)
    RelativeLayout commentLayout;
    @BindView(R.id. edit_comment)
    EditText editComment;

    @BindView(R.id.bottom_layout)
    FrameLayout bottomLayout;
    @BindView(R.id.dynamic_count_text)
    TextView dynamicCountText;


    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.img_share)
    ImageView collectionImage;
    @BindView(R.id.img_thumb_up)
    ImageView thumbUpImage;

    @BindView(R.id.user_info_layout)
    View userInfoLayout;
    @BindView(R.id.user_head)
    HeadView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.attention_user)
    ImageView attentionUser;
    @BindView(R.id.author_image)
    AuthorImageView authorImage;

    /**
     * Next comment page to request. It is incremented after the details load and after each
     * non-empty comment page, so the first load-more asks for page 2. It is reset to 1 by
     * unLockDynamic and after a new top-level comment.
     */
    private int page = 1;
    private String dynamicId;
    /**
     * Target of a reply. These fields are set together by the adapter's showSoftKeyboard callback
     * and are read by checkSubInput and releaseCommentSuccess.
     */
    private String commentId;
    private String replyUserId;
    private String otherName;
    private int commentPosition;
    /**
     * Cached pixel heights used by the scroll fade. Zero means not measured yet, so both the
     * layout listener and the scroll listener retry until a non-zero height is read.
     */
    private int toolBarHeight,userLayoutHeight;

    /**
     * Shared by reference with the adapter, so every change is followed by notifyDataSetChanged.
     * After a details load, index 0 holds the header item.
     */
    private ArrayList<BaseSkillEntity> data;
    private DynamicDetailsAdapter adapter;
    private DynamicDetailsBean headData;

    /**
     * Selects the reply path (checkSubInput) or the top-level path (checkInput) when send is
     * pressed.
     */
    private boolean isSubComment = false;
    /**
     * Stays null until a non-empty gift list arrives, and img_feed checks for that.
     */
    private GiftListPopWindow giftListPopWindow;


    /**
     * Created lazily in showDialog and reused. The comment callbacks dismiss it.
     */
    private LoadingDialog dialog;

    /**
     * The extra key must match the one read in loadData, or dynamicId will be null for every
     * presenter call.
     */
    public static void startThis(Context context, String dynamicId){
        Intent intent = new Intent(context,DynamicDetailsActivity.class);
        intent.putExtra("dynamicId",dynamicId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void loadData() {

        // Read once. All later presenter requests use this id.
        dynamicId = getIntent().getStringExtra("dynamicId");

        initToolbar(toolbar,"");
        initRootView();
        initRecyclerView();
        initRefreshLayout();

        // The views are set up before the requests so that the callbacks find the adapter, the
        // data list and the popup fields ready.
        mPresenter.getDynamicDetails(dynamicId);
        //获取赠送礼物列表
        mPresenter.getGiftList();
    }


    private void initRootView() {
        // The extra offset is 0 dp, so the scroll equals the hidden height exactly.
        final int bottomHeight = DisplayUtil.dip2px(this,0);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();

                //获取root在窗体的可视区域
                rootView.getWindowVisibleDisplayFrame(rect);
                // Height of the window area hidden below the visible frame. For example, a root of
                // 1920 px with rect.bottom 1120 gives 800, which is above 200, so the root scrolls
                // up 800 to keep the input above the keyboard. At 200 px or less, the scroll
                // resets to 0.
                int rootInvisibleHeight = rootView.getRootView().getHeight() - rect.bottom;
                //键盘显示，设置rootView的scrollY
                if(rootInvisibleHeight>200){
                    rootView.scrollTo(0,rootInvisibleHeight + bottomHeight);
                }else {
                    rootView.scrollTo(0, bottomHeight);
                }

                // The listener runs on every layout pass, and each height is captured only on the
                // first pass where it is non-zero.
                if(toolBarHeight ==0){
                    toolBarHeight = toolbar.getHeight();
                }

                if(userLayoutHeight ==0){
                    userLayoutHeight = userInfoLayout.getHeight();
                }

            }
        });

    }


    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        data = new ArrayList<>(0);

        adapter = new DynamicDetailsAdapter(DynamicDetailsActivity.this,data);

        // Called by the adapter when a comment's reply is tapped. It records the target first, so
        // a later send goes to checkSubInput with these ids.
        adapter.setListener(new OnSendCommentListener() {

            @Override
            public void showSoftKeyboard(int position, String otherName,String commentId,String replyUserId) {
                isSubComment = true;
                commentPosition = position;
                DynamicDetailsActivity.this.otherName = otherName;
                DynamicDetailsActivity.this.commentId = commentId;
                DynamicDetailsActivity.this.replyUserId = replyUserId;

                // If the static flag is already set, the input is shown at once. Otherwise
                // bottomLayout is animated back in, and the flag, the input and the keyboard are
                // set only in onAnimationEnd. Only the immediate branch moves the cursor to the
                // end.
                if(AnimatorUtil.isDynamicDetailHiddenBottom){
                    commentLayout.setVisibility(View.VISIBLE);
                    editComment.setHint("回复  "+DynamicDetailsActivity.this.otherName+":");
                    //设置光标的位置
                    editComment.setSelection(editComment.getText().toString().length());
                    editComment.requestFocus();
                    InputMethodManager imm = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput toggles the keyboard instead of forcing it to show.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }else{
                    AnimatorUtil.dynamicDetailScrollBottomShow(bottomLayout, new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            AnimatorUtil.isDynamicDetailHiddenBottom = true;
                            commentLayout.setVisibility(View.VISIBLE);
                            editComment.setHint("回复  "+DynamicDetailsActivity.this.otherName+":");
                            editComment.requestFocus();
                            InputMethodManager imm = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    });


                }

            }
        });

        // Both unlock types need a logged-in user with a token. Types other than 1 and 2 are
        // ignored, and both branches read headData from the last details load.
        adapter.setOnDoUnLockListener(new DynamicDetailsAdapter.OnDoUnLockListener() {
            @Override
            public void doUnLock(int unLockType, String answer) {

                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }

                if(unLockType==1){
                    // The follow flag is derived from the current state. For example, isFollowing
                    // 0 sends 1, and any other value sends 2.
                    mPresenter.attention(headData.getUserId(),headData.getIsFollowing()==0?1:2);
                }else if(unLockType==2){
                    mPresenter.unLockByAnswer(headData.getId(),answer);
                }

            }
        });

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running total of vertical scroll since the listener was attached. It approximates
            // the list's offset from the top.
            private int offsetY;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                offsetY+=dy;

                if(toolBarHeight ==0){
                    toolBarHeight = toolbar.getHeight();
                }

                if(userLayoutHeight ==0){
                    userLayoutHeight = userInfoLayout.getHeight();
                }

                // dy > 0 means the content moved up. The header fades linearly over its own
                // height, then stays fully transparent.
                if (dy > 0) {// 往上

                    if(offsetY <=userLayoutHeight){

                        // For example, userLayoutHeight 200 and offsetY 50 give alpha 1 - 0.25 =
                        // 0.75.
                        float alpha = 1 - ((float) offsetY / userLayoutHeight);

                        userInfoLayout.setAlpha(alpha);
                    }

                    if(offsetY>userLayoutHeight){
                        userInfoLayout.setAlpha(0);
                    }

                    // Once the scroll passes both the toolbar and the header, the toolbar and
                    // bottom bar are hidden. This is called again on every further upward event.
                    if(offsetY >= toolBarHeight+userLayoutHeight){
                        AnimatorUtil.dynamicDetailScrollToolbarShowHidden(toolbar);
                        //隐藏底部数据部分的编辑框或者送花点赞布局
                        AnimatorUtil.dynamicDetailScrollBottomHide(bottomLayout, null);
                    }

                }else {// 往下

                    // Any non-positive dy, including 0, shows the toolbar and the bottom bar
                    // again.
                    AnimatorUtil.dynamicDetailScrollToolbarShow(toolbar);

                    //显示数据部分的编辑框或者送花点赞布局
                    AnimatorUtil.dynamicDetailScrollBottomShow(bottomLayout, null);
                    /**
                     * dy<0 说明不是初始化掉到此方法中
                     * offsetY<=userLayoutHeight 往下滑动，并且距离不超过用户信息布局的高度
                     * */
                    if(Math.abs(dy)>=userLayoutHeight && offsetY <= userLayoutHeight){
                        // A single step of at least the header height that ends inside the header
                        // makes it fully opaque at once. For example, with height 200, dy -400 and
                        // an offset of 30, alpha is 1.
                        userInfoLayout.setAlpha(1f);
                    }else {
                        if(offsetY <=userLayoutHeight){

                            // For a gradual scroll, with height 200 and offsetY 30, alpha is (200
                            // - 30) / 200 = 0.85.
                            float alpha = (float) (userLayoutHeight - offsetY)/userLayoutHeight;

                            userInfoLayout.setAlpha(alpha);
                        }
                        // Back at the very top, the header is forced fully opaque whatever the
                        // previous step gave.
                        if(offsetY ==0){
                            userInfoLayout.setAlpha(1f);
                        }
                    }

                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When the scroll state changes, the bar under the list is swapped. The comment
                // input shows once any item after the header is visible, and the share bar returns
                // when only the header is visible.
                RecyclerView.LayoutManager l = recyclerView.getLayoutManager();
                if(l instanceof LinearLayoutManager){
                    LinearLayoutManager layoutManager = (LinearLayoutManager)l;
                    if(layoutManager.findLastVisibleItemPosition()>=1){
                        // Each swap happens only from the opposite state, so repeated state
                        // changes do not toggle the bars back and forth.
                        if(shareLayout.getVisibility()==View.VISIBLE){
                            shareLayout.setVisibility(View.GONE);
                            commentLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(commentLayout.getVisibility()==View.VISIBLE){
                            shareLayout.setVisibility(View.VISIBLE);
                            commentLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

        // Returning false lets the touch still reach the RecyclerView, so scrolling works while
        // the keyboard is dismissed.
        recyclerView.setOnTouchListener((v, event) -> {
            //隐藏软键盘
            SystemUtil.hiddenSoftKeyboard(DynamicDetailsActivity.this);
            return false;
        });

    }


    private void initRefreshLayout(){

        // Only load-more is used. The details are reloaded through unLockDynamic, not by pull-down
        // refresh.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the current page. getDynamicCommentSuccess advances it, and
                // showErrorMessage ends the spinner on failure.
                mPresenter.getDynamicComment(dynamicId,page);
            }
        });

    }

    /**
     * Reply path. Empty text shows a toast and sends nothing. Otherwise it posts with the stored
     * comment and user ids.
     */
    private void checkSubInput() {
        String commentText = editComment.getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            ToastShow("什么都还没说呢");
            return;
        }

        mPresenter.releaseComment(dynamicId, commentText,commentId,replyUserId);
    }


    /**
     * Top-level path, the same as checkSubInput but with null reply ids.
     */
    private void checkInput() {
        String commentText = editComment.getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            ToastShow("什么都还没说呢");
            return;
        }

        mPresenter.releaseComment(dynamicId, commentText,null,null);
    }

    /**
     * Expects headData to be set already. The click listener checks it again at click time. Author
     * badges are set only when the list is non-empty, so an empty list leaves the view as it was.
     */
    private void fillHeadData(){
        userHead.loadHead(headData.getAvatar());
        userHead.setHeadOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(headData!=null){
                    OtherUserCenterActivity.startThis(DynamicDetailsActivity.this,headData.getUserId());
                }
            }
        });
        userName.setText(headData.getName());
        if(headData.getAuth()!=null
                &&headData.getAuth().size()>0){
            authorImage.setAuthorList(headData.getAuth());
        }
    }

    /**
     * Every action except img_go_top first requires a logged-in user with a non-empty token.
     * Without one, it opens login and returns early.
     */
    @OnClick({R.id.tv_send, R.id.img_comment, R.id.img_feed, R.id.img_share,R.id.img_thumb_up,R.id.img_shooting,R.id.img_more,R.id.img_go_top,R.id.attention_user})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send://发布 、评论、回复
                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }

                // Chooses the path set by the last reply tap or comment tap.
                if(isSubComment){
                    checkSubInput();
                }else{
                    checkInput();
                }

                break;
            case R.id.img_comment:
                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }

                // Starts a top-level comment by clearing reply mode and any typed text before
                // focusing the input.
                isSubComment = false;
                shareLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.VISIBLE);
                editComment.setText("");
                editComment.requestFocus();

                InputMethodManager imm = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.img_feed:
                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }
                //投喂闺蜜
                if(giftListPopWindow!=null){
                    // The popup exists only after getGiftListSuccess received a non-empty list.
                    // Otherwise a failure toast is shown.
                    giftListPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                }else{
                    ToastShow("获取投喂列表失败");
                }

                break;
            case R.id.img_share:
                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }
                //收藏动态
                mPresenter.collectionDynamic(dynamicId,1);

                break;
            case R.id.img_thumb_up:
                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }
                //对动态点赞
                mPresenter.thumbUp(dynamicId);

                break;
            case R.id.img_shooting:
                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }
                //拍摄动态
                if(headData!=null){
                    // Builds the shoot-share payload from the loaded header, using its first
                    // image.
                    ShootShareBean shootShareBean = new ShootShareBean();
                    shootShareBean.setShareType(7);
                    shootShareBean.setImageUrl(headData.getImage().get(0));
                    shootShareBean.setTitle(headData.getName());
                    shootShareBean.setAvatar(headData.getAvatar());
                    shootShareBean.setContent(headData.getContent());
                    shootShareBean.setLocation(headData.getCity());
                    ShootShareActivity.startThis(DynamicDetailsActivity.this,shootShareBean);
                }

                break;
            case R.id.img_more:
                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }

                //分享动态
                AppBean appBean = QaqApplication.getAppBean();
                // Sharing needs both the app-level share base URL and the post's share document.
                // Without either, it shows a retry toast.
                if(appBean==null
                        ||TextUtils.isEmpty(appBean.getShareDynamic())
                        ||headData==null
                        ||headData.getShareDocumentBean()==null){
                    ToastShow("获取当前分享链接失败，请重试");
                    return;
                }
                ShootShareBean shootShareBean = new ShootShareBean();
                shootShareBean.setShareType(1);

                ShareDocumentBean shareDocumentBean = headData.getShareDocumentBean();
                shootShareBean.setTitle(shareDocumentBean.getTitle());
                shootShareBean.setContent(shareDocumentBean.getContent());
                // The web link is the base URL plus the id, so for an id of 42 it becomes
                // base?id=42.
                shootShareBean.setWebUrl(appBean.getShareDynamic()+"?id="+dynamicId);

                shootShareBean.setMemberId(dynamicId);
                shootShareBean.setQaqId(dynamicId);

                ShootShareActivity.startThis(DynamicDetailsActivity.this,shootShareBean);

                break;
            case R.id.attention_user://关注用户
                if(QaqApplication.currentUser()==null
                        ||TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    toLoginActivity();
                    return;
                }
                if(headData!=null){
                    // This button always sends 1, unlike the unlock path, which derives the flag
                    // from isFollowing.
                    mPresenter.attention(headData.getUserId(),1);
                }

                break;
            case R.id.img_go_top:
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * 解锁后重新加载动态详情
     * */
    private void unLockDynamic(){
        // Paging is reset and the list cleared before the reload. getDynamicDetailsSuccess then
        // refills the list and advances page again.
        page = 1;
        data.clear();
        mPresenter.getDynamicDetails(dynamicId);
    }

    @Override
    public void showErrorMessage(String message) {

        // Ends any load-more in progress, so the spinner stops whichever request failed.
        refreshLayout.finishLoadmore();

        ToastShow(message);
    }

    @Override
    public void getDynamicDetailsSuccess(ArrayList<BaseSkillEntity> dataList) {
        // An empty result, or a first item whose type is not 1001, is treated as a deleted post. A
        // toast is shown and the screen closes.
        if(dataList!=null&&dataList.size()>0){
            BaseSkillEntity headBean = dataList.get(0);

            //第一项须为动态头部，否则视为动态已删除
            if( headBean.getItemType()== 1001){

                // The cast relies on type 1001 items being DynamicDetailsBean.
                headData = (DynamicDetailsBean) headBean;

                fillHeadData();

                // Replaces the whole list, so a reload after unlocking does not duplicate items.
                data.clear();
                data.addAll(dataList);
                adapter.notifyDataSetChanged();
                page++;

                if(headData!=null){
                    int totalCount = headData.getCommentCount();
                    // The count badge is shown only for a positive count.
                    if(totalCount>0){
                        dynamicCountText.setVisibility(View.VISIBLE);
                        dynamicCountText.setText(String.valueOf(totalCount));

                    }else{
                        dynamicCountText.setVisibility(View.GONE);
                    }
                    // These only switch icons to red. A zero value leaves whatever icon is
                    // currently set.
                    if(headData.getIsCollection()==1){
                        collectionImage.setImageResource(R.mipmap.ic_dynamic_collection_red);
                    }
                    if(headData.getIsUpvote()==1){
                        thumbUpImage.setImageResource(R.mipmap.ic_thumb_up_red);
                    }
                }



                // Switches to content only when not already showing it.
                if(multiStateView.getViewState() != MultiStateView.ViewState.CONTENT){
                    multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                }
            }else{
                ToastShow("该动态已被删除");
                finish();
            }
        }else{
            ToastShow("该动态已被删除");
            finish();
        }

    }

    @Override
    public void getDynamicCommentSuccess(ArrayList<DynamicCommentBean> data) {
        // Always ends load-more first, whether or not there are results.
        refreshLayout.finishLoadmore();
        if(data!=null&&data.size()>0){

            for (DynamicCommentBean bean : data) {
                // Tags each comment as type 1002, which releaseCommentSuccess uses to find and
                // remove comments.
                bean.setItemType(1002);
            }

            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            page++;
        }else{
            // An empty page with only the header in the list means there are no comments at all.
            // Otherwise the end of the list has been reached.
            if(this.data.size()<=1){
                ToastShow("当前暂无评论");
            }else{
                ToastShow("没有更多了");
            }
        }

    }

    @Override
    public void releaseCommentSuccess() {
        // Dismisses the loading dialog shown by showDialog, if it was created.
        if(dialog!=null){
            dialog.dismiss();
        }
        ToastShow("评论成功");
        editComment.setText("");

        if(isSubComment){
            // A reply only updates the parent comment at the stored position in the adapter.
            adapter.subCommentSuccess(commentPosition);
        }else{

            // Removes every comment from the end down to index 1, keeping the header at index 0.
            // Going backwards keeps the indices valid. For example, [header, c, c, c] becomes
            // [header], and page 1 is then reloaded.
            for (int j = data.size() - 1; j > 0; j--) {
                if(data.get(j).getItemType()==1002){
                    data.remove(j);
                }
            }
            page = 1;
            //新增一级评论，重新加载评论
            mPresenter.getDynamicComment(dynamicId,page);

        }

        if(headData!=null){
            // The count is updated locally instead of being refetched with the details.
            headData.setCommentCount(headData.getCommentCount()+1);
            dynamicCountText.setText(String.valueOf(headData.getCommentCount()));
        }

        // Clears reply mode and the reply hint, so the next send is a top-level comment unless
        // another reply is tapped.
        isSubComment = false;
        editComment.setHint("");

    }

    @Override
    public void releaseCommentFail(String message) {
        if(dialog!=null){
            dialog.dismiss();
        }
        ToastShow(message);

    }

    @Override
    public void getGiftListSuccess(ArrayList<GiftListBean> giftLists) {
        if(giftLists!=null&&giftLists.size()>0){
            // Builds a new popup for each successful list. Any gift chosen in it goes to the
            // presenter for this post.
            giftListPopWindow = new GiftListPopWindow(DynamicDetailsActivity.this);
            giftListPopWindow.setData(giftLists);

            giftListPopWindow.setGiveGiftListener(new GiveGiftListener() {
                @Override
                public void giveGift(String giftId, int giftCount) {
                    mPresenter.giveGift(dynamicId,giftId,giftCount);
                }
            });

        }
    }

    @Override
    public void getGiftListFail(String message) {
      ToastShow(message);
    }

    @Override
    public void giveGiftSuccess(GiveGiftBean giveGiftBean) {
        // The popup exists here because the gift call is only reachable from it.
        giftListPopWindow.giveGiftSuccess(giveGiftBean.getGiftImage());

        int giveGiftCount = giftListPopWindow.getGiftCount();

        if(headData!=null){
            // accessTip is parsed as a number. For example, "10" with a popup count of 10 meets
            // the threshold and reloads the post.
            float needGiftCount = Float.valueOf(headData.getAccessTip());

            if(giveGiftCount>=needGiftCount){ //送至所需礼物数量，则加锁动态解锁
                unLockDynamic();
            }
        }
    }

    @Override
    public void giveGiftFail(String message) {
        // This error code gets its own balance prompt, and any other message is shown as received.
        if("qaq_1000".equals(message)){
            ToastShow("余额不足，请前往充值");
        }else{
            ToastShow(message);
        }
    }

    @Override
    public void thumbUpSuccess(ZanBean bean) {
        if(bean!=null){
            // A value of 1 turns the icon red. Any other value only shows a toast and leaves the
            // icon as it is.
            if(1==bean.getIsZan()){
                ToastShow("人气+1");
                thumbUpImage.setImageResource(R.mipmap.ic_thumb_up_red);
            }else{
                ToastShow("取消点赞");
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void attentionSuccess(AttentionBean bean) {
        if(bean!=null){
            // Only a following result of 1 hides the follow button and reloads the details.
            if(bean.getIsFollowing()==1){
                attentionUser.setVisibility(View.GONE);
                unLockDynamic();
            }
        }
    }

    @Override
    public void collectionSuccess(ZanBean bean) {
        if(bean!=null){
            // The icon follows the server's collection state in both directions.
            if(bean.getIsCollection()==1){
                collectionImage.setImageResource(R.mipmap.ic_dynamic_collection_red);
            }else{
                collectionImage.setImageResource(R.mipmap.ic_dynamic_collection_gray);
            }
        }
    }

    @Override
    public void unLockSuccess(DynamicDetailsBean bean) {
        // The returned bean's content is not used. Any non-null result triggers a full reload.
        if(bean!=null){

            unLockDynamic();
        }
    }

    @Override
    public void operateFail(String message) {
        ToastShow(message);
    }


    @Override
    public void showDialog() {
        // Created on first use with a fixed submitting text, then reused for later submissions.
        if(dialog==null){
            dialog = new LoadingDialog(this);
            dialog.setLoadingTextView("正在提交");
        }
        dialog.show();
    }


}
