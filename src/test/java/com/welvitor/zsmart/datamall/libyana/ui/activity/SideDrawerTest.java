/*
 * Both tests sign in with AppSession.signedIn, open the drawer with right_menu, tap a row by index
 * and read the toolbar title of the screen it opens. Row counts tell the line types apart:
 * 921234567 gets 10 rows and 941234567 gets 11, the extra row being My bills.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity;

import android.widget.ListView;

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

/** Navigate with the side drawer; the My bills row is there for postpaid lines only. */
@RunWith(RobolectricTestRunner.class)
public class SideDrawerTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() {
        server = freshInstall();
    }

    /**
     * signedIn saves the login, marks the home tour seen and launches the app, so the drawer can
     * be opened at once.
     */
    private void launchAs(String number) throws Exception {
        device = signedIn(server, number);
        device.command("tap right_menu");
    }

    @Test
    public void rowOpensItsScreen() throws Exception {
        launchAs("921234567");
        assertEquals(10, ((ListView) device.view("left_draw_menu_list")).getCount());

        // The title is read through the top activity's resources, so the check holds in whatever
        // language the app shows.
        device.command("item left_draw_menu_list 6");
        assertEquals(device.top().getString(R.string.recharge_history), text(device, "main_toobar_title"));
    }

    @Test
    public void postpaidGetsMyBillsRow() throws Exception {
        launchAs("941234567");
        assertEquals(11, ((ListView) device.view("left_draw_menu_list")).getCount());

        // With the extra row, index 9 opens My bills; for the 10-row line LogoutTest uses the same
        // index for logout.
        device.command("item left_draw_menu_list 9");
        assertEquals(device.top().getString(R.string.my_bill), text(device, "main_toobar_title"));
    }
}
