package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.account_balance;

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

/** J15: my account balance in detail, reached from the home screen's data view. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountBalanceTest {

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

    private String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }

    @Test
    public void showsAccountMainBalanceAndEachKindOfBundle() {
        device.command("tap home_select2");
        device.command("tap account_balance_add");

        assertEquals("921234567", text("account_number"));
        assertEquals(device.top().getString(R.string.prepaid), text("account_type"));
        assertEquals("25.500" + device.top().getString(R.string.lyd), text("my_main_balance"));
        assertEquals("100 min", text("account_balance_total"));
        assertEquals("60 min", text("account_balance_remaining"));

        device.command("item balance_vp 1");
        assertEquals(device.top().getString(R.string.total_data), text("total_data_tv"));
        assertEquals("3572.0MB", text("account_balance_total"));
        assertEquals("2348.0MB", text("account_balance_remaining"));
        assertEquals(2, ((ListView) device.view("mList")).getCount());
    }
}
