/*
 * Makes a voucher recharge with PIN 22223333444455, then opens the recharge history. It expands
 * the first group and checks that the newest entry is the voucher, for 20 LYD, dated today. The
 * row lookup uses the local text helper, because the rows are found inside the list rather than by
 * name on the device.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** See my recharge history; a recharge made now shows under this month. */
@RunWith(RobolectricTestRunner.class)
public class RechargeHistoryTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = signedIn(freshInstall(), "921234567");
    }

    @Test
    public void thisMonthListsTheRechargeJustMade() {
        device.command("tap your_balance_add");
        device.command("type vc_recharge_pin_et 22223333444455");
        device.command("tap recharge_btn");
        // btn_continue leaves the receipt, so that recharge_history_btn can be reached.
        device.command("tap btn_continue");
        device.command("tap recharge_history_btn");
        // Expanding group 0 places its children right after the group header, so child view 1 is
        // the first entry under this month.
        device.command("item recharge_history_lv 0");

        ExpandableListView list = (ExpandableListView) device.view("recharge_history_lv");
        View newest = list.getChildAt(1);
        assertEquals(device.top().getString(R.string.trade_method_v), text(newest, R.id.history_detail_voucher_id));
        assertEquals("20 " + device.top().getString(R.string.lyd), text(newest, R.id.history_detail_voucher_count));
        // today comes from the device clock with English digits; a prefix match is used so a time
        // after the date still passes.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertTrue(text(newest, R.id.history_detail_date).startsWith(today));
    }

    /**
     * Reads a TextView by id within a single list row, where the text(device, name) form used
     * elsewhere does not apply.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
