/*
 * Robolectric tests of the app's market screens, run against ApiServer. Each test posts one or
 * more demand JSON records as SELLER, logs in as BUYER (or SELLER), reaches the skill or goods
 * page of the main screen's third tab, and walks through rows, details, category lists, booking
 * forms and order chats. The helpers search only visible TextViews by exact text. They climb from
 * a match to its RecyclerView row and scroll the list until the wanted view appears. After each
 * click they idle the main looper, so work posted by the click has run before the next assertion.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrora.cospa.activity.category.CategoryListActivity;
import com.ralrora.cospa.activity.demand.BoutiqueActivity;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.activity.order.ReserveSkillActivity;
import com.ralrora.cospa.fragment.tan.MascotFragment;
import com.ralrora.cospa.fragment.tan.SkillFragment;
import com.ralrora.cospa.fragment.tan.TanFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

public class MarketTest extends AppTest {

    /**
     * Both accounts log in with the same password in every test; only SELLER posts items, so BUYER
     * sees another user's goods and SELLER sees its own.
     */
    private static final String BUYER = "13900000001", SELLER = "13900000002";

    /**
     * New goods (type 1) with stock 3, price 120.00 and freight 8.00; E7 checks the price and
     * stock, and E9 expects an order of 120.00 + 8.00 = 128.00.
     */
    private static final String FIGURE = """
            {"tag_id": "11", "type": 1, "title": "限定手办", "content": "带原盒", "image": ["{base}f/pic1.png"],
             "face_w": 64, "face_h": 80, "price": "120.00", "origin_price": "150.00", "freight": "8.00", "qty": 3,
             "deliver_address": "北京"}""";
    /**
     * Used goods (type 2) in the same tag 11 as FIGURE, so the category filter test can tell the
     * two kinds apart.
     */
    private static final String USED_FIGURE = """
            {"tag_id": "11", "type": 2, "title": "中古手办", "content": "有划痕", "image": ["{base}f/pic2.png"],
             "face_w": 80, "face_h": 64, "price": "45.00", "origin_price": "99.00", "freight": "0", "condition": "八成新",
             "deliver_address": "上海"}""";
    /**
     * A skill (type 4) offered in one city with two price options; the skill list shows the first
     * option, 199 per 次, and the booking test checks the second one, 350.
     */
    private static final String MAKEUP = """
            {"tag_id": "21", "type": 4, "title": "cos妆造", "content": "可上门", "image": ["{base}f/pic2.png"],
             "face_w": 80, "face_h": 64, "city": ["北京"], "property": [
              {"id": 1, "name": "单妆", "price": "199", "origin_price": "250", "unit": "次", "desc": ""},
              {"id": 2, "name": "双人妆", "price": "350", "origin_price": "400", "unit": "次", "desc": ""}]}""";

    /** The tan tab's page of the given class, once its list shows text. */
    private static View tanPage(MainActivity main, Class<? extends Fragment> page, String text) {
        // Tab index 2 holds the TanFragment; selecting it first makes the fragment manager hold it
        // for the loop below.
        main.tabLayout.getTabAt(2).select();
        // One-element arrays let the lambdas assign results while the captured variables stay
        // effectively final.
        TanFragment[] tan = new TanFragment[1];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TanFragment) tan[0] = (TanFragment) f;
        }
        // The pager puts the skill page at position 0; any other class gets position 1, the goods
        // page.
        tan[0].viewPager.setCurrentItem(page == SkillFragment.class ? 0 : 1);
        View[] root = new View[1];
        waitUntil(text, () -> {
            // The child fragments are searched again on each check, because the pager may create
            // the page and its view only after the switch.
            for (Fragment f : tan[0].getChildFragmentManager().getFragments()) {
                if (page.isInstance(f)) root[0] = f.getView();
            }
            return root[0] != null && find(root[0], text) != null;
        });
        return root[0];
    }

    /** The visible TextView under root showing text, or null. */
    private static TextView find(View root, String text) {
        // Returns the first visible match in depth-first pre-order; the match is on the whole
        // text, not a substring.
        List<TextView> all = new ArrayList<>();
        collect(root, text, all);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void collect(View view, String text, List<TextView> into) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree, so hidden rows and dialogs
        // never match.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, into);
        }
    }

    /** The view id in the list row (child of a RecyclerView) that shows text, scrolling the list down to it. */
    private static View inRow(View root, String text, int id) {
        View[] found = new View[1];
        waitUntil("a row with " + text, () -> {
            List<TextView> all = new ArrayList<>();
            collect(root, text, all);
            for (View v : all) {
                while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                // When several rows show the text, the last one that holds the id wins, because
                // found is overwritten.
                if (v != null && v.findViewById(id) != null) found[0] = v.findViewById(id);
            }
            // Scrolls only while nothing has been found, 300 px each check, so rows below the fold
            // get bound and become searchable.
            if (found[0] == null) list(root).scrollBy(0, 300);
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView list(View view) {
        // Depth-first search with root included; it returns the first RecyclerView met and null
        // when there is none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that shows text. */
    private static View row(View root, String text) {
        // Unlike inRow, this neither waits nor scrolls, so the text must already be on screen.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static int shownResource(View image) {
        // The Robolectric shadow records which resource a drawable was created from; this is how
        // the tests tell the collected star ic_collect_pre from ic_collect_nor.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** From the start: the goods market's row with title opened as its details screen. */
    private static MascotDetailsActivity openGoods(String phone, String title) {
        // Reaches the details by tapping the row's whole layout, then starts the activity with the
        // very intent that tap launched.
        MainActivity main = startLoggedIn(phone, "123456");
        tap(inRow(tanPage(main, MascotFragment.class, title), title, R.id.mascotItemLayout));
        MascotDetailsActivity details = start(MascotDetailsActivity.class, waitForStart(MascotDetailsActivity.class));
        waitUntil("the goods details", () -> shows(details, title));
        return details;
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(android.app.Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static void assertShows(android.app.Activity activity, String text) {
        // The failure message lists all texts on screen, to show what was there instead.
        assertTrue(text + " in " + texts(activity.getWindow().getDecorView()), shows(activity, text));
    }

    private static ChatActivity openedChat() {
        Intent chat = waitForStart(ChatActivity.class);
        // A chat opened after an order must be flagged as an order chat and carry a non-empty
        // order id; only then is it started.
        assertTrue(chat.getBooleanExtra("isOrderChat", false));
        assertFalse(chat.getStringExtra("orderId").isEmpty());
        return start(ChatActivity.class, chat);
    }

    /** E1: the skill market lists users' skills with their first price, not goods; a category chip opens that category. */
    @Test
    public void skillMarketListsSkillsAndOpensCategories() {
        // The goods record is posted too, so the test can check that the skill page leaves it out.
        ApiServer.post("demands", SELLER, MAKEUP);
        ApiServer.post("demands", SELLER, FIGURE);
        View skills = tanPage(startLoggedIn(BUYER, "123456"), SkillFragment.class, "cos妆造");
        // The category chip is a list row found by its label; tapping it should launch the
        // category list.
        tap(row(skills, "摄影"));
        Intent category = waitForStart(CategoryListActivity.class);
        assertEquals(1, category.getIntExtra("position", -1));
        assertEquals(0, category.getIntExtra("categoryType", -1));
        // Goods never appear on the skill page.
        assertNull(find(skills, "限定手办"));
        // 199 and 次 are the price and unit of MAKEUP's first option, not of the dearer second one.
        assertEquals("199", ((TextView) inRow(skills, "cos妆造", R.id.list_tv_price)).getText().toString());
        assertEquals("次", ((TextView) inRow(skills, "cos妆造", R.id.list_tv_unit)).getText().toString());
    }

    /** E2: the goods market lists users' goods with their price, not skills; goods in its popular block open as goods, to be bought. */
    @Test
    public void goodsMarketListsGoods() {
        ApiServer.post("demands", SELLER, MAKEUP);
        ApiServer.post("demands", SELLER, FIGURE);
        View goods = tanPage(startLoggedIn(BUYER, "123456"), MascotFragment.class, "限定手办");
        assertEquals("120.00", ((TextView) inRow(goods, "限定手办", R.id.mascot_item_tv_price)).getText().toString());
        assertNull(find(goods, "cos妆造"));

        // The popular block sits in its own list row; with one goods item posted, its first slot
        // shows that item.
        View popular = inRow(goods, "限定手办", R.id.tan_recommend_view);
        assertEquals("限定手办", ((TextView) popular.findViewById(R.id.tan_top_first_text)).getText().toString());
        tap(popular.findViewById(R.id.tan_top_first_img));
        Intent open = waitForStart(MascotDetailsActivity.class);
        // Type 1 is FIGURE's type, so the popular block opens the item as goods.
        assertEquals(1, open.getIntExtra("type", 0));
        MascotDetailsActivity details = start(MascotDetailsActivity.class, open);
        waitUntil("the goods details", () -> shows(details, "限定手办"));
        // Buying from details reached this way must produce the same order chat as E9.
        click(details, R.id.mascot_details_yue);
        ChatActivity chat = openedChat();
        waitUntil("the order card", () -> shows(chat, "我已下单：限定手办"));
    }

    /** E3: a boutique banner of the skill market opens its collection with the skills of its categories. */
    @Test
    public void boutiqueListsItsCollection() {
        ApiServer.post("demands", SELLER, MAKEUP);
        ApiServer.post("demands", SELLER, FIGURE);
        View skills = tanPage(startLoggedIn(BUYER, "123456"), SkillFragment.class, "cos妆造");
        // The boutique banner row is found by its heading text, and its image is tapped.
        tap(inRow(skills, "本周精选技能", R.id.boutique_image));
        BoutiqueActivity boutique = start(BoutiqueActivity.class, waitForStart(BoutiqueActivity.class));
        waitUntil("the collection", () -> shows(boutique, "cos妆造"));
        // Only the skills of the collection's categories are shown, so the goods record stays out.
        assertFalse(shows(boutique, "限定手办"));
    }

    /** E4: a goods category lists its items; the filter picked in the popup narrows them to that kind. */
    @Test
    public void categoryListsItsItemsAndFilters() {
        ApiServer.post("demands", SELLER, FIGURE);
        ApiServer.post("demands", SELLER, USED_FIGURE);
        View goods = tanPage(startLoggedIn(BUYER, "123456"), MascotFragment.class, "限定手办");
        // Tapping the goods category row should open the list of tag 11, which holds both posted
        // goods.
        tap(row(goods, "手办"));
        CategoryListActivity category = start(CategoryListActivity.class, waitForStart(CategoryListActivity.class));
        waitUntil("the category's items", () -> shows(category, "限定手办") && shows(category, "中古手办"));
        click(category, R.id.category_choiceLayout);
        // The filter menu is a PopupWindow rather than an activity view, so it is taken from the
        // application shadow.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil("the filters", () -> find(filter.getContentView(), "二手") != null);
        tap(row(filter.getContentView(), "二手"));
        // After picking 二手 only USED_FIGURE (type 2) should remain; the wait ends when the new
        // goods disappear.
        waitUntil("the filtered items", () -> !shows(category, "限定手办"));
        assertShows(category, "中古手办");
        // The choice bar shows the picked filter's name in place of its previous text.
        assertEquals("二手", ((TextView) category.findViewById(R.id.category_tv_address)).getText().toString());
    }

    /** E4: the skill filter "同城" keeps the skills offered in the user's own city. */
    @Test
    public void skillCategoryFiltersByTheUsersCity() {
        ApiServer.post("demands", SELLER, MAKEUP);
        // The copy differs from MAKEUP only in title and city, so the city filter alone decides
        // which one stays.
        ApiServer.post("demands", SELLER, MAKEUP.replace("cos妆造", "上海跟妆").replace("\"北京\"", "\"上海\""));
        View skills = tanPage(startLoggedIn(BUYER, "123456"), SkillFragment.class, "cos妆造");
        tap(row(skills, "化妆"));
        CategoryListActivity category = start(CategoryListActivity.class, waitForStart(CategoryListActivity.class));
        waitUntil("the category's skills", () -> shows(category, "上海跟妆"));
        RecyclerView list = (RecyclerView) row(category.getWindow().getDecorView(), "上海跟妆").getParent();
        // The list is taken as the parent of a known row, and its count is checked before
        // filtering so the drop to 1 below is meaningful.
        assertEquals(3, list.getAdapter().getItemCount());
        click(category, R.id.category_choiceLayout);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil("the filters", () -> find(filter.getContentView(), "同城") != null);
        tap(row(filter.getContentView(), "同城"));
        // Waits on the adapter count rather than on text, since rows scrolled away may still show
        // old text.
        waitUntil("the skills in 上海", () -> list.getAdapter().getItemCount() == 1);
        assertShows(category, "上海跟妆");
    }

    /** E5: the star on a market row collects the item, as its details then show; the details star takes it back. */
    @Test
    public void collectingShowsOnTheItem() {
        ApiServer.post("demands", SELLER, FIGURE);
        MainActivity main = startLoggedIn(BUYER, "123456");
        View goods = tanPage(main, MascotFragment.class, "限定手办");
        tap(inRow(goods, "限定手办", R.id.mascot_item_iv_collect));
        // The row's star must switch to the collected image once the server accepts the collect.
        waitUntil("the collected star", () -> shownResource(inRow(goods, "限定手办", R.id.mascot_item_iv_collect)) == R.mipmap.ic_collect_pre);
        // The row bound again keeps the item's new state.
        list(goods).getAdapter().notifyDataSetChanged();
        // Gives the rebinding 100 ms of main-looper time before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(R.mipmap.ic_collect_pre, shownResource(inRow(goods, "限定手办", R.id.mascot_item_iv_collect)));
        tap(inRow(goods, "限定手办", R.id.mascotItemLayout));
        // The controller stops after create, so the star exists but no details have loaded when it
        // is tapped below.
        ActivityController<MascotDetailsActivity> opening = Robolectric.buildActivity(MascotDetailsActivity.class, waitForStart(MascotDetailsActivity.class)).create();
        MascotDetailsActivity details = opening.get();
        View star = details.findViewById(R.id.mascot_details_coverLayout).findViewById(R.id.mascot_details_iv_collect);
        // Tapped before the details have come, the star does nothing.
        star.performClick();
        // Finishes the lifecycle so the activity loads and shows the details.
        opening.start().postCreate(null).resume().visible();
        waitUntil("the goods details", () -> shows(details, "限定手办"));
        settle();
        // The details screen must show the item as collected, matching the market row.
        assertEquals(R.mipmap.ic_collect_pre, shownResource(star));
        // Tapping the details star again takes the collect back, which the wait below checks
        // through the uncollected image.
        tap(star);
        waitUntil("the star taken back", () -> shownResource(star) == R.mipmap.ic_collect_nor);
    }

    /** E6: a skill's details show its content, seller, city and price table. */
    @Test
    public void skillDetailsShowTheSkill() {
        ApiServer.post("demands", SELLER, MAKEUP);
        View skills = tanPage(startLoggedIn(BUYER, "123456"), SkillFragment.class, "cos妆造");
        // Tapping the row's image opens the skill's details screen.
        tap(inRow(skills, "cos妆造", R.id.list_image));
        SkillDetailsActivity details = start(SkillDetailsActivity.class, waitForStart(SkillDetailsActivity.class));
        waitUntil("the skill details", () -> shows(details, "可上门"));
        // The seller's name shown here comes from ApiServer's record for SELLER, not from the
        // posted JSON.
        assertShows(details, "阿探");
        assertShows(details, "北京");
        // 双人妆 is MAKEUP's second price option, so the details list every option, not just the
        // first.
        assertShows(details, "双人妆");
    }

    /** E7: goods details show title, price, stock and the view count; an item taken off sale closes with the app's message. */
    @Test
    public void goodsDetailsShowTheItem() {
        ApiServer.post("demands", SELLER, FIGURE);
        MascotDetailsActivity details = openGoods(BUYER, "限定手办");
        assertShows(details, "120.00");
        assertShows(details, "剩余:3");
        assertShows(details, "北京");
        // The view count reads 1 after this single opening by the buyer.
        assertEquals("1", ((TextView) details.findViewById(R.id.mascot_details_tv_number)).getText().toString());

        // post returns the new record's id; the copy with status 0 is an item taken off sale.
        String gone = ApiServer.post("demands", SELLER, FIGURE.replace("\"qty\": 3", "\"qty\": 3, \"status\": 0"));
        // The details are started straight from an intent with that id and type 1, not from a list
        // row.
        Intent intent = new Intent(details, MascotDetailsActivity.class).putExtra("mascotId", gone).putExtra("type", 1);
        MascotDetailsActivity closed = start(MascotDetailsActivity.class, intent);
        waitUntil("the screen to close", closed::isFinishing);
        // The screen must finish on its own and leave this toast.
        assertEquals("该好物已下架", ShadowToast.getTextOfLatestToast());
    }

    /** E8: a message left on a goods item shows in its board; an empty one is refused. */
    @Test
    public void messageOnGoodsShows() {
        ApiServer.post("demands", SELLER, FIGURE);
        MascotDetailsActivity details = openGoods(BUYER, "限定手办");
        click(details, R.id.mascot_details_bbs);
        EditText edit = details.findViewById(R.id.mascot_details_et_comment);
        // Sending with an empty field must be refused with the toast below.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("留言不能为空哦", ShadowToast.getTextOfLatestToast());
        edit.setText("还有现货吗");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The new message is found as a row of the details' board list; its name row shows the
        // buyer's name as ApiServer has it.
        TextView name = (TextView) inRow(details.findViewById(R.id.recyclerView), "还有现货吗", R.id.mascot_details_item_commentName);
        assertEquals("小咕", name.getText().toString());
    }

    /** E9: another's goods item bought from its details opens the chat with the new order at price plus freight. */
    @Test
    public void buyingGoodsCreatesOrderAndOpensItsChat() {
        ApiServer.post("demands", SELLER, FIGURE);
        MascotDetailsActivity details = openGoods(BUYER, "限定手办");
        click(details, R.id.mascot_details_yue);
        ChatActivity chat = openedChat();
        // 128.00 is the price 120.00 plus the freight 8.00 of FIGURE.
        waitUntil("the order card", () -> shows(chat, "¥128.00"));
        assertShows(chat, "含运费¥8.00");
        assertShows(chat, "我已下单：限定手办");
    }

    /** E9: one's own goods item can't be bought. */
    @Test
    public void buyingOwnGoodsIsRefused() {
        ApiServer.post("demands", SELLER, FIGURE);
        // Opened by SELLER, who posted the item, so the buy button must refuse.
        MascotDetailsActivity details = openGoods(SELLER, "限定手办");
        click(details, R.id.mascot_details_yue);
        assertEquals("不能购买自己的好物", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(nextStarted());
    }

    /** E10: a filled booking form creates the order at the checked option times the quantity; an empty required row is refused. */
    @Test
    public void reservingSkillWithFilledFormCreatesOrderAndOpensItsChat() {
        ApiServer.post("demands", SELLER, MAKEUP);
        MainActivity main = startLoggedIn(BUYER, "123456");
        tap(inRow(tanPage(main, SkillFragment.class, "cos妆造"), "cos妆造", R.id.list_image));
        SkillDetailsActivity details = start(SkillDetailsActivity.class, waitForStart(SkillDetailsActivity.class));
        waitUntil("the skill details", () -> shows(details, "可上门"));
        click(details, R.id.skill_details_reserve);
        ReserveSkillActivity reserve = start(ReserveSkillActivity.class, waitForStart(ReserveSkillActivity.class));
        View form = reserve.findViewById(R.id.reserve_recyclerView);

        // The option rows show name, price and unit as one text; this checks MAKEUP's second
        // option.
        tap(inRow(form, "双人妆 ¥350/次", R.id.checkbox));
        assertTrue(((CheckBox) inRow(form, "双人妆 ¥350/次", R.id.checkbox)).isChecked());
        ((TextView) inRow(form, "数量", R.id.editContent)).setText("2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("700", ((TextView) reserve.findViewById(R.id.reserve_iv_text)).getText().toString());
        // The date row opens a picker dialog; confirming it keeps the picker's default date and
        // fills the row.
        tap(inRow(form, "预约日期", R.id.textContent));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));

        // The 需求说明 row is left empty, so the first attempt to go on must be refused.
        TextView need = (TextView) inRow(form, "需求说明", R.id.editContent);
        click(reserve, R.id.reserve_iv_next);
        // The toast ends with the label of the empty required row.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("需求说明"));
        assertNull(nextStarted());

        // With the row filled the same button creates the order, and the chat shows the total 350
        // × 2 as 700.00.
        need.setText("日系妆面");
        click(reserve, R.id.reserve_iv_next);
        ChatActivity chat = openedChat();
        waitUntil("the order card", () -> shows(chat, "¥700.00"));
    }

    /** E10: the booking form of a skill taken off sale closes with the app's message. */
    @Test
    public void reservingSkillTakenOffSaleCloses() {
        // A skill posted with status 0 counts as taken off sale.
        String gone = ApiServer.post("demands", SELLER, MAKEUP.replace("\"type\": 4", "\"type\": 4, \"status\": 0"));
        startLoggedIn(BUYER, "123456");
        // The form is opened directly with the demand id, MAKEUP's tag 21 and a category name,
        // since the item is not reachable from the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveSkillActivity.class)
                .putExtra("demandId", gone).putExtra("tagId", "21").putExtra("name", "化妆");
        ReserveSkillActivity reserve = start(ReserveSkillActivity.class, intent);
        waitUntil("the screen to close", reserve::isFinishing);
        // The booking form must finish on its own and leave this toast.
        assertEquals("该技能下架", ShadowToast.getTextOfLatestToast());
    }
}
