package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J34: borrow credit, reached from the home banner's libya://credit_loan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class CreditLoanTest {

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
    public void borrowsFiveLydThenNoMoreCanBeBorrowed() {
        device.command("item convenientBanner 1");
        assertEquals("5 LYD", text("tv_loan_maximum_amount"));

        device.command("type et_loan_amount 0");
        device.command("tap Loan_btn");
        assertEquals(device.top().getString(R.string.please_enter_loan_mount), device.toast());

        device.command("type et_loan_amount 5");
        device.command("tap Loan_btn");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap ok_btn");

        assertEquals(30.5, server.state().sub("921234567").mainBalance(), 0.001);
        assertEquals("5 LYD", text("your_account_tv"));
        assertEquals(device.top().getString(R.string.you_have_unpaid_credit_loan), text("tv_available_tips"));
        assertEquals("0.000 LYD", text("tv_loan_maximum_amount"));
        assertFalse(device.view("Loan_btn").isEnabled());
    }
}
