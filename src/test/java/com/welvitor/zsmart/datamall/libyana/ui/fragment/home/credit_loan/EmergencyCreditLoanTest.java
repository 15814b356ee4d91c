package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan;

import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J35: emergency credit loan, reached from the home banner's libya://emergency_credit_loan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class EmergencyCreditLoanTest {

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

    private String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }

    @Test
    public void takesTheEmergencyLoanThenTheServerRefusesAnother() {
        device.command("item convenientBanner 2");
        assertEquals("0.000 LYD", text("your_account_tv"));
        assertTrue(text("tv_sms_tips").contains("20"));
        assertTrue(device.view("loan_btn").isEnabled());

        device.command("tap loan_btn");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap ok_btn");

        assertEquals(0.5, server.state().sub("921234567").owed(), 0.001);
        assertEquals("0.5 LYD", text("your_account_tv"));
        assertEquals("Please repay your loan of 0.500 LYD first", device.toast());
        assertFalse(device.view("loan_btn").isEnabled());
    }
}
