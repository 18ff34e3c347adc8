/*
 * Shows another user's profile page. loadData reads the target id from the launching intent and
 * the viewer's id from the current session, builds a two-tab pager, and asks the presenter for the
 * profile. The presenter answers through the contract callbacks: getUserInfoSuccess stores the
 * bean and fillUserData paints the header, while failures switch the MultiStateView to its empty
 * or error state. The follow, chat and share buttons all read the stored profile, so each returns
 * early until it has arrived. An RxBus subscription keeps the blocked flag current until onDestroy
 * drops it.
 */
package com.ralrora.cospa.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mmin18.widget.RealtimeBlurView;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.app.FragmentViewPagerAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.OtherUserBean;
import com.ralrora.cospa.bean.ShareDocumentBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.fragment.main.TaCircleFragment;
import com.ralrora.cospa.fragment.tan.TaTanFragment;
import com.ralrora.cospa.listener.AppBarStateChangeListener;
import com.ralrora.cospa.mvp.contract.OtherUserCenterContract;
import com.ralrora.cospa.mvp.model.OtherUserCenterModel;
import com.ralrora.cospa.mvp.presenter.OtherUserCenterPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.ViewUtils;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.behavior.AnimatorUtil;
import com.ralrora.cospa.view.tabLayout.TabLayout;

import java.util.ArrayList;

public class OtherUserCenterActivity extends BaseActivity<OtherUserCenterPresenter, OtherUserCenterModel> implements OtherUserCenterContract.View {

