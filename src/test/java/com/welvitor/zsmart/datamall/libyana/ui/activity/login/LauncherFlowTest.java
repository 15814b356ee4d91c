package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher flow of a new user: entry screen, language, Discover as a guest, password login. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LauncherFlowTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        CarrierServer.ensureStarted().reset();
        AppContext app = AppContext.getInstance(); // a fresh install: AppConfig outlives the test's Application
        app.removeProperty(app.getProperties().stringPropertyNames().toArray(new String[0]));
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
    }

    @Test
    public void entryBannerLanguageSwitchAndDiscoverAsGuest() {
        assertTrue(device.top() instanceof LoginWaitingActivity);
        device.command("item convenientBanner 0");
        assertEquals("Welcome to the self-care app", device.toast()); // the server's first HOME_ADV link

        String before = text("to_login_btn");
        device.command("tap select_lan_btn");
        assertEquals("en", AppContext.get("language", ""));
        assertFalse(before.equals(text("to_login_btn")));

        device.command("tap to_discover_btn");
        device.command("tap float_next");
        device.command("tap float_confirm");
        assertTrue(device.top() instanceof MainActivity);
        assertTrue(AppContext.getInstance().isGuestLogin());
    }

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneOpensTheMainScreen() {
        device.command("tap to_login_btn");
        device.command("type login_mobile_number 921234567");
        device.command("type login_pwd 654321");
        device.command("tap login_btn");
        assertEquals("The number or password is incorrect", device.toast());
        assertTrue(device.top() instanceof LoginActivity);

        device.command("type login_pwd 123456");
        device.command("tap login_btn");
        device.command("tap float_next");
        device.command("tap float_confirm");
        assertTrue(device.top() instanceof MainActivity);
        assertEquals("921234567", AppContext.getInstance().getProperty("user.loginnumber"));
    }

    private String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }
}
