/*
 * Shows the signed-in user's profile tab and routes taps on its rows to other screens. Each resume
 * calls loadData. A signed-in user triggers a presenter request whose success callback,
 * getUserInfoSuccess, hands the fresh UserBean to initData to fill images, name, badges and
 * counters; a signed-out user gets a blank UserBean rendered at once. The userBean field is shared
 * state: initData copies selected values into it, and the click handler reads it both for the
 * login gate and for the extras it passes on. Collapsing or expanding the header hides or shows
 * the host activity's bottom tab bar.
 */
package com.ralrora.cospa.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.home.WebViewActivity;
import com.ralrora.cospa.activity.order.OrderListActivity;
import com.ralrora.cospa.activity.user.AddressActivity;
import com.ralrora.cospa.activity.user.ConvertActivity;
import com.ralrora.cospa.activity.user.FeedMeActivity;
import com.ralrora.cospa.activity.user.FeedOtherActivity;
import com.ralrora.cospa.activity.user.LikeDynamicActivity;
import com.ralrora.cospa.activity.user.LikeTanActivity;
import com.ralrora.cospa.activity.user.MineDynamicActivity;
import com.ralrora.cospa.activity.user.MineFansAttentionActivity;
import com.ralrora.cospa.activity.user.MineTanActivity;
import com.ralrora.cospa.activity.user.SettingActivity;
import com.ralrora.cospa.activity.user.UserCenterActivity;
import com.ralrora.cospa.activity.user.WalletActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.dialog.AuthorPopWindow;
import com.ralrora.cospa.mvp.contract.MineContract;
import com.ralrora.cospa.mvp.model.MineModel;
import com.ralrora.cospa.mvp.presenter.MinePresenter;
import com.ralrora.cospa.utils.ViewUtils;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.behavior.AnimatorUtil;
import com.ralrora.cospa.view.behavior.HeadBehavior;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements MineContract.View {
    /**
     * Taken from the host MainActivity in onActivityCreated; the header behavior listener slides
     * it in and out.
     */
    private View bottomTabLayout;
    /**
     * The user the screen acts on: QaqApplication.currentUser() when signed in, otherwise a new
     * empty UserBean, reassigned on every loadData.
     */
    private UserBean userBean;
    /**
     * Wallpaper URL last handed to Glide, used to skip reloading the same image; set to "" after
     * the default background is shown, so any later non-null URL differs and is loaded.
     */
    private String currentWallpaper;
    private Context context;

    @BindView(R.id.mine_toolbar)
    Toolbar toolbar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.mine_iv_head)
    ImageView imageNextHead;
    @BindView(R.id.mine_iv_toolbarHead)
    ImageView toolbarImageHead;
    @BindView(R.id.mine_tv_name)
    TextView textName;
    @BindView(R.id.mine_iv_status)
    AuthorImageView imageStatus;
    @BindView(R.id.mine_iv_sex)
    ImageView imageSex;
    @BindView(R.id.mineFansNumber)
    TextView mineFansNumber;
    @BindView(R.id.mineAttentionNumber)
    TextView mineAttentionNumber;
    @BindView(R.id.mineAuthorNumber)
    TextView mineAuthorNumber;
    @BindView(R.id.mineWalletNumber)
    TextView mineWalletNumber;
    @BindView(R.id.mineTanCount)
    TextView mineTanCount;
    @BindView(R.id.mineLikeTanCount)
    TextView mineLikeTanCount;
    @BindView(R.id.mineSellCount)
    TextView mineSellCount;
    @BindView(R.id.mineBuyCount)
    TextView mineBuyCount;
    @BindView(R.id.mineDynamicCount)
    TextView mineDynamicCount;
    @BindView(R.id.mineLikeDynamicCount)
    TextView mineLikeDynamicCount;
    @BindView(R.id.mineReceiveCount)
    TextView mineReceiveCount;
    @BindView(R.id.mineSendCount)
    TextView mineSendCount;
    @BindView(R.id.user_wallpaper)
    ImageView userWallpaper;
    /**
     * Created on the first author-row tap and then reused, so it keeps the userBean reference it
     * was built with even after loadData reassigns the field.
     */
    private AuthorPopWindow authorPopWindow;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        bottomTabLayout = ((MainActivity) getActivity()).tabLayout;
        init();
        initView();
    }

    @Override
    protected void loadData() {
        // Signed in: the token is sent and the result arrives later through getUserInfoSuccess.
        // Signed out: the empty bean is passed to initData, which copies its fields onto itself
        // and shows the default wallpaper, default avatar and zero counters.
        userBean = QaqApplication.currentUser();
        if(userBean != null){
            mPresenter.getUserInfo(userBean.getToken(), 1);
        }else{
            userBean = new UserBean();
            initData(userBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so counters changed in the screens opened below are refreshed on
        // return.
        loadData();
    }

    private void initView() {
        // The behavior attached to the large avatar reports header state: expanded shows the
        // bottom tab bar, collapsed hides it.
        HeadBehavior headBehavior = HeadBehavior.from(imageNextHead);
        headBehavior.setOnStateChangedListener(expanded -> {
            if (expanded)
                AnimatorUtil.scrollBottomShow(bottomTabLayout, null);
            else
                AnimatorUtil.scrollBottomHide(bottomTabLayout, null);
        });
    }

    private void initData(UserBean bean) {
        // Copies into userBean only the values the click handler reads later (dynamic count for
        // the author gate, follower and following counts, both currencies, income, invitation
        // URL); wallpaper, avatar, name and user id are not copied and stay as loadData set them.
        userBean.setDynamicCount(bean.getDynamicCount());
        userBean.setFollowerCount(bean.getFollowerCount());
        userBean.setFollowingCount(bean.getFollowingCount());
        userBean.setQaqCurrency(bean.getQaqCurrency());
        userBean.setPayCurrency(bean.getPayCurrency());
        userBean.setIncomeCount(bean.getIncomeCount());
        userBean.setInvitationCodeUrl(bean.getInvitationCodeUrl());
        if(bean.getWallpaper() != null){
            // Reloads only on a changed URL, e.g. the first load of URL A loads it and stores A,
            // and a later resume that returns A again skips Glide.
            if(!bean.getWallpaper().equals(currentWallpaper)) {
                QAQGlide.load(getActivity(), userWallpaper, bean.getWallpaper());
                currentWallpaper = bean.getWallpaper();
            }
        }else{
            QAQGlide.load(getActivity(), userWallpaper, R.mipmap.ic_login_bg);
            currentWallpaper = "";
        }
        // Both the large header avatar and the small toolbar avatar get the same circular image,
        // or the default one when the bean has no avatar.
        if (bean.getAvatar() != null) {
            QAQGlide.loadCircular(getActivity(), imageNextHead, bean.getAvatar());
            QAQGlide.loadCircular(getActivity(), toolbarImageHead, bean.getAvatar());
        } else {
            QAQGlide.loadCircular(getActivity(), imageNextHead, R.mipmap.img_default_avatar);
            QAQGlide.loadCircular(getActivity(), toolbarImageHead, R.mipmap.img_default_avatar);
        }
        // A bean without a user id, as in the signed-out case, passes 2 instead of its own sex
        // value.
        ViewUtils.setSex(TextUtils.isEmpty(bean.getUserId())? 2 : bean.getSex(), imageSex);
        textName.setText(bean.getName());
        // The badge view shows only when the auth list is non-null and non-empty; otherwise it is
        // removed from layout with GONE.
        if (bean.getsAuth() != null && bean.getsAuth().size() > 0){
            imageStatus.setVisibility(View.VISIBLE);
            imageStatus.setAuthorList(bean.getsAuth());
        }else{
            imageStatus.setVisibility(View.GONE);
        }
        mineFansNumber.setText(String.valueOf(bean.getFollowerCount()));
        mineAttentionNumber.setText(String.valueOf(bean.getFollowingCount()));
        mineTanCount.setText(String.valueOf(bean.getTantanCount()));
        mineLikeTanCount.setText(String.valueOf(bean.getTantanCollectionCount()));
        mineSellCount.setText(String.valueOf(bean.getTantanOrderSellerCount()));
        mineBuyCount.setText(String.valueOf(bean.getTantanOrderCount()));
        mineDynamicCount.setText(String.valueOf(bean.getDynamicCount()));
        // The liked-dynamics counter is the sum of two collection counts, e.g. 3 and 2 display as
        // "5".
        mineLikeDynamicCount.setText(String.valueOf(bean.getDynamicCollectionCount() + bean.getZcCollectionCount()));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_mine;
    }

    /**
     * One handler serves every listed row. Every row except settings first checks for a signed-in
     * user (non-null userBean with a non-empty user id) and otherwise opens login.
     */
    @OnClick({R.id.mine_iv_head, R.id.mine_iv_set, R.id.mineFansLayout, R.id.mineAttentionLayout, R.id.mineAuthorLayout, R.id.mineInvitationCodeLayout,
            R.id.mineTanLayout, R.id.mineWalletLayout, R.id.mineLikeTanLayout, R.id.mineSellLayout, R.id.mineBuyLayout, R.id.mineConvertLayout, R.id.mineAddressLayout,
            R.id.mineDynamicLayout, R.id.mineLikeDynamicLayout, R.id.mineReceiveLayout, R.id.mineSendLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_iv_head:      //用户头像
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    goToActivity(UserCenterActivity.class);
                }
                break;
            case R.id.mine_iv_set:   //设置
                goToActivity(SettingActivity.class);
                break;
            case R.id.mineFansLayout:   //我的粉丝
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    // The fans and attention rows open the same activity, distinguished by type 1
                    // here and type 2 below, along with the matching count and the wallpaper URL.
                    Intent intent = new Intent(context, MineFansAttentionActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("count", userBean.getFollowerCount());
                    intent.putExtra("wallpaper", userBean.getWallpaper());
                    goToActivity(intent);
                }
                break;
            case R.id.mineAttentionLayout:   //我的关注
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    Intent intent = new Intent(context, MineFansAttentionActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("count", userBean.getFollowingCount());
                    intent.putExtra("wallpaper", userBean.getWallpaper());
                    goToActivity(intent);
                }
                break;
            case R.id.mineInvitationCodeLayout:   //我的邀请码
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    // The page URL is the stored invitation URL with "?user_id=" and the id
                    // appended, e.g. a base ending in /code and id 42 give /code?user_id=42.
                    WebViewActivity.startThis(getActivity(), "我的邀请码", userBean.getInvitationCodeUrl() + "?user_id=" + userBean.getUserId());
                }
                break;
            case R.id.mineAuthorLayout:
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    // The popup needs at least one published dynamic; the count checked is the
                    // value initData last copied in, so it reflects the latest server response.
                    if(userBean.getDynamicCount() < 1){
                        Toast.showToast(QaqApplication.getInstance(), "至少要发布一次正片哦");
                    }else {
                        showPopWind();
                    }
                }
                break;
            case R.id.mineTanLayout:   //我的谈
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else{
                    goToActivity(MineTanActivity.class);
                }
                break;
            case R.id.mineWalletLayout:   //钱包
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else{
                    Intent intent = new Intent(context, WalletActivity.class);
                    // The wallet screen receives both currency balances under the keys "money" and
                    // "yaowan" plus the wallpaper URL.
                    intent.putExtra("money", userBean.getQaqCurrency());
                    intent.putExtra("yaowan", userBean.getPayCurrency());
                    intent.putExtra("wallpaper", userBean.getWallpaper());
                    goToActivity(intent);
                }
                break;
            case R.id.mineLikeTanLayout:      //我喜欢的谈
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    goToActivity(LikeTanActivity.class);
                }
                break;
            case R.id.mineSellLayout:      //卖出订单
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    Intent intent = new Intent(context, OrderListActivity.class);
                    // Sold orders use type 2 and also pass the income total; bought orders below
                    // use type 1 and pass no amount.
                    intent.putExtra("type", 2);
                    intent.putExtra("money", userBean.getIncomeCount());
                    goToActivity(intent);
                }
                break;
            case R.id.mineBuyLayout:      //买入订单
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    Intent intent = new Intent(context, OrderListActivity.class);
                    intent.putExtra("type", 1);
                    goToActivity(intent);
                }
                break;
            case R.id.mineConvertLayout:      //兑换中心
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    ConvertActivity.startThis(getActivity());
                }
                break;
            case R.id.mineAddressLayout:      //地址管理
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    goToActivity(AddressActivity.class);
                }
                break;
            case R.id.mineDynamicLayout:      //我的动态
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    goToActivity(MineDynamicActivity.class);
                }
                break;
            case R.id.mineLikeDynamicLayout:      //我喜欢的动态
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    goToActivity(LikeDynamicActivity.class);
                }
                break;
            case R.id.mineReceiveLayout:      //收到的投喂
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    goToActivity(FeedMeActivity.class);
                }
                break;
            case R.id.mineSendLayout:      //送出的投喂
                if(userBean == null || TextUtils.isEmpty(userBean.getUserId())){
                    toLoginActivity();
                }else {
                    goToActivity(FeedOtherActivity.class);
                }
                break;
        }
    }

    //调出弹窗
    private void showPopWind() {
        if(authorPopWindow == null) {
            authorPopWindow = new AuthorPopWindow(getActivity(), userBean);
        }
        // Shown over the activity's whole decor view with no gravity at offset 0,0.
        authorPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY,0,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ArrayMap<String, Object> getReadParams() {
        // The presenter gets a new empty parameter map on each call.
        return new ArrayMap<>();
    }

    @Override
    public void showErrorMessage(String message) {
        // Presenter errors are shown to the user as a toast through the base class helper.
        ToastShow(message);
    }

    @Override
    public void getUserInfoSuccess(UserBean bean) {
        // A null response is ignored, leaving the previously shown values and the userBean fields
        // unchanged.
        if(bean != null){
            initData(bean);
        }
    }
}
