/*
 * Robolectric tests drive the home tab, its banners, the tan tab's dream list and the dream
 * details screen against the ApiServer stub. Each test seeds that server with ApiServer.post or
 * setPills, enters through the startLoggedIn or startAsGuest helpers, then taps views and asserts
 * on the intents started, the toasts, the text shown and the data the server stored. The helpers
 * find fragments nested in other fragments, scroll a RecyclerView until a row's view holder is
 * bound, and join a view tree's texts with "|" so that one contains check covers several fields in
 * order. Results that arrive asynchronously are awaited with waitUntil.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.ralrora.cospa.activity.category.CategoryListActivity;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.activity.dynamic.FeedListActivity;
import com.ralrora.cospa.activity.home.BibleActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.home.ShoppingActivity;
import com.ralrora.cospa.activity.home.WebViewActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.user.LikeDynamicActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.activity.user.SuggestionActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.CategoryBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.fragment.main.DreamFragment;
import com.ralrora.cospa.fragment.main.MainFragment;
import com.ralrora.cospa.fragment.mine.MineFragment;
import com.ralrora.cospa.fragment.tan.TanFragment;
import com.ralrora.cospa.network.RetrofitUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

public class HomeTest extends AppTest {

    private static final String PHONE = "13900000001";
    private static final String OTHER = "13900000002";
    /**
     * Dream body posted by the tests, with a target of 800 and 200 already raised, so its progress
     * reads 25.0% (200 / 800). Some tests find the dream again by its content text, and
     * dreamListShowsStoredDreams rewrites that text to tell its copies apart.
     */
    private static final String DREAM = "{\"title\":\"环游漫展\",\"content\":\"去十座城市的漫展\",\"image\":[\"{base}f/pic1.png\"],"
            + "\"target_price\":\"800\",\"had_price\":\"200\",\"attend_num\":0,\"city\":\"广州\"}";

    /**
     * Searches depth-first: a fragment of the wanted class is returned at once; otherwise the
     * search goes into the child manager of each added fragment. The AssertionError a child search
     * throws on a miss is caught so that the search moves on to the next sibling. Only after every
     * fragment at this level fails does this level throw, which also covers an empty list.
     */
    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // Only an added fragment's child manager is searched.
            if (f.isAdded()) {
                try {
                    return fragment(f.getChildFragmentManager().getFragments(), cls);
                } catch (AssertionError ignored) {
                    // not under this one
                }
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /**
     * Waits for at least one row, because the home rows load from the server after the activity
     * starts.
     */
    private static RecyclerView homeList(MainActivity main) {
        RecyclerView list = fragment(main.getSupportFragmentManager().getFragments(), MainFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil("the home rows", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The laid-out view of the first row of the given view type. */
    private static View row(RecyclerView list, int type) {
        // Scans the adapter rather than the attached children, so rows that are not laid out yet
        // can still be found by their view type.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                // A copy of the index is made because the lambda below can only capture an
                // effectively final variable.
                int position = i;
                // A RecyclerView binds only rows near the viewport, so
                // findViewHolderForAdapterPosition returns null until the row is scrolled in and
                // laid out.
                list.scrollToPosition(position);
                waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /**
     * Idling the main looper after the click runs any work the click posted, such as a
     * startActivity or a toast, before the caller makes its assertions.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String joined(View root) {
        return String.join("|", texts(root));
    }

    /** The dream list on the tan tab's third page, with the dream dreamText once shown. */
    private static RecyclerView dreamList(MainActivity main, String dreamText) {
        // Tab index 2 is the tan tab, and page 2 of its own pager holds the dream fragment. The
        // idle lets that fragment be created and attached before it is looked up.
        main.tabLayout.getTabAt(2).select();
        TanFragment tan = fragment(main.getSupportFragmentManager().getFragments(), TanFragment.class);
        tan.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment(tan.getChildFragmentManager().getFragments(), DreamFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil("the dream list", () -> joined(list).contains(dreamText));
        return list;
    }

    /** Row view of the dream list showing text. */
    private static View dreamRow(RecyclerView list, String text) {
        // Only attached children are checked, so the row must be laid out already, as it is once
        // dreamList has seen its text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (joined(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no dream row with " + text);
    }

    /** From the start: the dream list's row of the dream titled by its content opens its details. */
    private static DreamDetailsActivity openDream(MainActivity main, String content) {
        tap(dreamRow(dreamList(main, content), content));
        // The intent the row started is captured and then launched by start, because Robolectric
        // does not start the next activity by itself.
        DreamDetailsActivity details = start(DreamDetailsActivity.class, waitForStart(DreamDetailsActivity.class));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // Waits for position 0, the head row, which is bound only once the details have loaded.
        waitUntil("the dream details", () -> list.findViewHolderForAdapterPosition(0) != null);
        return details;
    }

    private static View head(DreamDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // Scrolls back to the top first, since earlier scrolling or more comments may have
        // recycled the head row.
        list.scrollToPosition(0);
        waitUntil("the details head", () -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Reads the resource id the shown drawable was created from, so the collect icon's state can
     * be compared with mipmap ids.
     */
    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps the banner page at position. */
    private static void tapBanner(View bannerRow, int position) {
        // The banner widget's first child is its ViewPager. Changing page without smooth scrolling
        // lets the idle below settle it in one step.
        ViewPager pager = (ViewPager) ((ViewGroup) bannerRow.findViewById(R.id.main_banner)).getChildAt(0);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps neighbouring pages as children as well, so the page for this position is
        // found through ViewPager.LayoutParams' non-public position field, read by reflection.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if ((int) ReflectionHelpers.getField(page.getLayoutParams(), "position") == position) {
                tap(page);
                return;
            }
        }
        throw new AssertionError("banner page " + position + " not shown");
    }

    /** B1: the home rows show the stored dreams, posts and tan items and open them; a taken-down item is refused. */
    @Test
    public void homeRowsShowStoredItemsAndOpenThem() {
        String dream = ApiServer.post("dreams", OTHER, DREAM);
        String dynamic = ApiServer.post("dynamics", OTHER, "{\"type\":1,\"title\":\"夏日外景\",\"content\":\"海边\",\"tag\":[],"
                + "\"image\":[\"{base}f/pic2.png\"],\"face_w\":80,\"face_h\":64,\"access\":0}");
        String onSale = ApiServer.post("demands", OTHER, "{\"tag_id\":\"11\",\"type\":1,\"title\":\"手作徽章\",\"content\":\"现货\","
                + "\"image\":[\"{base}f/pic1.png\"],\"price\":\"25\"}");
        // Status 0 makes this demand the taken-down item. Its tap must be refused while the other
        // demand still opens.
        ApiServer.post("demands", OTHER, "{\"tag_id\":\"11\",\"type\":1,\"title\":\"绝版手办\",\"content\":\"已售完\","
                + "\"image\":[\"{base}f/pic2.png\"],\"price\":\"88\",\"status\":0}");
        MainActivity main = startLoggedIn(PHONE, "123456");
        RecyclerView list = homeList(main);

        // View type 7 is the dreams row, 3 the posts row, 5 the goods row and 6 the skills row.
        View dreams = row(list, 7);
        assertEquals("去十座城市的漫展", ((android.widget.TextView) dreams.findViewById(R.id.main_item_text1)).getText().toString());
        tap(dreams.findViewById(R.id.main_item_image1));
        assertEquals(dream, waitForStart(DreamDetailsActivity.class).getStringExtra("dreamId"));

        tap(row(list, 3).findViewById(R.id.first));
        assertEquals(dynamic, waitForStart(DynamicDetailsActivity.class).getStringExtra("dynamicId"));

        // The goods row shows the taken-down figure under its large left image with its price of
        // 88. Tapping it gives the take-down toast and starts nothing, while the small image opens
        // the on-sale demand with type 1.
        View goods = row(list, 5);
        assertTrue(joined(goods), joined(goods).contains("绝版手办|88元"));
        tap(goods.findViewById(R.id.left_big_image));
        waitForToast("好物已下架");
        assertNull(nextStarted());
        tap(goods.findViewById(R.id.left_small_image));
        Intent mascot = waitForStart(MascotDetailsActivity.class);
        assertEquals(onSale, mascot.getStringExtra("mascotId"));
        assertEquals(1, mascot.getIntExtra("type", 0));

        // The 199.00 price and the skills row's contents come from the server's seeded data, since
        // this test posts no skill.
        View skills = row(list, 6);
        assertTrue(joined(skills), joined(skills).contains("199.00元"));
        tap(skills.findViewById(R.id.right_small_image));
        assertEquals(4, waitForStart(SkillDetailsActivity.class).getIntExtra("type", 0));
    }

    /** B1 banners: each type opens its target (B4 flash sale, B5 bible, B6 H5 page are checked on their screens). */
    @Test
    public void bannersOpenTheirTargets() {
        MainActivity main = startLoggedIn(PHONE, "123456");
        View banner = row(homeList(main), 1);

        // Banner 0 switches pages instead of starting an activity: the main pager and the tan
        // fragment's inner pager both move to index 2. Banners 1 to 8 each start their own screen.
        tapBanner(banner, 0);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());
        assertEquals(2, fragment(main.getSupportFragmentManager().getFragments(), TanFragment.class).viewPager.getCurrentItem());
        tapBanner(banner, 1);
        waitForStart(ShoppingActivity.class);
        tapBanner(banner, 2);
        assertEquals("QAQ热点", waitForStart(WebViewActivity.class).getStringExtra("title"));
        tapBanner(banner, 3);
        assertFalse(waitForStart(DynamicDetailsActivity.class).getStringExtra("dynamicId").isEmpty());
        tapBanner(banner, 4);
        DreamDetailsActivity dream = start(DreamDetailsActivity.class, waitForStart(DreamDetailsActivity.class));
        // Banner 4 points at a seeded dream, so its details are started and its head is checked
        // for that dream's text.
        waitUntil("the banner's dream", () -> joined(head(dream)).contains("去大型漫展出一次cos"));
        tapBanner(banner, 5);
        assertEquals(1, waitForStart(MascotDetailsActivity.class).getIntExtra("type", 0));
        tapBanner(banner, 6);
        assertEquals(4, waitForStart(SkillDetailsActivity.class).getIntExtra("type", 0));
        tapBanner(banner, 7);
        assertFalse(waitForStart(OtherUserCenterActivity.class).getStringExtra("id").isEmpty());
        tapBanner(banner, 8);
        waitForStart(BibleActivity.class);
    }

    /** B2: "see more" in a tan block opens the category list of its root at the block's category, goods as goods. */
    @Test
    public void seeMoreOpensTheBlocksCategories() {
        MainActivity main = startLoggedIn(PHONE, "123456");
        RecyclerView list = homeList(main);
        tap(row(list, 6).findViewById(R.id.skill_look_more));
        Intent skills = waitForStart(CategoryListActivity.class);
        ArrayList<CategoryBean> children = skills.getParcelableArrayListExtra("category_data");
        // The position extra indexes into category_data and must point at the block's own
        // category. The skills block also sends categoryType 0.
        assertEquals("化妆", children.get(skills.getIntExtra("position", -1)).getName());
        assertEquals("摄影", children.get(1).getName());
        assertEquals(0, skills.getIntExtra("categoryType", -1));
        tap(row(list, 5).findViewById(R.id.mascot_look_more));
        Intent goods = waitForStart(CategoryListActivity.class);
        children = goods.getParcelableArrayListExtra("category_data");
        assertEquals("手办", children.get(goods.getIntExtra("position", -1)).getName());
        // Starting the category list from the goods intent checks that it loads the goods of that
        // category, and the first row then opens as a demand of type 1.
        RecyclerView figures = start(CategoryListActivity.class, goods).findViewById(R.id.recyclerView);
        waitUntil("the category's goods", () -> joined(figures).startsWith("原创手办"));
        tap(figures.getChildAt(0));
        assertEquals(1, waitForStart(MascotDetailsActivity.class).getIntExtra("type", 0));
    }

    /** B3: feedback is stored with its sender; an empty one is refused. */
    @Test
    public void feedbackIsStoredWithItsSender() {
        MainActivity main = startLoggedIn(PHONE, "123456");
        tap(fragment(main.getSupportFragmentManager().getFragments(), MainFragment.class).getView().findViewById(R.id.mainFeedBack));
        SuggestionActivity suggestion = start(SuggestionActivity.class, waitForStart(SuggestionActivity.class));
        // The empty-feedback toast is read straight away without waiting, so the refusal is given
        // before any request is made.
        click(suggestion, R.id.submitSuggestion);
        assertEquals("您还什么都没说呐", ShadowToast.getTextOfLatestToast());
        type(suggestion, R.id.editSuggestion, "希望多些漫展信息");
        type(suggestion, R.id.editQQNumber, "12345");
        // The counter reads 192 after the 8-character text has been typed.
        assertEquals("192", ((android.widget.TextView) suggestion.findViewById(R.id.textCount)).getText().toString());
        click(suggestion, R.id.submitSuggestion);
        waitForToast("反馈成功");
        // A successful submit closes the screen. The check then confirms that exactly one feedback
        // record was stored, with the text, the QQ number and the logged-in user's id.
        assertTrue(suggestion.isFinishing());
        List<JsonObject> stored = ApiServer.feedback();
        assertEquals(1, stored.size());
        assertEquals("希望多些漫展信息", stored.get(0).get("content").getAsString());
        assertEquals("12345", stored.get(0).get("qq").getAsString());
        assertEquals(QaqApplication.currentUser().getUserId(), stored.get(0).get("user_id").getAsString());
    }

    /** B4: the flash-sale page lists the sale's items, the current term's clock running. */
    @Test
    public void flashSaleListsItsItems() {
        MainActivity main = startLoggedIn(PHONE, "123456");
        tapBanner(row(homeList(main), 1), 1);
        ShoppingActivity shopping = start(ShoppingActivity.class, waitForStart(ShoppingActivity.class));
        View root = shopping.getWindow().getDecorView();
        waitUntil("the sale", () -> joined(root).contains("假发护理套装|45|79"));
        String shown = joined(root);
        assertTrue(shown, shown.contains("每小时一场，限量秒杀|进行中|限定手办|99|199"));
        // The flash-sale list has exactly two items. The clock check passes only when the texts
        // under the seconds view's parent change, which shows that the countdown updates.
        assertEquals(2, ((RecyclerView) shopping.findViewById(R.id.kill_recycler_view)).getAdapter().getItemCount());
        View clock = (View) shopping.findViewById(R.id.shopping_time_second_2).getParent();
        String first = joined(clock);
        waitUntil("the clock ticking", () -> !first.equals(joined(clock)));
    }

    /** B5: the bible page lists the tips with their prices. */
    @Test
    public void bibleListsItsTips() {
        MainActivity main = startLoggedIn(PHONE, "123456");
        tapBanner(row(homeList(main), 1), 8);
        BibleActivity bible = start(BibleActivity.class, waitForStart(BibleActivity.class));
        View root = bible.getWindow().getDecorView();
        waitUntil("the tips", () -> joined(root).contains("妆面持久的秘诀"));
        assertTrue(joined(root), joined(root).contains("新手cos假发怎么挑|折扣价¥35|原价¥68"));
    }

    /** B6: the H5 page loads the url it is given under its title. */
    @Test
    public void webPageLoadsItsUrl() {
        MainActivity main = startLoggedIn(PHONE, "123456");
        tapBanner(row(homeList(main), 1), 2);
        WebViewActivity web = start(WebViewActivity.class, waitForStart(WebViewActivity.class));
        assertEquals("QAQ热点", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
        WebView view = web.findViewById(R.id.webView);
        // ShadowWebView records the last loaded url, so the check needs no real page load.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/h5/hot.html"));
    }

    /** Pulls the list under refresh up past its end, which loads the next page. */
    private static void pullUp(SmartRefreshLayout refresh, RecyclerView list) {
        // Scrolls to the last row and idles so the list reaches its end before the drag.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A down event at y 400 followed by an up event at y 0 makes an upward drag of 400 pixels.
        // SmartRefreshLayout treats that as pulling past the end and starts loading more.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** D1 and D6: the dream list shows the stored dreams a page at a time; the rules open as H5; applying stays refused. */
    @Test
    public void dreamListShowsStoredDreams() {
        // Thirteen copies posted by the logged-in user get numbered contents, so only the dream
        // posted by the other user keeps the original text the row is found by.
        for (int i = 0; i < 13; i++) {
            ApiServer.post("dreams", PHONE, DREAM.replace("去十座城市", "第" + i + "个梦"));
        }
        ApiServer.post("dreams", OTHER, DREAM);
        MainActivity main = startLoggedIn(PHONE, "123456");
        RecyclerView list = dreamList(main, "去十座城市的漫展");
        String row = joined(dreamRow(list, "去十座城市的漫展"));
        assertTrue(row, row.startsWith("阿探|去十座城市的漫展|S|已达成25.0%|目标¥800|已支持200"));
        // Position 0 is the header. The first page shows 15 dreams and the pull-up adds one more,
        // giving 1 + 16 items.
        assertEquals(1 + 15, list.getAdapter().getItemCount());
        pullUp((SmartRefreshLayout) list.getParent(), list);
        waitUntil("the next page", () -> list.getAdapter().getItemCount() == 1 + 16);
        list.scrollToPosition(0);
        waitUntil("the header", () -> list.findViewHolderForAdapterPosition(0) != null);

        View header = list.findViewHolderForAdapterPosition(0).itemView;
        tap(header.findViewById(R.id.dream_rule_img));
        Intent rules = waitForStart(WebViewActivity.class);
        assertEquals("圆梦规则", rules.getStringExtra("title"));
        assertTrue(rules.getStringExtra("url").endsWith("/h5/dream_rule.html"));
        // Tapping the apply area gives the quota-full toast, so applying stays refused.
        tap(header.findViewById(R.id.contentLayout));
        waitForToast("申请名额已满");
    }

    /** Logs phone's user in and comments count times on the dream, through the app's own API calls; returns the user's id. */
    private static String commentAs(String phone, String dreamId, int count) {
        // Uses the app's own Retrofit service synchronously through blockingFirst, so the comments
        // exist on the server before the test opens any screen.
        ApiService api = RetrofitUtil.getInstance(ApiService.class);
        ArrayMap<String, Object> login = new ArrayMap<>();
        login.put("telephone", phone);
        login.put("password", "123456");
        UserBean user = api.postPhoneLogin(login).blockingFirst().getData();
        // Comments are numbered from 1 to count. Type 2 marks the target id as a dream.
        for (int i = 1; i <= count; i++) {
            ArrayMap<String, Object> comment = new ArrayMap<>();
            comment.put("user_id", user.getUserId());
            comment.put("token", user.getToken());
            comment.put("id", dreamId);
            comment.put("type", 2);
            comment.put("content", "第" + i + "条评论");
            assertEquals("success", api.postReleaseDynamicComment(comment).blockingFirst().getCode());
        }
        return user.getUserId();
    }

    /**
     * Counts adapter items of view type 1002, the comment rows, including rows that are not laid
     * out.
     */
    private static int comments(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            n += list.getAdapter().getItemViewType(i) == 1002 ? 1 : 0;
        }
        return n;
    }

    /** D2: details and the first comments load together, more on pulling up; supporters, initiator; the bottom bar hides on scrolling up and comes back. */
    @Test
    public void dreamDetailsShowTheDreamAndItsComments() {
        String id = ApiServer.post("dreams", OTHER, DREAM);
        // The other user both posts the dream and writes its 16 comments, so the returned id is
        // the initiator's id, which the avatar tap must pass on.
        String initiator = commentAs(OTHER, id, 16);
        MainActivity main = startLoggedIn(PHONE, "123456");
        DreamDetailsActivity details = openDream(main, "去十座城市的漫展");
        View head = head(details);
        String shown = joined(head);
        assertTrue(shown, shown.contains("环游漫展"));
        assertTrue(shown, shown.contains("阿探"));
        assertTrue(shown, shown.contains("广州"));
        assertTrue(shown, shown.contains("去十座城市的漫展"));

        tap(head.findViewById(R.id.dream_details_item_iv_head));
        assertEquals(initiator, waitForStart(OtherUserCenterActivity.class).getStringExtra("id"));
        tap(head.findViewById(R.id.dream_details_iv_payUserMore));
        assertEquals(FeedListActivity.TYPE_DREAM, waitForStart(FeedListActivity.class).getIntExtra("type", 0));

        RecyclerView list = details.findViewById(R.id.recyclerView);
        // The first load shows 15 of the 16 comments, and one pull-up brings the count to 16.
        assertEquals(15, comments(list));
        pullUp(details.findViewById(R.id.refreshLayout), list);
        assertTrue(joined(list), joined(list).contains("第2条评论"));
        waitUntil("more comments", () -> comments(list) == 16);

        View bottom = details.findViewById(R.id.bottom_layout);
        // A positive scroll delta fades the bottom bar to alpha 0, and the same negative delta
        // brings it back to 1.
        scrolled(list, 40);
        waitUntil("the bar hidden", () -> bottom.getAlpha() == 0f);
        scrolled(list, -40);
        waitUntil("the bar shown", () -> bottom.getAlpha() == 1f);
    }

    private static void scrolled(RecyclerView list, int dy) {
        // Calls RecyclerView's non-public dispatchOnScrolled by reflection, so the scroll
        // listeners run with the given delta without a real layout scroll.
        ReflectionHelpers.callInstanceMethod(list, "dispatchOnScrolled", ClassParameter.from(int.class, 0), ClassParameter.from(int.class, dy));
    }

    /** B3, D3-D5: a guest who gives feedback, collects, comments or supports is sent to log in. */
    @Test
    public void guestsAreSentToLogIn() {
        ApiServer.post("dreams", OTHER, DREAM);
        MainActivity main = startAsGuest();
        homeList(main);
        tap(fragment(main.getSupportFragmentManager().getFragments(), MainFragment.class).getView().findViewById(R.id.mainFeedBack));
        // Each guest action must start the login screen with isNormal set to true.
        assertTrue(waitForStart(LoginActivity.class).getBooleanExtra("isNormal", false));

        RecyclerView list = dreamList(main, "去十座城市的漫展");
        tap(dreamRow(list, "去十座城市的漫展").findViewById(R.id.dream_item_imageCollect));
        assertTrue(waitForStart(LoginActivity.class).getBooleanExtra("isNormal", false));
        DreamDetailsActivity details = openDream(main, "去十座城市的漫展");
        // After each refused action the operate bar stays visible, so neither the comment panel
        // nor the support panel opened for the guest.
        for (int id : new int[]{R.id.dream_comment, R.id.dream_support}) {
            click(details, id);
            assertTrue(waitForStart(LoginActivity.class).getBooleanExtra("isNormal", false));
            assertEquals(View.VISIBLE, details.findViewById(R.id.operate_layout).getVisibility());
        }
        tap(head(details).findViewById(R.id.dream_details_item_iv_collect));
        assertTrue(waitForStart(LoginActivity.class).getBooleanExtra("isNormal", false));
    }

    /** D3: a comment and a reply appear once sent; an empty one is refused. */
    @Test
    public void commentAndReplyAppear() {
        ApiServer.post("dreams", OTHER, DREAM);
        MainActivity main = startLoggedIn(PHONE, "123456");
        DreamDetailsActivity details = openDream(main, "去十座城市的漫展");
        RecyclerView list = details.findViewById(R.id.recyclerView);
        click(details, R.id.dream_comment);
        assertEquals(View.VISIBLE, details.findViewById(R.id.comment_layout).getVisibility());
        click(details, R.id.tv_send);
        // The empty comment is refused locally with a toast that is read without waiting.
        assertEquals("什么都还没说呢", ShadowToast.getTextOfLatestToast());
        type(details, R.id.edit_comment, "好想一起去");
        click(details, R.id.tv_send);
        waitForToast("评论成功");
        waitUntil("the comment", () -> comments(list) == 1);
        View comment = row(list, 1002);
        // The new comment row starts with the logged-in user's name and the comment text.
        assertTrue(joined(comment), joined(comment).startsWith("小咕|C|0|好想一起去"));

        // Tapping a commenter's name turns the input into a reply, shown by the hint that names
        // that user. The reply then shows inside that comment's row.
        tap(comment.findViewById(R.id.details_item_tv_name));
        assertEquals("回复  小咕:", ((android.widget.EditText) details.findViewById(R.id.edit_comment)).getHint().toString());
        type(details, R.id.edit_comment, "带上我");
        click(details, R.id.tv_send);
        waitUntil("the reply", () -> joined(row(list, 1002)).contains("带上我"));
    }

    /** D4: supports are paid from the pill balance, raise the progress and list the supporter with their sum; too much is refused. */
    @Test
    public void supportingPaysFromThePillBalance() {
        // A balance of 130 allows two supports of 60 and leaves 10, so the third support of 60 is
        // refused.
        ApiServer.setPills(PHONE, "130.00");
        String id = ApiServer.post("dreams", OTHER, DREAM);
        MainActivity main = startLoggedIn(PHONE, "123456");
        DreamDetailsActivity details = openDream(main, "去十座城市的漫展");

        click(details, R.id.dream_support);
        assertEquals(View.VISIBLE, details.findViewById(R.id.support_layout).getVisibility());
        // A support of 0 is refused locally with the enter-an-amount toast.
        type(details, R.id.edit_support, "0");
        click(details, R.id.tv_support);
        assertEquals("请输入支持数量", ShadowToast.getTextOfLatestToast());
        type(details, R.id.edit_support, "60");
        click(details, R.id.tv_support);
        waitForToast("支持成功");
        // After one support the raised sum is 200 + 60 = 260, giving 260 / 800 = 32.5%, and the
        // balance drops from 130 to 70.
        waitUntil("the new progress", () -> joined(head(details)).contains("已达成32.5%"));
        String shown = joined(head(details));
        assertTrue(shown, shown.contains("已支持260"));
        assertTrue(shown, shown.contains("小咕|C| x 60"));
        assertEquals(70f, Float.parseFloat(QaqApplication.currentUser().getPayCurrency()), 0.001);

        click(details, R.id.dream_support);
        type(details, R.id.edit_support, "60");
        click(details, R.id.tv_support);
        // The second support brings the raised sum to 320. The supporter's entry adds both
        // supports together and shows x 120.
        waitUntil("the second support", () -> joined(head(details)).contains("已支持320"));
        assertTrue(joined(head(details)), joined(head(details)).contains("小咕|C| x 120"));

        click(details, R.id.dream_support);
        type(details, R.id.edit_support, "60");
        click(details, R.id.tv_support);
        waitForToast("余额不足，请前往充值");

        tap(head(details).findViewById(R.id.dream_details_iv_payUserMore));
        Intent intent = waitForStart(FeedListActivity.class);
        // The supporters screen is opened for this dream's id and lists the same user once with
        // the total of 120.
        assertEquals(id, intent.getStringExtra("id"));
        FeedListActivity supporters = start(FeedListActivity.class, intent);
        View root = supporters.getWindow().getDecorView();
        waitUntil("the supporters", () -> joined(root).contains("小咕"));
        assertTrue(joined(root), joined(root).contains("支持列表|小咕|支持|120"));
    }

    /** D5: collecting from the list shows in the liked list; from the details too; the state is the server's. */
    @Test
    public void collectingFromListAndDetails() {
        ApiServer.post("dreams", OTHER, DREAM);
        MainActivity main = startLoggedIn(PHONE, "123456");
        RecyclerView list = dreamList(main, "去十座城市的漫展");
        ImageView star = dreamRow(list, "去十座城市的漫展").findViewById(R.id.dream_item_imageCollect);
        // The star starts in the uncollected state and changes only after the server's answer,
        // which is why it is awaited.
        assertEquals(R.mipmap.ic_collect_nor, imageRes(star));
        tap(star);
        waitUntil("collected", () -> imageRes(star) == R.mipmap.ic_collect_pre);
        // Tab 4 holds the mine fragment, whose liked list must include the collected dream. Tab 2
        // is selected again afterwards so the dream row can be tapped.
        main.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        tap(fragment(main.getSupportFragmentManager().getFragments(), MineFragment.class).getView().findViewById(R.id.mineLikeDynamicLayout));
        View liked = start(LikeDynamicActivity.class, waitForStart(LikeDynamicActivity.class)).getWindow().getDecorView();
        waitUntil("the liked dream", () -> joined(liked).contains("环游漫展"));
        main.tabLayout.getTabAt(2).select();

        tap(dreamRow(list, "去十座城市的漫展"));
        DreamDetailsActivity details = start(DreamDetailsActivity.class, waitForStart(DreamDetailsActivity.class));
        ImageView collect = head(details).findViewById(R.id.dream_details_item_iv_collect);
        // The details screen loads the collected state from the server. After uncollecting there,
        // reopening the dream through openDream must show it uncollected again.
        waitUntil("shown collected", () -> imageRes(collect) == R.mipmap.ic_collect_pre);
        tap(collect);
        waitUntil("not collected", () -> imageRes(collect) == R.mipmap.ic_collect_nor);
        details = openDream(main, "去十座城市的漫展");
        assertEquals(R.mipmap.ic_collect_nor, imageRes(head(details).findViewById(R.id.dream_details_item_iv_collect)));
    }
}
