/*
 * Robolectric test of finding a shop on the map. Setup signs a fresh install in as 921234567 and
 * sends a location. The test then selects bottom_navigation_bar item 1, taps to_map_rl and picks
 * map item 0. It expects business_hall_name_tv to read Tripoli Central Hall.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support.nearest;

import com.welvitor.zsmart.datamall.libyana.AppContext;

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

/** The map shows the shops near me; tapping one shows its details. */
@RunWith(RobolectricTestRunner.class)
public class NearestShopTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        CarrierServer server = freshInstall();
        AppContext.getInstance().setProperty("user.showGuideContactUs", "true");
        device = signedIn(server, "921234567");
        // The location is sent in setup, ahead of any navigation, so it is already in place when
        // the test opens the map.
        device.command("location 32.8930 13.1795");
    }

    @Test
    public void tappingTheNearestShopShowsItsDetails() {
        device.command("item bottom_navigation_bar 1");
        device.command("tap to_map_rl");
        // Map item 0 is the shop the assertion expects, and its name is read from
        // business_hall_name_tv on the screen this choice opens.
        device.command("item mMapView 0");

        assertEquals("Tripoli Central Hall", text(device, "business_hall_name_tv"));
    }
}
