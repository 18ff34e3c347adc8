/*
 * Drives a first launch through the login entry: the launcher finishes at once and starts the
 * guide, the guide's three pages and indicator dots are checked together, and skipping leads back
 * to login, which stays open and shows LoginMainFragment.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;

import com.ralrora.cospa.activity.login.LoadingActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.fragment.login.LoginMainFragment;
import com.ralrora.cospa.utils.ShareProUtil;

import org.junit.Test;

public class LaunchTest extends AppTest {

    /** A2: the first start shows the three-page guide; skip leads to the main login screen. */
    @Test
    public void firstStartShowsGuideThenSkipOpensLogin() {
        // On a first start the launcher only forwards: it is already finishing, and the next
        // started intent names LoadingActivity.
        LoginActivity launcher = start(LoginActivity.class, new Intent());
        assertTrue(launcher.isFinishing());
        Intent guide = nextStarted();
        assertEquals(LoadingActivity.class.getName(), guide.getComponent().getClassName());

        LoadingActivity loading = start(LoadingActivity.class, guide);
        ViewPager pager = loading.findViewById(R.id.view_pager);
        LinearLayoutCompat dots = loading.findViewById(R.id.indicator_container);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // Dot selection follows the pager: moving from page 0 to page 2 selects dot 2 and clears
        // dot 0.
        assertTrue(dots.getChildAt(0).isSelected());
        pager.setCurrentItem(2);
        assertTrue(dots.getChildAt(2).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        // Reading with default true means this check passes only if showing the guide actually
        // wrote IS_START_LOADING_GUIDE as false.
        assertFalse(ShareProUtil.getInstance().getBooleanValue("IS_START_LOADING_GUIDE", true));

        click(loading, R.id.skip_view);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Skip sends isNormal=false, and the default true makes a missing extra fail here.
        assertFalse(next.getBooleanExtra("isNormal", true));
        LoginActivity login = start(LoginActivity.class, next);
        assertFalse(login.isFinishing());
        assertNotNull(login.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginMainFragment);
    }
}
