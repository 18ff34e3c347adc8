/*
 * Drives the app's settings, account, profile, sharing and reporting screens end to end under
 * Robolectric: it logs in a test phone number, walks the screens by clicking views, and checks
 * toasts, started intents and the records kept by the server-side test classes ApiServer and
 * Social. settings() and open() click a view and launch the screen it starts. popup() and keys()
 * work the popup number pads, and find() searches view trees. postInFeed() and openTaFromFeed()
 * reach a feed post and its author's profile. Each helper that clicks idles the main looper
 * afterwards, so work posted by the click runs before the next assertion.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.ralrora.cospa.activity.c.CPlanActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.home.TipsOffsActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.activity.user.AccountSecurityActivity;
import com.ralrora.cospa.activity.user.BlackListActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.activity.user.SettingActivity;
import com.ralrora.cospa.activity.user.SocialAccountActivity;
import com.ralrora.cospa.activity.user.SuggestionActivity;
import com.ralrora.cospa.adapter.FrameCircleAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.fragment.main.TaCircleFragment;
import com.ralrora.cospa.fragment.tan.TaTanFragment;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import server.ApiServer;
import server.Social;

/**
 * click, start, waitForStart, waitUntil, waitForToast, type, texts, nextStarted and startLoggedIn
 * are called unqualified and without static imports, so they come from AppTest.
 */
public class SettingsTest extends AppTest {

    /**
     * ME is the account every test logs in with; NEW_PHONE is only the target of the phone change
     * and must differ from ME, or the same-phone check fires instead.
     */
    private static final String ME = "13900000001", NEW_PHONE = "13911112222";

    /**
     * Reads the label of any TextView subclass by id; a missing id gives null from findViewById
     * and the cast then fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks id on the source screen, then passes the Intent that waitForStart returns for cls to
     * start, so callers get the live target screen to chain on.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return start(cls, waitForStart(cls));
    }

    /** From the main screen: the mine tab's gear. */
    private static SettingActivity settings(MainActivity main) {
        // The looper must be idled after selecting the tab so its page is built before the gear
        // button is looked up.
        main.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        return open(main, R.id.mine_iv_set, SettingActivity.class);
    }

