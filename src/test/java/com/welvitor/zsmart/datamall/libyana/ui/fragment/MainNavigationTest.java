/*
 * Builds MainActivity with Robolectric for a logged-in number, with the home and contact-us tours
 * marked seen, and then checks the fragment back stack directly. MenuHelper calls take effect
 * through the main looper, so each is followed by idle() before the stack is read. pageCount is
 * the number of back-stack entries, and when no screen is open MainFragment is the only entry.
 * main() reads the static MainActivity.mMainFragment. tearDown pauses, stops and destroys the
 * activity after each test.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment;

import android.os.Bundle;
import android.os.Looper;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.HomeContainer;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.account_balance.AccountBalanceFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history.CDRsHistoryFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history.CdrsHistoryLoginFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.change_password.ChangePasswordFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.MyContainer;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.my.MyFragment;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page stack the app's navigation rests on, driven as the app drives it: MenuHelper pushes
 * screens over MainFragment (each with the next main-loop message, as a tap would), tab links pop back to it, and Back pops pages, then returns to the
 * Home tab, then leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        saveLogin(freshInstall(), "921234567");
        AppContext app = AppContext.getInstance();
        app.setProperty("user.showGuideHome", "true");
        app.setProperty("user.showGuideContactUs", "true");
        // setup creates, starts and resumes the activity; the idle() after it runs the messages
        // posted during start-up before the first check.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pageCount() {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    private MainFragment main() {
        return MainActivity.mMainFragment;
    }

    @Test
    public void menuLinksPushEachScreenOnceOverMainFragment() {
        // With no screen open, the stack holds only MainFragment, showing the Home tab.
        assertEquals(1, pageCount());
        assertTrue(main().currentFragment instanceof HomeContainer);

        MenuHelper.goAccountBalance();
        idle();
        // The second identical call leaves the count at 2: the screen already on top is not pushed
        // again, and MainFragment is hidden while a page is shown.
        MenuHelper.goAccountBalance();
        idle();
        assertEquals(2, pageCount());
        assertTrue(main().getTopFragment() instanceof AccountBalanceFragment);
        assertTrue(main().isHidden());

        // A different screen goes on top of the first, which makes 3 entries.
        MenuHelper.goChangePassword();
        idle();
        assertEquals(3, pageCount());
        assertTrue(main().getTopFragment() instanceof ChangePasswordFragment);
    }

    @Test
    public void cdrsHistoryReplacesItsLoginStep() {
        MenuHelper.goCdrsHistoryLogin();
        idle();
        assertTrue(main().getTopFragment() instanceof CdrsHistoryLoginFragment);

        // CDRs history takes the place of its login step instead of stacking on it, so the count
        // stays at 2, MainFragment plus one.
        MenuHelper.goCDRsHistory(new Bundle());
        idle();
        assertEquals(2, pageCount());
        assertTrue(main().getTopFragment() instanceof CDRsHistoryFragment);
    }

    @Test
    public void tabLinkPopsAllPagesThenShowsThatTab() {
        MenuHelper.goAccountBalance();
        idle();
        MenuHelper.goChangePassword();
        idle();

        // Pops both pages back to MainFragment (1 entry) and shows it, with MyContainer as the
        // current tab holding a MyFragment and Home hidden.
        MenuHelper.goMyTab();
        idle();
        assertEquals(1, pageCount());
        assertTrue(main().getTopFragment() instanceof MainFragment);
        assertFalse(main().isHidden());
        MyContainer my = main().findChildFragment(MyContainer.class);
        assertTrue(main().currentFragment == my && !my.isHidden());
        assertTrue(main().findChildFragment(HomeContainer.class).isHidden());
        assertNotNull(my.findChildFragment(MyFragment.class));
    }

    @Test
    public void backPopsPageThenGoesHomeThenLeaves() {
        MenuHelper.goAccountBalance();
        idle();
        // The count is read with no idle(), so this pop is expected to take effect at once.
        activity.onBackPressed();
        assertEquals(1, pageCount());
        assertFalse(main().isHidden());

        MenuHelper.goMyTab();
        idle();
        // On the My tab with no pages open, Back switches to the Home tab instead of leaving, and
        // the switch needs idle() before it shows.
        activity.onBackPressed();
        idle();
        assertTrue(main().currentFragment instanceof HomeContainer);
        assertFalse(activity.isFinishing());

        // From Home with no pages open, Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
