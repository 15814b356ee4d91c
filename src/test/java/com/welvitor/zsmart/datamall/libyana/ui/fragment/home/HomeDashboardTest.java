package com.welvitor.zsmart.datamall.libyana.ui.fragment.home;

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

/** J09: the home dashboard shows my balance and, per selector, the voice, data and SMS left. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeDashboardTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() {
        server = CarrierServer.ensureStarted();
        server.reset();
    }

    private void launchAs(String number) throws Exception {
        UserInfo user = new Gson().fromJson(server.loginJson(number), UserInfo.class);
        user.setLoginNumber(number);
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
    }

    private String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }

    private String string(int id) {
        return device.top().getString(id);
    }

    @Test
    public void showsBalanceAndEachAllowance() throws Exception {
        launchAs("921234567");
        assertEquals(string(R.string.your_balance), text("your_balance_title_tv"));
        assertEquals("25.500" + string(R.string.lyd), text("your_balance_tv"));

        device.command("tap home_select1");
        assertEquals("60.0", text("home_remaining_remain"));
        assertEquals(string(R.string.min), text("home_remaining_total"));

        device.command("tap home_select2");
        assertEquals("2.292GB", text("home_remaining_remain"));
        assertEquals(String.format(string(R.string.remaining_total_data), "3.488GB"), text("home_remaining_total"));

        device.command("tap home_select3");
        assertEquals("80", text("home_remaining_remain"));
    }

    @Test
    public void postpaidShowsItsCreditLimit() throws Exception {
        launchAs("941234567");
        assertEquals(string(R.string.credit), text("your_balance_title_tv"));
        assertEquals("100.000", text("your_balance_tv"));
    }
}
