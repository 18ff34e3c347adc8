package com.ralrora.cospa;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.utils.ShareProUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Starts the backend stand-in on the app's base URL once, with fresh state for each test, and
 * drives the main looper while the app's background calls come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(java.net.URI.create(Config.BASE_URL).getPort());
        }
        ApiServer.reset();
        // The app's singletons outlive Robolectric's per-test application.
        ReflectionHelpers.setStaticField(ShareProUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Each Robolectric sandbox has its own copy of the server's classes, so each class frees the port. */
    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The guide has been seen, so the launcher opens the login screen itself. */
    protected static void guideSeen() {
        ShareProUtil.getInstance().putValue("IS_START_LOADING_GUIDE", false);
    }

    /** Waits until the app starts an activity of cls, skipping others. */
    protected static Intent waitForStart(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** From the start: logs in by phone and password on the login screen and opens the main screen. */
    protected static MainActivity startLoggedIn(String phone, String password) {
        guideSeen();
        QaqApplication.getDaoInstant().getAppBeanDao().deleteAll();
        LoginActivity login = start(LoginActivity.class, new Intent());
        waitUntil("the app config", () -> QaqApplication.getAppBean() != null);
        waitUntil("the login controls", () -> login.findViewById(R.id.login_tv_wait).isEnabled());
        click(login, R.id.login_tv_login);
        type(login, R.id.login_editPhone, phone);
        type(login, R.id.login_editPassWord, password);
        click(login, R.id.login_textRegister);
        return start(MainActivity.class, waitForStart(MainActivity.class));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The activity that was started last from anywhere in the app, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the visible views under root, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
