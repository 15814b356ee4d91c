package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bill;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.State;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A postpaid subscriber sees last month's bill, then the month before. */
@RunWith(RobolectricTestRunner.class)
public class MyBillTest {

    @Test
    public void showsLastMonthsBillThenAnEarlierOne() throws Exception {
        Device device = signedIn(freshInstall(), "941234567");

        // the drawer's row 9 is My bills, shown for postpaid lines only
        device.command("tap right_menu");
        device.command("item left_draw_menu_list 9");

        assertTrue(text(device, "billing_cycle_tv").contains(State.month(1)[0] + "~"));
        assertEquals("Mariam", text(device, "my_cust_name"));
        // Five bill detail rows are expected for last month.
        assertEquals(5, ((ListView) device.view("my_bill_detail_lv")).getCount());

        // rb_2 selects the month before last, so the cycle start shifts to month(2).
        device.command("tap rb_2");
        assertTrue(text(device, "billing_cycle_tv").contains(State.month(2)[0] + "~"));
    }
}
