package com.welvitor.zsmart.datamall.libyana.ui.activity;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginWaitingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J07: log out from the drawer's last row, and the forced logout when the server refuses the token. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LogoutTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() {
        server = CarrierServer.ensureStarted();
        server.reset();
        AppContext app = AppContext.getInstance(); // a fresh install: AppConfig outlives the test's Application
        app.removeProperty(app.getProperties().stringPropertyNames().toArray(new String[0]));
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        app.saveUserInfo(user);
        app.setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
    }

    @Test
    public void logoutRowAsksThenReturnsToTheLauncherScreen() throws Exception {
        device.launch();
        assertTrue(device.top() instanceof MainActivity);

        device.command("tap right_menu");
        device.command("item left_draw_menu_list 9");
        device.command("tap android:button1");

        assertTrue(device.top() instanceof LoginWaitingActivity);
        assertTrue(AppContext.getInstance().isGuestLogin());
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
