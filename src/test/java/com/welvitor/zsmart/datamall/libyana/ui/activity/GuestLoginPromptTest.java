package com.welvitor.zsmart.datamall.libyana.ui.activity;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.device;
import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A guest who opens a logged-in-only service is asked to log in and taken to the login screen;
 * the guest home does not stay behind the home that the login opens.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginPromptTest {

    @Test
    public void guestTappingTheServicesTabIsSentToLoginAndLeavesTheGuestHome() throws Exception {
        freshInstall();
        AppContext app = AppContext.getInstance();
        app.setProperty("user.showGuidePrivacy", "true");
        app.setProperty("user.showGuideHome", "true");
        Device device = device();
        device.launch();
        device.command("tap to_discover_btn");
        assertTrue(device.top() instanceof MainActivity);

        device.command("item bottom_navigation_bar 3");
        device.command("tap dialog_ok_btn");

        assertTrue(device.top() instanceof LoginActivity);
        device.command("type login_mobile_number 921234567");
        device.command("type login_pwd 123456");
        device.command("tap login_btn");
        assertTrue(device.top() instanceof MainActivity);
        device.command("back");
        assertNull(device.top());
    }
}
