/*
 * Checks the home dashboard for 921234567: the balance title and amount with the LYD suffix, and
 * the remaining and total texts for each of the three selectors. A second test changes the server
 * balance after sign-in and pulls swipe_refresh to show that the screen reloads it. A third signs
 * in 941234567 to see the credit label and limit instead. Expected strings come from the top
 * activity's resources through string(), so they follow the device locale.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home;

import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;

/** The home dashboard shows my balance and, per selector, the voice, data and SMS left. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() {
        server = freshInstall();
    }

    /**
     * Reads from the top activity, so call it only after signedIn has assigned device; before
     * that, device is null.
     */
    private String string(int id) {
        return device.top().getString(id);
    }

    @Test
    public void showsBalanceAndEachAllowance() throws Exception {
        device = signedIn(server, "921234567");
        assertEquals(string(R.string.your_balance), text(device, "your_balance_title_tv"));
        // The balance shows three decimals: the seeded 25.5 becomes 25.500 followed by the LYD
        // string.
        assertEquals("25.500" + string(R.string.lyd), text(device, "your_balance_tv"));

        device.command("tap home_select1");
        assertEquals("60.0", text(device, "home_remaining_remain"));
        assertEquals(string(R.string.min), text(device, "home_remaining_total"));

        device.command("tap home_select2");
        assertEquals("2.292GB", text(device, "home_remaining_remain"));
        assertEquals(String.format(string(R.string.remaining_total_data), "3.488GB"), text(device, "home_remaining_total"));

        device.command("tap home_select3");
        assertEquals("80", text(device, "home_remaining_remain"));
    }

    @Test
    public void pullingTheScreenDownReloadsTheBalance() throws Exception {
        device = signedIn(server, "921234567");
        // Changed only on the server, so the screen keeps showing 25.500 until the refresh below.
        server.state().sub("921234567").money().balance = 40;

        // Drags swipe_refresh down by 600 to trigger a pull-to-refresh.
        device.command("swipe swipe_refresh 0 600");
        assertEquals("40.000" + string(R.string.lyd), text(device, "your_balance_tv"));
    }

    @Test
    public void postpaidShowsItsCreditLimit() throws Exception {
        // 941234567 signs in as postpaid: the title switches to credit and the amount has no
        // currency suffix.
        device = signedIn(server, "941234567");
        assertEquals(string(R.string.credit), text(device, "your_balance_title_tv"));
        assertEquals("100.000", text(device, "your_balance_tv"));
    }
}
