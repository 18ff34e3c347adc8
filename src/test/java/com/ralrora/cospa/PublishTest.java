package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrora.cospa.activity.home.CityActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.release.ReleaseEmbroiderActivity;
import com.ralrora.cospa.activity.release.ReleaseMascotActivity;
import com.ralrora.cospa.activity.release.ReleaseSkillActivity;
import com.ralrora.cospa.adapter.PictureAdapter;
import com.ralrora.cospa.bean.CityBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.fragment.tan.MascotFragment;
import com.ralrora.cospa.fragment.tan.SkillFragment;
import com.ralrora.cospa.fragment.tan.TanFragment;
import com.ralrora.cospa.utils.crop.CropImageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Publishing skills and goods (F1-F7), the city picker (K4) and the picture pipeline (K5). */
@Config(qualifiers = "w411dp-h2400dp")

public class PublishTest extends AppTest {

    private static final String PHONE = "13900000001";
    private static final String PASSWORD = "123456";

    @Before
    public void freshToast() {
        ReflectionHelpers.setStaticField(com.ralrora.cospa.view.Toast.class, "toast", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** F1: the tan tab's release icon opens the popup; a skill chip opens the skill form, a goods chip the goods form. */
    @Test
    public void releasePopupOpensTheFormOfTheChosenCategory() {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        Intent skill = chooseCategory(main, true, "摄影");
        assertEquals(ReleaseSkillActivity.class.getName(), skill.getComponent().getClassName());
        assertEquals("22", skill.getStringExtra("skillTagId"));
        assertEquals(4, skill.getIntExtra("skillType", 0));
        assertEquals(1, skill.getIntExtra("releaseType", 0));
        Intent goods = chooseCategory(main, false, "服装");
        assertEquals(ReleaseMascotActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("12", goods.getStringExtra("mascotTagId"));
        assertEquals("服装", goods.getStringExtra("tagName"));
        assertFalse(popup(main).isShowing());
    }

    /** F2: a skill with two pictures, two cities and two priced properties is published and listed in the skill market. */
    @Test
    public void publishedSkillShowsInTheSkillMarket() throws Exception {
        MainActivity main = startLoggedIn(PHONE, PASSWORD);
        ReleaseSkillActivity form = start(ReleaseSkillActivity.class, chooseCategory(main, true, "化妆"));
        RecyclerView rows = form.findViewById(R.id.release_skill_recycleView);
        waitUntil("the skill form", () -> rows.getAdapter() != null && rows.getChildCount() == 7);
        type(row(rows, 0), R.id.item_release_skill_et_title, "漫展全妆");
        addPicture(form, row(rows, 0).findViewById(R.id.item_release_skill_recyclerView), true, 1);
        addPicture(form, row(rows, 0).findViewById(R.id.item_release_skill_recyclerView), true, 2);
        for (String city : new String[]{"成都市", "上海市"}) {
            row(rows, 1).findViewById(R.id.release_city_add).performClick();
            pickCity(form, city);
        }
        type(row(rows, 2), R.id.item_release_skill_et_title, "5");
        type(row(rows, 3), R.id.item_release_skill_et_title, "古风");
        price(row(rows, 4), "199", "250");
        price(row(rows, 5), "899.5", "");
        type(row(rows, 6), R.id.release_des, "可上门");
        click(form, R.id.release_skill_iv_release);
        waitForToast("发布成功");

        TanBean skill = inMarket(main, SkillFragment.class, "漫展全妆");
        assertEquals(4, skill.getType());
        assertEquals("化妆", skill.getTag());
        assertEquals(2, skill.getImage().size());
        assertEquals(List.of("成都", "上海"), skill.getCity());
        assertEquals(2, skill.getProperty().size());
        assertEquals("单妆", skill.getProperty().get(0).getName());
        assertEquals("199.00", skill.getProperty().get(0).getPrice());
        assertEquals("899.50", skill.getProperty().get(1).getPrice());
        assertEquals("899.50", skill.getProperty().get(1).getOriginPrice());
    }

    // ---------------------------------------------------------------------------------------

    private static TanFragment tan(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TanFragment) {
                return (TanFragment) f;
            }
        }
        throw new AssertionError("no tan tab");
    }

    private static PopupWindow popup(MainActivity main) {
        return ReflectionHelpers.getField(tan(main), "releasePopupWindow");
    }

    /** Taps the tan tab's release icon, opens the skill or goods panel and taps the chip named name. */
    private static Intent chooseCategory(MainActivity main, boolean skill, String name) {
        tan(main).getView().findViewById(R.id.frame_release_tan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View content = popup(main).getContentView();
        RecyclerView chips = content.findViewById(skill ? R.id.release_skill_recycleView : R.id.release_mascot_recycleView);
        content.findViewById(skill ? R.id.release_skillLayout : R.id.release_mascotLayout).performClick();
        waitUntil("the release categories", () -> chips.getAdapter() != null && chips.getChildCount() > 0);
        for (int i = 0; i < chips.getChildCount(); i++) {
            View chip = chips.getChildAt(i);
            if (name.equals(((TextView) chip.findViewById(R.id.item_release_tv_name)).getText().toString())) {
                chip.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return waitForStart(skill ? ReleaseSkillActivity.class : ReleaseMascotActivity.class);
            }
        }
        throw new AssertionError("no chip " + name);
    }

    private static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void price(View property, String now, String original) {
        ((CheckBox) property.findViewById(R.id.release_normal_checkBox)).setChecked(true);
        type(property, R.id.release_now_price, now);
        type(property, R.id.release_original_price, original);
    }

    private static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A PNG of random pixels (incompressible: large files go through Luban's compression). */
    private static File picture(int seed, int width, int height) throws Exception {
        Random random = new Random(seed);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + seed + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * K5 from a form's picture grid: the add cell asks for the picker, the picked file comes back, is
     * compressed (and cropped when the form crops) and uploaded; waits until the grid holds count uploads.
     */
    private static void addPicture(Activity form, RecyclerView grid, boolean crops, int count) throws Exception {
        File file = picture(count, 120, 90);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.add_new_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = waitForStart(MatisseActivity.class);
        ArrayList<String> paths = new ArrayList<>(List.of(file.getAbsolutePath()));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        if (crops) {
            Intent cropIntent = waitForStart(CropImageActivity.class);
            CropImageActivity crop = start(CropImageActivity.class, cropIntent);
            shadowOf(form).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        }
        PictureAdapter pictures = (PictureAdapter) grid.getAdapter();
        waitUntil("upload " + count, () -> pictures.getImages().size() == count);
    }

    /** K4 as its callers use it: the started city picker returns the tapped city to the caller. */
    private static void pickCity(Activity caller, String name) {
        Intent intent = waitForStart(CityActivity.class);
        CityActivity city = start(CityActivity.class, intent);
        RecyclerView list = city.findViewById(R.id.city_recyclerView);
        List<CityBean> cities = ReflectionHelpers.getField(city, "data");
        for (int i = 0; i < cities.size(); i++) {
            if (name.equals(cities.get(i).getCity())) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.city_item_tv_name).performClick();
                assertTrue(city.isFinishing());
                shadowOf(caller).receiveResult(intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    /** Pulls the market list of the tan tab page to refresh and returns its item titled title. */
    private static TanBean inMarket(MainActivity main, Class<? extends Fragment> page, String title) {
        Fragment list = null;
        for (Fragment f : tan(main).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                list = f;
            }
        }
        assertNotNull(list);
        ((SmartRefreshLayout) list.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        List<?> data = ReflectionHelpers.getField(list, "data");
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
        return found[0];
    }

    /** The bytes the stand-in serves at url, decoded. */
    private static Bitmap served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
