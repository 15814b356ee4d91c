package com.welvitor.zsmart.datamall.libyana.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginWaitingActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
    }

    @Test
    public void logoutRowAsksThenReturnsToTheLauncherScreen() throws Exception {
        device.launch();
        assertTrue(device.top() instanceof MainActivity);

        MenuHelper.processSchemeUrl(Uri.parse("libya://logout"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.command("wait 0");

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
