/*
 * Checks the coach-mark tour on a fresh install. Five taps on float_next finish the Home marks and
 * set user.showGuideHome, then one tap on the Support tab's mark sets user.showGuideContactUs. The
 * login is stored with saveLogin and the app is then launched, so the tour appears on that launch.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.device;
import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.saveLogin;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The first-run tour: five coach marks on Home, one on the Support tab, each shown once. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTourTest {

    @Test
    public void walksTheHomeAndSupportCoachMarksOnce() throws Exception {
        saveLogin(freshInstall(), "921234567");
        AppContext app = AppContext.getInstance();
        Device device = device();
        device.launch();

        for (int step = 1; step <= 5; step++) device.command("tap float_next");
        // No float_next left in the top activity's view tree means the Home tour ended after
        // exactly five steps.
        assertNull(device.top().getWindow().getDecorView().findViewById(R.id.float_next));
        assertEquals("true", app.getProperty("user.showGuideHome"));
        assertEquals("60.0", text(device, "home_remaining_remain")); // back on voice, the default

        // Selects index 1 of the bottom navigation bar, the Support tab per the class comment,
        // whose single mark takes one tap.
        device.command("item bottom_navigation_bar 1");
        device.command("tap float_next");
        assertNull(device.top().getWindow().getDecorView().findViewById(R.id.float_next));
        assertEquals("true", app.getProperty("user.showGuideContactUs"));
    }
}
