package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.puk_retrieval;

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

/** J41: the PUK codes of a SIM, given its number and ICCID. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PukRetrievalTest {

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
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_puk_retrieval_rl");
        device.command("type puk_retrieval_number_et 941234567");
    }

    @Test
    public void showsBothPukCodes() {
        device.command("type puk_retrieval_iccid_et 8921801000000000029");
        device.command("tap recharge_btn");

        assertEquals("23456789", ((TextView) device.view("puk1_num")).getText().toString());
        assertEquals("98765432", ((TextView) device.view("puk2_num")).getText().toString());
    }

    @Test
    public void anIccidOfAnotherSimIsRefused() {
        device.command("type puk_retrieval_iccid_et 8921801000000000011");
        device.command("tap recharge_btn");

        assertEquals("The number and ICCID do not belong to the same SIM", device.toast());
    }
}
