package com.welvitor.zsmart.datamall.libyana.ui.fragment.home;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J11: the first-run tour: five coach marks on Home, one on the Support tab, each shown once. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FirstRunTourTest {

    @Test
    public void walksTheHomeAndSupportCoachMarksOnce() throws Exception {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        AppContext app = AppContext.getInstance(); // a fresh install: AppConfig outlives the test's Application
        app.removeProperty(app.getProperties().stringPropertyNames().toArray(new String[0]));
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        app.saveUserInfo(user);
        Device device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();

        for (int step = 1; step <= 5; step++) device.command("tap float_next");
        assertNull(device.top().getWindow().getDecorView().findViewById(R.id.float_next));
        assertEquals("true", app.getProperty("user.showGuideHome"));

        device.command("item bottom_navigation_bar 1");
        device.command("tap float_next");
        assertNull(device.top().getWindow().getDecorView().findViewById(R.id.float_next));
        assertEquals("true", app.getProperty("user.showGuideContactUs"));
    }
}
