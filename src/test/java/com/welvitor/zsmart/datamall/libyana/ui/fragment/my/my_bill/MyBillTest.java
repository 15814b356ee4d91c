package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bill;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;
import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: a postpaid subscriber sees last month's bill, then the month before. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyBillTest {

    @Test
    public void showsLastMonthsBillThenAnEarlierOne() throws Exception {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("941234567"), UserInfo.class);
        user.setLoginNumber("941234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        Device device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();

        // the drawer's row 9 is My bills, shown for postpaid lines only
        device.command("tap right_menu");
        device.command("item left_draw_menu_list 9");

        assertTrue(text(device, "billing_cycle_tv").contains(State.month(1)[0] + "~"));
        assertEquals("Mariam", text(device, "my_cust_name"));
        assertEquals(5, ((ListView) device.view("my_bill_detail_lv")).getCount());

        device.command("tap rb_2");
        assertTrue(text(device, "billing_cycle_tv").contains(State.month(2)[0] + "~"));
    }

    private static String text(Device device, String id) {
        return ((TextView) device.view(id)).getText().toString();
    }
}
