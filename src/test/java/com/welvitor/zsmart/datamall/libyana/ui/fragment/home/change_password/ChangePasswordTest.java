/*
 * Tests a password change reached from the drawer. setUp opens the drawer, picks entry 8 and
 * requests an SMS code, which then fills the old password field. A matching pair of new passwords
 * updates the server password and returns to LoginActivity; a mismatch shows a toast and keeps
 * 123456. One test holds the server's lock while requesting a second code and leaving, so the
 * reply arrives after the screen is gone.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.change_password;

import android.os.Looper;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change my password from the drawer link, proving it with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
        device.command("tap right_menu");
        device.command("item left_draw_menu_list 8");
        device.command("tap sms_code_get_tv");
    }

    @Test
    public void changesThePasswordThenAsksToLogInAgain() {
        // The server's SMS code goes into old_pwd_et; the form accepts it in place of the old
        // password.
        device.command("type old_pwd_et " + server.lastCode("921234567"));
        device.command("type new_pwd_et abc999");
        device.command("type new_pwd_confirm_et abc999");
        device.command("tap submit_btn");

        assertEquals("abc999", server.state().sub("921234567").password);
        assertTrue(device.top() instanceof LoginActivity);
    }

    @Test
    public void aCodeArrivingAfterILeaveTheScreenIsDropped() throws Exception {
        // Without this wait, the second click would land during the countdown and no second code
        // would be requested.
        device.command("wait 121"); // the countdown of the first code is over
        // The lock is released only after menu_left has been clicked, so any reply that needs it
        // comes after the screen is left.
        synchronized (server) { // the server answers only once I have left the screen
            device.view("sms_code_get_tv").performClick();
            shadowOf(Looper.getMainLooper()).idle(); // lets the next tap through
            device.view("menu_left").performClick();
        }
        device.settle();

        // Two codes in the outbox prove the second request reached the server, and the visible
        // home entry shows that the late reply did not bring the screen back.
        assertEquals(2, server.outbox().size());
        assertTrue(device.view("daily_bound_container").isShown());
    }

    @Test
    public void refusesANewPasswordThatDiffersFromItsConfirmation() {
        device.command("type old_pwd_et " + server.lastCode("921234567"));
        device.command("type new_pwd_et abc999");
        device.command("type new_pwd_confirm_et abc998");
        device.command("tap submit_btn");

        assertEquals(device.top().getString(R.string.the_new_password_is_not_consistent), device.toast());
        // 123456 is the seeded password, still in place after the refusal.
        assertEquals("123456", server.state().sub("921234567").password);
    }
}
