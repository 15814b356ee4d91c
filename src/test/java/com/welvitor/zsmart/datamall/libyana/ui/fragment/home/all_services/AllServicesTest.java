package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.all_services;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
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

/** J13: browse all services from the home screen and open one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AllServicesTest {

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
    public void listsTheSevenServicesAndOpensTheOneTapped() {
        device.command("tap see_all_services");
        assertEquals(7, ((ListView) device.view("all_services_lv")).getCount());

        device.command("item all_services_lv 4");
        assertEquals(device.top().getString(R.string.cdrs_history),
                ((TextView) device.view("main_toobar_title")).getText().toString());
    }
}