    @BindView(R.id.other_user_center_backGround)
    ImageView imageBackGround;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.blur_view)
    RealtimeBlurView blurView;
    @BindView(R.id.other_user_center_imageSex)
    ImageView otherUserCenterImageSex;
    @BindView(R.id.other_user_center_textName)
    TextView otherUserCenterTextName;
    @BindView(R.id.other_user_center_textContent)
    TextView otherUserCenterTextContent;
    @BindView(R.id.other_user_center_contentLayout)
    RelativeLayout otherUserCenterContentLayout;
    @BindView(R.id.other_user_center_imageHead)
    ImageView otherUserCenterImageHead;
    @BindView(R.id.other_user_center_textFansNumber)
    TextView otherUserCenterTextFansNumber;
    @BindView(R.id.other_user_center_textAttentionNumber)
    TextView otherUserCenterTextAttentionNumber;
    @BindView(R.id.other_user_center_textAttention)
    TypeTextView otherUserCenterTextAttention;
    @BindView(R.id.other_user_center_textChat)
    TextView otherUserCenterTextChat;
    @BindView(R.id.other_user_center_flow_layout)
    AuthorImageView otherUserCenterFlowLayout;
    @BindView(R.id.other_user_center_tabLayout)
    TabLayout otherUserCenterTabLayout;
    @BindView(R.id.other_user_center_viewpager)
    ViewPager viewpager;
    @BindView(R.id.other_user_center_stateView)
    MultiStateView stateView;
    @BindView(R.id.other_user_center_appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Profile returned by the presenter. It is null until getUserInfoSuccess runs with a non-null
     * bean, so every click branch that reads it checks for null first.
     */
    private OtherUserBean otherUserBean;
    /**
     * Id of the profile being shown, read from the "id" extra that startThis puts on the intent.
     */
    private String otherId;
    /**
     * Viewer's own id. It stays the empty string when no user is logged in, and that empty value
     * is what the fragments and getUserInfo then receive. fillUserData compares it with otherId to
     * detect the viewer's own page.
     */
    private String selfId = "";

    /**
     * Starts this page for the given user id, stored under the "id" extra that loadData reads
     * back.
     */
    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, OtherUserCenterActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_user_center_layout;
    }

    @Override
    protected void loadData() {
        otherId = getIntent().getStringExtra("id");
        UserBean userBean = QaqApplication.currentUser();
        if (userBean != null) {
            selfId = userBean.getUserId();
        }
        // The pager is built after selfId is filled in, because the fragments' bundle copies it.
        initViewPager();
        // The answer arrives later, through getUserInfoSuccess or showErrorMessage.
        mPresenter.getUserInfo(otherId, selfId);
        // Registers blackUserChange for bus events. onDestroy undoes this.
        RxBus.get().register(this);
    }

    private void initViewPager() {
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // Both fragments get the same Bundle object, carrying the viewed user's id as "otherId"
        // and the viewer's id as "userId".
        Bundle bundle = new Bundle();
        bundle.putString("otherId", otherId);
        bundle.putString("userId", selfId);
        adapter.addFragment(TaCircleFragment.getInstance(bundle), "Ta的圈圈");
        adapter.addFragment(TaTanFragment.getInstance(bundle), "Ta的摊摊");
        viewpager.setAdapter(adapter);
        otherUserCenterTabLayout.setupWithViewPager(viewpager);
        // When the app bar fully collapses the toolbar is animated out, and when it fully expands
        // the toolbar is animated back in. Intermediate states and onValueChanged change nothing.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    AnimatorUtil.scrollTopHide1(toolbar);
                } else if (state == State.EXPANDED) {
                    AnimatorUtil.scrollTopShow1(toolbar);
                }
            }

            @Override
            public void onValueChanged(float value) {

            }
        });
    }

    /**
     * One handler serves all four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.right_icon, R.id.back, R.id.other_user_center_textAttention, R.id.other_user_center_textChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.other_user_center_textAttention:
                // Following needs a logged-in user with a non-empty token; otherwise the login
                // screen opens.
                if (QaqApplication.currentUser() != null && !TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                    if (otherUserBean == null) {
                        return;
                    }
                    // The second argument is 1 when isFollowing is 0 and 2 for any other value, so
                    // a user already followed (isFollowing 1) sends 2. The server's resulting
                    // state comes back through attentionData.
                    mPresenter.attention(otherUserBean.getId(),
                            otherUserBean.getIsFollowing() == 0 ? 1 : 2);
                } else {
                    toLoginActivity();
                }
                break;
            case R.id.other_user_center_textChat:
                Intent intent = new Intent(this, ChatActivity.class);
                // Chat needs only a logged-in user, not a token check. A blocked flag of 1 shows a
                // toast and stops before the chat screen opens.
                if (QaqApplication.currentUser() != null) {
                    if (otherUserBean == null) {
                        return;
                    } else if (otherUserBean.getIsBlack() == 1) {
                        ToastShow("已被拉黑了，真心塞!");
                        return;
                    }
                    // ChatActivity is given chatType 1 and the viewed user's id.
                    intent.putExtra("chatType", 1);
                    intent.putExtra("userId", otherId);
                    goToActivity(intent);
                } else {
                    toLoginActivity();
                }
                break;
            case R.id.right_icon:
                if (QaqApplication.currentUser() == null) {
                    toLoginActivity();
                } else {
                    if (otherUserBean == null) {
                        return;
                    }
                    ShareDocumentBean shareDocumentBean = otherUserBean.getShareDocumentBean();
                    if (shareDocumentBean == null) {
                        return;
                    }
                    AppBean appBean = QaqApplication.getAppBean();
                    // Sharing goes ahead only when the app config has a non-empty getShareDynamic
                    // value. The link is the getShareUser base with the id appended: for otherId
                    // "42" it is base + "?id=42".
                    if (appBean != null && !TextUtils.isEmpty(appBean.getShareDynamic())) {
                        ShootShareBean shootShareBean = new ShootShareBean();
                        shootShareBean.setShareType(5);
                        shootShareBean.setTitle(shareDocumentBean.getTitle());
                        shootShareBean.setContent(shareDocumentBean.getContent());
                        shootShareBean.setWebUrl(appBean.getShareUser() + "?id=" + otherId);
                        shootShareBean.setMemberId(otherId);
                        shootShareBean.setIsBlack(otherUserBean.getIsBlack());
                        ShootShareActivity.startThis(this, shootShareBean);
                    } else {
                        ToastShow("获取当前分享链接失败");
                    }
                }
                break;
        }
    }

    /**
     * Called only after otherUserBean has been checked as non-null. The two counts are formatted
     * through the user_center string and rendered as HTML; the follower count is passed as
     * returned, while the following count is converted with String.valueOf.
     */
    private void fillUserData() {
        QAQGlide.loadCircular(this, otherUserCenterImageHead, otherUserBean.getAvatar());
        QAQGlide.loadPriorityLow(this, imageBackGround, otherUserBean.getWallpaper());
        ViewUtils.setSex(otherUserBean.getSex(), otherUserCenterImageSex);
        otherUserCenterTextName.setText(otherUserBean.getName());
        otherUserCenterTextFansNumber.setText(Html.fromHtml(getString(R.string.user_center, "粉丝", otherUserBean.getFollowerCount())));
        otherUserCenterTextAttentionNumber.setText(Html.fromHtml(getString(R.string.user_center, "关注", String.valueOf(otherUserBean.getFollowingCount()))));
        // On the viewer's own page, follow and chat are hidden with INVISIBLE, so they keep their
        // layout space. On any other page the follow label shows the followed text when
        // isFollowing is 1 and the follow prompt otherwise.
        if (otherId.equals(selfId)) {
            otherUserCenterTextAttention.setVisibility(View.INVISIBLE);
            otherUserCenterTextChat.setVisibility(View.INVISIBLE);
        } else {
            otherUserCenterTextAttention.setText(otherUserBean.getIsFollowing() == 1 ? "已关注" : "+关注");
        }
        // The auth list and the signature are set only when present; otherwise the views keep
        // whatever they already show.
        if (otherUserBean.getAuth() != null && otherUserBean.getAuth().size() > 0) {
            otherUserCenterFlowLayout.setAuthorList(otherUserBean.getAuth());
        }
        if (otherUserBean.getMySign() != null) {
            otherUserCenterTextContent.setText(otherUserBean.getMySign());
        }

        // Switching to CONTENT happens last, after every view has been filled.
        stateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    /**
     * Receives the blocked flag posted under "black_user_change" and runs it on the main thread.
     * The payload is cast to int. The update is dropped if the profile has not loaded, and
     * otherwise the chat and share branches read the new value.
     */
    @Subscribe(tags = {@Tag("black_user_change")}, thread = EventThread.MAIN_THREAD)
    public void blackUserChange(Object o) {
        if (o != null) {
            if (otherUserBean != null) {
                otherUserBean.setIsBlack((int) o);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The bus registration is removed before super.onDestroy, so no later event reaches this
        // activity.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getOtherCircleSuccess(ArrayList<BaseCircleEntity> circleEntities) {
    }

    @Override
    public void getOtherTanSuccess(ArrayList<TanBean> tanBeans) {

    }

    @Override
    public void getMoreDynamicSuccess(ArrayList<DynamicBean> dynamicBeans) {

    }

    @Override
    public void getUserInfoSuccess(OtherUserBean bean) {
        otherUserBean = bean;
        if (otherUserBean != null) {
            fillUserData();
        } else {
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void attentionData(AttentionBean bean) {
        // Stores the server's follow state so the next click sends the opposite action. The label
        // and the toast then use that same value.
        otherUserBean.setIsFollowing(bean.getIsFollowing());
        otherUserCenterTextAttention.setText(bean.getIsFollowing() == 1 ? "已关注" : "+关注");
        ToastShow(bean.getIsFollowing() == 1 ? "已关注" : "已取消关注");
    }


    @Override
    public void getError(String message) {

    }

    @Override
    public void attentionFail(String error) {
        ToastShow(error);
    }

    /**
     * Every error first switches to the error state. The one profile-fetch failure message is
     * treated as a deleted user: the page shows a toast and closes instead of repeating the
     * message.
     */
    @Override
    public void showErrorMessage(String message) {
        stateView.setViewState(MultiStateView.ViewState.ERROR);
        if ("获取用户信息失败".equals(message)) {
            ToastShow("该用户已被删除");
            finish();
            return;
        }
        ToastShow(message);
    }
}