    /**
     * Uses the most recent popup the application shadow saw, and asserts it is showing, so a click
     * that opened nothing fails here rather than later.
     */
    private static View popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    private static void tap(View root, int id) {
        // Clicks directly rather than through the inherited click, so it also works on views
        // inside popup content that belongs to no activity.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types digits on the screen's own number pad. */
    private static void keys(View pad, String digits) {
        // Each character becomes a view name, for example '7' gives "btn_7". Every character must
        // have a matching button, since getIdentifier returns 0 for an unknown name.
        for (char c : digits.toCharArray()) {
            tap(pad, pad.getResources().getIdentifier("btn_" + c, "id", pad.getContext().getPackageName()));
        }
    }

    private static void install(String packageName) {
        // Registers a bare package with the shadow package manager, which is enough for the app's
        // installed-app checks used in the share and bind tests.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static View find(View root, Predicate<View> match) {
        // Depth-first, pre-order search that checks the root itself first and returns the first
        // match in child order, or null when no view in the tree matches.
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View root, String text) {
        // Matches whole text only, so "阿探的主页" would not match "阿探".
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** From the start: 阿探's post in the circle tab's discover feed. */
    private static View postInFeed(MainActivity main) {
        main.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) main.findViewById(R.id.circle_viewPager)).setCurrentItem(1);
        View root = main.getWindow().getDecorView();
        // The feed is recognised by its adapter type, not by id, and the wait also requires at
        // least one loaded item.
        Predicate<View> feed = v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof FrameCircleAdapter;
        waitUntil("the feed", () -> find(root, feed.and(v -> ((RecyclerView) v).getAdapter().getItemCount() > 0)) != null);
        RecyclerView list = (RecyclerView) find(root, feed);
        // Scrolls one position at a time until the author's name is bound on screen or every
        // position has been tried. Each step idles 100 ms so the RecyclerView can lay out and bind
        // the new row.
        for (int i = 0; find(root, "阿探") == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        waitUntil("阿探's post", () -> find(root, "阿探") != null);
        View row = find(root, "阿探");
        // Climbs from the matching TextView to the direct child of the RecyclerView, so the caller
        // gets the whole row and can click it or search inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** From the start: the avatar on 阿探's post. */
    private static OtherUserCenterActivity openTaFromFeed(MainActivity main) {
        // The avatar is the head view inside the post's header include, so the row is searched for
        // the include first and then for head within it.
        tap(postInFeed(main).findViewById(R.id.circle_item_headView), R.id.head);
        OtherUserCenterActivity ta = start(OtherUserCenterActivity.class, waitForStart(OtherUserCenterActivity.class));
        waitUntil("the profile", () -> "阿探".equals(text(ta, R.id.other_user_center_textName)));
        return ta;
    }

    /** The share panel from its button, with storage granted. */
    private static ShootShareActivity share(Activity from, int button) {
        // Grants both storage permissions before opening the panel. Without them the panel's
        // buttons only ask for access again, as shareAndCopyAProfileLink shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(from, button, ShootShareActivity.class);
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** I15, I24: the settings hub opens each page; the update prompt follows the app config. */
    @Test
    public void settingsHubOpensItsPagesAndOffersAnUpdate() {
        SettingActivity settings = settings(startLoggedIn(ME, "123456"));
        int[] ids = {R.id.setting_textAccount, R.id.setting_textSocial, R.id.setting_textBlackList, R.id.setting_textSuggestion};
        // ids and screens are paired by index, so both arrays must keep the same order and length.
        Class<?>[] screens = {AccountSecurityActivity.class, SocialAccountActivity.class, BlackListActivity.class, SuggestionActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(settings, ids[i]);
            waitForStart(screens[i]);
        }
        CPlanActivity plan = open(settings, R.id.setting_textCPlan, CPlanActivity.class);
        assertTrue(texts(plan.getWindow().getDecorView()).contains("C计划"));
        click(settings, R.id.setting_textAgreement);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        click(settings, R.id.setting_layoutVersion);
        // With the config as first loaded, the version row only reports being up to date.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        AppBean config = QaqApplication.getAppBean();
        // Sets the update flag, a newer version and a download URL, then writes the bean back
        // through the DAO before clicking the row again.
        config.setAndroidIsUpdate(1);
        config.setAndroidVersion("2.0");
        config.setAndroidDownLoad("http://127.0.0.1/app.apk");
        QaqApplication.getDaoInstant().getAppBeanDao().update(config);
        click(settings, R.id.setting_layoutVersion);
        confirm();
        // Confirming the update dialog hands the download URL to a VIEW intent rather than
        // downloading inside the app.
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/app.apk", download.getDataString());
    }

    /** I15: log out signs out of chat too and lands on the login screen. */
    @Test
    public void logOutLandsOnLogin() {
        SettingActivity settings = settings(startLoggedIn(ME, "123456"));
        // Checked before logout so that the null afterwards proves logout cleared the chat session
        // and not that it was never set.
        assertNotNull(EMClient.getInstance().getCurrentUser());
        click(settings, R.id.setting_textLogout);
        confirm();
        Intent login = waitForStart(LoginActivity.class);
        assertNull(QaqApplication.currentUser());
        assertNull(EMClient.getInstance().getCurrentUser());
        LoginActivity screen = start(LoginActivity.class, login);
        // The login screen is only treated as ready once its wait control becomes enabled.
        waitUntil("the login controls", () -> screen.findViewById(R.id.login_tv_wait).isEnabled());
    }

    /** I16: both codes change the phone; a short code, the same phone and a wrong code are refused. */
    @Test
    public void changePhoneWithBothCodesThenLogInWithIt() {
        AccountSecurityActivity account = open(settings(startLoggedIn(ME, "123456")), R.id.setting_textAccount, AccountSecurityActivity.class);
        // The number is shown masked with its first three and last four digits: 13900000001 gives
        // 139***0001.
        assertEquals("139***0001", text(account, R.id.user_phone));
        click(account, R.id.modifyPhoneLayout);
        View pop = popup();
        // Step one verifies the current phone. "12345" is only five digits and is refused locally,
        // before the code the server sent is fetched and typed after clearing the pad.
        keys(pop, ME);
        tap(pop, R.id.getCodeText);
        waitForToast("验证码已发送");
        tap(pop, R.id.editCode);
        keys(pop, "12345");
        tap(pop, R.id.btn_confirm);
        assertEquals("验证码不正确哟", ShadowToast.getTextOfLatestToast());
        String oldCode = ApiServer.smsCode(ME, 5);
        tap(pop, R.id.btn_clean);
        keys(pop, oldCode);
        tap(pop, R.id.btn_confirm);

        // After step one passes, the same popup takes the new phone. Entering ME again is refused
        // before any code is requested.
        tap(pop, R.id.editPhone);
        keys(pop, ME);
        tap(pop, R.id.getCodeText);
        assertEquals("新旧手机号不能是同一个", ShadowToast.getTextOfLatestToast());
        tap(pop, R.id.btn_clean);
        keys(pop, NEW_PHONE);
        tap(pop, R.id.getCodeText);
        // The app has the answer once it locks the button, so it comes before the next request's.
        waitUntil("the new phone's code", () -> !pop.findViewById(R.id.getCodeText).isEnabled());
        String newCode = ApiServer.smsCode(NEW_PHONE, 4);
        tap(pop, R.id.editCode);
        // Picks a six-digit code guaranteed to differ from the real one: if newCode is "000000" it
        // types "111111", otherwise "000000". The server then rejects it.
        keys(pop, newCode.equals("000000") ? "111111" : "000000");
        tap(pop, R.id.btn_confirm);
        waitForToast("验证码错误");

        // Both codes stay valid after the refusal, so the second try goes through.
        click(account, R.id.modifyPhoneLayout);
        tap(pop, R.id.editPhone);
        keys(pop, ME);
        tap(pop, R.id.editCode);
        keys(pop, oldCode);
        tap(pop, R.id.btn_confirm);
        tap(pop, R.id.editPhone);
        keys(pop, NEW_PHONE);
        tap(pop, R.id.editCode);
        keys(pop, newCode);
        tap(pop, R.id.btn_confirm);
        waitForToast("手机号修改成功");
        // The masked label and the stored user are both updated: 13911112222 shows as 139***2222.
        assertEquals("139***2222", text(account, R.id.user_phone));
        assertEquals(NEW_PHONE, QaqApplication.currentUser().getTelephone());

        // Clears the locally stored users before logging in again, so the final check reflects a
        // login with the new number.
        QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
        startLoggedIn(NEW_PHONE, "123456");
        assertEquals(NEW_PHONE, QaqApplication.currentUser().getTelephone());
    }

    /** I17: short and mismatched passwords are refused; the new one logs in. */
    @Test
    public void changePasswordThenLogInWithIt() {
        AccountSecurityActivity account = open(settings(startLoggedIn(ME, "123456")), R.id.setting_textAccount, AccountSecurityActivity.class);
        click(account, R.id.modifyPasswordLayout);
        View pop = popup();
        TextView password = pop.findViewById(R.id.editPassword), again = pop.findViewById(R.id.editSurePassword);
        // "abc12" has five characters, one short of the six required. Pressing done on the confirm
        // field submits the form.
        password.setText("abc12");
        again.setText("abc12");
        again.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
        password.setText("newpass1");
        // The lengths are fine here, so the mismatch is the only reason for refusal.
        again.setText("newpass2");
        again.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("newpass1");
        again.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("修改密码成功");

        QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
        // Logging in with the new password proves the server stored it, not just that the toast
        // appeared.
        startLoggedIn(ME, "newpass1");
        assertEquals(ME, QaqApplication.currentUser().getTelephone());
    }

    /** I18: WeChat binds through the sign-in stand-in; Weibo without its app is refused. */
    @Test
    public void bindWeChatAccount() {
        // Only the first package is registered, so the Weibo check fails while the other bind goes
        // ahead.
        install("com.tencent.mm");
        SocialAccountActivity social = open(settings(startLoggedIn(ME, "123456")), R.id.setting_textSocial, SocialAccountActivity.class);
        waitUntil("the bind state", () -> "点击绑定".equals(text(social, R.id.wxBindText)));
        click(social, R.id.weiboLayout);
        assertEquals("请先安装新浪微博", ShadowToast.getTextOfLatestToast());
        click(social, R.id.weixinLayout);
        waitForToast("绑定成功");
        waitUntil("WeChat bound", () -> "已绑定".equals(text(social, R.id.wxBindText)));
        // Binding one account leaves the QQ row unbound.
        assertEquals("点击绑定", text(social, R.id.qqBindText));
    }

    /** I20, I21: another user's page from a feed avatar; follow and unfollow change their fans count. */
    @Test
    public void otherUserPageAndFollow() {
        MainActivity main = startLoggedIn(ME, "123456");
        OtherUserCenterActivity ta = openTaFromFeed(main);
        // The intent is kept so the profile can be started fresh later and show counts reloaded
        // from the server.
        Intent page = ta.getIntent();
        // The author starts with no fans, so each follow and unfollow moves the count between
        // exactly 0 and 1.
        assertEquals("粉丝 0", text(ta, R.id.other_user_center_textFansNumber));
        // Their tabs ask for their posts and items as seen by the signed-in user.
        for (Fragment tab : ta.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TaCircleFragment || tab instanceof TaTanFragment) {
                assertEquals(QaqApplication.currentUser().getUserId(), tab.getArguments().getString("userId"));
            }
        }
        waitUntil("their posts", () -> find(ta.getWindow().getDecorView(), "场照分享") != null);
        ((ViewPager) ta.findViewById(R.id.other_user_center_viewpager)).setCurrentItem(1);
        waitUntil("their items", () -> texts(ta.getWindow().getDecorView()).containsAll(Arrays.asList("二手手办", "漫展跟妆")));

        click(ta, R.id.other_user_center_textAttention);
        waitForToast("已关注");
        // A fresh start of the same page shows the server's fan count; the open page is not relied
        // on to update it.
        OtherUserCenterActivity again = start(OtherUserCenterActivity.class, page);
        waitUntil("one fan", () -> "粉丝 1".equals(text(again, R.id.other_user_center_textFansNumber)));
        assertEquals("已关注", text(again, R.id.other_user_center_textAttention));
        click(again, R.id.other_user_center_textAttention);
        waitForToast("已取消关注");
        OtherUserCenterActivity last = start(OtherUserCenterActivity.class, page);
        waitUntil("no fan", () -> "粉丝 0".equals(text(last, R.id.other_user_center_textFansNumber)));
    }

    /** I22, I19: block from their page, chat is refused, the blacklist shows them and unblocks. */
    @Test
    public void blockThenUnblockFromTheBlacklist() {
        MainActivity main = startLoggedIn(ME, "123456");
        OtherUserCenterActivity ta = openTaFromFeed(main);
        ShootShareActivity share = share(ta, R.id.right_icon);
        // Blocking is done from the share panel opened by the profile's top-right icon, and its
        // label flips once the server accepts.
        click(share, R.id.operate_shield_layout);
        waitUntil("blocked", () -> "原谅Ta".equals(text(share, R.id.operate_shield_text)));
        click(ta, R.id.other_user_center_textChat);
        assertEquals("已被拉黑了，真心塞!", ShadowToast.getTextOfLatestToast());

        // The blacklist is reached through the settings gear on the main screen that is still held
        // from the start.
        BlackListActivity black = open(settings(main), R.id.setting_textBlackList, BlackListActivity.class);
        waitUntil("阿探 listed", () -> find(black.getWindow().getDecorView(), "阿探") != null);
        // Removal needs the confirm dialog; after it the name must be gone from the whole list
        // view.
        click(black, R.id.deleteIcon);
        confirm();
        waitForToast("已移出黑名单");
        assertFalse(texts(black.getWindow().getDecorView()).contains("阿探"));
        // Starting the profile again with its original intent shows that chat opens once the block
        // is lifted.
        OtherUserCenterActivity again = start(OtherUserCenterActivity.class, ta.getIntent());
        waitUntil("the profile", () -> "阿探".equals(text(again, R.id.other_user_center_textName)));
        click(again, R.id.other_user_center_textChat);
        waitForStart(ChatActivity.class);
    }

    /** I23: a user is reported from the share panel and the report is stored; an empty reason is refused. */
    @Test
    public void reportAUser() {
        OtherUserCenterActivity ta = openTaFromFeed(startLoggedIn(ME, "123456"));
        TipsOffsActivity report = open(share(ta, R.id.right_icon), R.id.operate_tip_offs_layout, TipsOffsActivity.class);
        assertEquals("举报用户", text(report, R.id.tipsTypeText));
        // With the reason field empty the report is refused before any request is sent.
        click(report, R.id.submitTipsOffs);
        assertEquals("请填写举报原因", ShadowToast.getTextOfLatestToast());
        type(report, R.id.editTipsContent, "冒用他人照片");
        click(report, R.id.submitTipsOffs);
        // The report screen finishing is taken as the sign that the submit completed.
        waitUntil("the report", report::isFinishing);
        List<JsonObject> reports = Social.reports();
        assertEquals(1, reports.size());
        // A user report is stored with type 5 and the profile's "id" extra as its target; a post
        // report later uses type 1.
        assertEquals(5, reports.get(0).get("type").getAsInt());
        assertEquals(ta.getIntent().getStringExtra("id"), reports.get(0).get("id").getAsString());
        assertEquals("冒用他人照片", reports.get(0).get("content").getAsString());
    }

    /** K1, K3: a profile link goes to WeChat through the share stand-in and to the clipboard; QQ without its app is refused. */
    @Test
    public void shareAndCopyAProfileLink() {
        install("com.tencent.mm");
        OtherUserCenterActivity ta = openTaFromFeed(startLoggedIn(ME, "123456"));
        // The shared link is built the same way as the profile id, for example BASE_URL +
        // "h5/member.html?id=42" for id "42".
        String url = Config.BASE_URL + "h5/member.html?id=" + ta.getIntent().getStringExtra("id");
        ShootShareActivity share = open(ta, R.id.right_icon, ShootShareActivity.class);
        // ShareAction.SHARED only grows, so the size before clicking marks where this test's entry
        // will be.
        int shared = ShareAction.SHARED.size();
        // Without storage access a button only asks for it again.
        click(share, R.id.share_wx_layout);
        assertEquals(shared, ShareAction.SHARED.size());
        // Reopens the panel through share(), which grants storage first, so the following clicks
        // act instead of asking.
        share = share(ta, R.id.right_icon);
        click(share, R.id.share_qq_layout);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        click(share, R.id.share_wx_layout);
        assertEquals(shared + 1, ShareAction.SHARED.size());
        String last = ShareAction.SHARED.get(shared);
        // The entry is expected to start with the platform, the title and a web link to url
        // captioned with the author's page name.
        assertTrue(last, last.startsWith("WEIXIN: QAQ分享 web(" + url + ", 阿探的主页, "));

        click(share, R.id.operate_copy_link_layout);
        assertEquals("复制到剪切板成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the same profile URL on the clipboard.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** K2, I23: from a post's details a snapshot card goes to WeChat, and the post is reported and the report stored. */
    @Test
    public void snapshotAndReportAPost() {
        install("com.tencent.mm");
        View row = postInFeed(startLoggedIn(ME, "123456"));
        // Clicking the whole row, rather than the avatar, opens the post's details.
        row.performClick();
        DynamicDetailsActivity post = start(DynamicDetailsActivity.class, waitForStart(DynamicDetailsActivity.class));
        waitUntil("the post", () -> find(post.getWindow().getDecorView(), "阿探") != null);
        ShootShareActivity shoot = share(post, R.id.img_shooting);
        int shared = ShareAction.SHARED.size();
        // The snapshot is shared asynchronously, so the test waits for a new entry instead of
        // checking right away.
        click(shoot, R.id.shoot_wx_layout);
        waitUntil("the snapshot", () -> ShareAction.SHARED.size() > shared);
        // A snapshot share carries an image and a null title, unlike the web link shared from a
        // profile.
        assertTrue(ShareAction.SHARED.get(shared), ShareAction.SHARED.get(shared).startsWith("WEIXIN: null image("));

        TipsOffsActivity report = open(share(post, R.id.img_more), R.id.operate_tip_offs_layout, TipsOffsActivity.class);
        assertEquals("举报动态", text(report, R.id.tipsTypeText));
        type(report, R.id.editTipsContent, "盗图");
        click(report, R.id.submitTipsOffs);
        waitUntil("the report", report::isFinishing);
        // The post's report is the first stored entry, typed 1 and aimed at the "dynamicId" extra
        // of the details screen.
        JsonObject stored = Social.reports().get(0);
        assertEquals(1, stored.get("type").getAsInt());
        assertEquals(post.getIntent().getStringExtra("dynamicId"), stored.get("id").getAsString());
    }
}
