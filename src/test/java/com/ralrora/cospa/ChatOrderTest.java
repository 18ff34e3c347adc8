/*
 * Runs end-to-end tests of chat, system letters, push handling and the order and payment flow from
 * app start, against the local ApiServer backend. Each test seeds data through ApiServer helpers
 * or direct ApiService calls, changes the logged-in account with switchTo, and walks the real
 * screens, opening each activity the app asks for with start(waitForStart(...)). Helpers such as
 * rows and texts read lists as "|"-joined visible texts, so the assertions compare what a user
 * would see. Within one test, chats and orders persist across logins; AppTest resets them between
 * tests.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.activity.message.ChatSettingActivity;
import com.ralrora.cospa.activity.message.SystemLetterActivity;
import com.ralrora.cospa.activity.order.DeliverGoodsActivity;
import com.ralrora.cospa.activity.order.LookOrderCommentActivity;
import com.ralrora.cospa.activity.order.OrderDetailsActivity;
import com.ralrora.cospa.activity.order.OrderListActivity;
import com.ralrora.cospa.activity.order.PayOrderActivity;
import com.ralrora.cospa.activity.order.PayResultActivity;
import com.ralrora.cospa.activity.order.ReleaseCommentOrderActivity;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.bean.ReserveSkillSuccessBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.fragment.message.MessageFragment;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.utils.ThirdPayUtils;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.SnailRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import easeui.ui.EaseBaiduMapActivity;
import server.ApiServer;

/** Messages and chat (J1-J6), orders and payment (G1-G10), from the start against the backend stand-in. */
public class ChatOrderTest extends AppTest {

    /**
     * Both accounts log in through switchTo with password 123456; in these tests BUYER orders and
     * pays, while SELLER posts the goods and skill, ships and rates back.
     */
    private static final String BUYER = "13900000001", SELLER = "13900000002";

    /**
     * A goods item posted as SELLER's demand: its price of 120.00 plus 8.00 freight makes the
     * 128.00 total that the buy flow waits for, and a balance of 125 falls between the two.
     */
    private static final String FIGURE = """
            {"tag_id": "11", "type": 1, "title": "限定手办", "content": "带原盒", "image": ["{base}f/pic1.png"],
             "price": "120.00", "origin_price": "150.00", "freight": "8.00", "qty": 3, "deliver_address": "北京"}""";
    /**
     * A skill of type 4 with a single priced option at 199, the amount the booked-skill test pays
     * and then sees in the seller's letter.
     */
    private static final String MAKEUP = """
            {"tag_id": "21", "type": 4, "title": "cos妆造", "content": "可上门", "image": ["{base}f/pic2.png"], "city": ["北京"],
             "property": [{"id": 1, "name": "单妆", "price": "199", "origin_price": "250", "unit": "次", "desc": ""}]}""";

    /** Logs out as the settings screen does and logs phone in from the start. */
    private static MainActivity switchTo(String phone) {
        // Logging out of the IM and wiping the stored users makes startLoggedIn do a fresh
        // password login instead of resuming the previous account; chats and server data are kept.
        EMClient.getInstance().logout(true);
        QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
        return startLoggedIn(phone, "123456");
    }

    private static String idOf(String phone) {
        // Logs phone in only to read its server user id; that account stays logged in until the
        // next switchTo.
        switchTo(phone);
        return QaqApplication.currentUser().getUserId();
    }

    /** From another user's homepage: its chat button's chat. */
    private static ChatActivity openChat(MainActivity main, String userId) {
        // Opens the homepage the way the app does and follows the started intent; the chat button
        // is tapped only after otherUserBean is filled, that is, once the profile request has
        // answered.
        OtherUserCenterActivity.startThis(main, userId);
        OtherUserCenterActivity home = start(OtherUserCenterActivity.class, waitForStart(OtherUserCenterActivity.class));
        waitUntil("the homepage", () -> ReflectionHelpers.getField(home, "otherUserBean") != null);
        click(home, R.id.other_user_center_textChat);
        return start(ChatActivity.class, waitForStart(ChatActivity.class));
    }

