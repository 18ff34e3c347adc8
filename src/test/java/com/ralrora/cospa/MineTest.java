/*
 * End-to-end tests of the mine tab and the screens it opens, run under Robolectric against the
 * HTTP backend at Config.BASE_URL. Each test seeds data through api, which logs in for every call
 * to get a token, and then drives the UI. openMine logs in and selects tab 4, openFromMine taps an
 * entry and starts the activity it launched, and rows lays out a RecyclerView so its children can
 * be read as joined text. Results are checked on screen and again through the API. Picker, crop
 * and city results are delivered by hand through Robolectric shadows, and the main looper is idled
 * after taps so posted work runs.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrora.cospa.activity.home.CityActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.home.WebViewActivity;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.activity.user.AddAddressActivity;
import com.ralrora.cospa.activity.user.AddressActivity;
import com.ralrora.cospa.activity.user.CompleteDataActivity;
import com.ralrora.cospa.activity.user.LikeDynamicActivity;
import com.ralrora.cospa.activity.user.LikeTanActivity;
import com.ralrora.cospa.activity.user.MineDynamicActivity;
import com.ralrora.cospa.activity.user.MineTanActivity;
import com.ralrora.cospa.activity.release.ReleaseMascotActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.activity.user.CommentActivity;
import com.ralrora.cospa.activity.release.ReleaseDynamicActivity;
import com.ralrora.cospa.activity.dynamic.DreamDetailsActivity;
import com.ralrora.cospa.activity.user.MineFansAttentionActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.activity.user.UserCenterActivity;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.fragment.mine.MineFragment;
import com.ralrora.cospa.utils.crop.CropImageActivity;
import com.zhihu.matisse.MatisseActivity;

import org.junit.Test;
import server.ApiServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MineTest extends AppTest {

    /**
     * ME is the account the UI logs in as; the expected URLs and follow counts treat it as user
     * 10001 and OTHER as 10002.
     */
    private static final String ME = "13900000001";
    private static final String OTHER = "13900000002";

    /** Calls the backend stand-in directly (a POST, or a GET for "GET path") as the user of phone (null: no token); returns its reply. */
    private static JsonObject api(String phone, String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // A call made for a phone first logs in through a recursive call with phone null, so the
        // login request itself carries no token; the token then becomes the first form field.
        if (phone != null) {
            JsonObject login = api(null, "member/login.json", "telephone", phone, "password", "123456");
            form.append("token=").append(login.getAsJsonObject("data").get("token").getAsString());
        }
        // keyValues alternates key and value, and only the values are URL-encoded. An odd count
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        // A "GET " prefix of four characters is stripped and the form moves into the query string:
        // for example, "GET member.json" becomes BASE_URL + "member.json?token=...". Any other
        // path is posted with the form as its body.
        boolean get = path.startsWith("GET ");
        HttpURLConnection http = (HttpURLConnection) new URL(Config.BASE_URL + (get ? path.substring(4) + "?" + form : path)).openConnection();
        if (!get) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws an IOException from getInputStream on error status codes, so a
        // failing call ends the test here. A reply that is not a JSON object fails in
        // getAsJsonObject.
        return JsonParser.parseReader(new java.io.InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** From the start: logs in as phone and opens the mine tab once its counts have arrived. */
    private static MineFragment openMine(String phone) {
        MainActivity main = startLoggedIn(phone, "123456");
        // Tab 4 holds the mine fragment. Idling lets the tab's fragment transaction commit before
        // the manager is searched for it.
        main.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        // If several MineFragment instances are attached, the last one in the manager's list is
        // used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        // The lambda needs an effectively final variable, and mine is reassigned inside the loop.
        MineFragment shown = mine;
        // The name matching the current user is taken as the sign that the summary reply has been
        // bound to the view.
        waitUntil("the mine summary", () -> text(shown.getView(), R.id.mine_tv_name).equals(QaqApplication.currentUser().getName()));
        return mine;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps an entry of the mine tab and opens the screen it starts. */
    private static <T extends Activity> T openFromMine(MineFragment mine, int id, Class<T> cls) {
        // waitForStart returns the intent the app started for cls, and start builds the activity
        // from it, so the screen receives the same extras the app passed.
        mine.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return start(cls, waitForStart(cls));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static List<String> rows(Activity activity) {
        return rows(list(activity));
    }

    private static List<String> rows(RecyclerView list) {
        // A RecyclerView creates no children before a layout pass, so the list is measured 1080
        // wide and at most 4000 tall, then laid out. Only rows that fit in that height are
        // returned, not the full adapter count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is its child texts joined with "|", for example "name|masked
            // phone|address|...", which lets the tests use startsWith and contains.
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    private static View row(Activity activity, int position) {
        // The layout pass in rows has to run first so the child exists. position is an index among
        // laid-out children.
        rows(activity);
        return list(activity).getChildAt(position);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        // The latest dialog must be an AlertDialog. Idling after the positive click lets the work
        // it posts, such as the request and the list refresh, run.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the picker the screen opened with a new picture, and the crop it then starts with its own result. */
    private static void pickPicture(Activity activity) throws Exception {
        // A real 90x160 PNG is written so the crop screen has an image it can decode.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = waitForStart(MatisseActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The picked path goes back under the "extra_result_selection_path" key, as a one-item
        // list.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        Intent crop = waitForStart(CropImageActivity.class);
        // The crop activity is actually started so it produces its own result code and intent;
        // both are then delivered to the calling screen as its result.
        CropImageActivity cropper = start(CropImageActivity.class, crop);
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void i1MineSummaryShowsTheCountsOfWhatWasStored() throws Exception {
        api(OTHER, "my/operate/social.json", "following_id", "10001", "type", "1");
        api(ME, "my/operate/social.json", "following_id", "10002", "type", "1");
        // Collection types 1 and 3 feed the liked-dynamics count (2) and type 2 feeds the
        // liked-tan count (1), matching the lists checked in the liked-items tests.
        api(ME, "my/operate/collection.json", "type", "1", "id", "20003");
        api(ME, "my/operate/collection.json", "type", "3", "id", "20009");
        api(ME, "my/operate/collection.json", "type", "2", "id", "20005");
        api(ME, "my/tantan_order/adorable.json", "demand_id", "20005");
        api(OTHER, "my/tantan_order/adorable.json", "demand_id", "20004");
        // ME orders demand 20005 a second time. Each order counts, so mineBuyCount reads 2.
        api(ME, "my/tantan_order/adorable.json", "demand_id", "20005");
        MineFragment mine = openMine(ME);
        View v = mine.getView();
        assertEquals("小咕", text(v, R.id.mine_tv_name));
        assertEquals("1", text(v, R.id.mineFansNumber));
        assertEquals("1", text(v, R.id.mineAttentionNumber));
        // The post and tan counts of 2 are not seeded here, so they come from data the backend
        // already holds for ME.
        assertEquals("2", text(v, R.id.mineDynamicCount));
        assertEquals("2", text(v, R.id.mineTanCount));
        assertEquals("1", text(v, R.id.mineLikeTanCount));
        assertEquals("2", text(v, R.id.mineBuyCount));
        assertEquals("1", text(v, R.id.mineSellCount));
        assertEquals("2", text(v, R.id.mineLikeDynamicCount));
    }

    @Test
    public void i2HomepageShowsTheProfileAndSharesItsLink() {
        UserCenterActivity center = openFromMine(openMine(ME), R.id.mine_iv_head, UserCenterActivity.class);
        waitUntil("the homepage", () -> text(center, R.id.user_center_textName).equals("小咕"));
        assertEquals("周末常在漫展", text(center, R.id.user_center_textContent));
        assertEquals("COSER", text(center, R.id.user_center_item_text1));
        click(center, R.id.right_icon);
        // The share button passes a ShootShareBean, which must carry share type 6 and a link
        // ending in the member page for id 10001.
        ShootShareBean share = waitForStart(ShootShareActivity.class).getParcelableExtra("share_bean");
        assertEquals(6, share.getShareType());
        assertTrue(share.getWebUrl(), share.getWebUrl().endsWith("h5/member.html?id=10001"));
    }

    @Test
    public void i3ChangingTheBackgroundUploadsItAsTheWallpaper() throws Exception {
        UserCenterActivity center = openFromMine(openMine(ME), R.id.mine_iv_head, UserCenterActivity.class);
        // Denying the storage permission opens no picker.
        click(center, R.id.user_center_textChangeBg);
        // The permission request arrives as a started intent. Answering it with the platform's
        // permission-name and result extras, marked as denied, simulates a refusal.
        Intent ask = nextStarted();
        shadowOf(center).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{android.content.pm.PackageManager.PERMISSION_DENIED}));
        waitForToast(center.getString(R.string.permission_photo));
        // After the refusal toast, a null from nextStarted shows that no picker was opened.
        assertNull(nextStarted());
        // Granting the permission up front makes the second click skip the request and go straight
        // to the picker that pickPicture expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(center, R.id.user_center_textChangeBg);
        pickPicture(center);
        waitForToast("修改成功");
        String wallpaper = QaqApplication.currentUser().getWallpaper();
        // The uploaded file is served under BASE_URL + "f/u", and the same URL has to be stored
        // both in the local current user and on the server.
        assertTrue(wallpaper, wallpaper.startsWith(Config.BASE_URL + "f/u"));
        assertEquals(wallpaper, api(ME, "member.json").getAsJsonObject("data").get("wallpaper").getAsString());
    }

    @Test
    public void i4EditedProfileShowsOnTheHomepageAndAnEmptyNicknameIsRefused() throws Exception {
        MineFragment mine = openMine(ME);
        UserCenterActivity center = openFromMine(mine, R.id.mine_iv_head, UserCenterActivity.class);
        click(center, R.id.user_center_textChangeData);
        CompleteDataActivity edit = start(CompleteDataActivity.class, waitForStart(CompleteDataActivity.class));
        type(edit, R.id.complete_editNick, "");
        click(edit, R.id.complete_save);
        // The refusal toast is read at once, without waitForToast.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.complete_editNick, "小咕咕");
        type(edit, R.id.complete_textSign, "新的签名");
        click(edit, R.id.complete_sexLayout);
        // The sex choice is a PopupWindow, taken as the latest one the application shadow
        // recorded. Choosing the man option shows "男", which the server stores as sex 0 (checked
        // at the end).
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(sex.getContentView().findViewById(R.id.man));
        assertEquals("男", text(edit, R.id.complete_textSex));
        click(edit, R.id.complete_addressLayout);
        Intent cityIntent = waitForStart(CityActivity.class);
        CityActivity city = start(CityActivity.class, cityIntent);
        RecyclerView cities = city.findViewById(R.id.city_recyclerView);
        // rows is called only to lay the city list out so that child 1 exists. The city chosen is
        // read back from the result instead of being hard-coded.
        rows(cities);
        tap(cities.getChildAt(1).findViewById(R.id.city_item_tv_name));
        String picked = shadowOf(city).getResultIntent().getStringExtra("city");
        // CityActivity's result code and intent are delivered to the editor by hand through its
        // shadow.
        shadowOf(edit).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals(picked, text(edit, R.id.complete_textAddress));
        click(edit, R.id.complete_save);
        waitForToast("修改成功");

        // Granting first means no permission request comes between the tap and the picker intent
        // that pickPicture waits for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit, R.id.complete_imageHead);
        pickPicture(edit);
        // The avatar upload completes asynchronously, so the test polls the current user until its
        // avatar points at an uploaded file.
        waitUntil("the avatar upload", () -> QaqApplication.currentUser().getAvatar().startsWith(Config.BASE_URL + "f/u"));

        // Opening the homepage again from the mine tab loads it fresh, so it shows the saved
        // nickname and signature.
        UserCenterActivity again = openFromMine(mine, R.id.mine_iv_head, UserCenterActivity.class);
        waitUntil("the edited homepage", () -> text(again, R.id.user_center_textName).equals("小咕咕"));
        assertEquals("新的签名", text(again, R.id.user_center_textContent));
        JsonObject me = api(ME, "member.json").getAsJsonObject("data");
        assertEquals(picked, me.get("city").getAsString());
        assertEquals(0, me.get("sex").getAsInt());
    }

    @Test
    public void i5AuthorApplicationIsStoredAndItsStatusShown() throws Exception {
        MineFragment mine = openMine(ME);
        tap(mine.getView().findViewById(R.id.mineAuthorLayout));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = popup.getContentView();
        // The popup's status text fills in only after the server replies, hence the wait.
        waitUntil("the author status", () -> text(v, R.id.author_status).equals("未认证"));
        tap(v.findViewById(R.id.author_operate));
        waitForToast("申请已提交，请等待审核");
        waitUntil("the new status", () -> text(v, R.id.author_status).equals("审核中"));
        // Once the application is pending, the operate button is disabled, and the server reports
        // is_coser_auth as 1.
        assertFalse(v.findViewById(R.id.author_operate).isEnabled());
        assertEquals(1, api(ME, "GET my/authentication.json").getAsJsonObject("data").get("is_coser_auth").getAsInt());
        // A second application while one is under review is refused.
        assertEquals("认证申请审核中", api(ME, "my/authentication.json").get("msg").getAsString());
    }

    @Test
    public void i5AuthorApplicationNeedsAPublishedDynamic() throws Exception {
        // A newly added user has no published dynamic. Tapping the author entry toasts the same
        // refusal text the API returns when called directly.
        ApiServer.addUser("13800000009", "123456");
        MineFragment mine = openMine("13800000009");
        tap(mine.getView().findViewById(R.id.mineAuthorLayout));
        assertEquals("至少要发布一次正片哦", ShadowToast.getTextOfLatestToast());
        assertEquals("至少要发布一次正片哦", api("13800000009", "my/authentication.json").get("msg").getAsString());
    }

    @Test
    public void i6FansAndFollowingListTheFollowsMade() throws Exception {
        // addUser returns the new user's id, which is used as following_id and later compared with
        // the id passed to OtherUserCenterActivity.
        String third = ApiServer.addUser("13800000003", "123456");
        api(OTHER, "my/operate/social.json", "following_id", "10001", "type", "1");
        api(ME, "my/operate/social.json", "following_id", "10002", "type", "1");
        api(ME, "my/operate/social.json", "following_id", third, "type", "1");
        MineFragment mine = openMine(ME);
        MineFansAttentionActivity fans = openFromMine(mine, R.id.mineFansLayout, MineFansAttentionActivity.class);
        // Only OTHER follows ME, so there is one fan row. ME follows 10002 and then the new user,
        // so the new user is following row 1.
        waitUntil("the fans", () -> rows(fans).size() == 1);
        assertEquals("粉丝 1", text(fans, R.id.fans_attention_tv_count));
        assertTrue(rows(fans).get(0), rows(fans).get(0).contains("阿探"));
        MineFansAttentionActivity following = openFromMine(mine, R.id.mineAttentionLayout, MineFansAttentionActivity.class);
        waitUntil("the following", () -> rows(following).size() == 2);
        assertEquals("关注 2", text(following, R.id.fans_attention_tv_count));
        assertTrue(rows(following).get(1), rows(following).get(1).contains("用户0003"));
        tap(row(following, 1));
        assertEquals(third, waitForStart(OtherUserCenterActivity.class).getStringExtra("id"));
    }

    @Test
    public void i7InvitationPageOpensWithMyUserId() {
        WebViewActivity web = openFromMine(openMine(ME), R.id.mineInvitationCodeLayout, WebViewActivity.class);
        assertEquals("我的邀请码", web.getIntent().getStringExtra("title"));
        android.webkit.WebView page = web.findViewById(R.id.webView);
        // The invite page URL carries the current user id as user_id. The WebView shadow records
        // the last URL loaded.
        assertEquals(Config.BASE_URL + "h5/invite.html?user_id=10001", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void i9LikedTanItemsListWhatWasCollected() throws Exception {
        api(ME, "my/operate/collection.json", "type", "2", "id", "20005");
        api(ME, "my/operate/collection.json", "type", "2", "id", "20006");
        LikeTanActivity liked = openFromMine(openMine(ME), R.id.mineLikeTanLayout, LikeTanActivity.class);
        // Exactly the two type-2 collections appear as rows.
        waitUntil("the liked tan items", () -> rows(liked).size() == 2);
        String shown = String.join("\n", rows(liked));
        assertTrue(shown, shown.contains("二手手办") && shown.contains("漫展跟妆"));
    }

    @Test
    public void i11LikedPostsAndDreamsListWhatWasCollected() throws Exception {
        api(ME, "my/operate/collection.json", "type", "1", "id", "20003");
        api(ME, "my/operate/collection.json", "type", "3", "id", "20009");
        LikeDynamicActivity liked = openFromMine(openMine(ME), R.id.mineLikeDynamicLayout, LikeDynamicActivity.class);
        waitUntil("the liked posts and dreams", () -> rows(liked).size() == 2);
        // Rows come newest first: 20009, collected last, is row 0.
        assertTrue(rows(liked).get(0), rows(liked).get(0).contains("买一台新相机"));
        assertTrue(rows(liked).get(1), rows(liked).get(1).contains("场照分享"));
    }

    private static AddAddressActivity openAddAddress(Intent intent) {
        AddAddressActivity add = start(AddAddressActivity.class, intent);
        // The add screen shows a dialog while it loads its region list. Waiting for that dialog to
        // close means the area picker has data. If no dialog was ever shown, getLatestDialog
        // returns null and this throws.
        waitUntil("the region list", () -> !ShadowDialog.getLatestDialog().isShowing());
        return add;
    }

    @Test
    public void i13AddingAnAddressPicksItsRegionAndRefusesAShortDetail() {
        MineFragment mine = openMine(ME);
        AddressActivity addresses = openFromMine(mine, R.id.mineAddressLayout, AddressActivity.class);
        click(addresses, R.id.addAddress);
        AddAddressActivity add = openAddAddress(waitForStart(AddAddressActivity.class));
        type(add, R.id.receiverName, "小咕");
        type(add, R.id.receiverPhone, "13900000001");
        click(add, R.id.receiverAreaLayout);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the area picker without scrolling keeps its first entries, which gives the
        // region string checked below.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("北京市北京市东城区", text(add, R.id.receiverArea));
        // "长安街1" has four characters, one below the five-character minimum the save enforces;
        // adding "号" below makes five.
        type(add, R.id.receiverAddress, "长安街1");
        click(add, R.id.right_text);
        assertEquals("收货人详细地址不少于5个字符", ShadowToast.getTextOfLatestToast());
        type(add, R.id.receiverAddress, "长安街1号");
        click(add, R.id.right_text);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        waitUntil("the new address", () -> rows(addresses).size() == 1);
        // The phone is masked to its first two and last four digits (13900000001 becomes
        // 13******0001), and district and detail are joined into one text.
        assertTrue(rows(addresses).get(0), rows(addresses).get(0).startsWith("小咕|13******0001|北京市北京市东城区长安街1号|"));
        // The only address is the default, shown by its checked box.
        assertTrue(((android.widget.CheckBox) row(addresses, 0).findViewById(R.id.addressCheckBox)).isChecked());
    }

    @Test
    public void i12AddressesAreSetDefaultEditedDeletedPickedAndAtMostFive() throws Exception {
        // Five addresses are seeded through the API, and the sixth call is refused, so the server
        // enforces the limit of five as well as the screen.
        for (int i = 1; i <= 5; i++) {
            api(ME, "my/member/address.json", "type", "1", "name", "收件人" + i, "tel", "1390000000" + i, "district", "上海市上海市黄浦区", "address", "南京东路" + i + "号");
        }
        assertEquals("收获地址最多添加五个", api(ME, "my/member/address.json", "type", "1", "name", "收件人6", "tel", "13900000006", "district", "上海市上海市黄浦区", "address", "南京东路6号").get("msg").getAsString());
        MineFragment mine = openMine(ME);
        AddressActivity addresses = openFromMine(mine, R.id.mineAddressLayout, AddressActivity.class);
        waitUntil("the addresses", () -> rows(addresses).size() == 5);
        click(addresses, R.id.addAddress);
        assertEquals("收获地址最多添加五个", ShadowToast.getTextOfLatestToast());

        // Checking row 2 makes it the default. The old default in row 0 is unchecked only after
        // the list reloads, hence the wait.
        tap(row(addresses, 2).findViewById(R.id.addressCheckBox));
        waitForToast("修改默认成功");
        waitUntil("the new default", () -> !((android.widget.CheckBox) row(addresses, 0).findViewById(R.id.addressCheckBox)).isChecked());
        assertTrue(((android.widget.CheckBox) row(addresses, 2).findViewById(R.id.addressCheckBox)).isChecked());

        tap(row(addresses, 1).findViewById(R.id.editAddress));
        // Opening the editor from a row fills it with that address, so row 1 shows the second
        // recipient.
        AddAddressActivity edit = openAddAddress(waitForStart(AddAddressActivity.class));
        assertEquals("收件人2", text(edit, R.id.receiverName));
        type(edit, R.id.receiverName, "新收件人");
        click(edit, R.id.right_text);
        waitForToast("修改成功");
        waitUntil("the edited address", () -> rows(addresses).get(1).startsWith("新收件人|"));

        // Deleting the default makes the first one left the default.
        tap(row(addresses, 2).findViewById(R.id.deleteAddress));
        confirm();
        waitForToast("删除成功");
        waitUntil("the deletion", () -> rows(addresses).size() == 4);
        assertFalse(String.join("\n", rows(addresses)).contains("收件人3"));
        // Row 0 is checked after the default is removed.
        assertTrue(((android.widget.CheckBox) row(addresses, 0).findViewById(R.id.addressCheckBox)).isChecked());

        Activity main = mine.getActivity();
        // Passing true opens the address list for picking. Tapping a row there ends it with
        // RESULT_OK and the address as a parcelable extra.
        AddressActivity.startThisForResult(main, true);
        Intent pick = waitForStart(AddressActivity.class);
        AddressActivity picker = start(AddressActivity.class, pick);
        waitUntil("the addresses to pick", () -> rows(picker).size() == 4);
        tap(row(picker, 1));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ReceiveAddressBean picked = shadowOf(picker).getResultIntent().getParcelableExtra("address");
        assertEquals("新收件人", picked.getName());
        // District and detail are separate fields; joined, they give the full address of the
        // edited row 1.
        assertEquals("上海市上海市黄浦区南京东路2号", picked.getDistrict() + picked.getAddress());
    }

    @Test
    public void i10MyPostsAreListedEditedAndDeleted() throws Exception {
        MineDynamicActivity mineDynamics = openFromMine(openMine(ME), R.id.mineDynamicLayout, MineDynamicActivity.class);
        waitUntil("my posts", () -> String.join("\n", rows(mineDynamics)).contains("春日正片"));
        assertTrue(String.join("\n", rows(mineDynamics)).contains("想凑齐一套正式的服装"));
        // before is counted once the list has loaded, so the deletion check is relative to what
        // was shown.
        int before = rows(mineDynamics).size();
        tap(row(mineDynamics, 0).findViewById(R.id.editDynamic));
        ReleaseDynamicActivity edit = start(ReleaseDynamicActivity.class, waitForStart(ReleaseDynamicActivity.class));
        waitUntil("the post in its editor", () -> texts(edit.getWindow().getDecorView()).contains("樱花季的一组片子"));

        tap(row(mineDynamics, 0).findViewById(R.id.deleteDynamic));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling with the negative button must leave the list as it was.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(before, rows(mineDynamics).size());
        tap(row(mineDynamics, 0).findViewById(R.id.deleteDynamic));
        confirm();
        waitUntil("the deletion", () -> rows(mineDynamics).size() == before - 1);
        assertFalse(String.join("\n", rows(mineDynamics)).contains("春日正片"));
        // One post remains for 10001 on the server after the deletion.
        assertEquals(1, api(null, "GET member/dynamic.json", "user_id", "10001").getAsJsonObject("data").get("count").getAsInt());
    }

    @Test
    public void i14MyCommentsListWhatIWrote() throws Exception {
        // OTHER comments first, and ME replies with parent_id set to that comment's _id, so ME's
        // row also shows the quoted parent text. OTHER then sets status 0 on 20003, after which
        // tapping that comment toasts that the dynamic was deleted.
        JsonObject theirs = api(OTHER, "my/operate/comment.json", "type", "1", "id", "20003", "content", "欢迎来看").getAsJsonObject("data");
        api(ME, "my/operate/comment.json", "type", "1", "id", "20003", "content", "拍得真好", "parent_id", theirs.get("_id").getAsString());
        api(ME, "my/operate/comment.json", "type", "2", "id", "20009", "content", "支持一下");
        api(OTHER, "my/dynamic/update.json", "id", "20003", "status", "0");
        MainActivity main = startLoggedIn(ME, "123456");
        // Tab 3 is the one whose view holds the message_comment entry.
        main.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.message_comment).performClick();
        CommentActivity comments = start(CommentActivity.class, waitForStart(CommentActivity.class));
        waitUntil("my comments", () -> rows(comments).size() == 2);
        // Comments are listed newest first, so the later comment on 20009 is row 0.
        assertTrue(rows(comments).get(0), rows(comments).get(0).contains("支持一下") && rows(comments).get(0).contains("买一台新相机"));
        assertTrue(rows(comments).get(1), rows(comments).get(1).contains("拍得真好") && rows(comments).get(1).contains("欢迎来看"));
        tap(row(comments, 1));
        assertEquals("该动态已删除", ShadowToast.getTextOfLatestToast());
        tap(row(comments, 0));
        // A comment on a dream opens DreamDetailsActivity with that dream's id.
        assertEquals("20009", waitForStart(DreamDetailsActivity.class).getStringExtra("dreamId"));
    }

    private static RecyclerView tanList(MineTanActivity tan, int tanType) {
        // Pages are fragments told apart by their tanType argument: 1 for goods and 2 for skills
        // in the tests below. Only pages already created are searched.
        for (Fragment f : tan.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("tanType") == tanType) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tan page of type " + tanType);
    }

    @Test
    public void i8MyTanItemsOpenTheirDetailsAndEditorsAndGoOffSale() throws Exception {
        MineTanActivity tan = openFromMine(openMine(ME), R.id.mineTanLayout, MineTanActivity.class);
        RecyclerView goods = tanList(tan, 1);
        waitUntil("my goods", () -> rows(goods).size() == 1);
        assertTrue(rows(goods).get(0), rows(goods).get(0).contains("原创手办"));
        tap(goods.getChildAt(0).findViewById(R.id.tanEdit));
        ReleaseMascotActivity editor = start(ReleaseMascotActivity.class, waitForStart(ReleaseMascotActivity.class));
        waitUntil("the goods in its editor", () -> texts(editor.getWindow().getDecorView()).contains("原创手办"));

        ((android.support.v4.view.ViewPager) tan.findViewById(R.id.mine_tan_viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView skills = tanList(tan, 2);
        waitUntil("my skills", () -> rows(skills).size() == 1);
        assertTrue(rows(skills).get(0), rows(skills).get(0).contains("外景摄影"));
        tap(skills.getChildAt(0));
        assertEquals("20007", waitForStart(SkillDetailsActivity.class).getStringExtra("skillId"));
        tap(goods.getChildAt(0).findViewById(R.id.tanRemove));
        confirm();
        // The goods list sits two levels inside a MultiStateView, which switches to EMPTY once the
        // only item goes off sale.
        MultiStateView state = (MultiStateView) goods.getParent().getParent();
        waitUntil("the goods page to empty", () -> state.getViewState() == MultiStateView.ViewState.EMPTY);
        // Status 1 with type 1 counts ME's goods still on sale, which is now 0.
        assertEquals(0, api(null, "GET member/tantan.json", "user_id", "10001", "status", "1", "type", "1").getAsJsonObject("data").get("count").getAsInt());
    }
}
