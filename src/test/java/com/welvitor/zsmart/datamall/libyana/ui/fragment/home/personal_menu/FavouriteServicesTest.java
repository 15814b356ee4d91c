/*
 * Drives the signed-in home screen through Device text commands and checks both the favourite
 * tiles shown and the favourite list CarrierServer stores. Each test starts from its own
 * freshInstall and a sign-in as 921234567, so no state carries over between tests. The third test
 * changes another subscriber's server-side favourites and then signs in as that subscriber.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.personal_menu;

import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;

import java.util.ArrayList;
import java.util.Arrays;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;

/** The four favourite service tiles open their services; the bottom-bar menu changes them. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteServicesTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
    }

    @Test
    public void tileOpensItsService() {
        // Tile 3 is checked for the balance-transfer label before the tap, so the title check
        // afterwards ties the tap to that tile.
        assertEquals(device.top().getString(R.string.balance_transfer), text(device, "top_services_text_3"));
        device.command("tap top_services_3");
        assertEquals(device.top().getString(R.string.balance_transfer), text(device, "main_toobar_title"));
    }

    @Test
    public void replacedSlotIsSavedOnTheServer() {
        // Per the class comment, the bottom-bar menu edits the tiles; menu2 picks the second slot,
        // and entry 5 of the quick-link list replaces it.
        device.command("item bottom_navigation_bar 3");
        device.command("tap menu2");
        device.command("item add_quick_link_lv 5");
        device.command("tap save_btn");
        // save_btn only changes the slot on screen; the server is checked after edit_tv, whose
        // success toast confirms the save.
        assertEquals(device.top().getString(R.string.recharge_history), text(device, "menu_name2"));

        device.command("tap edit_tv");
        assertEquals(device.top().getString(R.string.success), device.toast());
        // The second slot is index 1 of favoMenu, and it holds the service key rather than the
        // display label.
        assertEquals("RECHARGE_HISTORY", server.state().sub("921234567").favoMenu.get(1));
    }

    @Test
    public void fewerThanFourFavouritesAreFilledFromAllServices() throws Exception {
        // The list is replaced before signing in, so the app loads only two favourites; the last
        // tile still shows data gifting, filled from all services.
        server.state().sub("925555555").favoMenu = new ArrayList<>(Arrays.asList("CDRS_HISTORY", "OFFER_HISTORY"));
        device = signedIn(server, "925555555");

        assertEquals(device.top().getString(R.string.cdrs_history), text(device, "top_services_text_1"));
        assertEquals(device.top().getString(R.string.data_gifting), text(device, "top_services_text_4"));
    }
}
