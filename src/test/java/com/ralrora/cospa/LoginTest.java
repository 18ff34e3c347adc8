/*
 * Tests the login screen's flows under Robolectric: registering, logging in with a password,
 * resetting it by SMS, binding a phone after a third-party login, browsing as a guest, the login
 * wall, being logged out from another device, and the input checks. openLogin deletes the stored
 * app config and waits until it has arrived again, because the screen logs in only after that; the
 * overload without an intent also waits until LoginMainFragment's wait button is enabled. The
 * screen is driven by finding its top-level fragments, setting text and clicking, while SMS codes
 * are read from ApiServer.smsCode with the number each flow uses (3 to register, 2 to reset, 1 to
 * bind).
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.fragment.login.BindPhoneFragment;
import com.ralrora.cospa.fragment.login.FindPassWordFragment;
import com.ralrora.cospa.fragment.login.LoginFragment;
import com.ralrora.cospa.fragment.login.LoginMainFragment;
import com.ralrora.cospa.fragment.login.RegisterFragment;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import server.ApiServer;

public class LoginTest extends AppTest {

    private static final String PHONE = "13800000001";

    private LoginActivity openLogin(Intent intent) {
        guideSeen();
        // Waits for this screen's own config: it logs in only once that has arrived.
        QaqApplication.getDaoInstant().getAppBeanDao().deleteAll();
        LoginActivity activity = start(LoginActivity.class, intent);
        waitUntil("the app config", () -> QaqApplication.getAppBean() != null);
        return activity;
    }

    /** The login screen of a fresh start, once its controls have faded in. */
    private LoginActivity openLogin() {
        LoginActivity activity = openLogin(new Intent());
        View wait = view(fragment(activity, LoginMainFragment.class), R.id.login_tv_wait);
        // Waiting until the button is enabled covers the fade-in of the controls.
        waitUntil("the login controls", wait::isEnabled);
        return activity;
    }

    /**
     * Only top-level fragments are searched, unlike the recursive search in CircleTest; the login
     * fragments are all attached directly to the activity.
     */
    private static <F extends Fragment> F fragment(LoginActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static void tap(Fragment fragment, int id) {
        view(fragment, id).performClick();
        // Idling after the click lets the fragment switch or request it started run before the
        // next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(Fragment fragment, int id, String text) {
        ((TextView) view(fragment, id)).setText(text);
    }

    private void logInWithPassword(LoginActivity activity, String phone, String password) {
        tap(fragment(activity, LoginMainFragment.class), R.id.login_tv_login);
        LoginFragment login = fragment(activity, LoginFragment.class);
        type(login, R.id.login_editPhone, phone);
        type(login, R.id.login_editPassWord, password);
        // login_textRegister is the button that submits the login form on LoginFragment.
        tap(login, R.id.login_textRegister);
    }

    /** A4 then A5: register with the code the server kept, then log in with the new account. */
    @Test
    public void registerThenLogIn() {
        LoginActivity activity = openLogin();
        tap(fragment(activity, LoginMainFragment.class), R.id.login_iv_phone);
        RegisterFragment register = fragment(activity, RegisterFragment.class);
        type(register, R.id.register_editPhone, PHONE);
        type(register, R.id.register_editPassWord, "secret1");
        tap(register, R.id.register_buttonCode);
        waitForToast("短信发送成功");
        // The code the server kept for this phone under 3, the registration flow.
        type(register, R.id.register_editCode, ApiServer.smsCode(PHONE, 3));
        ((CheckBox) view(register, R.id.register_checkBox)).setChecked(true);
        tap(register, R.id.register_textRegister);
        waitForStart(MainActivity.class);
        UserBean user = QaqApplication.currentUser();
        assertNotNull(user.getToken());
        // Registering also stores a chat user with the same user id.
        assertEquals(user.getUserId(), QaqApplication.getDaoInstant().getChatUserBeanDao().loadAll().get(0).getUserId());

        // Removing the stored user stops the next openLogin from logging in on its own, as
        // storedUserLogsInOnNextStart shows it would.
        QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
        LoginActivity again = openLogin();
        logInWithPassword(again, PHONE, "secret1");
        waitForStart(MainActivity.class);
        assertEquals(user.getUserId(), QaqApplication.currentUser().getUserId());
    }

    /** A5: a wrong password is refused with the server's message and nobody is stored. */
    @Test
    public void wrongPasswordIsRefused() {
        ApiServer.addUser(PHONE, "secret1");
        LoginActivity activity = openLogin();
        logInWithPassword(activity, PHONE, "wrong12");
        waitForToast("密码错误，请重新输入");
        assertNull(QaqApplication.currentUser());
        // The screen stays open after the refusal.
        assertFalse(activity.isFinishing());
    }

    /** A6: reset the password by SMS, then the new one logs in. */
    @Test
    public void resetPasswordThenLogInWithNewOne() {
        ApiServer.addUser(PHONE, "secret1");
        LoginActivity activity = openLogin();
        tap(fragment(activity, LoginMainFragment.class), R.id.login_tv_login);
        tap(fragment(activity, LoginFragment.class), R.id.login_findPassWord);
        FindPassWordFragment find = fragment(activity, FindPassWordFragment.class);
        type(find, R.id.find_editPhone, PHONE);
        tap(find, R.id.find_buttonCode);
        waitForToast("发送成功");
        type(find, R.id.find_editCode, ApiServer.smsCode(PHONE, 2));
        type(find, R.id.find_editPassWord, "newpass1");
        tap(find, R.id.find_textConfirm);
        waitForToast("密码修改成功");
        // After the reset the main login fragment is visible again, so logInWithPassword can start
        // from it.
        assertFalse(fragment(activity, LoginMainFragment.class).isHidden());

        logInWithPassword(activity, PHONE, "newpass1");
        waitForStart(MainActivity.class);
        assertNotNull(QaqApplication.currentUser());
    }

    /** A4, A6: a code answered after the login screen has closed starts no countdown on its gone fragments. */
    @Test
    public void codeAnsweredAfterTheScreenClosedIsLeftAlone() {
        ApiServer.addUser(PHONE, "secret1");
        ActivityController<LoginActivity> first = openLoginToClose();
        tap(fragment(first.get(), LoginMainFragment.class), R.id.login_iv_phone);
        RegisterFragment register = fragment(first.get(), RegisterFragment.class);
        type(register, R.id.register_editPhone, "13800000002");
        // The answer is still on its way when the screen closes.
        view(register, R.id.register_buttonCode).performClick();
        first.pause().stop().destroy();

        ActivityController<LoginActivity> second = openLoginToClose();
        tap(fragment(second.get(), LoginMainFragment.class), R.id.login_tv_login);
        tap(fragment(second.get(), LoginFragment.class), R.id.login_findPassWord);
        FindPassWordFragment find = fragment(second.get(), FindPassWordFragment.class);
        type(find, R.id.find_editPhone, PHONE);
        view(find, R.id.find_buttonCode).performClick();
        second.pause().stop().destroy();
        // Waits until the server has kept both codes, so both answers have come back after their
        // screens were gone.
        waitUntil("both codes", () -> ApiServer.smsCode("13800000002", 3) != null && ApiServer.smsCode(PHONE, 2) != null);
        settle();
        // Running three more seconds of looper time gives any countdown started by the late
        // answers a chance to tick; the test passes as long as none of this throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Same as openLogin but returns the controller, so the test can take the activity through
     * pause, stop and destroy.
     */
    private ActivityController<LoginActivity> openLoginToClose() {
        guideSeen();
        QaqApplication.getDaoInstant().getAppBeanDao().deleteAll();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        waitUntil("the login controls", view(fragment(controller.get(), LoginMainFragment.class), R.id.login_tv_wait)::isEnabled);
        return controller;
    }

    /** A1: a stored user is logged in again on the next start without a tap. */
    @Test
    public void storedUserLogsInOnNextStart() {
        ApiServer.addUser(PHONE, "secret1");
        logInWithPassword(openLogin(), PHONE, "secret1");
        waitForStart(MainActivity.class);

        // The user stored by the first login is logged in again without a tap, going straight to
        // MainActivity.
        openLogin(new Intent());
        waitForStart(MainActivity.class);
        assertEquals(PHONE, QaqApplication.currentUser().getTelephone());
    }

    /** A3 and A10: a guest reaches the main screen; the fourth tab opens the login wall. */
    @Test
    public void guestBrowsesUntilTheLoginWall() {
        LoginActivity activity = openLogin();
        // login_tv_wait enters as a guest, with no user stored.
        tap(fragment(activity, LoginMainFragment.class), R.id.login_tv_wait);
        Intent main = waitForStart(MainActivity.class);
        assertNull(QaqApplication.currentUser());

        MainActivity home = start(MainActivity.class, main);
        home.tabLayout.getTabAt(2).select();
        assertEquals(2, ((android.support.v4.view.ViewPager) home.findViewById(R.id.main_viewPager)).getCurrentItem());
        // Selecting the tab at index 3 as a guest starts the login wall, and the pager is left at
        // item 0.
        home.tabLayout.getTabAt(3).select();
        Intent wall = waitForStart(LoginActivity.class);
        assertTrue(wall.getBooleanExtra("isNormal", false));
        assertEquals(0, ((android.support.v4.view.ViewPager) home.findViewById(R.id.main_viewPager)).getCurrentItem());
    }

    /** A10: logging in from the wall tells the app and goes back instead of opening the main screen. */
    @Test
    public void loginFromTheWallPostsTheUserAndFinishes() {
        ApiServer.addUser(PHONE, "secret1");
        // A one-element array lets the anonymous listener pass the posted user out to the test.
        Object[] posted = new Object[1];
        Object listener = new Object() {
            @Subscribe(tags = {@Tag("user_login_or_logout")}, thread = EventThread.MAIN_THREAD)
            public void onUser(UserBean user) {
                posted[0] = user;
            }
        };
        // Registered before logging in so the event is not missed; unregistered in finally so it
        // does not outlive this test.
        RxBus.get().register(listener);
        try {
            LoginActivity activity = openLogin(new Intent().putExtra("isNormal", true));
            logInWithPassword(activity, PHONE, "secret1");
            waitUntil("the login event", () -> posted[0] != null);
            assertTrue(activity.isFinishing());
            // No MainActivity was started: from the wall the screen only finishes.
            assertNull(nextStarted());
        } finally {
            RxBus.get().unregister(listener);
        }
    }

    /** A7 then A8: an unknown QQ account is asked to bind a phone, then logs in. */
    @Test
    public void thirdPartyLoginBindsPhone() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package under that name makes the app see the third-party app as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity activity = openLogin();
        tap(fragment(activity, LoginMainFragment.class), R.id.login_iv_qq);
        waitForToast("请绑定手机");
        BindPhoneFragment bind = fragment(activity, BindPhoneFragment.class);
        assertFalse(bind.isHidden());
        type(bind, R.id.bind_editPhone, PHONE);
        ((CheckBox) view(bind, R.id.bind_checkBox)).setChecked(true);
        tap(bind, R.id.bind_buttonCode);
        waitForToast("发送成功");
        type(bind, R.id.bind_editCode, ApiServer.smsCode(PHONE, 1));
        tap(bind, R.id.bind_textRegister);
        // Logging into chat says so right after the binding.
        waitForToast("登录成功");
        // showedToast looks at every toast shown so far, so the binding toast still counts after
        // the later login toast.
        assertTrue(ShadowToast.showedToast("绑定成功"));
        waitForStart(MainActivity.class);
        assertEquals(PHONE, QaqApplication.currentUser().getTelephone());
    }

    /** A7 check: without QQ on the phone its button asks for it and leaves no spinner over the screen. */
    @Test
    public void qqLoginWithoutQqAsksForIt() {
        LoginActivity activity = openLogin();
        tap(fragment(activity, LoginMainFragment.class), R.id.login_iv_qq);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        // The progress dialog opened for the login must be dismissed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A9: the agreement link opens the agreement from the app config. */
    @Test
    public void agreementOpens() {
        LoginActivity activity = openLogin();
        tap(fragment(activity, LoginMainFragment.class), R.id.login_iv_phone);
        tap(fragment(activity, RegisterFragment.class), R.id.register_textAgreement);
        String agreement = QaqApplication.getAppBean().getUserAgreement();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // Only the first 8 characters of the agreement are compared, so it must be at least that
        // long.
        assertTrue(String.join("\n", texts(popup.getContentView())).contains(agreement.substring(0, 8)));
    }

    /** A11: when the account logs in elsewhere the app logs out and says so. */
    @Test
    public void loggedInElsewhereLogsOut() {
        ApiServer.addUser(PHONE, "secret1");
        logInWithPassword(openLogin(), PHONE, "secret1");
        waitForStart(MainActivity.class);

        // Every connection listener of the chat client is read through reflection and told that
        // the account logged in on another device.
        List<EMConnectionListener> listeners = ReflectionHelpers.getField(EMClient.getInstance(), "connectionListeners");
        for (EMConnectionListener listener : listeners) {
            listener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        }
        Intent intent = waitForStart(LoginActivity.class);
        assertNull(QaqApplication.currentUser());
        // The login screen opened from that intent shows a dialog explaining the logout.
        openLogin(intent);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("账号在其他设备登录", message.getText().toString());
    }

    /** The input checks of the register, login and bind screens, in the order they are made. */
    @Test
    public void inputChecks() {
        LoginActivity activity = openLogin();
        tap(fragment(activity, LoginMainFragment.class), R.id.login_iv_phone);
        RegisterFragment register = fragment(activity, RegisterFragment.class);
        // Each tap is refused by the next failing rule in order: phone missing, phone format,
        // password length (5 characters refused, 6 accepted), code missing, agreement unchecked.
        tap(register, R.id.register_textRegister);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_editPhone, "123");
        tap(register, R.id.register_textRegister);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_editPhone, PHONE);
        type(register, R.id.register_editPassWord, "12345");
        tap(register, R.id.register_textRegister);
        assertEquals("密码长度最少为6位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_editPassWord, "123456");
        tap(register, R.id.register_textRegister);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_editCode, "1234");
        tap(register, R.id.register_textRegister);
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());

        // Going back returns to the main login fragment so the login form can be opened.
        activity.onBackPressed();
        tap(fragment(activity, LoginMainFragment.class), R.id.login_tv_login);
        LoginFragment login = fragment(activity, LoginFragment.class);
        type(login, R.id.login_editPhone, PHONE);
        tap(login, R.id.login_textRegister);
        // A phone without a password is refused.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The code was typed by hand and never requested, so the server kept no registration code.
        assertNull(ApiServer.smsCode(PHONE, 3));
    }
}
