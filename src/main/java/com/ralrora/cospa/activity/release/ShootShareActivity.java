/*
 * Shows a share panel for the ShootShareBean passed in the intent. Types 1, 2, 3, 5 and 6 get
 * link-share and operate buttons, and types 7 to 10 get screenshot-share buttons. Link sharing
 * builds a Umeng web card from the bean. Screenshot sharing inflates a detached layout, sizes it
 * to the screen and fills it through a view holder, then waits for the holder's image callback,
 * copies the view's drawing cache into a bitmap and shares it. Every click waits until the
 * asynchronous read/write permission request has been granted, and shield results come back from
 * the presenter to update the shield button and post on RxBus.
 */
package com.ralrora.cospa.activity.release;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.TipsOffsActivity;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.mvp.contract.ShootShareContract;
import com.ralrora.cospa.mvp.model.ShootShareModel;
import com.ralrora.cospa.mvp.presenter.ShootSharePresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.utils.holder.CircleViewHolder;
import com.ralrora.cospa.utils.holder.EarnMoneyViewHolder;
import com.ralrora.cospa.utils.holder.MascotViewHolder;
import com.ralrora.cospa.utils.holder.ShootImageLoadListener;
import com.ralrora.cospa.utils.holder.SkillViewHolder;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Implements ShootShareContract.View so the presenter can report errors and shield results back to
 * this screen.
 */
public class ShootShareActivity extends BaseActivity<ShootSharePresenter, ShootShareModel> implements ShootShareContract.View {

    @BindView(R.id.share_layout)
    LinearLayout shareLayout;//分享控制布局

    @BindView(R.id.operate_layout)
    LinearLayout operateLayout;//操作布局

    @BindView(R.id.shoot_layout)
    LinearLayout shootLayout;//截图分享布局

    @BindView(R.id.share_wx_layout)
    LinearLayout shareWxLayout;//微信分享
    @BindView(R.id.share_qq_layout)
    LinearLayout shareQqLayout;//QQ分享
    @BindView(R.id.share_wx_zone_layout)
    LinearLayout shareWxZoneLayout;//朋友圈分享
    @BindView(R.id.share_qq_zone_layout)
    LinearLayout shareQqZoneLayout;//QQ空间分享
    @BindView(R.id.share_wb_layout)
    LinearLayout shareWbLayout;//微博分享

    @BindView(R.id.shoot_wx_layout)
    LinearLayout shootWxLayout;//截图微信分享
    @BindView(R.id.shoot_qq_layout)
    LinearLayout shootQqLayout;//截图QQ分享

    @BindView(R.id.operate_shield_layout)
    LinearLayout operateShieldLayout;//拖进小黑屋
    @BindView(R.id.operate_chat_layout)
    LinearLayout operateChatLayout;//聊天布局
    @BindView(R.id.operate_tip_offs_layout)
    LinearLayout operateTipOffsLayout;//举报布局
    @BindView(R.id.operate_copy_link_layout)
    LinearLayout operateCopyLinkLayout;//复制链接

    @BindView(R.id.operate_shield_image)
    ImageView operateShieldImage;
    @BindView(R.id.operate_shield_text)
    TextView operateShieldText;

    /**
     * Copied from the bean in initView; prepareShoot and the report branch switch on it, and the
     * default 0 matches none of the constants below.
     */
    private int shareType = 0;
    private ShootShareBean shareBean;//分享实体类

    /**
     * Values of the bean's share type: 1, 2, 3, 5 and 6 select link sharing with operate buttons,
     * while 7 to 10 select screenshot sharing.
     */
    public static final int SHARE_DYNAMIC = 1;//动态
    public static final int SHARE_DREAM = 2;//梦话楼
    public static final int SHARE_TAN = 3;//Q谈
    public static final int SHARE_USER = 5;//他人信息
    public static final int SHARE_SELF = 6;    //自己

    public static final int SHOOT_CIRCLE = 7;   //同城界面
    public static final int SHOOT_SKILL = 8;    //达人界面
    public static final int SHOOT_MASCOT = 9;   //吉祥物界面
    public static final int SHOOT_EARN_MONEY = 10;   //赚钱界面

    /**
     * Only ever set to true, by the permission callback, so it stays false while a request is
     * pending or after a denial.
     */
    private boolean isReadWritePermissions;//是否有读写权限
    private RxPermissions rxPermissions;

