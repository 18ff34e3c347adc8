/*
 * Drives the circle tab and the screens reached from it (post details, release, full-screen
 * picture, the author's own posts, search) under Robolectric, and checks both what each screen
 * shows and what the server stores afterwards. The screen helpers build on each other: onTab logs
 * in and selects a tab, circle finds the CircleFragment, discover moves its inner pager to the
 * second page and waits for posts, and details taps a card and builds the DynamicDetailsActivity
 * that the tap asked for. A second path (api, signIn, publish, dynamic) calls Config.BASE_URL
 * directly with OkHttp, either to set up data as another device would or to read back stored
 * state, and fails the test on any non-success code. Assertions rely on the data the server starts
 * with, such as three posts in discover, so their counts move if that data changes.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrora.cospa.activity.demand.SearchActivity;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.activity.dynamic.FeedListActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.home.ShowImageActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.release.ReleaseDynamicActivity;
import com.ralrora.cospa.activity.user.MineDynamicActivity;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.fragment.circle.CircleFragment;
import com.ralrora.cospa.fragment.main.AttentionFragment;
import com.ralrora.cospa.fragment.main.FindFragment;
import com.ralrora.cospa.fragment.main.SearchFragment;
import com.ralrora.cospa.utils.SdCardUtils;
import com.ralrora.cospa.utils.crop.CropImageActivity;
import com.ralrora.cospa.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ApiServer;

public class CircleTest extends AppTest {

    /**
     * Phone numbers of the two accounts the tests act as; both sign in with PASSWORD, in onTab as
     * well as in signIn.
     */
    private static final String XIAOGU = "13900000001", ATAN = "13900000002", PASSWORD = "123456";

    /** The main screen on tab index, logged in from the start as phone (a stored user is logged out first). */
    private static MainActivity onTab(String phone, int index) {
        QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
        MainActivity main = startLoggedIn(phone, PASSWORD);
        ((TabLayout) main.findViewById(R.id.main_tabLayout)).getTabAt(index).select();
        // Settling after the tab switch lets the tab's fragment attach before callers search for
        // it.
        settle();
        return main;
    }

    private static CircleFragment circle(String phone) {
        return fragment(onTab(phone, 1), CircleFragment.class);
    }

    /**
     * Fails with the fragment's class name instead of returning null, so a missing screen shows up
     * as a readable assertion.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        F found = find(activity.getSupportFragmentManager(), cls);
        if (found == null) throw new AssertionError(cls.getSimpleName() + " not shown");
        return found;
    }

    /**
     * Depth-first search that returns the first match in getFragments order, descending into each
     * fragment's child manager; this is how FindFragment and AttentionFragment, which sit inside
     * CircleFragment's pager, are reached. Returns null when nothing matches.
     */
    private static <F extends Fragment> F find(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            F child = find(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    /** The 发现 page's list, once it shows at least one post. */
    private static RecyclerView discover(CircleFragment circle) {
        ((ViewPager) circle.getView().findViewById(R.id.circle_viewPager)).setCurrentItem(1);
        // The lookup searches the whole activity, so it assumes only one FindFragment is attached
        // at a time.
        RecyclerView list = fragment(circle.getActivity(), FindFragment.class).getView().findViewById(R.id.recyclerView);
        // The adapter is null until the first load has finished, hence the null check before the
        // count.
        waitUntil("the discover feed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the discover card at position and opens the details screen it starts. */
    private static DynamicDetailsActivity details(CircleFragment circle, int position) {
        // Under Robolectric a tap only records the start intent, so the details screen is built
        // from the intent that waitForStart returns.
        tap(row(discover(circle), position));
        DynamicDetailsActivity details = start(DynamicDetailsActivity.class, waitForStart(DynamicDetailsActivity.class));
        // Waiting for a row means the post's head has loaded and the tests can read position 0.
        waitUntil("the details", () -> rows(details) > 0);
        return details;
    }

    private static int rows(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // Returns 0 while no adapter is set, so waiting for rows > 0 also covers the adapter not
        // having been attached yet.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The row at position of list once laid out. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out again on every check because nothing lays it out on
        // its own here and rows can arrive late; the width is exactly 1080 and the height at most
        // 1 << 16 = 65536, so rows far down the list still get view holders.
        waitUntil("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1 << 16, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looks the holder up again after the wait; the one found inside the lambda cannot be
        // returned from it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.recyclerView), position);
    }

    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the caller's next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Calls the stand-in directly, as another device would, and returns its data (or fails on its error). */
    private static JsonObject api(String method, String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder query = new StringBuilder("?");
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
            query.append(fields[i]).append('=').append(fields[i + 1]).append('&');
        }
        Request.Builder request = new Request.Builder();
        // Both the form and the query are built every time; method chooses which one is sent.
        request = method.equals("GET") ? request.url(Config.BASE_URL + path + query) : request.url(Config.BASE_URL + path).post(form.build());
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject o = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any reply whose code is not "success" fails the test with the server's msg as the
            // message.
            if (!"success".equals(o.get("code").getAsString())) throw new AssertionError(o.get("msg").getAsString());
            // Returns the data object when data is one, otherwise the whole reply; list endpoints
            // return an array, so callers such as firstId read getAsJsonArray("data") from it.
            return o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
        } catch (java.io.IOException e) {
            // Network failures fail the test rather than being declared by each test.
            throw new AssertionError(e);
        }
    }

    /** user_id and token of a fresh sign-in of phone. */
    private static String[] signIn(String phone) {
        JsonObject u = api("POST", "member/login.json", "telephone", phone, "password", PASSWORD);
        // Laid out as name/value pairs so it can be passed straight to with; index 1 is the
        // user_id and index 3 the token, which is how signIn(XIAOGU)[1] and signIn(ATAN)[3] are
        // used.
        return new String[]{"user_id", u.get("user_id").getAsString(), "token", u.get("token").getAsString()};
    }

    /**
     * Concatenates the two arrays, a first, keeping their order so name/value pairs stay aligned.
     */
    private static String[] with(String[] a, String... b) {
        List<String> all = new ArrayList<>(Arrays.asList(a));
        all.addAll(Arrays.asList(b));
        return all.toArray(new String[0]);
    }

    /** Publishes a two-picture 日常 post of phone's through the API and returns its id. */
    private static String publish(String phone, String... fields) {
        // Two picture URLs joined by a comma, matching the two-picture post the tests expect.
        String pics = Config.BASE_URL + "f/pic1.png," + Config.BASE_URL + "f/pic2.png";
        // Caller fields come after the defaults, so a test adds access rules or content on top of
        // the type and images; the "_id" of the returned data is the new post's id.
        return api("POST", "my/dynamic.json", with(signIn(phone), with(new String[]{"type", "4", "image", pics}, fields)))
                .get("_id").getAsString();
    }

    /** The post as viewer sees it. */
    private static JsonObject dynamic(String viewer, String id) {
        // Signs in as viewer so per-viewer fields such as is_upvote, is_collection and is_lock
        // come back for that user.
        return api("GET", "dynamic.json", with(signIn(viewer), "id", id));
    }

    /** Answers the picker the activity started for a result, as MatisseActivity would with these files. */
    private static void pick(Activity activity, File... files) {
        // The next activity started for a result must be MatisseActivity; its request intent is
        // reused so the result matches what the activity is waiting for.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getAbsolutePath());
        // Answers RESULT_OK with the absolute paths under the extra key that the activity reads
        // the selection from.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file on the device (the stand-in's pic1.png). */
    private static File picture(String name) throws Exception {
        // Writes the downloaded pic1.png bytes to a cache file named name, so every picked file is
        // a real image that the crop and upload steps can read.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(Config.BASE_URL + "f/pic1.png").build()).execute()) {
            Files.write(f.toPath(), r.body().bytes());
        }
        return f;
    }

    /** The release screen for a 日常 post, from the circle tab's release button. */
    private static ReleaseDynamicActivity openRelease(CircleFragment circle) {
        tap(circle.getView().findViewById(R.id.circle_release));
        // The popup is read from the fragment's field, as it is not reachable through the
        // activity's views.
        PopupWindow popup = ReflectionHelpers.getField(circle, "releaseDynamicPopupWindow");
        // One second of looper time lets the popup's entry animation and delayed posts finish
        // before visibility is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : new int[]{R.id.release_recruitLayout, R.id.release_buyLayout}) {
            Rect shown = new Rect();
            View card = popup.getContentView().findViewById(id);
            assertTrue(card.getGlobalVisibleRect(shown));
            // Equal heights mean the card is shown in full and not clipped by the popup or the
            // screen.
            assertEquals(card.getHeight(), shown.height());
        }
        // This card leads to the release screen used for the post the tests publish.
        tap(popup.getContentView().findViewById(R.id.release_recruitLayout));
        ReleaseDynamicActivity release = start(ReleaseDynamicActivity.class, waitForStart(ReleaseDynamicActivity.class));
        ViewGroup system = release.findViewById(R.id.release_more_systemAutoLabelLayout);
        // System tags load asynchronously; callers tap them, so the screen is returned only once
        // there is at least one.
        waitUntil("the system tags", () -> system.getChildCount() > 0);
        return release;
    }

    /** C1 + C2: the following feed starts with recommended users; 换一批 pages them; following one brings in their posts. */
    @Test
    public void followingFeedShowsRecommendedUsersAndFollowingBringsTheirPosts() {
        CircleFragment circle = circle(ATAN);
        AttentionFragment attention = fragment(circle.getActivity(), AttentionFragment.class);
        RecyclerView list = attention.getView().findViewById(R.id.recyclerView);
        // ATAN follows nobody at first, so the only item is the header row holding the recommended
        // users.
        waitUntil("the recommended users", () -> list.getAdapter().getItemCount() == 1);
        RecyclerView users = row(list, 0).findViewById(R.id.attention_head_recyclerView);
        assertEquals("+ 小咕", text(row(users, 0), R.id.attentionStatus));

        // The header's inner adapter is kept so the wait below can tell when 换一批 has replaced it.
        RecyclerView.Adapter<?> first = users.getAdapter();
        tap(row(list, 0).findViewById(R.id.attention_head_refresh));
        // header(list) looks the row up again each time because the header row may be rebound
        // after the refresh.
        waitUntil("page 1 of the users again", () -> header(list).getAdapter() != first);
        // The next page holds two users; a further tap gets the end-of-list toast.
        assertEquals(2, header(list).getAdapter().getItemCount());
        tap(row(list, 0).findViewById(R.id.attention_head_refresh));
        waitForToast("没有更多了");

        // Follows the first user of the page now shown.
        tap(row(header(list), 0).findViewById(R.id.attentionStatus));
        waitUntil("the follow", () -> "已关注".equals(text(row(header(list), 0), R.id.attentionStatus)));

        ((SmartRefreshLayout) attention.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Three items: the header plus two posts by the user just followed.
        waitUntil("小咕's posts", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 1)).contains("樱花季的一组片子"));
        assertTrue(texts(row(list, 2)).contains("今天去漫展啦"));
    }

    private static RecyclerView header(RecyclerView following) {
        // Always resolves row 0 afresh, since a held reference may point to a recycled view.
        return row(following, 0).findViewById(R.id.attention_head_recyclerView);
    }

    /** C3: the discover feed lists every post; a filter from getDynamicFilter narrows it to one type. */
    @Test
    public void discoverFeedNarrowsToTheChosenFilter() {
        CircleFragment circle = circle(ATAN);
        RecyclerView list = discover(circle);
        // Discover starts with the three posts the server begins with.
        waitUntil("three posts", () -> list.getAdapter().getItemCount() == 3);

        tap(circle.getView().findViewById(R.id.circle_filter));
        assertEquals(View.VISIBLE, circle.getView().findViewById(R.id.circle_filterPanel).getVisibility());
        RecyclerView filters = circle.getView().findViewById(R.id.circle_filterRecyclerView);
        // Position 3 of the filter list is the 日常 filter, confirmed by its text before it is
        // tapped.
        View daily = row(filters, 3);
        assertTrue(texts(daily).contains("日常"));
        tap(daily);
        waitUntil("the daily posts", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).contains("今天去漫展啦"));
        assertEquals("日常", text(circle.getView(), R.id.circle_filterDynamicTextView));

        // A filter with no posts empties the list instead of keeping the previous filter's posts.
        tap(circle.getView().findViewById(R.id.circle_filter));
        tap(row(filters, 4));
        MultiStateView state = fragment(circle.getActivity(), FindFragment.class).getView().findViewById(R.id.multiStateView);
        waitUntil("the empty list", () -> state.getViewState() == MultiStateView.ViewState.EMPTY);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("教程", text(circle.getView(), R.id.circle_filterDynamicTextView));
    }

    /** C13: a post with two pictures (picked, cover cropped, uploaded) and a label shows in discover, in a follower's feed and in its details. */
    @Test
    public void publishedPostShowsInDiscoverFollowingFeedAndDetails() throws Exception {
        // ATAN follows XIAOGU through the API (type "1" with XIAOGU's user_id) so the new post
        // also reaches ATAN's following feed.
        api("POST", "my/operate/social.json", with(signIn(ATAN), "following_id", signIn(XIAOGU)[1], "type", "1"));
        // The picker and crop steps need these permissions; without them the tap on a slot would
        // not start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReleaseDynamicActivity release = openRelease(circle(XIAOGU));
        RecyclerView picker = release.findViewById(R.id.media_picker);

        tap(row(picker, 0));
        pick(release, picture("cover.png"));
        // Picking the cover starts CropImageActivity for a result; the test builds it from that
        // intent and hands its result code and intent back to the release screen.
        ShadowActivity.IntentForResult crop = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(release).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        tap(row(picker, 1));
        pick(release, picture("second.png"));
        // Two pictures are held before the cancelled third pick, so the cancel must leave this
        // count as it is.
        assertEquals(2, ((com.ralrora.cospa.view.photopicker.MediaPicker) picker).getPickerList().size());
        // A third picture is looked for but the picker is left without one.
        tap(row(picker, 2));
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        tap(release.findViewById(R.id.release_dynamic_iv_more));
        type(release, R.id.release_more_editTitle, "樱花下的一天");
        type(release, R.id.release_more_editContent, "和朋友去赏樱");
        tap(((ViewGroup) release.findViewById(R.id.release_more_systemAutoLabelLayout)).getChildAt(1));
        ((android.widget.CompoundButton) release.findViewById(R.id.release_dynamic_publicSwitch)).setChecked(true);
        type(release, R.id.release_dynamic_editAddress, "杭州");
        tap(release.findViewById(R.id.release_dynamic_operate));
        waitForToast("发布成功");

        QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();
        CircleFragment follower = circle(ATAN);
        RecyclerView following = fragment(follower.getActivity(), AttentionFragment.class).getView().findViewById(R.id.recyclerView);
        // Four items: the header, the two posts ATAN saw before, and the new one, which is newest
        // and so comes first at position 1.
        waitUntil("the following feed", () -> following.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(following, 1)).contains("樱花下的一天"));
        assertTrue(texts(row(discover(follower), 0)).contains("樱花下的一天"));
        DynamicDetailsActivity details = details(follower, 0);
        assertTrue(texts(row(details, 0)).contains("和朋友去赏樱"));
        ViewGroup images = row(details, 0).findViewById(R.id.dynamic_image_layout);
        assertEquals(2, images.getChildCount());
        // The id comes from the first post of the public discover list, which is the one just
        // published.
        JsonObject post = dynamic(ATAN, api("GET", "dynamic/list.json", "type", "find").getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString());
        assertEquals("[\"日常\",\"漫展\"]", post.get("tag").toString());
        // A URL under f/u shows the picture was uploaded rather than stored as the device path.
        assertTrue(post.getAsJsonArray("image").get(0).getAsString().startsWith(Config.BASE_URL + "f/u"));
        assertEquals("杭州", post.get("city").getAsString());
    }

    /** C13 checks: no picture is refused before anything is sent; a fourth label is refused. */
    @Test
    public void releaseRefusesAPostWithoutPictureAndAFourthLabel() {
        ReleaseDynamicActivity release = openRelease(circle(XIAOGU));
        // With no picture the release is refused with a toast, before any request is made.
        tap(release.findViewById(R.id.release_dynamic_operate));
        waitForToast("请选择封面");

        tap(release.findViewById(R.id.release_dynamic_iv_more));
        ViewGroup system = release.findViewById(R.id.release_more_systemAutoLabelLayout);
        // Tapping the same system tag three times adds three labels to the result layout.
        for (int i = 0; i < 3; i++) tap(system.getChildAt(0));
        assertEquals(3, ((ViewGroup) release.findViewById(R.id.release_more_resultAutoLabelLayout)).getChildCount());
        // A fourth tap is refused and the count stays at three.
        tap(system.getChildAt(0));
        waitForToast("最多添加3个标签哦");
        assertEquals(3, ((ViewGroup) release.findViewById(R.id.release_more_resultAutoLabelLayout)).getChildCount());
    }

    /** C4 + C5: details show the post; a comment, then a reply to it, each posted and shown; an empty one is refused. */
    @Test
    public void detailsTakeACommentAndAReply() {
        DynamicDetailsActivity details = details(circle(ATAN), 0);
        assertTrue(texts(row(details, 0)).contains("樱花季的一组片子"));

        // Opens the comment input; sending it empty is refused with a toast.
        click(details, R.id.img_comment);
        click(details, R.id.tv_send);
        waitForToast("什么都还没说呢");
        type(details, R.id.edit_comment, "拍得真好");
        click(details, R.id.tv_send);
        waitForToast("评论成功");
        // Two rows: the post's head and the new comment.
        waitUntil("the comment", () -> rows(details) == 2);
        assertTrue(texts(row(details, 1)).contains("拍得真好"));

        // Tapping the commenter's name turns the next send into a reply to that comment, shown in
        // the input's hint.
        tap(row(details, 1).findViewById(R.id.details_item_tv_name));
        assertEquals("回复  阿探:", ((EditText) details.findViewById(R.id.edit_comment)).getHint().toString());
        type(details, R.id.edit_comment, "谢谢夸奖");
        click(details, R.id.tv_send);
        waitForToast("评论成功");
        // The reply is shown inside the comment's row, not as a new row, so the row count stays at
        // two.
        waitUntil("the reply", () -> texts(row(details, 1)).toString().contains("谢谢夸奖"));
        // The count covers both the comment and the reply.
        assertEquals("2", text(details.getWindow().getDecorView(), R.id.dynamic_count_text));
        assertEquals(2, dynamic(XIAOGU, firstId()).get("comment_count").getAsInt());
    }

    private static String firstId() {
        // Reads the list without signing in; index 0 is the newest post in discover.
        return api("GET", "dynamic/list.json", "type", "find").getAsJsonArray("data").get(0).getAsJsonObject().get("_id").getAsString();
    }

    /** C4 check: a post deleted after the feed was loaded closes its details with the app's message. */
    @Test
    public void deletedPostClosesItsDetails() {
        // Publishing first makes this post the newest, so it is card 0 in discover.
        String id = publish(XIAOGU, "content", "马上删除");
        CircleFragment circle = circle(ATAN);
        // The card is taken before the post is deleted, so the feed still shows it when tapped.
        View card = row(discover(circle), 0);
        // Status "0" deletes the post on the server while the app still holds its card.
        api("POST", "my/dynamic/update.json", with(signIn(XIAOGU), "id", id, "status", "0"));
        tap(card);
        DynamicDetailsActivity details = start(DynamicDetailsActivity.class, waitForStart(DynamicDetailsActivity.class));
        waitForToast("该动态已被删除");
        assertTrue(details.isFinishing());
    }

    /** Login wall: a guest who taps like on a post's details is sent to log in, and nothing is liked. */
    @Test
    public void guestLikingAPostIsSentToLogIn() {
        MainActivity main = startAsGuest();
        ((TabLayout) main.findViewById(R.id.main_tabLayout)).getTabAt(1).select();
        // Idling instead of settle is enough here, as the guest has no stored user to load.
        shadowOf(Looper.getMainLooper()).idle();
        DynamicDetailsActivity details = details(fragment(main, CircleFragment.class), 0);
        click(details, R.id.img_thumb_up);
        // The login wall is started with isNormal set to true.
        assertTrue(waitForStart(LoginActivity.class).getBooleanExtra("isNormal", false));
        // Reads the count as ATAN to show the guest's tap stored no like.
        assertEquals(0, dynamic(ATAN, firstId()).get("like_count").getAsInt());
    }

    /** C6 + C7 + C8: liking the post and a comment, and collecting the post from its card. */
    @Test
    public void likeThePostAndACommentAndCollectThePost() {
        String id = firstId();
        // XIAOGU's comment gives the details a comment row at position 1 for the comment like
        // below.
        api("POST", "my/operate/comment.json", with(signIn(XIAOGU), "id", id, "type", "1", "content", "欢迎来看"));
        CircleFragment circle = circle(ATAN);
        // Collecting happens from the discover card, before the details are opened.
        tap(row(discover(circle), 0).findViewById(R.id.circle_item_iv_collect));
        waitForToast("收藏成功");
        DynamicDetailsActivity details = details(circle, 0);

        click(details, R.id.img_thumb_up);
        waitForToast("人气+1");
        // The tap goes to the inner view_image, the part of ImageTextItem that takes clicks.
        tap(row(details, 1).findViewById(R.id.details_item_iv_zanNumber).findViewById(R.id.view_image));
        waitUntil("the comment like", () -> row(details, 1).findViewById(R.id.details_item_iv_zanNumber).isSelected());
        // The comment's like count reads "1" after the single like.
        assertEquals("1", ((com.ralrora.cospa.view.ImageTextItem) row(details, 1).findViewById(R.id.details_item_iv_zanNumber)).getTextSrc());

        JsonObject post = dynamic(ATAN, id);
        assertEquals(1, post.get("is_upvote").getAsInt());
        assertEquals(1, post.get("like_count").getAsInt());
        assertEquals(1, post.get("is_collection").getAsInt());
    }

    /** C6 from a post's card: the like count goes up, readable, and back down when the like is taken back. */
    @Test
    public void likeFromTheCardIsCountedAndTakenBack() {
        com.ralrora.cospa.view.ImageTextItem zan = row(discover(circle(ATAN)), 0).findViewById(R.id.circle_item_zanNumber);
        tap(zan);
        waitForToast("人气 + 1");
        assertEquals("1", zan.getTextSrc());
        TextView count = zan.findViewById(R.id.view_right_textView);
        // The count must be readable: a non-zero text size and a text colour that is not fully
        // transparent.
        assertTrue(count.getTextSize() > 0 && android.graphics.Color.alpha(count.getCurrentTextColor()) > 0);
        // A second tap on the same item takes the like back, and the count returns to "0".
        tap(zan);
        waitUntil("the like taken back", () -> "0".equals(zan.getTextSrc()));
        assertEquals(0, dynamic(ATAN, firstId()).get("like_count").getAsInt());
    }

    /** The unlock prompts that the post's head shows. */
    private static List<String> prompts(View head) {
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.need_attention_layout, R.id.need_question_layout, R.id.need_feed_layout}) {
            // isShown also checks the ancestors, so a prompt inside a hidden parent is not listed;
            // the entry names are given in the fixed order of the ids above.
            if (head.findViewById(id).isShown()) shown.add(head.getResources().getResourceEntryName(id));
        }
        return shown;
    }

    /** C9: a followers-only post opens by following; an answer post refuses a wrong answer with the server's message and opens on the right one. */
    @Test
    public void lockedPostsOpenByFollowingOrTheRightAnswer() {
        // Access "1" locks the post to followers, and access "2" locks it behind a question; quiz
        // is published second, so it is card 0 and fans is card 1.
        String fans = publish(XIAOGU, "access", "1", "follow_content", "关注我就能看");
        String quiz = publish(XIAOGU, "access", "2", "access_question", "我的名字", "access_answer", "小咕", "content", "答题可见");
        CircleFragment circle = circle(ATAN);

        DynamicDetailsActivity details = details(circle, 0);
        View head = row(details, 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.image_lock_layout).getVisibility());
        assertEquals(List.of("need_question_layout"), prompts(head));
        assertEquals("我的名字", text(head, R.id.dynamic_description));
        // While locked, the head shows a single image view; after unlocking it shows the post's
        // two pictures.
        assertEquals(1, ((ViewGroup) head.findViewById(R.id.dynamic_image_layout)).getChildCount());
        EditText answer = head.findViewById(R.id.edit_answer);
        answer.setText("阿探");
        // IME_ACTION_DONE on the answer field submits the answer.
        answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("答案错误");
        answer.setText("小咕");
        answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("the answer post unlocked", () -> row(details, 0).findViewById(R.id.image_lock_layout).getVisibility() == View.GONE);
        assertEquals(2, ((ViewGroup) row(details, 0).findViewById(R.id.dynamic_image_layout)).getChildCount());
        assertEquals(List.of(), prompts(row(details, 0)));
        // A height of 0 shows the lock picture takes no space once the post is open.
        assertEquals(0, row(details, 0).findViewById(R.id.dynamic_image_lock).getHeight());
        assertEquals(0, dynamic(ATAN, quiz).get("is_lock").getAsInt());

        // The first details screen is closed before the second one is opened from the same circle.
        details.finish();
        DynamicDetailsActivity fansOnly = details(circle, 1);
        assertEquals("关注我就能看", text(row(fansOnly, 0), R.id.dynamic_description));
        tap(row(fansOnly, 0).findViewById(R.id.dynamic_details_tv_attention));
        waitUntil("the followers post unlocked", () -> row(fansOnly, 0).findViewById(R.id.image_lock_layout).getVisibility() == View.GONE);
        assertEquals(0, dynamic(ATAN, fans).get("is_lock").getAsInt());
    }

    /** C10 + C11 + C9 by feeding: gifts paid from the pills open a feed-locked post; too large a feed is refused; the feeder is listed. */
    @Test
    public void feedingPaysFromThePillsOpensThePostAndListsTheFeeder() {
        // Access "3" with access_tip "10" locks the post until ten pills are fed.
        String id = publish(XIAOGU, "access", "3", "access_tip", "10", "follow_content", "投喂10个药丸");
        // ATAN starts with 30.00 pills, enough for one gift but not for the larger one tried
        // later.
        ApiServer.setPills(ATAN, "30.00");
        DynamicDetailsActivity details = details(circle(ATAN), 0);
        assertEquals(List.of("need_feed_layout"), prompts(row(details, 0)));

        click(details, R.id.img_feed);
        PopupWindow popup = ReflectionHelpers.getField(details, "giftListPopWindow");
        View gifts = popup.getContentView();
        assertEquals("30.00  充值", text(gifts, R.id.current_pill));
        // Sending with no gift chosen is refused before any payment.
        tap(gifts.findViewById(R.id.feed_now));
        waitForToast("请选择投喂类型");
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        // Selects the gift at position 1, and add_git adds one of it.
        tap(row(list, 1));
        tap(row(list, 1).findViewById(R.id.add_git));
        tap(gifts.findViewById(R.id.feed_now));
        waitUntil("the post unlocked", () -> row(details, 0).findViewById(R.id.image_lock_layout).getVisibility() == View.GONE);
        assertEquals(List.of(), prompts(row(details, 0)));
        // 30.00 − 10 = 20, shown on screen as "20.0" while the server reports "20.00".
        assertEquals("20.0  充值", text(gifts, R.id.current_pill));
        assertEquals("20.00", api("GET", "member.json", "token", signIn(ATAN)[3]).get("pay_currency").getAsString());
        // 小咕 starts with 100.00 income (data.json).
        assertEquals("110.00", api("GET", "member.json", "token", signIn(XIAOGU)[3]).get("qaq_currency").getAsString());

        // The gift at position 2 costs more than the 20 pills left, so it is refused and the
        // balance stays at 20.00.
        tap(row(list, 2));
        tap(row(list, 2).findViewById(R.id.add_git));
        tap(gifts.findViewById(R.id.feed_now));
        waitForToast("余额不足，请前往充值");
        assertEquals("20.00", api("GET", "member.json", "token", signIn(ATAN)[3]).get("pay_currency").getAsString());

        tap(row(details, 0).findViewById(R.id.feed_user_more));
        // The feeder list is started with the post's id.
        Intent open = waitForStart(FeedListActivity.class);
        assertEquals(id, open.getStringExtra("id"));
        FeedListActivity feeders = start(FeedListActivity.class, open);
        // One feeder, the one who paid above.
        waitUntil("the feeders", () -> rows(feeders) == 1);
        assertTrue(texts(row(feeders, 0)).contains("阿探"));
    }

    /** C12: a picture of the details opens full screen, and 下载 saves it with the logo in its corner. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureOpensFullScreenAndDownloads() throws Exception {
        // A mounted external storage is needed for the download to save, and NATIVE graphics make
        // the bitmap pixels real, so the pixel checks below mean something.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DynamicDetailsActivity details = details(circle(ATAN), 0);
        // Child 1 is the second picture, so the viewer shows "2/2".
        tap(((ViewGroup) row(details, 0).findViewById(R.id.dynamic_image_layout)).getChildAt(1));
        ShowImageActivity show = start(ShowImageActivity.class, waitForStart(ShowImageActivity.class));
        assertEquals("2/2", text(show.getWindow().getDecorView(), R.id.pager_text));
        click(show, R.id.download_text);
        waitForToast("下载完成");
        // The save directory holds exactly one file, named after the downloaded picture.
        File[] saved = new File(SdCardUtils.getSaveDirectory()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("_pic2.png") && saved[0].length() > 0);
        Bitmap marked = BitmapFactory.decodeFile(saved[0].getPath());
        Bitmap original = BitmapFactory.decodeStream(new URL(Config.BASE_URL + "f/pic2.png").openStream());
        // One pixel is unchanged and another differs, so the mark was drawn over only part of the
        // image.
        assertEquals(original.getPixel(4, 4), marked.getPixel(4, 4));
        assertNotEquals(original.getPixel(70, 55), marked.getPixel(70, 55));
    }

    /** C14: the author edits a post from 我的动态; the form comes prefilled and the change is stored. */
    @Test
    public void authorEditsAPostFromTheirPosts() {
        // coser_name is sent empty so the edit form loads a post with that field blank.
        String id = publish(XIAOGU, "content", "旧的文字", "coser_name", "");
        // Tab 4 is the page holding the entry to the author's own posts.
        MainActivity main = onTab(XIAOGU, 4);
        click(main, R.id.mineDynamicLayout);
        MineDynamicActivity mine = start(MineDynamicActivity.class, waitForStart(MineDynamicActivity.class));
        waitUntil("my posts", () -> rows(mine) > 0);
        tap(row(mine, 0).findViewById(R.id.editDynamic));
        ReleaseDynamicActivity edit = start(ReleaseDynamicActivity.class, waitForStart(ReleaseDynamicActivity.class));
        // The form is filled in asynchronously; the edit starts only once the old content has
        // arrived.
        waitUntil("the prefilled form", () -> "旧的文字".equals(text(edit.getWindow().getDecorView(), R.id.release_more_editContent)));
        type(edit, R.id.release_more_editContent, "新的文字");
        click(edit, R.id.release_dynamic_operate);
        waitForToast("修改成功");
        assertEquals("新的文字", dynamic(XIAOGU, id).get("content").getAsString());
    }

    /** C15: one keyword searches posts and dreams, tan items and users; the page with no match shows its empty state. */
    @Test
    public void searchFindsPostsDreamsAndUsersByKeyword() {
        MainActivity main = onTab(ATAN, 2);
        click(main, R.id.frame_search_tan);
        SearchActivity search = start(SearchActivity.class, waitForStart(SearchActivity.class));
        type(search, R.id.search_et_keyword, "漫展");
        click(search, R.id.search_tv_search);
        // The search pages are read by index in getFragments order: 0 posts, 1 tan items, 2 users.
        SearchFragment posts = (SearchFragment) search.getSupportFragmentManager().getFragments().get(0);
        RecyclerView found = posts.getView().findViewById(R.id.recyclerView);
        // Three items for 漫展: two posts and a dream.
        waitUntil("the posts and the dream", () -> found.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(found, 0)).toString().contains("今天去漫展啦"));
        assertTrue(texts(row(found, 2)).toString().contains("去大型漫展出一次cos"));
        RecyclerView tan = search.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        waitUntil("the tan item", () -> tan.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(tan, 0)).toString().contains("漫展跟妆"));
        View people = search.getSupportFragmentManager().getFragments().get(2).getView();
        // No user matches 漫展, so the users page shows its empty state.
        waitUntil("no user", () -> ((MultiStateView) people.findViewById(R.id.multiStateView)).getViewState() == MultiStateView.ViewState.EMPTY);

        // Searching again with a new keyword refreshes the users page as well.
        type(search, R.id.search_et_keyword, "小咕");
        click(search, R.id.search_tv_search);
        RecyclerView users = people.findViewById(R.id.recyclerView);
        waitUntil("the user", () -> users.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(users, 0)).contains("小咕"));
    }
}
