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
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.activity.order.ReserveSkillActivity;
import com.ralrora.cospa.fragment.tan.MascotFragment;
import com.ralrora.cospa.fragment.tan.SkillFragment;
import com.ralrora.cospa.fragment.tan.TanFragment;

import org.junit.Test;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

public class MarketTest extends AppTest {

    private static final String BUYER = "13900000001", SELLER = "13900000002";

    private static final String FIGURE = """
            {"tag_id": "11", "type": 1, "title": "限定手办", "content": "带原盒", "image": ["{base}f/pic1.png"],
             "face_w": 64, "face_h": 80, "price": "120.00", "origin_price": "150.00", "freight": "8.00", "qty": 3,
             "deliver_address": "北京"}""";
    private static final String MAKEUP = """
            {"tag_id": "21", "type": 4, "title": "cos妆造", "content": "可上门", "image": ["{base}f/pic2.png"],
             "face_w": 80, "face_h": 64, "city": ["北京"], "property": [
              {"id": 1, "name": "单妆", "price": "199", "origin_price": "250", "unit": "次", "desc": ""},
              {"id": 2, "name": "双人妆", "price": "350", "origin_price": "400", "unit": "次", "desc": ""}]}""";

    /** The tan tab's page of the given class, once its list shows text. */
    private static View tanPage(MainActivity main, Class<? extends Fragment> page, String text) {
        main.tabLayout.getTabAt(2).select();
        TanFragment[] tan = new TanFragment[1];
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TanFragment) tan[0] = (TanFragment) f;
        }
        tan[0].viewPager.setCurrentItem(page == SkillFragment.class ? 0 : 1);
        View[] root = new View[1];
        waitUntil(text, () -> {
            for (Fragment f : tan[0].getChildFragmentManager().getFragments()) {
                if (page.isInstance(f)) root[0] = f.getView();
            }
            return root[0] != null && find(root[0], text) != null;
        });
        return root[0];
    }

    /** The visible TextView under root showing text, or null. */
    private static TextView find(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, text, all);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void collect(View view, String text, List<TextView> into) {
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
                if (v != null && v.findViewById(id) != null) found[0] = v.findViewById(id);
            }
            if (found[0] == null) list(root).scrollBy(0, 300);
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(android.app.Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static ChatActivity openedChat() {
        Intent chat = waitForStart(ChatActivity.class);
        assertTrue(chat.getBooleanExtra("isOrderChat", false));
        assertFalse(chat.getStringExtra("orderId").isEmpty());
        return start(ChatActivity.class, chat);
    }

    /** E9: another's goods item bought from its details opens the chat with the new order at price plus freight. */
    @Test
    public void buyingGoodsCreatesOrderAndOpensItsChat() {
        ApiServer.addDemand(SELLER, FIGURE);
        MainActivity main = startLoggedIn(BUYER, "123456");
        tap(inRow(tanPage(main, MascotFragment.class, "限定手办"), "限定手办", R.id.mascotItemLayout));
        MascotDetailsActivity details = start(MascotDetailsActivity.class, waitForStart(MascotDetailsActivity.class));
        waitUntil("the goods details", () -> shows(details, "限定手办"));
        click(details, R.id.mascot_details_yue);
        ChatActivity chat = openedChat();
        waitUntil("the order card", () -> shows(chat, "¥128.00"));
        assertTrue(shows(chat, "含运费¥8.00"));
        assertTrue(shows(chat, "我已下单：限定手办"));
    }

    /** E10: a filled booking form creates the order at the checked option times the quantity; an empty required row is refused. */
    @Test
    public void reservingSkillWithFilledFormCreatesOrderAndOpensItsChat() {
        ApiServer.addDemand(SELLER, MAKEUP);
        MainActivity main = startLoggedIn(BUYER, "123456");
        tap(inRow(tanPage(main, SkillFragment.class, "cos妆造"), "cos妆造", R.id.list_image));
        SkillDetailsActivity details = start(SkillDetailsActivity.class, waitForStart(SkillDetailsActivity.class));
        waitUntil("the skill details", () -> shows(details, "可上门"));
        click(details, R.id.skill_details_reserve);
        ReserveSkillActivity reserve = start(ReserveSkillActivity.class, waitForStart(ReserveSkillActivity.class));
        View form = reserve.findViewById(R.id.reserve_recyclerView);

        tap(inRow(form, "双人妆 ¥350/次", R.id.checkbox));
        assertTrue(((CheckBox) inRow(form, "双人妆 ¥350/次", R.id.checkbox)).isChecked());
        ((TextView) inRow(form, "数量", R.id.editContent)).setText("2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("700", ((TextView) reserve.findViewById(R.id.reserve_iv_text)).getText().toString());
        tap(inRow(form, "预约日期", R.id.textContent));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));

        TextView need = (TextView) inRow(form, "需求说明", R.id.editContent);
        click(reserve, R.id.reserve_iv_next);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("需求说明"));
        assertNull(nextStarted());

        need.setText("日系妆面");
        click(reserve, R.id.reserve_iv_next);
        ChatActivity chat = openedChat();
        waitUntil("the order card", () -> shows(chat, "¥700.00"));
    }
}
