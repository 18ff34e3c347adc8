/*
 * Robolectric tests that drive the wallet, recharge, withdrawal, record, redeem-code and tip
 * screens from a logged-in main screen and check balances and toasts against the data ApiServer
 * keeps. Each test reaches its screen through the same chain: openMine logs in and selects the
 * mine tab, tap or openWallet clicks an entry and starts the activity it launched, and
 * waitForBalances or waitForToast polls until the expected text shows. Work that goes to the
 * server is always awaited with waitUntil or waitForToast. Refusals the tests expect to appear at
 * once are read straight from ShadowToast. The static paid flag in ThirdPayUtils is the only state
 * these tests set outside the app, and unpaid resets it after every test.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.user.ConvertActivity;
import com.ralrora.cospa.activity.user.FeedMeActivity;
import com.ralrora.cospa.activity.user.FeedOtherActivity;
import com.ralrora.cospa.activity.user.InComeHistoryActivity;
import com.ralrora.cospa.activity.user.RechargeActivity;
import com.ralrora.cospa.activity.user.TransformCashActivity;
import com.ralrora.cospa.activity.user.WalletActivity;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.fragment.circle.CircleFragment;
import com.ralrora.cospa.fragment.main.FindFragment;
import com.ralrora.cospa.fragment.mine.MineFragment;
import com.ralrora.cospa.utils.ThirdPayUtils;
import com.ralrora.cospa.view.MultiStateView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

public class WalletTest extends AppTest {

    /** Seeded in data.json with 100.00 income and no pills. */
    private static final String PHONE = "13900000001";

    /**
     * Runs after every test because setPaid is static. Without the reset, a test that set it true
     * would leave later tests, such as the unpaid recharge test, with payments answered as paid.
     */
    @After
    public void unpaid() {
        ThirdPayUtils.setPaid(false);
    }

    /** From the start: logs in as 小咕 and turns to the mine tab. */
    private static MineFragment openMine() {
        return openMine(PHONE);
    }

    private static MineFragment openMine(String phone) {
        MainActivity main = startLoggedIn(phone, "123456");
        // Index 4 is taken as the mine tab. Idling the main looper lets the tab's fragment
        // transaction run before the fragment list is searched.
        main.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main.getSupportFragmentManager().getFragments(), MineFragment.class);
    }

    /**
     * Returns the first fragment that is an instance of cls, subclasses included. The
     * AssertionError names the missing class, so the test fails there rather than with a null
     * later.
     */
    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps the mine tab's entry id, which opens cls. */
    private static <T extends Activity> T tap(MineFragment mine, int id, Class<T> cls) {
        mine.getView().findViewById(id).performClick();
        // The intent that waitForStart reports for cls is handed to start, which gives back the
        // activity built from it.
        return start(cls, waitForStart(cls));
    }

    private static WalletActivity openWallet(MineFragment mine) {
        WalletActivity wallet = tap(mine, R.id.mineWalletLayout, WalletActivity.class);
        // The pills text being non-empty is taken as the sign that the wallet's first load has
        // come back.
        waitUntil("the balances", () -> !text(wallet, R.id.wallet_textYaoWanNumber).isEmpty());
        return wallet;
    }

    /** Back on the wallet, which reloads its balances as it resumes. */
    private static void backTo(WalletActivity wallet) {
        // The wallet's lifecycle is not moved by the screens opened over it, so its resume is
        // called directly to make it reload from the server.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(wallet);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForBalances(WalletActivity wallet, String income, String pills) {
        // Both balances are shown with a "¥" prefix, pills included. For example, income "80.00"
        // must read "¥80.00".
        waitUntil("income " + income + " and pills " + pills, () -> text(wallet, R.id.wallet_textPrice).equals("¥" + income)
                && text(wallet, R.id.wallet_textYaoWanNumber).equals("¥" + pills));
    }

    /** Taps the keys of the convert popup by their labels ("确定" confirms). */
    private static void keys(String... labels) {
        // The popup is the latest one the application has shown. The assertion fails here, with a
        // clear cause, if the convert tap did not open it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        for (String label : labels) {
            pop.getContentView().findViewById(keyId(label)).performClick();
            // Idles after each key so its click is handled before the next key is pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int keyId(String label) {
        switch (label) {
            case ".": return R.id.btn_dot;
            case "确定": return R.id.btn_confirm;
            // A digit label indexes the id array. For example, "7" parses to 7 and gives
            // R.id.btn_7. Any label that is not ".", "确定" or a single digit throws, either
            // NumberFormatException or ArrayIndexOutOfBoundsException.
            default: return new int[]{R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
                    R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9}[Integer.parseInt(label)];
        }
    }

    private static RecyclerView list(Activity activity) {
        // The generic findViewById infers RecyclerView from the return type.
        return activity.findViewById(R.id.recyclerView);
    }

    /** H1: the wallet shows the income and pills the server keeps. */
    @Test
    public void walletShowsBothBalances() {
        WalletActivity wallet = openWallet(openMine());
        // These are the seeded values: income 100.00 and no pills.
        waitForBalances(wallet, "100.00", "0.00");
    }

    /** H2: converting 20 moves it from income to pills; the wallet refreshes. */
    @Test
    public void convertingIncomeMovesItToPills() {
        WalletActivity wallet = openWallet(openMine());
        click(wallet, R.id.convertPillLayout);
        // Typing 2, 0 and confirming converts 20: income 100.00 becomes 80.00 and pills 0.00
        // become 20.00.
        keys("2", "0", "确定");
        waitForToast("充值成功");
        waitForBalances(wallet, "80.00", "20.00");
    }

    /** H2's checks: a dot, nothing typed, and more than the income are refused; the balances stay. */
    @Test
    public void convertingRefusesDotsEmptyAndShortfall() {
        WalletActivity wallet = openWallet(openMine());
        // Waits for the first load before acting, so the final check proves the balances did not
        // change rather than that they had not yet loaded.
        waitForBalances(wallet, "100.00", "0.00");
        click(wallet, R.id.convertPillLayout);
        // The dot is refused at once, so nothing is typed and the following bare confirm meets the
        // empty-amount check.
        keys(".");
        assertEquals("只能充值整数哟", ShadowToast.getTextOfLatestToast());
        keys("确定");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // 101 is more than the 100.00 income, so the refusal comes back from the server and has to
        // be awaited.
        keys("1", "0", "1", "确定");
        waitForToast("充值失败");
        // Forces a reload so the unchanged balances are read from the server, not from the
        // screen's last state.
        backTo(wallet);
        waitForBalances(wallet, "100.00", "0.00");
    }

    /** Opens the recharge screen from the wallet and pays for its second package (30 pills) with Alipay. */
    private static RechargeActivity payForThirtyPills(WalletActivity wallet) {
        click(wallet, R.id.wallet_textRechargeYaoWan);
        RechargeActivity recharge = start(RechargeActivity.class, waitForStart(RechargeActivity.class));
        // The six rows are awaited first. The idle then lays them out, because
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet.
        waitUntil("the packages", () -> list(recharge).getAdapter().getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idle();
        list(recharge).findViewHolderForAdapterPosition(1).itemView.performClick();
        click(recharge, R.id.recharge_radioAli);
        click(recharge, R.id.recharge_textSure);
        return recharge;
    }

    /** H3: the options come from the server; paying is answered unpaid and the pills stay; paying with income converts. */
    @Test
    public void rechargeIsAnsweredUnpaidAndTheBalanceStays() {
        WalletActivity wallet = openWallet(openMine());
        RechargeActivity recharge = payForThirtyPills(wallet);
        waitForToast("支付失败");
        // The screen stays open after the failed payment, so the next steps can reuse it with the
        // same package still selected.
        assertTrue(!recharge.isFinishing());
        backTo(wallet);
        waitForBalances(wallet, "100.00", "0.00");

        // The same package bought with income is a conversion.
        click(recharge, R.id.recharge_radioIncome);
        click(recharge, R.id.recharge_textSure);
        waitForToast("充值成功");
        assertTrue(recharge.isFinishing());
        waitForBalances(wallet, "70.00", "30.00");
    }

    /** H3 check: an amount typed in the custom row, left for a package and chosen again is asked for anew, not charged. */
    @Test
    public void customAmountLeftForAPackageIsNotCharged() {
        WalletActivity wallet = openWallet(openMine());
        click(wallet, R.id.wallet_textRechargeYaoWan);
        RechargeActivity recharge = start(RechargeActivity.class, waitForStart(RechargeActivity.class));
        waitUntil("the packages", () -> list(recharge).getAdapter().getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 5 is the last of the six rows, and its contentTemp area selects it.
        row(recharge, 5).findViewById(R.id.contentTemp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) row(recharge, 5).findViewById(R.id.recharge_random_edit)).setText("50");
        // Selecting package row 1 and then row 5 again checks that the 50 typed earlier is not
        // reused. Income is chosen as the payer, so nothing goes to ThirdPayUtils.
        row(recharge, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(recharge, 5).findViewById(R.id.contentTemp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(recharge, R.id.recharge_radioIncome);
        click(recharge, R.id.recharge_textSure);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Scrolls first, because a row off screen has no view holder. It then waits until the row is
     * bound before returning its view.
     */
    private static View row(RechargeActivity recharge, int position) {
        list(recharge).scrollToPosition(position);
        waitUntil("row " + position, () -> list(recharge).findViewHolderForAdapterPosition(position) != null);
        return list(recharge).findViewHolderForAdapterPosition(position).itemView;
    }

    /** H3 paid: once a test sets the payment paid and the provider's notice comes, the package's pills are added. */
    @Test
    public void paidRechargeAddsThePackagePills() {
        // Set before the wallet opens, so the recharge below is answered as paid.
        ThirdPayUtils.setPaid(true);
        WalletActivity wallet = openWallet(openMine());
        RechargeActivity recharge = payForThirtyPills(wallet);
        waitForToast("充值成功");
        assertTrue(recharge.isFinishing());
        // The screen's success does not add pills by itself. The server is told the payment
        // arrived, and only then do pills reach 30.00 while income stays at 100.00.
        ApiServer.rechargePaid(QaqApplication.currentUser().getUserId());
        backTo(wallet);
        waitForBalances(wallet, "100.00", "30.00");
    }

    /** H4 then H5: withdrawing 15 to an Alipay account lowers income; the income records show it pending; the account is offered next time. */
    @Test
    public void withdrawingLowersIncomeAndShowsInRecords() {
        WalletActivity wallet = openWallet(openMine());
        click(wallet, R.id.wallet_textWithdraw);
        TransformCashActivity cash = start(TransformCashActivity.class, waitForStart(TransformCashActivity.class));
        type(cash, R.id.editAccount, "alice@example.com");
        type(cash, R.id.transformCount, "15");
        click(cash, R.id.sureTransform);
        // Withdrawing 15 from 100.00 leaves 85.00, and the toast states the remainder.
        waitForToast("提现成功，剩余可提现收入85.00");
        assertTrue(cash.isFinishing());
        backTo(wallet);
        waitForBalances(wallet, "85.00", "0.00");

        click(wallet, R.id.wallet_imageIncomeHistory);
        InComeHistoryActivity records = start(InComeHistoryActivity.class, waitForStart(InComeHistoryActivity.class));
        waitUntil("the records", () -> list(records).getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Compares the labels of the first visible row only, which is the single record awaited
        // above.
        List<String> row = texts(list(records).getChildAt(0));
        assertTrue(row.toString(), row.contains("提现") && row.contains("等待提现") && row.contains("提入支付宝"));

        // The next withdrawal offers the account used before.
        click(wallet, R.id.wallet_textWithdraw);
        TransformCashActivity again = start(TransformCashActivity.class, waitForStart(TransformCashActivity.class));
        waitUntil("the past account", () -> list(again).getAdapter().getItemCount() == 1);
        // row gives null if no visible row has the account text, which would fail this line with a
        // NullPointerException.
        row(list(again), "alice@example.com").itemView.performClick();
        assertEquals("alice@example.com", text(again, R.id.editAccount));
        type(again, R.id.transformCount, "10");
        click(again, R.id.sureTransform);
        // The second withdrawal of 10 takes the 85.00 left by the first, leaving 75.00.
        waitForToast("提现成功，剩余可提现收入75.00");
    }

    /** H4's checks: no account, too small an amount, more than the income and an unbound WeChat are refused. */
    @Test
    public void withdrawingRefusesBadInput() {
        WalletActivity wallet = openWallet(openMine());
        click(wallet, R.id.wallet_textWithdraw);
        TransformCashActivity cash = start(TransformCashActivity.class, waitForStart(TransformCashActivity.class));
        type(cash, R.id.transformCount, "15");
        click(cash, R.id.sureTransform);
        assertEquals("请输入或选择提现账号", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.editAccount, "alice@example.com");
        // 5 is refused as too small, while 15 passes this check elsewhere in these tests.
        type(cash, R.id.transformCount, "5");
        click(cash, R.id.sureTransform);
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // 101 is more than the 100.00 income, so it is refused by the server, not at once.
        type(cash, R.id.transformCount, "101");
        click(cash, R.id.sureTransform);
        waitForToast("提现失败，余额不足 qaq_1000");
        // No WeChat package is installed in this test, and choosing WeChat with an amount is
        // refused at once.
        click(cash, R.id.weChatPayLayout);
        type(cash, R.id.transformCount, "15");
        click(cash, R.id.sureTransform);
        assertEquals("还没有绑定微信账号", ShadowToast.getTextOfLatestToast());
        backTo(wallet);
        waitForBalances(wallet, "100.00", "0.00");
    }

    /** H4 to WeChat: the screen binds WeChat through the sign-in stand-in first, then withdraws to it. */
    @Test
    public void withdrawingToWeChatBindsItFirst() {
        // Registers a package under WeChat's package name, so the screen treats WeChat as
        // installed and offers the binding row.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        WalletActivity wallet = openWallet(openMine());
        click(wallet, R.id.wallet_textWithdraw);
        TransformCashActivity cash = start(TransformCashActivity.class, waitForStart(TransformCashActivity.class));
        click(cash, R.id.weChatPayLayout);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.bind_wx_count_layout).getVisibility());
        click(cash, R.id.bind_wx_count);
        waitUntil("the binding", () -> cash.findViewById(R.id.bind_wx_count_layout).getVisibility() == View.GONE);
        type(cash, R.id.transformCount, "15");
        click(cash, R.id.sureTransform);
        waitForToast("提现成功，剩余可提现收入85.00");

        // Bound now, so the next visit withdraws to WeChat without asking.
        click(wallet, R.id.wallet_textWithdraw);
        TransformCashActivity again = start(TransformCashActivity.class, waitForStart(TransformCashActivity.class));
        // The click is repeated on each poll, because the bound state may come back from the
        // server after the first click. The wait ends once the binding row is hidden.
        waitUntil("the bound WeChat", () -> {
            click(again, R.id.weChatPayLayout);
            return again.findViewById(R.id.bind_wx_count_layout).getVisibility() == View.GONE;
        });
    }

    /** H5: a conversion shows on both sides, in this month only (not in the same month a year ago). */
    @Test
    public void recordsListEachSideByMonth() {
        WalletActivity wallet = openWallet(openMine());
        click(wallet, R.id.convertPillLayout);
        keys("2", "0", "确定");
        // After converting 20, the pill side records +20.00 and the income side records -20.00.
        waitForBalances(wallet, "80.00", "20.00");

        click(wallet, R.id.wallet_imageRechargeHistory);
        InComeHistoryActivity pills = start(InComeHistoryActivity.class, waitForStart(InComeHistoryActivity.class));
        waitUntil("the pill records", () -> list(pills).getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> pillRow = texts(list(pills).getChildAt(0));
        assertTrue(pillRow.toString(), pillRow.contains("消费转入") && pillRow.contains("+20.00"));

        click(wallet, R.id.wallet_imageIncomeHistory);
        InComeHistoryActivity income = start(InComeHistoryActivity.class, waitForStart(InComeHistoryActivity.class));
        waitUntil("the income records", () -> list(income).getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> incomeRow = texts(list(income).getChildAt(0));
        assertTrue(incomeRow.toString(), incomeRow.contains("冲入Q药丸") && incomeRow.contains("-20.00"));

        click(income, R.id.income_timeLayout);
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The first picker found is taken as the year column. setValue does not notify the
        // picker's change listener, so the other columns keep the current month and only the year
        // moves back by one.
        NumberPicker year = pickers(picker.getWindow().getDecorView()).get(0);
        year.setValue(year.getValue() - 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty adapter alone could mean the load has not returned yet, so the wait also
        // requires the empty state to be shown.
        waitUntil("no records", () -> list(income).getAdapter().getItemCount() == 0
                && ((MultiStateView) income.findViewById(R.id.multiStateView)).getViewState() == MultiStateView.ViewState.EMPTY);
    }

    /**
     * Walks the view tree depth first in child order, so pickers come out in the order they sit in
     * their rows.
     */
    private static List<NumberPicker> pickers(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(pickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** H6: a code from the data file adds its pills once; a second use, an unknown, a short and an empty code are refused. */
    @Test
    public void redeemCodeAddsItsValueOnce() {
        MineFragment mine = openMine();
        ConvertActivity convert = tap(mine, R.id.mineConvertLayout, ConvertActivity.class);
        type(convert, R.id.convert_edit, "QAQ888");
        click(convert, R.id.convert_submit);
        waitForToast("兑换成功");
        // Redeeming QAQ888 adds the 50 pills checked at the end, and the screen closes.
        assertTrue(convert.isFinishing());

        ConvertActivity again = tap(mine, R.id.mineConvertLayout, ConvertActivity.class);
        click(again, R.id.convert_submit);
        // Each refusal is reached in turn: an empty field and the shorter QAQ88 are refused at
        // once. An unknown code and the code already used are refused by the server, so those are
        // awaited.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        type(again, R.id.convert_edit, "QAQ88");
        click(again, R.id.convert_submit);
        assertEquals("兑换码不正确", ShadowToast.getTextOfLatestToast());
        type(again, R.id.convert_edit, "NOSUCHCODE");
        click(again, R.id.convert_submit);
        waitForToast("兑换码不存在");
        type(again, R.id.convert_edit, "QAQ888");
        click(again, R.id.convert_submit);
        waitForToast("兑换码已被使用");

        // Income is untouched, and the one successful redemption gives 50.00 pills.
        waitForBalances(openWallet(mine), "100.00", "50.00");
    }

    /** The view holder of the first row of list whose texts contain text. */
    private static RecyclerView.ViewHolder row(RecyclerView list, String text) {
        // Idles first so the rows are laid out. Only attached children are searched, so a matching
        // row that is scrolled off screen gives null.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildViewHolder(list.getChildAt(i));
            }
        }
        return null;
    }

    /** H7 and H8: 阿探 feeds 小咕's dynamic through the circle screens; the tips sent and received list it. */
    @Test
    public void tipsSentAndReceivedListTheFeed() {
        // 阿探 gets pills from a redeem code, then feeds 小咕's dynamic from the circle's 发现 page.
        MineFragment mine = openMine("13900000002");
        ConvertActivity convert = tap(mine, R.id.mineConvertLayout, ConvertActivity.class);
        type(convert, R.id.convert_edit, "QAQ888");
        click(convert, R.id.convert_submit);
        waitForToast("兑换成功");
        MainActivity main = (MainActivity) mine.getActivity();
        main.tabLayout.getTabAt(1).select();
        CircleFragment circle = fragment(main.getSupportFragmentManager().getFragments(), CircleFragment.class);
        ((ViewPager) circle.getView().findViewById(R.id.circle_viewPager)).setCurrentItem(1);
        RecyclerView dynamics = fragment(circle.getChildFragmentManager().getFragments(), FindFragment.class)
                .getView().findViewById(R.id.recyclerView);
        waitUntil("小咕's dynamic", () -> row(dynamics, "春日正片") != null);
        row(dynamics, "春日正片").itemView.performClick();
        DynamicDetailsActivity details = start(DynamicDetailsActivity.class, waitForStart(DynamicDetailsActivity.class));
        // The dynamicId is kept so the tip-sent row can be checked to open this same dynamic.
        String dynamicId = details.getIntent().getStringExtra("dynamicId");
        // Feeding is only tried once the activity's private gift popup field is set, read by
        // reflection.
        waitUntil("the gifts", () -> ReflectionHelpers.getField(details, "giftListPopWindow") != null);
        click(details, R.id.img_feed);
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView giftList = gifts.getContentView().findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        giftList.findViewHolderForAdapterPosition(1).itemView.performClick(); // 棒棒糖, 5 pills
        TextView pills = gifts.getContentView().findViewById(R.id.current_pill);
        String before = pills.getText().toString();
        gifts.getContentView().findViewById(R.id.feed_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A change in the pills shown in the popup is taken as the feed having gone through.
        waitUntil("the feed", () -> !pills.getText().toString().equals(before));

        FeedOtherActivity sent = tap(mine, R.id.mineSendLayout, FeedOtherActivity.class);
        waitUntil("the tip sent", () -> list(sent).getAdapter().getItemCount() == 1);
        row(list(sent), "春日正片").itemView.performClick();
        assertEquals(dynamicId, waitForStart(DynamicDetailsActivity.class).getStringExtra("dynamicId"));

        // 小咕 sees it among the tips received, from 阿探.
        QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
        MineFragment xiaogu = openMine();
        FeedMeActivity received = tap(xiaogu, R.id.mineReceiveLayout, FeedMeActivity.class);
        waitUntil("the tip received", () -> list(received).getAdapter().getItemCount() == 1);
        List<String> tip = texts(row(list(received), "春日正片").itemView);
        assertTrue(tip.toString(), tip.contains("阿探"));

        // H5: the tip is this month's income in her records.
        WalletActivity wallet = openWallet(xiaogu);
        click(wallet, R.id.wallet_imageIncomeHistory);
        InComeHistoryActivity income = start(InComeHistoryActivity.class, waitForStart(InComeHistoryActivity.class));
        // The 5 pills of the gift fed above give 5.00 of income this month.
        waitUntil("the month's income", () -> text(income, R.id.income_textMoney).equals("5.00"));
        assertEquals(1, list(income).getAdapter().getItemCount());
        // The text must match exactly, including the four spaces between the sender's name and 投喂.
        assertTrue(texts(list(income)).contains("阿探    投喂"));
    }
}
