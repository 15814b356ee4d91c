package com.welvitor.zsmart.datamall.libyana.ui.fragment.support.nearest;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J45: the map shows the shops near me; tapping one shows its details. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NearestShopTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        AppContext.getInstance().setProperty("user.showGuideContactUs", "true");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.8930);
        here.setLongitude(13.1795);
        here.setTime(System.currentTimeMillis());
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).simulateLocation(here);
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
    }

    @Test
    public void tappingTheNearestShopShowsItsDetails() {
        device.command("item bottom_navigation_bar 1");
        device.command("tap to_map_rl");
        device.command("tap to_map_rl");
        device.command("item mMapView 0");

        assertEquals("Tripoli Central Hall", ((TextView) device.view("business_hall_name_tv")).getText().toString());
    }
}
