/*
 * setUp gives each test a fresh install launched with no login, so the entry screen is on top. One
 * test taps the first banner, switches the language and enters as a guest. The other logs in with
 * a wrong password and then the right one. No tour flag is set, so both reach the main screen only
 * after tapping the guide overlay's float_next and then float_confirm.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.device;
import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher flow of a new user: entry screen, language, Discover as a guest, password login. */
@RunWith(RobolectricTestRunner.class)
public class LauncherFlowTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        freshInstall();
        device = device();
        device.launch();
    }

    @Test
    public void entryBannerLanguageSwitchAndDiscoverAsGuest() {
        assertTrue(device.top() instanceof LoginWaitingActivity);
        // Item 0 taps the first banner page, and the toast shows the link text the server gives
        // for it.
        device.command("item convenientBanner 0");
        assertEquals("Welcome to the self-care app", device.toast()); // the server's first HOME_ADV link

        // Saved before the switch. Afterwards the stored language must be en and the button text
        // must differ, so the switch relabels the screen in place.
        String before = text(device, "to_login_btn");
        device.command("tap select_lan_btn");
        assertEquals("en", AppContext.get("language", ""));
        assertFalse(before.equals(text(device, "to_login_btn")));

        device.command("tap to_discover_btn");
        // The guide overlay appears because the tour flags were cleared by freshInstall; its two
        // buttons are tapped in this order.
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
        // A refused password leaves LoginActivity on top, so only login_pwd has to be typed again.
        assertEquals("The number or password is incorrect", device.toast());
        assertTrue(device.top() instanceof LoginActivity);

        device.command("type login_pwd 123456");
        device.command("tap login_btn");
        device.command("tap float_next");
        device.command("tap float_confirm");
        assertTrue(device.top() instanceof MainActivity);
        assertEquals("921234567", AppContext.getInstance().getProperty("user.loginnumber"));
    }
}
