package com.welvitor.zsmart.datamall.libyana.ui.activity;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertTrue;

/** J08: a guest who opens a logged-in-only service is asked to log in and taken to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GuestLoginPromptTest {

    @Test
    public void guestTappingTheServicesTabIsSentToLogin() throws Exception {
        CarrierServer.ensureStarted().reset();
        AppContext app = AppContext.getInstance(); // a fresh install: AppConfig outlives the test's Application
        app.removeProperty(app.getProperties().stringPropertyNames().toArray(new String[0]));
        app.setProperty("user.showGuidePrivacy", "true");
        app.setProperty("user.showGuideHome", "true");
        Device device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
        device.command("tap to_discover_btn");
        assertTrue(device.top() instanceof MainActivity);

        device.command("item bottom_navigation_bar 3");
        device.command("tap dialog_ok_btn");

        assertTrue(device.top() instanceof LoginActivity);
    }
}
