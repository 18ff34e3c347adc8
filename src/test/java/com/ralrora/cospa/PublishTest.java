/*
 * Drives the publishing screens end to end under Robolectric. Each test starts logged in or as a
 * guest through the inherited AppTest helpers, then taps through the release popup, forms, city
 * picker, picture picker and crop, and address list. Nothing launches by itself: waitForStart
 * captures the intent a tap fires, start creates that activity, and shadowOf(...).receiveResult
 * hands its result back to the caller, so every step must follow the order the screens expect.
 * Taps are followed by idling the main looper so that posted work, dialogs and bindings settle
 * before the next lookup. Outcomes are checked both in the app's own lists and by querying the API
 * server's demand search over HTTP with listed.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrora.cospa.activity.category.CategoryListActivity;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.activity.home.CityActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.release.ReleaseEmbroiderActivity;
import com.ralrora.cospa.activity.release.ReleaseMascotActivity;
import com.ralrora.cospa.activity.release.ReleaseSkillActivity;
import com.ralrora.cospa.activity.user.AddressActivity;
import com.ralrora.cospa.activity.user.MineTanActivity;
import com.ralrora.cospa.adapter.PictureAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.CityBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.fragment.mine.MineFragment;
import com.ralrora.cospa.fragment.tan.MascotFragment;
import com.ralrora.cospa.fragment.tan.SkillFragment;
import com.ralrora.cospa.fragment.tan.TanFragment;
import com.ralrora.cospa.utils.crop.CropImageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import server.ApiServer;

/**
 * Publishing skills and goods (F1-F7), the city picker (K4) and the picture pipeline (K5). The screen is
 * tall so that every row of a form is bound: the skill form reads its values from bound rows only.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h2400dp")

public class PublishTest extends AppTest {

    /**
     * The account every logged-in test uses. pickAddress posts the same number as the address
     * telephone, so the expected receive_address strings contain it too.
     */
    private static final String PHONE = "13900000001";
    private static final String PASSWORD = "123456";

    /**
     * Runs before each test so that the add-picture cell goes straight to the picker. The K5 test
     * denies the permission part-way through to reach the refusal path.
     */
    @Before
    public void storageGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** F1: the tan tab's release icon opens the popup; a skill chip opens the skill form, a goods chip the goods form. */
    @Test
    public void releasePopupOpensTheFormOfTheChosenCategory() {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        // chooseCategory only captures the intent the chip fires and does not start the form. That
        // lets these assertions read the extras the form would receive.
        Intent skill = chooseCategory(main, true, "摄影");
        assertEquals(ReleaseSkillActivity.class.getName(), skill.getComponent().getClassName());
        // The tag id is read as a string, while skillType and releaseType are read as ints. A
        // default of 0 would show up here if an extra were missing.
        assertEquals("22", skill.getStringExtra("skillTagId"));
        assertEquals(4, skill.getIntExtra("skillType", 0));
        assertEquals(1, skill.getIntExtra("releaseType", 0));
        Intent goods = chooseCategory(main, false, "服装");
        assertEquals(ReleaseMascotActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("12", goods.getStringExtra("mascotTagId"));
        assertEquals("服装", goods.getStringExtra("tagName"));
        // The chip tap must also dismiss the popup, which chooseCategory reaches through a private
        // field of the tan fragment.
        assertFalse(popup(main).isShowing());
    }

    /** F1 as a guest: a chip sends to the login screen instead of a form, and the popup closes. */
    @Test
    public void guestChoosingACategoryIsSentToLogIn() {
        MainActivity main = startAsGuest();
        // With no current user, chooseCategory waits for LoginActivity instead of a form. The
        // isNormal flag is the only login extra checked here.
        assertTrue(chooseCategory(main, false, "手办").getBooleanExtra("isNormal", false));
        assertFalse(popup(main).isShowing());
    }

    /** F2: a skill with two pictures, two cities and two priced properties is published and listed in the skill market. */
    @Test
    public void publishedSkillShowsInTheSkillMarket() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        // The form is built from the chip's intent, so it carries the tag and type extras of 化妆.
        ReleaseSkillActivity form = start(ReleaseSkillActivity.class, chooseCategory(main, true, "化妆"));
        RecyclerView rows = form.findViewById(R.id.release_skill_recycleView);
        // This category binds seven rows: title and pictures, cities, two text rows, two priced
        // properties and a description. row() needs every one of them bound at once, which the
        // tall screen qualifier allows.
        waitUntil("the skill form", () -> rows.getAdapter() != null && rows.getChildCount() == 7);
        type(row(rows, 0), R.id.item_release_skill_et_title, "漫展全妆");
        // The count argument doubles as the picture's seed and as the total to wait for. The
        // second call therefore waits until the grid holds two uploads.
        addPicture(form, row(rows, 0).findViewById(R.id.item_release_skill_recyclerView), true, 1);
        addPicture(form, row(rows, 0).findViewById(R.id.item_release_skill_recyclerView), true, 2);
        // Each city needs its own tap on the add button, which starts CityActivity. pickCity
        // completes that round trip before the loop taps again.
        for (String city : new String[]{"成都市", "上海市"}) {
            row(rows, 1).findViewById(R.id.release_city_add).performClick();
            pickCity(form, city);
        }
        // The picker hands back 成都市, but the row shows 成都 without the 市 suffix. city() also checks
        // that the text is visibly drawn, not just set.
        assertEquals("成都", city(row(rows, 1), R.id.address_one));
        assertEquals("上海", city(row(rows, 1), R.id.address_two));
        type(row(rows, 2), R.id.item_release_skill_et_title, "5");
        type(row(rows, 3), R.id.item_release_skill_et_title, "古风");
        // price() checks the property's box before filling the current and original price, so the
        // property counts as chosen.
        price(row(rows, 4), "199", "250");
        // The original price is left empty here. The listing later reports 899.50 as both price
        // and origin price, so an empty original takes the current price.
        price(row(rows, 5), "899.5", "");
        type(row(rows, 6), R.id.release_des, "可上门");
        click(form, R.id.release_skill_iv_release);
        waitForToast("发布成功");

        // Pulls the skill market to refresh and polls its data field until an item with this title
        // arrives.
        TanBean skill = inMarket(main, SkillFragment.class, "data", "漫展全妆");
        assertEquals(4, skill.getType());
        assertEquals("化妆", skill.getTag());
        assertEquals(2, skill.getImage().size());
        assertEquals(List.of("成都", "上海"), skill.getCity());
        assertEquals(2, skill.getProperty().size());
        assertEquals("单妆", skill.getProperty().get(0).getName());
        // Prices come back with two decimals: "199" becomes 199.00 and "899.5" becomes 899.50.
        assertEquals("199.00", skill.getProperty().get(0).getPrice());
        assertEquals("899.50", skill.getProperty().get(1).getPrice());
        assertEquals("899.50", skill.getProperty().get(1).getOriginPrice());
        // Opens the details screen through the row's list_image view. The collected texts must
        // include a property name and the shortened city.
        List<String> shown = details(main, SkillFragment.class, "data", skill, R.id.list_image, SkillDetailsActivity.class);
        assertTrue(shown.toString(), shown.containsAll(List.of("全天跟妆", "成都")));
    }

    /** F2 checks: a fourth city, a form without a picture and a checked property without a price are refused. */
    @Test
    public void skillFormRefusesAFourthCityAMissingPictureAndAnEmptyPrice() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        ReleaseSkillActivity form = start(ReleaseSkillActivity.class, chooseCategory(main, true, "摄影"));
        RecyclerView rows = form.findViewById(R.id.release_skill_recycleView);
        // The 摄影 form binds six rows, one fewer than 化妆, so row 3 is the property whose half-day
        // price is tested below.
        waitUntil("the skill form", () -> rows.getAdapter() != null && rows.getChildCount() == 6);
        for (String city : new String[]{"北京市", "广州市", "杭州市"}) {
            row(rows, 1).findViewById(R.id.release_city_add).performClick();
            pickCity(form, city);
        }
        // A fourth tap is refused with a toast. The null from nextStarted shows that no picker was
        // launched.
        row(rows, 1).findViewById(R.id.release_city_add).performClick();
        waitForToast("最多只能选择三个地址");
        assertEquals(null, nextStarted());
        type(row(rows, 0), R.id.item_release_skill_et_title, "旅拍");
        type(row(rows, 2), R.id.item_release_skill_et_title, "3");
        // The checks run in a fixed order: a picture, then at least one checked property, then a
        // current price, then a non-negative price. Each click here clears the previous refusal
        // and meets the next one.
        click(form, R.id.release_skill_iv_release);
        waitForToast("请先上传图片");
        addPicture(form, row(rows, 0).findViewById(R.id.item_release_skill_recyclerView), true, 1);
        click(form, R.id.release_skill_iv_release);
        waitForToast("至少勾选一项");
        price(row(rows, 3), "", "300");
        click(form, R.id.release_skill_iv_release);
        waitForToast("请设置半天现价");
        // -1 passes the empty check but fails the lower bound, so the toast changes from the
        // missing-price message to the below-zero one.
        price(row(rows, 3), "-1", "300");
        click(form, R.id.release_skill_iv_release);
        waitForToast("半天现价不能小于0");
        // None of the refusals closes the form.
        assertFalse(form.isFinishing());
    }

    /** F2 from a category's "publish here": 秀娘 is a requirement (type 5) with no city row, its budget sent as the price. */
    @Test
    public void requirementIsPublishedFromItsCategoryWithItsBudgetAsPrice() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        // Selecting this tab brings up the market whose skill page is searched next. marketPage
        // needs that page's view to exist.
        main.tabLayout.getTabAt(2).select();
        View market = marketPage(main, SkillFragment.class).getView();
        waitUntil("the skill categories", () -> withText(market, "秀娘") != null);
        View chip = withText(market, "秀娘");
        // The matched text view sits inside the chip. Climbing to the direct child of the
        // RecyclerView makes the tap land on the list item itself.
        while (!(chip.getParent() instanceof RecyclerView)) {
            chip = (View) chip.getParent();
        }
        chip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryListActivity category = start(CategoryListActivity.class, waitForStart(CategoryListActivity.class));
        // The category screen holds several fragments. Only the one whose categoryId argument is
        // "23" gets its goto button tapped, and fragments without arguments are skipped.
        for (Fragment f : category.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "23".equals(f.getArguments().getString("categoryId"))) {
                f.getView().findViewById(R.id.category_goto).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Intent intent = waitForStart(ReleaseSkillActivity.class);
        assertEquals(5, intent.getIntExtra("skillType", 0));
        ReleaseSkillActivity form = start(ReleaseSkillActivity.class, intent);
        RecyclerView rows = form.findViewById(R.id.release_skill_recycleView);
        // The requirement form binds only three rows and has no city row, so row 1 is the budget.
        waitUntil("the requirement form", () -> rows.getAdapter() != null && rows.getChildCount() == 3);
        type(row(rows, 0), R.id.item_release_skill_et_title, "求绣一件披风");
        addPicture(form, row(rows, 0).findViewById(R.id.item_release_skill_recyclerView), true, 1);
        click(form, R.id.release_skill_iv_release);
        // The budget is checked after the picture, so the picture added just above is what lets
        // this refusal show.
        waitForToast("请设置预算");
        type(row(rows, 1), R.id.item_release_skill_et_title, "800");
        click(form, R.id.release_skill_iv_release);
        waitForToast("发布成功");
        // Reads the server's search for tag 23 directly, independent of any list in the app.
        JsonObject requirement = listed("23", "求绣一件披风");
        assertEquals(5, requirement.get("type").getAsInt());
        // The typed budget 800 is stored as the price "800.00", and the explain array stays empty.
        assertEquals("800.00", requirement.get("price").getAsString());
        assertEquals(0, requirement.getAsJsonArray("explain").size());
    }

    /** F4: a goods item of each kind - new, idle with a picked condition, rent with a picked return address - is published and listed. */
    @Test
    public void publishedGoodsOfEachKindShowInTheGoodsMarket() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        // goodsForm fills every shared field and adds one cropped picture, leaving only the fields
        // of the chosen mode.
        ReleaseMascotActivity fresh = goodsForm(main, R.id.release_mascot_newLayout, "初音手办");
        // A stock of 0 is refused with the toast below, and 3 is then accepted.
        type(fresh, R.id.release_mascot_et_time, "0");
        click(fresh, R.id.release_mascot_release);
        waitForToast("库存数量不能小于0");
        type(fresh, R.id.release_mascot_et_time, "3");
        click(fresh, R.id.release_mascot_release);
        waitForToast("发布成功");

        ReleaseMascotActivity idle = goodsForm(main, R.id.release_mascot_idleLayout, "闲置手办");
        // In idle mode this view opens a condition dialog rather than an address list. Its
        // NumberPicker is found in the dialog's decor view and set to value 2, which the listing
        // later reports as 九成新.
        click(idle, R.id.release_mascot_tv_address);
        AlertDialog conditions = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) find(conditions.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(2);
        conditions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(idle, R.id.release_mascot_release);
        waitForToast("发布成功");

        ReleaseMascotActivity rent = goodsForm(main, R.id.release_mascot_rentLayout, "租借手办");
        // Rent mode adds a deposit and a lease term. Its first release attempt is refused because
        // no return address is set yet.
        type(rent, R.id.release_mascot_pledge_price, "500");
        type(rent, R.id.release_mascot_et_time, "7");
        click(rent, R.id.release_mascot_release);
        waitForToast(rent.getString(R.string.release_mascot_address_empty));
        pickAddress(rent);
        click(rent, R.id.release_mascot_release);
        waitForToast("发布成功");

        // The goods market page keeps its items in a field named listData, not data as on the
        // skill page.
        TanBean listedRent = inMarket(main, MascotFragment.class, "listData", "租借手办");
        assertEquals(3, listedRent.getType());
        // On this page the details screen opens through the mascotItemLayout view of the row.
        assertTrue(details(main, MascotFragment.class, "listData", listedRent, R.id.mascotItemLayout, MascotDetailsActivity.class).contains("租借手办"));
        // The first two items are read straight from the server under tag 11, the tag the 手办 chip
        // carries.
        assertEquals("3", listed("11", "初音手办").get("qty").getAsString());
        assertEquals("九成新", listed("11", "闲置手办").get("condition").getAsString());
        JsonObject rented = listed("11", "租借手办");
        assertEquals(3, rented.get("type").getAsInt());
        assertEquals("500.00", rented.get("deposit").getAsString());
        assertEquals(7, rented.get("lease_term").getAsInt());
        // The return address is stored as one string: name, phone and district plus street, joined
        // by spaces, exactly as pickAddress posts them.
        assertEquals("小咕 13900000001 上海市浦东新区世纪大道1号", rented.get("receive_address").getAsString());
        assertEquals("128.00", rented.get("price").getAsString());
        // deliver_address holds the city picked in goodsForm, with its 市 suffix kept.
        assertEquals("北京市", rented.get("deliver_address").getAsString());
    }

    /** F6: an embroidery request with two uploaded pictures, an accept type and the fast flag is stored under its category. */
    @Test
    public void embroideryRequestWithTwoPicturesIsStored() throws Exception {
        startLoggedIn(PHONE, PASSWORD);
        // The form is started directly with category extras instead of through the popup. imageUrl
        // points at a file path on the API server.
        Intent intent = new Intent().putExtra("mascotId", "23").putExtra("mascotName", "秀娘").putExtra("imageUrl", Config.BASE_URL + "f/icon.png");
        ReleaseEmbroiderActivity form = start(ReleaseEmbroiderActivity.class, intent);
        // The heading is 发布 followed by the mascotName extra.
        assertEquals("发布秀娘", ((TextView) form.findViewById(R.id.release_embroider_name)).getText().toString());
        type(form, R.id.release_embroider_et_title, "绣一面团扇");
        click(form, R.id.release_embroider_release);
        waitForToast(form.getString(R.string.embroider_image));
        RecyclerView grid = form.findViewById(R.id.release_embroider_recyclerView);
        // crops is false because this grid skips the crop step, so addPicture goes from the picker
        // result straight to the upload.
        addPicture(form, grid, false, 1);
        addPicture(form, grid, false, 2);
        type(form, R.id.release_embroider_et_type, "苏绣");
        type(form, R.id.release_embroider_et_replenish, "月底前要");
        ((CheckBox) form.findViewById(R.id.release_embroider_pressingCheckBox)).setChecked(true);
        click(form, R.id.release_embroider_release);
        // Here success shows as the form finishing rather than as a toast.
        waitUntil("the request stored", form::isFinishing);

        JsonObject request = listed("23", "绣一面团扇");
        assertEquals(5, request.get("type").getAsInt());
        assertEquals("苏绣", request.get("accept_type").getAsString());
        // The pressing checkbox is stored as the string "1".
        assertEquals("1", request.get("is_fast").getAsString());
        assertEquals("月底前要", request.get("content").getAsString());
        // The stored image URLs must match the grid's uploaded URLs one by one and in the same
        // order.
        List<String> pictures = ((PictureAdapter) grid.getAdapter()).getImages();
        assertEquals(2, request.getAsJsonArray("image").size());
        for (int i = 0; i < 2; i++) {
            assertEquals(pictures.get(i), request.getAsJsonArray("image").get(i).getAsString());
        }
    }

    /** K4: the picker lists 全国 then the asset's cities by letter, one letter header each, and hands back the tapped name. */
    @Test
    public void cityPickerListsTheAssetCitiesAndReturnsTheTappedOne() {
        startLoggedIn(PHONE, PASSWORD);
        // A tag id is all the form needs for its city field to work.
        ReleaseMascotActivity form = start(ReleaseMascotActivity.class, new Intent().putExtra("mascotTagId", "11"));
        click(form, R.id.release_mascot_et_city);
        Intent intent = waitForStart(CityActivity.class);
        CityActivity city = start(CityActivity.class, intent);
        // Reads the picker's backing list through reflection.
        List<CityBean> cities = ReflectionHelpers.getField(city, "data");
        assertEquals("全国", cities.get(0).getCity());
        // The picker holds 51 entries in all, with 全国 first.
        assertEquals(51, cities.size());
        // Starting at 2 leaves 全国 at index 0 out of the ordering check. Every later adjacent pair
        // must be non-decreasing by sort letter.
        for (int i = 2; i < cities.size(); i++) {
            assertTrue(cities.get(i - 1).getSortLetters().compareTo(cities.get(i).getSortLetters()) <= 0);
        }
        RecyclerView list = city.findViewById(R.id.city_recyclerView);
        // Child 1 is the first lettered city and shows header A. Child 2 shares its letter, so its
        // header is GONE.
        assertEquals("A", ((TextView) list.getChildAt(1).findViewById(R.id.city_item_tv_catalog)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.city_item_tv_catalog).getVisibility());
        // Tapping the name is what sets RESULT_CITY and finishes the picker. Child 3 must be 北京市
        // for the next assertion to hold.
        list.getChildAt(3).findViewById(R.id.city_item_tv_name).performClick();
        assertEquals(CityActivity.RESULT_CITY, shadowOf(city).getResultCode());
        assertEquals("北京市", shadowOf(city).getResultIntent().getStringExtra("city"));
        // The result is delivered back by hand. This form shows the full name with 市, unlike the
        // skill form's city slots.
        shadowOf(form).receiveResult(intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("北京市", ((TextView) form.findViewById(R.id.release_mascot_et_city)).getText().toString());
    }

    /** K5: a large picked picture is compressed, cropped square and uploaded; the stand-in serves the cropped bytes; without storage permission only a toast shows. */
    @Test
    public void pickedPictureIsCompressedCroppedAndUploaded() throws Exception {
        startLoggedIn(PHONE, PASSWORD);
        ReleaseMascotActivity form = start(ReleaseMascotActivity.class, new Intent().putExtra("mascotTagId", "11"));
        RecyclerView grid = form.findViewById(R.id.release_mascot_recycleView);
        // A 600×400 image of random pixels comes out above 200 KB as PNG, large enough to go
        // through compression. The size is asserted first so the later size check means something.
        File big = picture(7, 600, 400);
        assertTrue(big.length() > 200 * 1024);
        // With no picture yet, the add cell is the grid's first child.
        grid.getChildAt(0).findViewById(R.id.add_new_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = waitForStart(MatisseActivity.class);
        // The result imitates Matisse's picker reply: one path under extra_result_selection_path.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(big.getAbsolutePath()))));
        Intent cropIntent = waitForStart(CropImageActivity.class);
        // The crop intent's data is the compressed file. Its path holds "luban", and it must be
        // smaller than the picked file.
        File compressed = new File(cropIntent.getData().getPath());
        assertTrue(compressed.getPath().contains("luban"));
        assertTrue(compressed.length() < big.length());
        // The crop is forced to a square by the 1:1 aspect extras.
        assertEquals(1, cropIntent.getIntExtra("aspect_x", 0));
        assertEquals(1, cropIntent.getIntExtra("aspect_y", 0));
        CropImageActivity crop = start(CropImageActivity.class, cropIntent);
        // The crop activity returns the cropped file in its output extra. Its bytes are compared
        // with the upload below.
        File cropped = (File) shadowOf(crop).getResultIntent().getSerializableExtra("output");
        shadowOf(form).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        PictureAdapter pictures = (PictureAdapter) grid.getAdapter();
        waitUntil("the upload", () -> pictures.getImages().size() == 1);
        // Downloading the uploaded URL must return exactly the cropped bytes.
        try (InputStream in = new URL(pictures.getImages().get(0)).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }

        // Denies storage permission and then uses the add cell at child 1, since one picture now
        // fills child 0.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.getChildAt(1).findViewById(R.id.add_new_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the permission request as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // The denial is delivered straight to the RxPermissions fragment, found by its tag, as the
        // system would deliver it after the dialog.
        form.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast(form.getString(R.string.permission_photo));
        // After the refusal only the toast appears, and no picker is started.
        assertEquals(null, nextStarted());
    }

    /** F3: my skill opened for editing from my tan items shows its saved values; the edit is saved and listed. */
    @Test
    public void editedSkillIsSavedFromMyTanItems() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        // Page 2 of my tan items holds skills. The skill titled 外景摄影 must already belong to this
        // account.
        tapMyRow(myList(openMyItems(main), 2), "外景摄影", R.id.tanEdit);
        ReleaseSkillActivity form = start(ReleaseSkillActivity.class, waitForStart(ReleaseSkillActivity.class));
        RecyclerView rows = form.findViewById(R.id.release_skill_recycleView);
        // The edit form binds the same six rows as the 摄影 release form.
        waitUntil("the saved skill", () -> rows.getAdapter() != null && rows.getChildCount() == 6);
        assertEquals("外景摄影", ((TextView) row(rows, 0).findViewById(R.id.item_release_skill_et_title)).getText().toString());
        // The saved skill's one picture is loaded back into the grid.
        assertEquals(1, ((PictureAdapter) ((RecyclerView) row(rows, 0).findViewById(R.id.item_release_skill_recyclerView)).getAdapter()).getImages().size());
        // Row 3, the first property, comes back checked with its saved price formatted as 300.00.
        assertTrue(((CheckBox) row(rows, 3).findViewById(R.id.release_normal_checkBox)).isChecked());
        assertEquals("300.00", ((TextView) row(rows, 3).findViewById(R.id.release_now_price)).getText().toString());
        assertEquals("上海", city(row(rows, 1), R.id.address_one));
        type(row(rows, 0), R.id.item_release_skill_et_title, "外景摄影 夜景");
        type(row(rows, 2), R.id.item_release_skill_et_title, "4");
        price(row(rows, 4), "520", "600");
        row(rows, 1).findViewById(R.id.release_city_add).performClick();
        // Adds a second city, while the saved one stays in slot one.
        pickCity(form, "杭州市");
        assertEquals("杭州", city(row(rows, 1), R.id.address_two));
        click(form, R.id.release_skill_iv_release);
        // An edit shows 更新成功 instead of the release toast.
        waitForToast("更新成功");

        JsonObject skill = listed("22", "外景摄影 夜景");
        // Both cities are stored in order. Property 0 keeps its saved 300.00, property 1 takes the
        // new 520.00, and the explain value comes from row 2.
        assertEquals("[\"上海\",\"杭州\"]", skill.get("city").toString());
        assertEquals("300.00", skill.getAsJsonArray("property").get(0).getAsJsonObject().get("price").getAsString());
        assertEquals("520.00", skill.getAsJsonArray("property").get(1).getAsJsonObject().get("price").getAsString());
        assertEquals("4", skill.getAsJsonArray("explain").get(0).getAsJsonObject().get("value").getAsString());
    }

    /** F3: a saved city taken off the edited skill stays off when its row is bound again, and is not sent. */
    @Test
    public void removedCityOfEditedSkillStaysRemoved() {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        tapMyRow(myList(openMyItems(main), 2), "外景摄影", R.id.tanEdit);
        ReleaseSkillActivity form = start(ReleaseSkillActivity.class, waitForStart(ReleaseSkillActivity.class));
        RecyclerView rows = form.findViewById(R.id.release_skill_recycleView);
        waitUntil("the saved skill", () -> rows.getAdapter() != null && rows.getChildCount() == 6);
        // Tapping the image inside slot one takes the saved city off the skill.
        row(rows, 1).findViewById(R.id.address_one).findViewById(R.id.view_image).performClick();
        // Forcing a rebind checks that the removal survives a new bind, not just the old view. The
        // 100 ms idle lets that layout pass run.
        rows.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.address_one).getVisibility());
        click(form, R.id.release_skill_iv_release);
        // With no city left, the release is refused.
        waitForToast("请选择城市");
    }

    /** F5: my goods of each kind open for editing locked to their kind with their saved values; the edits are saved. */
    @Test
    public void editedGoodsOfEachKindKeepTheirKindAndSaveTheEdit() throws Exception {
        // Two goods items are posted to the server for this account before login, so they appear
        // in my goods list. The image strings are sent exactly as written.
        ApiServer.post("demands", PHONE, "{\"tag_id\": \"12\", \"type\": 2, \"title\": \"闲置披风\", \"content\": \"穿过一次\", \"image\": [\"{base}f/pic1.png\"],"
                + " \"price\": \"80.00\", \"origin_price\": \"200.00\", \"freight\": \"10.00\", \"qty\": 1, \"condition\": \"九成新\", \"deliver_address\": \"上海\"}");
        ApiServer.post("demands", PHONE, "{\"tag_id\": \"12\", \"type\": 3, \"title\": \"租借汉服\", \"content\": \"整套出租\", \"image\": [\"{base}f/pic2.png\"],"
                + " \"price\": \"30.00\", \"origin_price\": \"600.00\", \"freight\": \"10.00\", \"qty\": 1, \"deposit\": \"300.00\", \"lease_term\": 3,"
                + " \"receive_address\": \"上海\", \"deliver_address\": \"上海\"}");
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        // Page 1 of my tan items holds goods.
        RecyclerView mine = myList(openMyItems(main), 1);

        // editGoods also asserts that only this kind's mode layout is visible, so the item is
        // locked to its kind.
        ReleaseMascotActivity fresh = editGoods(mine, "原创手办", R.id.release_mascot_newLayout);
        assertEquals("59.90", ((TextView) fresh.findViewById(R.id.release_mascot_now_price)).getText().toString());
        assertEquals("5", ((TextView) fresh.findViewById(R.id.release_mascot_et_time)).getText().toString());
        // Clearing the saved price makes the release fail with the empty-price toast before the
        // real edit is made.
        type(fresh, R.id.release_mascot_now_price, "");
        click(fresh, R.id.release_mascot_release);
        waitForToast(fresh.getString(R.string.release_mascot_price_empty));
        type(fresh, R.id.release_mascot_now_price, "49.9");
        type(fresh, R.id.release_mascot_et_time, "2");
        click(fresh, R.id.release_mascot_release);
        waitForToast("更新成功");

        ReleaseMascotActivity idle = editGoods(mine, "闲置披风", R.id.release_mascot_idleLayout);
        // In idle mode the tv_address view shows the saved condition rather than an address.
        assertEquals("九成新", ((TextView) idle.findViewById(R.id.release_mascot_tv_address)).getText().toString());
        type(idle, R.id.release_mascot_now_price, "70");
        click(idle, R.id.release_mascot_release);
        waitForToast("更新成功");

        ReleaseMascotActivity rent = editGoods(mine, "租借汉服", R.id.release_mascot_rentLayout);
        type(rent, R.id.release_mascot_pledge_price, "350");
        type(rent, R.id.release_mascot_et_time, "5");
        // pickAddress waits for exactly one saved address, so this test must call it only once.
        pickAddress(rent);
        click(rent, R.id.release_mascot_release);
        waitForToast("更新成功");

        // 原创手办 sits under tag 11, while the two items posted above sit under tag 12.
        JsonObject goods = listed("11", "原创手办");
        assertEquals("49.90", goods.get("price").getAsString());
        assertEquals(2, goods.get("qty").getAsInt());
        assertEquals(1, goods.get("type").getAsInt());
        // The idle edit changes the price but keeps the saved condition.
        assertEquals("70.00", listed("12", "闲置披风").get("price").getAsString());
        assertEquals("九成新", listed("12", "闲置披风").get("condition").getAsString());
        JsonObject rented = listed("12", "租借汉服");
        assertEquals("350.00", rented.get("deposit").getAsString());
        assertEquals(5, rented.get("lease_term").getAsInt());
        assertEquals("小咕 13900000001 上海市浦东新区世纪大道1号", rented.get("receive_address").getAsString());
    }

    /** F7: taking my goods item off sale asks first; cancel keeps it, confirm takes it off my list and the market. */
    @Test
    public void itemTakenOffSaleLeavesMyListAndTheMarket() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        RecyclerView list = myList(openMyItems(main), 1);
        // tanRemove opens a confirmation dialog whose message names the item.
        tapMyRow(list, "原创手办", R.id.tanRemove);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要下架原创手办?", shadowOf(confirm).getMessage().toString());
        // The negative button leaves the item listed on the server.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(listed("11", "原创手办"));
        tapMyRow(list, "原创手办", R.id.tanRemove);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty list afterwards means this was the only goods item on the account.
        waitUntil("my list without it", () -> list.getAdapter().getItemCount() == 0);
        assertNull(listed("11", "原创手办"));
        // Another item under the same tag is still listed, so only the chosen item was taken off.
        assertNotNull(listed("11", "二手手办"));
    }

    // ---------------------------------------------------------------------------------------

    private static TanFragment tan(MainActivity main) {
        // Searches the activity's top-level fragments and fails the test if no TanFragment exists.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TanFragment) {
                return (TanFragment) f;
            }
        }
        throw new AssertionError("no tan tab");
    }

    /** The city a slot of the skill form's city row shows, once it is seen to be drawn in a size and colour. */
    private static String city(View cityRow, int slot) {
        // slot is the id of one city view, such as address_one, and its text lives in that view's
        // view_right_textView.
        TextView text = cityRow.findViewById(slot).findViewById(R.id.view_right_textView);
        // The text counts as drawn only if it is shown, has a positive size and a fully opaque
        // colour.
        assertTrue(text.getText() + " drawn", text.isShown() && text.getTextSize() > 0 && Color.alpha(text.getCurrentTextColor()) == 255);
        return text.getText().toString();
    }

    private static PopupWindow popup(MainActivity main) {
        // The popup is kept in a private field of the tan fragment, so it is read by reflection.
        return ReflectionHelpers.getField(tan(main), "releasePopupWindow");
    }

    /** Taps the tan tab's release icon, opens the skill or goods panel and taps the chip named name; the form (or login) it opens. */
    private static Intent chooseCategory(MainActivity main, boolean skill, String name) {
        // The popup exists only after the icon tap and a looper idle, so popup() must not be read
        // before this.
        tan(main).getView().findViewById(R.id.frame_release_tan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View content = popup(main).getContentView();
        RecyclerView chips = content.findViewById(skill ? R.id.release_skill_recycleView : R.id.release_mascot_recycleView);
        // Tapping the panel switches the popup to skill or goods chips. The wait below covers
        // their adapter loading.
        content.findViewById(skill ? R.id.release_skillLayout : R.id.release_mascotLayout).performClick();
        waitUntil("the release categories", () -> chips.getAdapter() != null && chips.getChildCount() > 0);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View chip = chips.getChildAt(i);
            if (name.equals(((TextView) chip.findViewById(R.id.item_release_tv_name)).getText().toString())) {
                // A zero height would mean the chip was never laid out.
                assertTrue(name + " shown", chip.getHeight() > 0);
                chip.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // A guest is sent to LoginActivity. A logged-in user gets the skill or goods form,
                // depending on the panel that was tapped.
                return waitForStart(QaqApplication.currentUser() == null ? LoginActivity.class : skill ? ReleaseSkillActivity.class : ReleaseMascotActivity.class);
            }
        }
        throw new AssertionError("no chip " + name);
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for an unbound position, which would throw
        // here. That is why the forms need a screen tall enough to bind every row.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * setText fires the view's TextWatchers, so forms that track input through them see the new
     * value.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * The box is checked first, so the property counts as chosen before its prices are typed.
     */
    private static void price(View property, String now, String original) {
        ((CheckBox) property.findViewById(R.id.release_normal_checkBox)).setChecked(true);
        type(property, R.id.release_now_price, now);
        type(property, R.id.release_original_price, original);
    }

    /** A PNG of random pixels (incompressible: large files go through Luban's compression). */
    private static File picture(int seed, int width, int height) throws Exception {
        // A fixed seed makes the same pixels, and so the same file, on every run.
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Alpha is forced opaque. nextInt(0xFFFFFF) gives RGB values from 0 to 0xFFFFFE.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        // The file is named by its seed, so a second picture with the same seed overwrites the
        // first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + seed + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and the quality argument has no effect on it, so random pixels keep
            // the file large.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * K5 from a form's picture grid: the add cell asks for the picker, the picked file comes back, is
     * compressed (and cropped when the form crops) and uploaded; waits until the grid holds count uploads.
     */
    private static void addPicture(Activity form, RecyclerView grid, boolean crops, int count) throws Exception {
        // A small 120×90 picture is used, with count as its seed.
        File file = picture(count, 120, 90);
        // The add cell is always the grid's last child, after any pictures already uploaded.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.add_new_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = waitForStart(MatisseActivity.class);
        ArrayList<String> paths = new ArrayList<>(List.of(file.getAbsolutePath()));
        // Delivers the picker result by hand, as Matisse would return one selected path.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        // Forms that crop route the picture through CropImageActivity, and its result is fed back
        // the same way.
        if (crops) {
            Intent cropIntent = waitForStart(CropImageActivity.class);
            CropImageActivity crop = start(CropImageActivity.class, cropIntent);
            shadowOf(form).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        }
        PictureAdapter pictures = (PictureAdapter) grid.getAdapter();
        // count must equal the grid's total after this call, not the number added by it.
        waitUntil("upload " + count, () -> pictures.getImages().size() == count);
    }

    /** K4 as its callers use it: the started city picker returns the tapped city to the caller. */
    private static void pickCity(Activity caller, String name) {
        // The intent comes from the caller's earlier tap on its city field or add button.
        Intent intent = waitForStart(CityActivity.class);
        CityActivity city = start(CityActivity.class, intent);
        RecyclerView list = city.findViewById(R.id.city_recyclerView);
        List<CityBean> cities = ReflectionHelpers.getField(city, "data");
        for (int i = 0; i < cities.size(); i++) {
            if (name.equals(cities.get(i).getCity())) {
                // Scrolls first so the view holder at this position is bound before it is tapped.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.city_item_tv_name).performClick();
                // The tap must finish the picker. Only then is its result read and fed back to the
                // caller.
                assertTrue(city.isFinishing());
                shadowOf(caller).receiveResult(intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    /** Pulls the market list of the tan tab page to refresh and returns its item titled title. */
    private static TanBean inMarket(MainActivity main, Class<? extends Fragment> page, String field, String title) {
        Fragment list = marketPage(main, page);
        ((SmartRefreshLayout) list.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The list reference is read once. Each poll copies it, so a load that fills the list
        // meanwhile does not disturb the loop.
        List<?> data = ReflectionHelpers.getField(list, field);
        TanBean[] found = new TanBean[1];
        waitUntil("market item " + title, () -> {
            for (Object o : new ArrayList<>(data)) {
                if (o instanceof TanBean && title.equals(((TanBean) o).getTitle())) {
                    found[0] = (TanBean) o;
                    return true;
                }
            }
            return false;
        });
        // The lambda stores its match in a one-slot array, since it cannot assign a local
        // variable.
        return found[0];
    }

    private static Fragment marketPage(MainActivity main, Class<? extends Fragment> page) {
        // The market pages are child fragments of the tan fragment, not of the activity.
        for (Fragment f : tan(main).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no market page " + page.getSimpleName());
    }

    /** Taps the view clickId of the market row showing item and returns the texts of the details screen cls it opens, once loaded. */
    private static List<String> details(MainActivity main, Class<? extends Fragment> page, String field, TanBean item, int clickId, Class<? extends Activity> cls) {
        Fragment list = marketPage(main, page);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // The item came from the same list, so indexOf finds its position.
        int position = ((List<?>) ReflectionHelpers.getField(list, field)).indexOf(item);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(clickId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity details = start(cls, waitForStart(cls));
        // Waits until the item's content text is on screen, so the details have loaded and not
        // just opened.
        waitUntil("the details of " + item.getTitle(), () -> texts(details.getWindow().getDecorView()).contains(item.getContent()));
        return texts(details.getWindow().getDecorView());
    }

    /** The goods form of 手办 from the release popup in mode kind, filled but for the mode's own fields, with one picture. */
    private static ReleaseMascotActivity goodsForm(MainActivity main, int kind, String title) throws Exception {
        // Starts from the 手办 chip, then switches the form to the given mode before filling it.
        ReleaseMascotActivity form = start(ReleaseMascotActivity.class, chooseCategory(main, false, "手办"));
        click(form, kind);
        type(form, R.id.release_mascot_et_title, title);
        type(form, R.id.release_mascot_et_desc, title + "，正版");
        click(form, R.id.release_mascot_et_city);
        pickCity(form, "北京市");
        type(form, R.id.release_mascot_now_price, "128");
        type(form, R.id.release_mascot_original_price, "199");
        type(form, R.id.release_mascot_send_price, "10");
        // The goods grid crops, so the picture goes through CropImageActivity before upload.
        addPicture(form, form.findViewById(R.id.release_mascot_recycleView), true, 1);
        return form;
    }

    /** Opens my goods row titled title for editing; only the kind's own mode is shown. */
    private static ReleaseMascotActivity editGoods(RecyclerView mine, String title, int kind) {
        tapMyRow(mine, title, R.id.tanEdit);
        ReleaseMascotActivity form = start(ReleaseMascotActivity.class, waitForStart(ReleaseMascotActivity.class));
        // The form counts as loaded once the saved title appears in the title field.
        waitUntil("the saved goods", () -> title.equals(((TextView) form.findViewById(R.id.release_mascot_et_title)).getText().toString()));
        for (int mode : new int[]{R.id.release_mascot_newLayout, R.id.release_mascot_idleLayout, R.id.release_mascot_rentLayout}) {
            // The chosen kind's layout must be VISIBLE and the other two GONE.
            assertEquals(mode == kind ? View.VISIBLE : View.GONE, form.findViewById(mode).getVisibility());
        }
        return form;
    }

    /** The rent form asks the address list, in selection mode, for the return address; my saved address is picked there. */
    private static void pickAddress(ReleaseMascotActivity rent) throws Exception {
        // The current user's id and token authorise the address post.
        UserBean me = QaqApplication.currentUser();
        // A form-encoded body whose text values are URL-encoded as UTF-8.
        String form = "type=1&user_id=" + me.getUserId() + "&token=" + me.getToken() + "&name=" + URLEncoder.encode("小咕", "UTF-8")
                + "&tel=13900000001&district=" + URLEncoder.encode("上海市浦东新区", "UTF-8") + "&address=" + URLEncoder.encode("世纪大道1号", "UTF-8");
        HttpURLConnection post = (HttpURLConnection) new URL(Config.BASE_URL + "my/member/address.json").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The reply must contain "success" before the address list is opened.
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("success"));
        click(rent, R.id.release_mascot_tv_address);
        Intent pick = waitForStart(AddressActivity.class);
        AddressActivity addresses = start(AddressActivity.class, pick);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        // Waits for exactly one address row, so the account must have no saved address beforehand.
        waitUntil("my addresses", () -> list.getChildCount() == 1);
        // In selection mode, tapping the row returns it and finishes the list.
        list.getChildAt(0).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(rent).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    /** The first shown view under root that matches, or null. */
    private static View find(View root, Predicate<View> match) {
        // A hidden view is skipped together with all of its children.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first search in child order, so the first match in drawing order wins.
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // Compares the whole text, so a partial match is not found.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** From the mine tab: my tan items. */
    private static MineTanActivity openMyItems(MainActivity main) {
        // Taps the mine layout in the MineFragment and idles the looper so the new screen's intent
        // is fired.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.mineTanLayout).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return start(MineTanActivity.class, waitForStart(MineTanActivity.class));
    }

    /** The loaded list of my tan items of type 1 goods or 2 skills. */
    private static RecyclerView myList(MineTanActivity mine, int tanType) {
        ((ViewPager) mine.findViewById(R.id.mine_tan_viewPager)).setCurrentItem(tanType - 1);
        // The idle lets the pager create and attach the page's fragment before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            // Every fragment here is expected to have arguments, because getInt is called on each
            // one.
            if (f.getArguments().getInt("tanType") == tanType) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                // Waits for at least one row, so an account with no items of this type makes the
                // test fail here.
                waitUntil("my tan items", () -> list.getChildCount() > 0);
                return list;
            }
        }
        throw new AssertionError("no page " + tanType);
    }

    /** Taps the button id on my row titled title. */
    private static void tapMyRow(RecyclerView list, String title, int button) {
        View[] row = new View[1];
        waitUntil("my row " + title, () -> {
            // The slot is reset on each poll, so a row found in an earlier pass is never tapped.
            row[0] = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                // If several rows share the title, the last one wins.
                if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.tanDescription)).getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            // A refresh empties the list before it fills it again: tap only a row of the loaded list.
            return row[0] != null && list.getAdapter().getItemCount() == list.getChildCount() && !list.isLayoutRequested();
        });
        // Tapping the button is followed by an idle so that any dialog or started intent is ready
        // for the caller.
        row[0].findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown item titled title under child category tag, as the stand-in's market list returns it, or null. */
    private static JsonObject listed(String tag, String title) throws Exception {
        // row=50 caps the reply, so an item beyond the first fifty under the tag is not found.
        try (InputStream in = new URL(Config.BASE_URL + "demand/search.json?row=50&tag=" + tag).openStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("data")) {
                if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        // Returns null when no item has this title, which the off-sale test uses to confirm the
        // item was removed.
        return null;
    }
}