    private static void send(ChatActivity chat, String text) {
        // Child 0 of the input menu is used as the text field and child 1 as the send button;
        // idling the main looper afterwards lets the send and its toast finish before the caller
        // asserts.
        ViewGroup input = chat.findViewById(R.id.input_menu);
        ((TextView) input.getChildAt(0)).setText(text);
        input.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(RecyclerView list) {
        // An exact 1080 by 4000 measure and layout makes the RecyclerView bind its rows even
        // though nothing is on screen; rows below that height are not listed. Each row becomes its
        // visible texts joined by "|", for example "name|S|12:30|last message".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    private static List<String> chatRows(ChatActivity chat) {
        // The chat's message list holds its RecyclerView as the first child.
        return rows((RecyclerView) ((ViewGroup) chat.findViewById(R.id.message_list)).getChildAt(0));
    }

    private static MessageFragment messages(MainActivity main) {
        // Selecting tab index 3 is what adds the messages fragment, so it is looked up after the
        // selection; if no such fragment exists, the test fails.
        main.tabLayout.getTabAt(3).select();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return (MessageFragment) f;
            }
        }
        throw new AssertionError("no messages tab");
    }

    /** Pulls the messages tab to refresh until its rows, one a line, match regex. */
    private static void waitForMessages(MainActivity main, String regex) {
        View root = messages(main).getView();
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil("messages " + regex, () -> String.join("\n", rows(root.findViewById(R.id.recyclerView))).matches(regex));
    }

    /** J3 + J1: two messages reach the chat on both sides and the messages tab with digest and unread count; an empty one is not sent. */
    @Test
    public void chatReachesBothSidesAndTheMessagesTab() {
        // The seller's id is read before switching to the buyer, because openChat needs it while
        // the buyer is logged in.
        String seller = idOf(SELLER);
        MainActivity buyerMain = switchTo(BUYER);
        ChatActivity chat = openChat(buyerMain, seller);
        // The title shows the seller's name only after the chat has loaded the other side's
        // profile.
        waitUntil("the seller's name", () -> texts(chat.getWindow().getDecorView()).contains("阿探"));
        // A whitespace-only text counts as empty: the toast shows, and the later chatRows check
        // holds only the two real messages.
        send(chat, "   ");
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        send(chat, "你好");
        send(chat, "还有货吗");
        assertEquals(List.of("你好", "还有货吗"), chatRows(chat));
        // The sender's tab: the chat with its last message and nothing unread.
        waitForMessages(buyerMain, "系统通知.*\n阿探\\|S\\|[0-9:]+\\|还有货吗");

        // The other side: the same chat, two unread, read once opened.
        MainActivity sellerMain = switchTo(SELLER);
        // Row 0 is the system notices and row 1 this chat; the trailing |2 is the unread count for
        // the two messages, and the same regex without it, after the chat is opened, shows they
        // were marked read.
        waitForMessages(sellerMain, "系统通知.*\n小咕\\|C\\|[0-9:]+\\|还有货吗\\|2");
        ((RecyclerView) messages(sellerMain).getView().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The same two messages appear on the receiving side, in sending order.
        ChatActivity reply = start(ChatActivity.class, waitForStart(ChatActivity.class));
        assertEquals(List.of("你好", "还有货吗"), chatRows(reply));
        waitForMessages(sellerMain, "系统通知.*\n小咕\\|C\\|[0-9:]+\\|还有货吗");
    }

    /** J2: a new follower and a comment make system letters, unread in the messages tab, listed newest first in their screen. */
    @Test
    public void followerAndCommentMakeSystemLetters() {
        // The follow and the comment are sent as SELLER straight through ApiService rather than
        // through screens, so only the receiving side's letters are under test.
        String buyer = idOf(BUYER);
        switchTo(SELLER);
        ApiService api = RetrofitUtil.getInstance(ApiService.class);
        ArrayMap<String, Object> follow = HttpUtils.getUserParams();
        follow.put("following_id", buyer);
        follow.put("type", 1);
        api.postAttention(follow).blockingFirst();
        ArrayMap<String, Object> posts = HttpUtils.getPagerParams(1);
        posts.put("user_id", buyer);
        ArrayMap<String, Object> comment = HttpUtils.getUserParams();
        // The comment goes on the first post of BUYER's first page of dynamics, so the buyer must
        // already have at least one post in the server's data.
        comment.put("id", api.getDynamic(posts).blockingFirst().getData().getData().get(0).getId());
        comment.put("type", 1);
        comment.put("content", "拍得真好");
        api.postReleaseDynamicComment(comment).blockingFirst();

        MainActivity main = switchTo(BUYER);
        // The system row's unread count of 3 covers the welcome letter plus the follower and
        // comment letters; its digest is the newest letter.
        waitForMessages(main, "系统通知\\|[0-9:]+\\|阿探 评论了你：拍得真好\\|3");
        ((RecyclerView) messages(main).getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        SystemLetterActivity letters = start(SystemLetterActivity.class, waitForStart(SystemLetterActivity.class));
        List<String>[] rows = new List[1];
        // rows[0] keeps the last list read, so the assertions below check the same list that
        // reached three rows.
        waitUntil("the letters", () -> (rows[0] = rows(letters.findViewById(R.id.recyclerView))).size() == 3);
        // Letters are listed newest first: the comment, then the follower, with the welcome letter
        // last.
        assertTrue(rows[0].get(0), rows[0].get(0).contains("新评论") && rows[0].get(0).endsWith("阿探 评论了你：拍得真好"));
        assertTrue(rows[0].get(1), rows[0].get(1).contains("新粉丝") && rows[0].get(1).endsWith("阿探 关注了你"));
        assertTrue(rows[0].get(2).endsWith("欢迎来到QAQ，快去发布你的第一条动态吧"));
        // Opening the letters screen clears the unread count, so the row now ends with the digest.
        waitForMessages(main, "系统通知\\|[0-9:]+\\|阿探 评论了你：拍得真好");
    }

    /** J4: blocking from the chat settings stops sending on both sides; clearing the history empties the chat and the messages tab. */
    @Test
    public void chatSettingsBlockAndClearHistory() {
        String buyer = idOf(BUYER);
        MainActivity main = switchTo(SELLER);
        String seller = QaqApplication.currentUser().getUserId();
        ChatActivity chat = openChat(main, buyer);
        send(chat, "你好");
        click(chat, R.id.more);
        ChatSettingActivity settings = start(ChatSettingActivity.class, waitForStart(ChatSettingActivity.class));
        // Waits for the settings screen to load the current block state before toggling it.
        waitForText(settings, "未屏蔽");
        click(settings, R.id.chat_setting_shield);
        waitForToast("已屏蔽TA");
        assertTrue(shows(settings, "已屏蔽"));
        // The chat fragment's blackUserBean is read by reflection; sending is tried only once it
        // reports isBlack 1.
        waitUntil("the chat told", () -> block(chat) != null && block(chat).getIsBlack() == 1);
        send(chat, "还在吗");
        assertEquals("你已屏蔽对方，无法发送消息", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.chat_setting_clear);
        // Clearing asks for confirmation, and the positive button of the latest dialog confirms
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("聊天记录已清空");
        // The settings screen is still in front, so backTo replays the chat's resume to reload it;
        // afterwards the list is empty and the messages tab shows only the system row.
        backTo(chat);
        assertEquals(List.of(), chatRows(chat));
        waitForMessages(main, "系统通知[^\n]*");

        // The buyer's side still holds the first message, since clearing acted on the seller's
        // copy, and sending is refused with the blocked-by-the-other-side toast.
        ChatActivity other = openChat(switchTo(BUYER), seller);
        waitUntil("the block known", () -> block(other) != null);
        send(other, "为什么");
        assertEquals("对方已将你拉黑，无法发送消息", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("你好"), chatRows(other));
    }

    private static IsBlackUserBean block(ChatActivity chat) {
        // Null until the chat fragment has loaded the block state from the server.
        return ReflectionHelpers.getField(chat.getSupportFragmentManager().findFragmentById(R.id.chat_container), "blackUserBean");
    }

    /** J5: a push's type picks the screen it opens; a malformed one opens nothing. */
    @Test
    public void pushTypesOpenTheirTargets() {
        MainActivity app = switchTo(BUYER);
        // The push agent's click handler is read by reflection and called directly with hand-built
        // messages, as a tapped notification would call it.
        UmengNotificationClickHandler handler = ReflectionHelpers.getField(PushAgent.getInstance(app), "clickHandler");
        // The custom payload carries ext as a JSON string nested inside JSON; type 5 opens the
        // system letters.
        handler.dealWithCustomAction(app, push("{\"ext\":\"{\\\"type\\\":5}\"}"));
        assertEquals(SystemLetterActivity.class.getName(), waitForStart(SystemLetterActivity.class).getComponent().getClassName());
        // Type 4 with an order_id opens the order details and passes the id as the orderId extra;
        // nextStarted reads that intent at once, with no looper run needed.
        handler.dealWithCustomAction(app, push("{\"ext\":\"{\\\"type\\\":4,\\\"order_id\\\":\\\"7\\\"}\"}"));
        Intent order = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("7", order.getStringExtra("orderId"));
        // A truncated ext and type 1 both open nothing; a single null check covers both, because
        // nextStarted hands out each started intent only once.
        handler.dealWithCustomAction(app, push("{\"ext\":\"{type\"}"));
        handler.dealWithCustomAction(app, push("{\"ext\":\"{\\\"type\\\":1}\"}"));
        assertNull(nextStarted());
    }

    private static UMessage push(String custom) {
        UMessage message = new UMessage();
        message.custom = custom;
        return message;
    }

    /** J5: a chat message arriving while the app is in the background raises a notification that opens the chat. */
    @Test
    public void chatNotificationOpensTheChat() {
        // Two fresh accounts keep this test apart from the BUYER and SELLER chats; addUser's
        // returned ids serve as the IM user names.
        String from = ApiServer.addUser("13800000011", "123456"), to = ApiServer.addUser("13800000012", "123456");
        // The login results are not checked; the notification assertions below are what show that
        // the message arrived.
        EMCallBack none = new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        };
        // Another device sends; this one logs in with no screen in front.
        EMClient.getInstance().login(from, "x", none);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("[微笑]晚上见", to));
        // Logging in as the recipient with no activity started is the background case that raises
        // the notification.
        EMClient.getInstance().login(to, "x", none);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The ticker shows the sender id and the text, with the emoji code [微笑] replaced by [表情],
        // while the chat itself keeps the raw text.
        assertEquals(from + ": [表情]晚上见", notification.tickerText.toString());
        // The notification's contentIntent is unwrapped to the intent it was built from, and that
        // intent is started as the chat.
        ChatActivity chat = start(ChatActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(List.of("[微笑]晚上见"), chatRows(chat));
    }

    /** J6: the map screen opens over the chat UI's base screen, keyboard hidden. */
    @Test
    public void mapScreenOpensWithTheKeyboardHidden() {
        EaseBaiduMapActivity map = start(EaseBaiduMapActivity.class, new Intent());
        // Only the state bits of softInputMode are compared, so an adjust flag in the same field
        // does not affect the check.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
                map.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }

    private static boolean shows(android.app.Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static void waitForText(android.app.Activity activity, String text) {
        waitUntil(text, () -> shows(activity, text));
    }

    /** From the start: the buyer opens the seller's goods item and buys it; returns the order chat it opens. */
    private static ChatActivity buy(String demandId) {
        MainActivity main = switchTo(BUYER);
        MascotDetailsActivity.startThis(main, demandId, 1);
        MascotDetailsActivity details = start(MascotDetailsActivity.class, waitForStart(MascotDetailsActivity.class));
        // The title shows once the details have loaded; tapping yue then opens the order's chat,
        // whose card shows the 128.00 total.
        waitForText(details, "限定手办");
        click(details, R.id.mascot_details_yue);
        ChatActivity chat = start(ChatActivity.class, waitForStart(ChatActivity.class));
        waitForText(chat, "¥128.00");
        return chat;
    }

    /** The logged-in user's call of an order action, as its screens send it: "success" or the refusal. */
    private static String call(String orderId, String method, String... more) {
        // more holds name and value pairs; an odd count fails with an index error on the last
        // name.
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", orderId);
        params.put("method", method);
        for (int i = 0; i < more.length; i += 2) {
            params.put(more[i], more[i + 1]);
        }
        BaseEntity<PayOrderBean> reply = RetrofitUtil.getInstance(ApiService.class).upOrderData(params).blockingFirst();
        // Returns the code on success and the message otherwise, so a refusal can be compared by
        // its text.
        return "success".equals(reply.getCode()) ? reply.getCode() : reply.getMsg();
    }

    private static void act(String orderId, String method, String... more) {
        assertEquals("success", call(orderId, method, more));
    }

    /** The buyer's goods order, paid from the balance; returns its id. */
    private static String paidOrder() {
        // Sets the buyer's balance to 200, creates the order through ApiService and pays it from
        // the balance; BUYER stays logged in afterwards.
        ApiServer.setPills(BUYER, "200");
        switchTo(BUYER);
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // ApiServer.post stores FIGURE as SELLER's demand and returns its id.
        params.put("demand_id", ApiServer.post("demands", SELLER, FIGURE));
        String id = RetrofitUtil.getInstance(ApiService.class).postCreateMascotOrder(params).blockingFirst().getData().getId();
        act(id, "payOrder");
        return id;
    }

    /** From the mine tab: the bought (mineBuyLayout) or sold (mineSellLayout) orders, once a row shows text. */
    private static OrderListActivity orders(MainActivity main, int entry, String text) {
        // Tab 4 is selected first so that the mine tab's entry views exist before one is clicked.
        main.tabLayout.getTabAt(4).select();
        click(main, entry);
        OrderListActivity list = start(OrderListActivity.class, waitForStart(OrderListActivity.class));
        // Waits for text, because the list only fills once its request answers.
        waitUntil("the orders", () -> String.join("|", rows(list.findViewById(R.id.recyclerView))).contains(text));
        return list;
    }

    /** The list's row that shows text. */
    private static View orderRow(OrderListActivity list, String text) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        // Row strings are built from the same children in the same order, so index i in rows is
        // child i of the view.
        List<String> rows = rows(view);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return view.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    private static OrderDetailsActivity openDetails(OrderListActivity list, String text) {
        orderRow(list, text).performClick();
        OrderDetailsActivity details = start(OrderDetailsActivity.class, waitForStart(OrderDetailsActivity.class));
        // operateLayout turns visible once the order has loaded; the operate button is tapped only
        // after that.
        waitUntil("the order", () -> details.findViewById(R.id.operateLayout).getVisibility() == View.VISIBLE);
        return details;
    }

    /** The screen comes to the front again, as when the one opened from it closes. */
    private static void backTo(android.app.Activity activity) {
        // The screen opened on top is never finished, so the returning screen's pause, resume and
        // onPostResume are driven by hand to make it reload as it does on return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        ReflectionHelpers.callInstanceMethod(activity, "onPostResume");
    }

    private static void press(View keyboard, int... keys) {
        // Idling after each key lets each press update the field before the next one, so refused
        // keys show in the result.
        for (int key : keys) {
            keyboard.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** G1 + G2: the buyer pays from the pill balance through the chat card and sees the result; the balance is taken, the chat says so. */
    @Test
    public void buyerPaysFromTheBalanceThroughTheChatCard() {
        // A balance of 200 covers the 128.00 total and leaves 72.00, which is checked at the end.
        ApiServer.setPills(BUYER, "200");
        ChatActivity chat = buy(ApiServer.post("demands", SELLER, FIGURE));
        // To the buyer the card's button reads 付款; the seller sees 改价 on the same card in the
        // price test.
        assertEquals("付款", ((TextView) chat.findViewById(R.id.normalTextPay)).getText().toString());
        click(chat, R.id.normalTextPay);
        PayOrderActivity pay = start(PayOrderActivity.class, waitForStart(PayOrderActivity.class));
        waitForText(pay, "128.00");
        click(pay, R.id.payOrder_checkBoxYaoWan);
        click(pay, R.id.payOrder_textConfirm);
        PayResultActivity result = start(PayResultActivity.class, waitForStart(PayResultActivity.class));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paying posts a paid card message into the order chat.
        assertTrue(chatRows(chat).contains("我已付款：限定手办"));
        click(result, R.id.look_order);
        OrderDetailsActivity details = start(OrderDetailsActivity.class, waitForStart(OrderDetailsActivity.class));
        waitForText(details, "等待卖家发货");
        assertTrue(shows(details, "药丸支付"));
        ArrayMap<String, Object> me = HttpUtils.getUserParams();
        // getPayCurrency is the balance: 200 - 128.00 = 72.00.
        assertEquals("72.00", RetrofitUtil.getInstance(ApiService.class).getUserInfo(me).blockingFirst().getData().getPayCurrency());
    }

    /** G1: with no method chosen paying is refused; a third-party payment is answered unpaid and the order stays unpaid. */
    @Test
    public void payingNeedsAMethodAndAThirdPartyPaymentStaysUnpaid() {
        ChatActivity chat = buy(ApiServer.post("demands", SELLER, FIGURE));
        click(chat, R.id.normalTextPay);
        PayOrderActivity pay = start(PayOrderActivity.class, waitForStart(PayOrderActivity.class));
        waitForText(pay, "128.00");
        // No balance is set for the buyer in this test, and the balance option stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.yao_wan_layout).getVisibility());
        click(pay, R.id.payOrder_textConfirm);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Third-party payments answer unpaid by default: Alipay shows the failure toast, while
        // WeChat closes the loading dialog and opens no result screen; the order remains at status
        // 0.
        click(pay, R.id.payOrder_checkBoxAliPlay);
        click(pay, R.id.payOrder_textConfirm);
        waitForToast("支付失败");
        click(pay, R.id.payOrder_checkBoxWeiPlay);
        click(pay, R.id.payOrder_textConfirm);
        waitUntil("the WeChat trade", () -> !((LoadingDialog) ReflectionHelpers.getField(pay, "loadingDialog")).isShowing());
        assertNull(nextStarted());
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", chat.getIntent().getStringExtra("orderId"));
        assertEquals(0, RetrofitUtil.getInstance(ApiService.class).getOrderDetailsData(params).blockingFirst().getData().getStatus());
        // Only a test may have the provider answer paid: then the WeChat result reaches the screen.
        ThirdPayUtils.setPaid(true);
        // The finally block resets the static switch, so later tests again get unpaid answers from
        // third-party payments.
        try {
            click(pay, R.id.payOrder_textConfirm);
            waitForStart(PayResultActivity.class);
        } finally {
            ThirdPayUtils.setPaid(false);
        }
    }

    /** G8: the seller changes the price in the order chat (the keypad refuses a leading or second point); the buyer sees it. */
    @Test
    public void sellerChangesThePriceInTheChatAndTheBuyerSeesIt() {
        buy(ApiServer.post("demands", SELLER, FIGURE));
        // The buyer buys; the seller then reaches the same order's chat through the details in the
        // sold list.
        OrderListActivity sold = orders(switchTo(SELLER), R.id.mineSellLayout, "限定手办");
        OrderDetailsActivity details = openDetails(sold, "限定手办");
        click(details, R.id.order_details_textChat);
        ChatActivity chat = start(ChatActivity.class, waitForStart(ChatActivity.class));
        waitForText(chat, "¥128.00");
        assertEquals("改价", ((TextView) chat.findViewById(R.id.normalTextPay)).getText().toString());
        click(chat, R.id.normalTextPay);
        // The price popup lives in the chat fragment's changePricePopupWindow field, and its
        // keypad is pressed directly.
        View popup = ((PopupWindow) ReflectionHelpers.getField(chat.getSupportFragmentManager().findFragmentById(R.id.chat_container),
                "changePricePopupWindow")).getContentView();
        View keyboard = popup.findViewById(R.id.keyboard);
        // Pressing dot, 9, 9, dot, 5, dot gives 99.5: both the leading dot and the second dot are
        // ignored.
        press(keyboard, R.id.btn_dot, R.id.btn_9, R.id.btn_9, R.id.btn_dot, R.id.btn_5, R.id.btn_dot);
        assertEquals("99.5", ((TextView) popup.findViewById(R.id.editChangePrice)).getText().toString());
        // Focusing editSendPrice sends the next keys there; entering 5 and confirming makes the
        // total 99.5 + 5 = 104.50.
        popup.findViewById(R.id.editSendPrice).performClick();
        press(keyboard, R.id.btn_5, R.id.btn_confirm);
        waitForText(chat, "¥104.50");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.image_price_status).getVisibility());
        assertTrue(chatRows(chat).contains("我已修改订单价格，请查看"));

        // The buyer's bought list then shows the new total after the seller's name and the title.
        assertTrue(String.join("|", rows(orders(switchTo(BUYER), R.id.mineBuyLayout, "104.50").findViewById(R.id.recyclerView)))
                .contains("阿探|限定手办|104.50"));
    }

    /** G3 + G5: the seller's sold list offers shipping; a courier and tracking number are needed; the list then awaits receipt. */
    @Test
    public void sellerShipsFromTheSoldList() {
        String id = paidOrder();
        // For a paid order the sold-list row reads 待发货 and offers 去发货, whose button has the
        // add_comment id.
        OrderListActivity sold = orders(switchTo(SELLER), R.id.mineSellLayout, "待发货");
        assertTrue(String.join("|", rows(sold.findViewById(R.id.recyclerView))).contains("小咕|待发货|限定手办|128.00|去发货"));
        orderRow(sold, "待发货").findViewById(R.id.add_comment).performClick();
        DeliverGoodsActivity deliver = start(DeliverGoodsActivity.class, waitForStart(DeliverGoodsActivity.class));
        // Confirming with no courier is refused with a toast before anything is sent.
        click(deliver, R.id.deliver_textSure);
        assertEquals("请输入快递公司", ShadowToast.getTextOfLatestToast());
        type(deliver, R.id.deliver_editCompany, "顺丰");
        type(deliver, R.id.deliver_editNumber, "SF1234567");
        click(deliver, R.id.deliver_textSure);
        waitForToast("发货成功");
        // After shipping, the same open list refreshes itself to 待收货 with a remind action.
        waitUntil("the list refreshed", () -> String.join("|", rows(sold.findViewById(R.id.recyclerView))).contains("待收货|限定手办|128.00|提醒收货"));

        OrderDetailsActivity details = openDetails(orders(switchTo(BUYER), R.id.mineBuyLayout, "待收货"), "待收货");
        // The buyer's details show the courier, the tracking number and the confirm-receipt
        // action.
        assertTrue(shows(details, "顺丰") && shows(details, "SF1234567") && shows(details, "确认收货"));
    }

    /** G4 + G6 + G7: the buyer confirms receipt and rates (stars needed), the seller rates back and is paid; both read both reviews. */
    @Test
    public void buyerConfirmsAndRatesSellerRatesBackBothReadTheReviews() {
        String id = paidOrder();
        switchTo(SELLER);
        // Shipping goes through the API; only the buyer's steps in this test use screens.
        act(id, "shipOrder", "shipping_name", "顺丰", "shipping_number", "SF1234567");
        OrderDetailsActivity details = openDetails(orders(switchTo(BUYER), R.id.mineBuyLayout, "待收货"), "待收货");
        // The same operate button first confirms receipt, then, relabelled 评价, opens the rating
        // screen.
        click(details, R.id.order_details_operate);
        waitForToast("操作成功");
        waitForText(details, "评价");
        click(details, R.id.order_details_operate);
        ReleaseCommentOrderActivity rate = start(ReleaseCommentOrderActivity.class, waitForStart(ReleaseCommentOrderActivity.class));
        type(rate, R.id.editComment, "包装很用心");
        click(rate, R.id.release);
        assertEquals("请选择评分等级", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) rate.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        click(rate, R.id.release);
        waitForToast("评论成功");
        // The rating screen stays open, so backTo makes the details reload and show 已评价.
        backTo(details);
        waitForText(details, "已评价");

        OrderDetailsActivity sellerDetails = openDetails(orders(switchTo(SELLER), R.id.mineSellLayout, "待评价"), "待评价");
        click(sellerDetails, R.id.order_details_operate);
        ReleaseCommentOrderActivity reply = start(ReleaseCommentOrderActivity.class, waitForStart(ReleaseCommentOrderActivity.class));
        // The seller's reply screen hides the rating bar; only the buyer gives stars.
        assertEquals(View.GONE, reply.findViewById(R.id.ratingBar).getVisibility());
        type(reply, R.id.editComment, "谢谢喜欢");
        click(reply, R.id.release);
        waitForToast("评论成功");
        ArrayMap<String, Object> me = HttpUtils.getUserParams();
        // After the seller's reply, the seller's QaqCurrency earnings hold the order's 128.00.
        assertEquals("128.00", RetrofitUtil.getInstance(ApiService.class).getUserInfo(me).blockingFirst().getData().getQaqCurrency());
        backTo(sellerDetails);
        waitForText(sellerDetails, "查看评价");
        click(sellerDetails, R.id.order_details_operate);
        LookOrderCommentActivity look = start(LookOrderCommentActivity.class, waitForStart(LookOrderCommentActivity.class));
        waitForText(look, "包装很用心");
        assertTrue(shows(look, "买家 小咕") && shows(look, "卖家 阿探") && shows(look, "谢谢喜欢"));
        assertEquals(4, ((SnailRatingBar) look.findViewById(R.id.look_ratingBar)).getCheckNumber());

        OrderListActivity bought = orders(switchTo(BUYER), R.id.mineBuyLayout, "交易成功");
        // On a finished order the add_comment action opens the reviews for the buyer too.
        orderRow(bought, "交易成功").findViewById(R.id.add_comment).performClick();
        LookOrderCommentActivity mine = start(LookOrderCommentActivity.class, waitForStart(LookOrderCommentActivity.class));
        waitForText(mine, "谢谢喜欢");
        assertTrue(shows(mine, "包装很用心"));
    }

    /** G9 + G10: a finished order is deleted from the buyer's list and shows as deleted to the seller, whose earnings card shares as type 10. */
    @Test
    public void finishedOrderIsDeletedAndTheEarningsCardShared() {
        String id = paidOrder();
        switchTo(SELLER);
        act(id, "shipOrder", "shipping_name", "顺丰", "shipping_number", "SF1234567");
        switchTo(BUYER);
        // The whole order runs through the API: the buyer finishes it and leaves a five-star
        // review, then the seller replies.
        act(id, "finishOrder");
        act(id, "evaluateAdorable", "evaluate_content", "好", "evaluate_star", "5");
        switchTo(SELLER);
        act(id, "evaluateAdorable", "seller_evaluate", "谢谢");

        OrderListActivity bought = orders(switchTo(BUYER), R.id.mineBuyLayout, "交易成功");
        orderRow(bought, "交易成功").findViewById(R.id.delete_order).performClick();
        // Deleting asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("操作成功");
        waitUntil("the list emptied", () -> rows(bought.findViewById(R.id.recyclerView)).isEmpty());

        OrderListActivity sold = orders(switchTo(SELLER), R.id.mineSellLayout, "买家已删除");
        // The seller's row carries an earnings line of 128.00; tapping its image opens the share
        // screen with a share_bean of type 10.
        assertTrue(rows(sold.findViewById(R.id.recyclerView)).get(0).contains("我在QAQ共赚了128.00元"));
        orderRow(sold, "我在QAQ共赚了").findViewById(R.id.img_earn_money).performClick();
        ShootShareBean share = waitForStart(ShootShareActivity.class).getParcelableExtra("share_bean");
        assertEquals(10, share.getShareType());
    }

    /** E10 + G1 + G4 + G7 for a skill: the booking's chat card pays it with no address, the seller is told by letter and accepts it from the sold list; both reviews read as a skill's. */
    @Test
    public void bookedSkillIsPaidAcceptedFinishedAndReviewed() {
        ApiServer.setPills(BUYER, "300");
        String skill = ApiServer.post("demands", SELLER, MAKEUP);
        MainActivity main = switchTo(BUYER);
        ArrayMap<String, Object> booking = HttpUtils.getUserParams();
        booking.put("tag", "21");
        booking.put("demand_id", skill);
        // One order page entry is sent as a JSON string under an indexed key, as a form field.
        booking.put("order_page[0]", "{\"id\":\"100\",\"index\":\"1\",\"value\":\"1\"}");
        ReserveSkillSuccessBean order = RetrofitUtil.getInstance(ApiService.class).postCreateSkillOrder(booking).blockingFirst().getData();
        // As the booking screen opens it.
        ChatActivity chat = start(ChatActivity.class, new Intent(main, ChatActivity.class).putExtra("userId", order.getSellerId())
                .putExtra("orderId", order.getId()).putExtra("isOrderChat", true).putExtra("isOrderChatFirst", true));
        // The extras match the ones the booking screen sets; the card shows the option's 199.00,
        // with no freight added.
        waitForText(chat, "¥199.00");
        click(chat, R.id.normalTextPay);
        PayOrderActivity pay = start(PayOrderActivity.class, waitForStart(PayOrderActivity.class));
        waitForText(pay, "199.00");
        // The pay screen shows no address section for a skill.
        assertEquals(View.GONE, pay.findViewById(R.id.payOrder_addressLayout).getVisibility());
        click(pay, R.id.payOrder_checkBoxYaoWan);
        click(pay, R.id.payOrder_textConfirm);
        waitForStart(PayResultActivity.class);

        MainActivity sellerMain = switchTo(SELLER);
        // The system row's digest is the payment letter, with an unread count of 2; the buyer's
        // chat row follows it.
        waitForMessages(sellerMain, "系统通知\\|[0-9:]+\\|cos妆造 买家已付款199.00元\\|2\n小咕.*");
        OrderListActivity sold = orders(sellerMain, R.id.mineSellLayout, "待接单");
        // On a 待接单 row, add_comment accepts the order; the list then moves it to 待结束 with a remind
        // action.
        orderRow(sold, "待接单").findViewById(R.id.add_comment).performClick();
        waitForToast("操作成功");
        waitUntil("the list refreshed", () -> String.join("|", rows(sold.findViewById(R.id.recyclerView))).contains("待结束|cos妆造|199.00|提醒结束"));
        // Reviewing before the buyer has finished the order is refused with the state-changed
        // message.
        assertEquals("订单状态已变化，请刷新", call(order.getId(), "evaluateSkill", "content", "先评"));
        switchTo(BUYER);
        act(order.getId(), "finishOrder");
        act(order.getId(), "evaluateSkill", "content", "妆面很稳", "star_level", "5");
        MainActivity seller = switchTo(SELLER);
        act(order.getId(), "evaluateSkill", "content", "合作愉快");
        OrderDetailsActivity details = openDetails(orders(seller, R.id.mineSellLayout, "交易成功"), "交易成功");
        click(details, R.id.order_details_operate);
        LookOrderCommentActivity look = start(LookOrderCommentActivity.class, waitForStart(LookOrderCommentActivity.class));
        waitForText(look, "妆面很稳");
        assertTrue(shows(look, "合作愉快"));
        // The review screen shows the buyer's five stars.
        assertEquals(5, ((SnailRatingBar) look.findViewById(R.id.look_ratingBar)).getCheckNumber());
    }

    /** G1: a balance that covers the price but not the freight is offered and refused with the shortage mark; actions out of turn are refused and move nothing. */
    @Test
    public void shortBalanceAndActionsOutOfTurnAreRefused() {
        // A balance of 125 covers the 120.00 price but not the 128.00 with freight, so the balance
        // option is offered and then refused.
        ApiServer.setPills(BUYER, "125");
        ChatActivity chat = buy(ApiServer.post("demands", SELLER, FIGURE));
        String id = chat.getIntent().getStringExtra("orderId");
        click(chat, R.id.normalTextPay);
        PayOrderActivity pay = start(PayOrderActivity.class, waitForStart(PayOrderActivity.class));
        waitForText(pay, "128.00");
        click(pay, R.id.payOrder_checkBoxYaoWan);
        click(pay, R.id.payOrder_textConfirm);
        waitForToast("余额不足 qaq_1000");
        // Finishing, shipping and repricing an unpaid order are each refused, and order id 0 is
        // unknown.
        assertEquals("订单状态已变化，请刷新", call(id, "finishOrder"));
        assertEquals("订单状态已变化，请刷新", call(id, "shipOrder", "shipping_name", "顺丰", "shipping_number", "1"));
        assertEquals("订单状态已变化，请刷新", call(id, "modifyPrice", "price", "1"));
        assertEquals("订单不存在", call("0", "payOrder"));
        ArrayMap<String, Object> me = HttpUtils.getUserParams();
        // The same params map, with id added, is also sent when asking for the balance.
        me.put("id", id);
        assertEquals(0, RetrofitUtil.getInstance(ApiService.class).getOrderDetailsData(me).blockingFirst().getData().getStatus());
        // Status 0 and the untouched balance of 125 show that none of the refused calls changed
        // anything.
        assertEquals("125", RetrofitUtil.getInstance(ApiService.class).getUserInfo(me).blockingFirst().getData().getPayCurrency());
    }
}
