package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.reserve_a_number;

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

import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;
import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J33: reserve a new number and release it, reached from the home banner's libya://number_reservation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ReserveANumberTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = CarrierServer.ensureStarted();
        server.reset();
        AppContext app = AppContext.getInstance();
        app.removeProperty(app.getProperties().stringPropertyNames().toArray(new String[0]));
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        app.saveUserInfo(user);
        app.setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(System.out, true));
        device.launch();
    }

    @Test
    public void reservesTheFirstFreeNumberThenReleasesItFromMyReserved() {
        device.command("item convenientBanner 0");
        device.command("item reserve_number_lv 0");
        device.command("tap reserve_btn");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap reserve_dialog_btn");

        State.PoolNumber reserved = server.state().numberPool.get(0);
        assertEquals("119900412345", reserved.piiNumber);
        String shown = ((TextView) device.view("content_tv")).getText().toString();
        assertEquals(device.top().getString(R.string.reserv_number_success, "921000001",
                reserved.reserveExpire), shown);

        device.command("tap ok_btn");
        device.command("tap my_reserved_btn");
        assertEquals("921000001", ((TextView) device.view("reserve_num_tv")).getText().toString());
        device.command("tap de_reserve_btn");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap reserve_dialog_btn");

        assertEquals(device.top().getString(R.string.success), device.toast());
        assertNull(server.state().numberPool.get(0).piiNumber);
    }
}
