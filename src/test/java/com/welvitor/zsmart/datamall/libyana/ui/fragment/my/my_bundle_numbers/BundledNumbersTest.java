package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bundle_numbers;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;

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

/** J40: the numbers of my customer account are listed; tapping one recharges it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BundledNumbersTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
    }

    @Test
    public void listsMyNumbersAndRechargesTheOneTapped() {
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_bundled_numbers_rl");
        assertEquals(2, ((ListView) device.view("my_bundled_numbers_rl_list")).getCount());

        device.command("tap number_tv");

        assertEquals("941234567", ((TextView) device.view("vc_recharge_number_et")).getText().toString());
    }
}
