/*
 * Tests the daily sign-in page opened from daily_bound_container, for a subscriber seeded with
 * sign-ins on the two previous days. Signing in today gives a three-day streak, disables the
 * button, adds today to signDates and adds 50 of Sign-in data; the day 3 gift matches the server's
 * first sign-in gift in either language. Another test runs the main looper by hand so the page is
 * left after its first reply. The history test expects two past days, newest first.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.daliy_bouns;

import android.os.Looper;
import android.widget.ListView;

import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import standin.device.Device;
import standin.server.CarrierServer;
import standin.server.State;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collect the daily sign-in bonus; see my sign-in history. */
@RunWith(RobolectricTestRunner.class)
public class DailyBoundsTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        // 921234567 signed in yesterday and the day before
        device = signedIn(server, "921234567");
        device.command("tap daily_bound_container");
    }

    @Test
    public void signingInTodayMakesAThreeDayStreakAndGivesTheDayThreeGift() {
        device.command("tap sign_in_immediately_btn");

        // The two seeded days plus today make the count 3.
        assertEquals(device.top().getString(R.string.continuous_sign_in_day, "3"), text(device, "continuous_sign_in_day_tv"));
        assertFalse(device.view("sign_in_immediately_btn").isEnabled());
        assertTrue(server.state().sub("921234567").signDates.contains(State.day(0)));
        // Sums every Sign-in data bucket, so the total is 50 whether the bonus lands in one bucket
        // or several.
        assertEquals(50, server.state().sub("921234567").balances.stream()
                .filter(b -> b.name.equals("Sign-in data")).mapToDouble(b -> b.balance).sum(), 0.001);

        device.command("tap day_3_container");
        State.Gift gift = server.state().signInGifts.get(0);
        String title = text(device, "gift_title_tv");
        // Accepts either name, since the shown title depends on the app's language.
        assertTrue(title, title.equals(gift.giftName) || title.equals(gift.giftNameOtherLan));
    }

    @Test
    public void repliesArrivingAfterILeaveThePageAreDropped() throws Exception {
        // Leaves the page first so the click below reopens it while the server is held.
        device.command("back");
        synchronized (server) { // the page opens and asks the server, which answers once released
            device.view("daily_bound_container").performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric's paused looper lets the test run main-thread tasks one at a time.
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // When no task is queued it sleeps briefly so background replies can post theirs;
        // otherwise it runs exactly one task and checks the dialog again.
        while (ShadowDialog.getLatestDialog().isShowing()) { // the first reply takes the wait dialog away
            if (main.isIdle()) Thread.sleep(10);
            else main.runOneTask();
        }
        device.top().onBackPressed(); // I leave before the other replies
        device.settle();

        // The home entry being visible shows that the later replies did not reopen the page.
        assertTrue(device.view("daily_bound_container").isShown());
    }

    @Test
    public void historyListsTheDaysISignedInNewestFirst() {
        device.command("tap menu_right");

        ListView list = (ListView) device.view("sign_in_history_lv");
        // Only the two seeded days appear, since this test does not sign in today.
        assertEquals(2, list.getCount());
        // State.day(-1) is yesterday, the newest seeded sign-in, so it must sit at position 0.
        assertEquals(State.day(-1), list.getItemAtPosition(0));
    }
}
