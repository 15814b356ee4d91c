package com.welvitor.zsmart.datamall.libyana.ui.activity;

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

/** J14: navigate with the side drawer; the My bills row is there for postpaid lines only. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SideDrawerTest {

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
        device.command("tap right_menu");
    }

    private String title() {
        return ((TextView) device.view("main_toobar_title")).getText().toString();
    }

    @Test
    public void rowOpensItsScreen() throws Exception {
        launchAs("921234567");
        assertEquals(10, ((ListView) device.view("left_draw_menu_list")).getCount());

        device.command("item left_draw_menu_list 6");
        assertEquals(device.top().getString(R.string.recharge_history), title());
    }

    @Test
    public void postpaidGetsMyBillsRow() throws Exception {
        launchAs("941234567");
        assertEquals(11, ((ListView) device.view("left_draw_menu_list")).getCount());

        device.command("item left_draw_menu_list 9");
        assertEquals(device.top().getString(R.string.my_bill), title());
    }
}
