/*
 * Each test starts from a fresh install with 921234567 logged in and the home tour marked seen,
 * then launches the app. The first test confirms the drawer's logout row. The second resets the
 * server after the login was saved, so the app starts with a login made before the reset, and it
 * expects the fall back to the entry screen with no dialog.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginWaitingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.device;
import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log out from the drawer's last row, and the forced logout when the server refuses the token. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() {
        server = freshInstall();
        saveLogin(server, "921234567");
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        device = device();
    }

    @Test
    public void logoutRowAsksThenReturnsToTheLauncherScreen() throws Exception {
        device.launch();
        assertTrue(device.top() instanceof MainActivity);

        device.command("tap right_menu");
        // Index 9 is the tenth and last row a 921234567 line gets (SideDrawerTest counts ten).
        // android:button1 is the positive button of a standard AlertDialog.
        device.command("item left_draw_menu_list 9");
        device.command("tap android:button1");

        assertTrue(device.top() instanceof LoginWaitingActivity);
        assertTrue(AppContext.getInstance().isGuestLogin());
        // After logout the session is guest again, but the last login number is still kept.
        assertEquals("921234567", AppContext.getInstance().getLastLoginNumber());
    }

    @Test
    public void refusedTokenLogsOutWithoutAsking() throws Exception {
        server.reset();
        device.launch();

        assertTrue(device.top() instanceof LoginWaitingActivity);
        assertTrue(AppContext.getInstance().isGuestLogin());
    }
}
