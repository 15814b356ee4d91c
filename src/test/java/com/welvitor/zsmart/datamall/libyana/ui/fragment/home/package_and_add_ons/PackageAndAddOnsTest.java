/*
 * Buys offers from the second top service. buyFirstOfferOfLastGroup selects item 0 of
 * list_item_bundle_select_list, subscribes, requests and types the SMS code, then confirms. The
 * packages test checks the balance drop, the order code, the number on the success screen, and
 * that btn_continue returns to PackageAndAddOnsFragment; the add-ons test switches tabs first.
 * lastOrder reads the newest order from the server.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.package_and_add_ons;

import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;
import standin.server.State;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buy a package or an add-on with an SMS code; the success screen's continue button. */
@RunWith(RobolectricTestRunner.class)
public class PackageAndAddOnsTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
        device.command("tap top_services_2");
    }

    @Test
    public void buysTheWeeklyPackageThenContinuesBackToTheOffers() {
        // the last group on the packages tab is "Weekly bundles" with one offer, Weekly 3 (3 LYD)
        buyFirstOfferOfLastGroup();

        // 25.5 minus Weekly 3's price of 3 LYD leaves 22.5.
        assertEquals(22.5, server.state().sub("921234567").mainBalance(), 0.001);
        assertEquals("PKG_WEEK_3", lastOrder().code);
        // The success screen shows the number with a 218 prefix added.
        assertEquals("218921234567", text(device, "content1_value_tv"));

        device.command("tap btn_continue");
        assertTrue(MainActivity.mMainFragment.getTopFragment() instanceof PackageAndAddOnsFragment);
    }

    @Test
    public void buysAnAddOnFromTheAddOnsTab() {
        device.command("tap add_ons_btn");
        // the last add-on group is "Voice and SMS add-ons"; its first offer is 60 minutes (2.5 LYD)
        buyFirstOfferOfLastGroup();

        // 25.5 minus the 2.5 LYD add-on leaves 23.0.
        assertEquals(23.0, server.state().sub("921234567").mainBalance(), 0.001);
        assertEquals("ADD_VOICE_60", lastOrder().code);
    }

    private void buyFirstOfferOfLastGroup() {
        // Index 0 of this list is the first offer of the last group, per the test comments.
        device.command("item list_item_bundle_select_list 0");
        device.command("tap subscribe_now_btn");
        device.command("tap sms_code_get_tv");
        // The code is read after sms_code_get_tv is tapped, so this order of commands must be
        // kept.
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap pwd_input_confirm_btn");
    }

    private State.Order lastOrder() {
        // The newest order is taken as the last element; an empty list throws
        // IndexOutOfBoundsException.
        java.util.List<State.Order> orders = server.state().sub("921234567").orders;
        return orders.get(orders.size() - 1);
    }
}