    /**
     * The bean travels as a Parcelable extra under the key share_bean, the same key loadData reads
     * back.
     */
    public static void startThis(Context context, ShootShareBean shareBean) {
        Intent intent = new Intent(context, ShootShareActivity.class);
        intent.putExtra("share_bean", shareBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoot_share;
    }

    @Override
    protected void loadData() {
        // A missing bean finishes the activity before any view setup, so later methods use
        // shareBean without null checks.
        shareBean = getIntent().getParcelableExtra("share_bean");
        if (shareBean == null) {
            finish();
            return;
        }
        initView();
        // The request is asynchronous; until it is granted, clicks only repeat the request instead
        // of acting.
        checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 初始化界面UI
     */
    private void initView() {
        // An unknown type changes no visibility, so the layout keeps its defaults.
        shareType = shareBean.getShareType();
        switch (shareType) {
            case SHARE_DYNAMIC:
            case SHARE_DREAM:
            case SHARE_TAN:
                // Content shares (types 1 to 3) keep link sharing, report and copy link, but hide
                // shield and chat, which only make sense for another user.
                shootLayout.setVisibility(View.GONE);
                operateShieldLayout.setVisibility(View.GONE);
                operateChatLayout.setVisibility(View.GONE);
                break;
            case SHARE_USER:
                shootLayout.setVisibility(View.GONE);
                // A user already blacklisted (getIsBlack() == 1) starts with the forgive icon and
                // label; shieldSuccess switches it later.
                if (shareBean.getIsBlack() == 1) {      //如果是黑名单设置原谅Ta
                    operateShieldImage.setImageResource(R.mipmap.ic_share_forgive);
                    operateShieldText.setText("原谅Ta");
                }
                break;
            case SHARE_SELF:
                shootLayout.setVisibility(View.GONE);
                operateShieldLayout.setVisibility(View.GONE);
                operateChatLayout.setVisibility(View.GONE);
                break;
            case SHOOT_CIRCLE:
            case SHOOT_SKILL:
            case SHOOT_MASCOT:
            case SHOOT_EARN_MONEY:
                shareLayout.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the operate row's space in the layout while
                // hiding its buttons.
                operateLayout.setVisibility(View.INVISIBLE);
                shootLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 网页链接分享
     *
     * @param shareType 分享平台
     */
    private void qaqShare(SHARE_MEDIA shareType) {
        // Each platform's app package is checked first; a missing app shows a toast and no share
        // starts. Platforms other than QQ, Qzone, WeChat, Moments and Sina skip every check.
        if (shareType == SHARE_MEDIA.QQ || shareType == SHARE_MEDIA.QZONE) {
            if (!SystemUtil.isPkgInstalled(this, "com.tencent.mobileqq")) {
                ToastShow("请先安装QQ");
                return;
            }
        } else if (shareType == SHARE_MEDIA.WEIXIN || shareType == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!SystemUtil.isPkgInstalled(this, "com.tencent.mm")) {
                ToastShow("请先安装微信");
                return;
            }
        }
        if (shareType == SHARE_MEDIA.SINA) {
            if (!SystemUtil.isPkgInstalled(this, "com.sina.weibo")) {
                ToastShow("请先安装新浪微博");
                return;
            }
        }
        // The web card takes its URL, title and description from the bean and always uses the app
        // logo as its thumbnail.
        UMWeb web = new UMWeb(shareBean.getWebUrl());
        web.setTitle(shareBean.getTitle());//标题
        web.setDescription(shareBean.getContent());//描述
        web.setThumb(new UMImage(this, R.mipmap.img_app_logo));  //缩略图
        new ShareAction(this)
                .withText("QAQ分享")
                .withMedia(web)
                .setPlatform(shareType)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Used by both link and screenshot shares; only the error callback gives feedback, and start,
     * success and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastShow("分享失败  请确认已打开存储权限并重启app");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * 准备截图分享
     * QQ
     * 微信
     */
    private void prepareShoot(SHARE_MEDIA platform) {
        // The app check runs before showDialog, so a missing app never leaves the non-cancelable
        // loading dialog on screen.
        if (platform == SHARE_MEDIA.QQ) {
            if (!SystemUtil.isPkgInstalled(this, "com.tencent.mobileqq")) {
                ToastShow("请先安装QQ");
                return;
            }
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            if (!SystemUtil.isPkgInstalled(this, "com.tencent.mm")) {
                ToastShow("请先安装微信");
                return;
            }
        }
        if (platform == SHARE_MEDIA.SINA) {
            if (!SystemUtil.isPkgInstalled(this, "com.sina.weibo")) {
                ToastShow("请先安装新浪微博");
                return;
            }
        }
        // The dialog is hidden in shootShare, which runs only after the view holder reports that
        // its images have loaded.
        showDialog();
        LayoutInflater inflater = LayoutInflater.from(this);
        View shootView;
        //先判断当前状态
        switch (shareType) {
            case SHOOT_CIRCLE:
                // Inflated with no parent, so the view is never attached to a window; it exists
                // only to be measured, laid out and drawn into a bitmap.
                shootView = inflater.inflate(R.layout.view_shoot_circle_layout, null);
                setShotViewParams(platform, new CircleViewHolder(shootView));
                break;
            case SHOOT_SKILL:
                shootView = inflater.inflate(R.layout.view_shoot_skill_layout, null);
                setShotViewParams(platform, new SkillViewHolder(shootView));
                break;
            case SHOOT_MASCOT:
                shootView = inflater.inflate(R.layout.view_shoot_mascot_layout, null);
                setShotViewParams(platform, new MascotViewHolder(shootView));
                break;
            case SHOOT_EARN_MONEY:
                // The earn-money snapshot reuses the circle layout but fills it with its own
                // holder.
                shootView = inflater.inflate(R.layout.view_shoot_circle_layout, null);
                setShotViewParams(platform, new EarnMoneyViewHolder(shootView));
                break;
        }
    }

    /**
     * 设置截图view参数
     *
     * @param platform 平台
     */
    public void setShotViewParams(final SHARE_MEDIA platform, final BaseViewHolder viewHolder) {
        //需要设置这个 measure，要不生成的图片为空
        int w = DisplayUtil.getScreenWidth(this);
        // Exact specs force the detached view to full screen size, for example 1080 by 1920 px on
        // such a screen. Without measure and layout its size stays 0 and the drawing cache comes
        // back empty.
        int h = DisplayUtil.getScreenHeight(this);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        // A view with no parent is never measured by a layout pass, so this call and the layout
        // call below must run before the drawing cache is built.
        viewHolder.itemView.measure(widthMeasureSpec, heightMeasureSpec);
        //大小位置
        viewHolder.itemView.layout(
                0,
                0,
                viewHolder.itemView.getMeasuredWidth(),
                viewHolder.itemView.getMeasuredHeight());
        // Each holder fills the view from the bean and calls back once its images have loaded. The
        // capture runs inside that callback, so the bitmap already includes the loaded images.
        if (viewHolder instanceof EarnMoneyViewHolder) {
            ((EarnMoneyViewHolder) viewHolder).setViewData(this, shareBean, new ShootImageLoadListener() {
                @Override
                public void imageLoadFinish() {
                    shootShare(platform, getCacheBitmapFromView(viewHolder.itemView));
                }
            });
        } else if (viewHolder instanceof CircleViewHolder) {
            ((CircleViewHolder) viewHolder).setViewData(this, shareBean, new ShootImageLoadListener() {
                @Override
                public void imageLoadFinish() {
                    shootShare(platform, getCacheBitmapFromView(viewHolder.itemView));
                }
            });
        } else if (viewHolder instanceof SkillViewHolder) {
            ((SkillViewHolder) viewHolder).setViewData(this, shareBean, new ShootImageLoadListener() {
                @Override
                public void imageLoadFinish() {
                    shootShare(platform, getCacheBitmapFromView(viewHolder.itemView));
                }
            });
        } else if (viewHolder instanceof MascotViewHolder) {
            ((MascotViewHolder) viewHolder).setViewData(this, shareBean, new ShootImageLoadListener() {
                @Override
                public void imageLoadFinish() {
                    shootShare(platform, getCacheBitmapFromView(viewHolder.itemView));
                }
            });
        }
    }

    /**
     * 获取截图
     */
    private Bitmap getCacheBitmapFromView(View view) {
        // The cache is enabled only for this capture and disabled again before returning.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            // createBitmap copies the cache, so the returned bitmap stays valid after
            // setDrawingCacheEnabled(false) releases the cache; a null cache, such as from a
            // zero-sized view, returns null.
            bitmap = Bitmap.createBitmap(drawingCache);
        }
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 截图分享
     */
    private void shootShare(SHARE_MEDIA platform, Bitmap bitmap) {
        // Hidden before checking the bitmap, so a failed capture also closes the dialog.
        hiddenDialog();
        if (bitmap != null) {
            UMImage image = new UMImage(this, bitmap);
            new ShareAction(this)
                    .withMedia(image)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .share();
        } else {
            ToastShow("生成快照失败，请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the Umeng SDK can complete share flows it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.container, R.id.share_wx_layout, R.id.share_wx_zone_layout, R.id.share_qq_layout, R.id.share_qq_zone_layout,
            R.id.share_wb_layout, R.id.shoot_wx_layout, R.id.shoot_qq_layout, R.id.operate_shield_layout, R.id.operate_chat_layout,
            R.id.operate_tip_offs_layout, R.id.operate_copy_link_layout})
    public void onClick(View view) {
        // Every button, including the container, is blocked until permission is granted; a click
        // re-requests instead of acting.
        if (!isReadWritePermissions) {
            checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        switch (view.getId()) {
            case R.id.container:
                // A click on the container behaves like the back key and closes the panel.
                onBackPressed();
                break;
            case R.id.share_wx_layout://微信分享
                qaqShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_wx_zone_layout://朋友圈分享
                qaqShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq_layout://QQ分享
                qaqShare(SHARE_MEDIA.QQ);
                break;
            case R.id.share_qq_zone_layout://QQ空间分享
                qaqShare(SHARE_MEDIA.QZONE);
                break;
            case R.id.share_wb_layout://微博分享
                qaqShare(SHARE_MEDIA.SINA);
                break;
            case R.id.shoot_wx_layout://截图微信分享
                prepareShoot(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.shoot_qq_layout://截图qq分享
                prepareShoot(SHARE_MEDIA.QQ);
                break;
            case R.id.operate_shield_layout://拖进小黑屋/原谅Ta
                // The button is not flipped here; shieldSuccess sets it from the returned
                // blacklist state.
                mPresenter.shieldUser(shareBean.getMemberId());
                break;
            case R.id.operate_chat_layout://聊天
                // Opens a chat with the bean's member; the null and two false arguments are passed
                // as they stand.
                ChatActivity.startThis(this, shareBean.getMemberId(), null, false, false);
                break;
            case R.id.operate_tip_offs_layout://举报
                // This maps the share type to a report category: dynamic to 1, dream to 3, tan
                // (Q谈) to 2, other and self to 5, and anything else to 0.
                int tipType;
                switch (shareType) {
                    case SHARE_DYNAMIC:
                        tipType = 1;
                        break;
                    case SHARE_DREAM:
                        tipType = 3;
                        break;
                    case SHARE_TAN:
                        tipType = 2;
                        break;
                    default:
                        tipType = 0;
                        break;
                }
                // Runs after the switch and overrides its default; for example, shareType 5 falls
                // to default (0), then becomes 5 here.
                if (shareType == SHARE_USER || shareType == SHARE_SELF) {
                    tipType = 5;
                }
                // The report carries the bean's QAQ id and member id along with the mapped
                // category.
                TipsOffsActivity.startThis(this, tipType, shareBean.getQaqId(), shareBean.getMemberId());
                break;
            case R.id.operate_copy_link_layout://复制链接
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the same web URL that link sharing sends in its web card.
                ClipData clipData = ClipData.newPlainText("Label", shareBean.getWebUrl());
                cm.setPrimaryClip(clipData);
                ToastShow("复制到剪切板成功");
                break;
        }
    }

    /**
     * 读写权限检查
     */
    public void checkPermissions(String readPermission, String writePermission) {
        // Created lazily on the first request and reused for every repeat request from onClick.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(readPermission, writePermission)
                .subscribe(granted -> {
                    if (granted) {
                        isReadWritePermissions = granted;//用户已经同意该权限
                    } else {
                        ToastShow("QAQ需要读写权限，可在设置中打开");
                    }
                });
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastShow(errorMessage);
    }

    @Override
    public void tipOffsSuccess(String successMessage) {

    }

    @Override
    public void shieldSuccess(IsBlackUserBean userBean) {
        // The icon and label follow the returned state (1 means blacklisted), not the previous
        // label, so each tap shows what the response reports.
        if (userBean.getIsBlack() == 1) {
            operateShieldImage.setImageResource(R.mipmap.ic_share_forgive);
            operateShieldText.setText("原谅Ta");
        } else {
            operateShieldImage.setImageResource(R.mipmap.ic_share_shield);
            operateShieldText.setText("拖入小黑屋");
        }
        // Broadcasts the new black state under the black_user_change tag so other RxBus
        // subscribers can refresh.
        RxBus.get().post("black_user_change", userBean.getIsBlack());
    }

    /**
     * Created on the first snapshot and reused afterward; it cannot be cancelled, so it stays
     * until hiddenDialog dismisses it.
     */
    private LoadingDialog loadingDialog;

    /**
     * 展示dialog
     */
    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("正在生成快照");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏dialog
     */
    private void hiddenDialog() {
        // The null and isShowing checks let this run before any snapshot has created the dialog,
        // or after it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
