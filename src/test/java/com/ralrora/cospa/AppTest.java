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

import com.hyphenate.chat.EMClient;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.ShareProUtil;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import easeui.EaseUI;
import server.ApiServer;

/**
 * Starts the backend stand-in on the app's base URL once, with fresh state for each test, and
 * drives the main looper while the app's background calls come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static ApiServer server;
    /** Counts the tests that have ended, so that a test's late results can be told from the current test's. */
    private static volatile int testsEnded;

    @Before
    public void startServer() throws Exception {
        // Started once per test class and kept in a static field until stopServer. The port comes
        // from the app's base URL so its calls reach this server; a URL without an explicit port
        // yields -1.
        if (server == null) {
            server = ApiServer.start(java.net.URI.create(Config.BASE_URL).getPort());
        }
        // Runs on every test, including when the server is reused, so no test sees another's
        // users, orders or balances.
        ApiServer.reset();
        // The app's singletons outlive Robolectric's per-test application.
        ReflectionHelpers.setStaticField(ShareProUtil.class, "instance", null);
        // Butter Knife's debouncing clears this flag on a click and sets it again from a posted
        // runnable. If a test ended before that runnable ran, the next test's first click would be
        // swallowed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Installed per test. Robolectric resets plugin hooks between tests, and the handler
        // receives the real main scheduler to wrap.
        RxAndroidPlugins.setMainThreadSchedulerHandler(AppTest::untilTheTestEnds);
    }

    /**
     * A new process for the next test: its application starts the chat UI, the IM, push and share
     * stand-ins and the event bus again, and sees no chats, subscribers or listeners of this one.
     */
    @After
    public void forgetTheProcess() {
        // Counted first, so work that this test's workers post from now on is dropped, even if it
        // arrives during the clean-up below.
        testsEnded++;
        EMClient.getInstance().logout(true);
        ((Map<?, ?>) ReflectionHelpers.getField(EMClient.getInstance().chatManager(), "store")).clear();
        ((List<?>) ReflectionHelpers.getField(EMClient.getInstance().chatManager(), "listeners")).clear();
        ((List<?>) ReflectionHelpers.getField(EMClient.getInstance(), "connectionListeners")).clear();
        // Cleared so that the next getInstance builds a new object against the next test's
        // application.
        for (Class<?> singleton : new Class<?>[]{EaseUI.class, RxBus.class, PushAgent.class, UMShareAPI.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        ReflectionHelpers.setStaticField(com.ralrora.cospa.view.Toast.class, "toast", null);
    }

    /**
     * The main-thread scheduler, except that a result a background call hands it after its test has
     * ended is dropped: that test's screens are gone, and the next test would read its toasts.
     */
    private static Scheduler untilTheTestEnds(Scheduler main) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = main.createWorker();
                // The test that was current when the worker was made. A worker made in one test
                // and still used in a later one runs nothing.
                int test = testsEnded;
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            // Checked when the task runs, not when it is scheduled. A result
                            // queued just before the test ended is still dropped.
                            if (test == testsEnded) {
                                run.run();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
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
        // Real time. The looper's clock below moves much faster.
        long deadline = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("timed out waiting for " + what);
            }
            // Each round moves the looper clock 100 ms but sleeps only 10 ms of real time. About
            // 150 rounds (roughly 1.5 s of real time) cover 15 s of delayed posts, so app timers
            // fire well inside the deadline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of an unchecked exit from the wait.
                throw new AssertionError(e);
            }
        }
    }

    /** The guide has been seen, so the launcher opens the login screen itself. */
    protected static void guideSeen() {
        ShareProUtil.getInstance().putValue("IS_START_LOADING_GUIDE", false);
    }

    /** Runs the main looper until the latest toast reads text. */
    protected static void waitForToast(String text) {
        try {
            waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Adds the toast that did show, so a wrong text is visible in the failure.
            throw new AssertionError(e.getMessage() + ", last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until the app starts an activity of cls, skipping others. */
    protected static Intent waitForStart(Class<?> cls) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName(), () -> {
            // Drains the queue. Intents for other classes are dropped here and cannot be waited
            // for afterwards.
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

    /** From the start: browses as a guest ("随便看看") and opens the main screen. */
    protected static MainActivity startAsGuest() {
        guideSeen();
        // The start begins with no stored app or user record.
        QaqApplication.getDaoInstant().getAppBeanDao().deleteAll();
        QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
        LoginActivity login = start(LoginActivity.class, new Intent());
        waitUntil("the guest button", () -> login.findViewById(R.id.login_tv_wait).isEnabled());
        click(login, R.id.login_tv_wait);
        return start(MainActivity.class, waitForStart(MainActivity.class));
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

    /** Starts the screen and lets it load, so that its answers and their toasts come before the test's taps. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // real launch does.
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until no background call of the app is running and nothing is due on the main thread. */
    protected static void settle() {
        // Three quiet polls in a row are required. A single poll can fall between a background
        // thread finishing and its result reaching the main looper.
        int[] quiet = {0};
        waitUntil("the app's calls", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            // RxJava's worker threads run the app's calls; an idle one waits for work.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().startsWith("Rx") && t.getState() == Thread.State.RUNNABLE);
            // Any busy poll starts the count again from zero.
            quiet[0] = busy ? 0 : quiet[0] + 1;
            return quiet[0] == 3;
        });
    }

    /** The activity that was started last from anywhere in the app, or null. */
    protected static Intent nextStarted() {
        // Each started intent is handed out once, then removed. Null means none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs what the click posted, so its toasts and dialogs exist when the method returns.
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
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only the text is read, never a hint, and empty texts are left out so they add no blank
        // entries.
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
