/*
 * Opens the account balance detail from the data view's add button. It checks the account number,
 * prepaid type, main balance and voice totals on the first page, then the data totals and a
 * two-row bundle list on page 1 of balance_vp.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.account_balance;

import android.widget.ListView;

import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;

/** My account balance in detail, reached from the home screen's data view. */
@RunWith(RobolectricTestRunner.class)
public class AccountBalanceTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = signedIn(freshInstall(), "921234567");
    }

    @Test
    public void showsAccountMainBalanceAndEachKindOfBundle() {
        // The add button sits on the data view, so home_select2 must be tapped first.
        device.command("tap home_select2");
        device.command("tap account_balance_add");

        assertEquals("921234567", text(device, "account_number"));
        assertEquals(device.top().getString(R.string.prepaid), text(device, "account_type"));
        assertEquals("25.500" + device.top().getString(R.string.lyd), text(device, "my_main_balance"));
        // Voice figures here carry a min unit, while the dashboard shows 60.0 for the same
        // remaining voice.
        assertEquals("100 min", text(device, "account_balance_total"));
        assertEquals("60 min", text(device, "account_balance_remaining"));

        device.command("item balance_vp 1");
        assertEquals(device.top().getString(R.string.total_data), text(device, "total_data_tv"));
        // Data is shown in MB here; the dashboard's 3.488GB matches 3572/1024 = 3.48828, and its
        // 2.292GB matches 2348/1024 = 2.29297 cut to three decimals.
        assertEquals("3572.0MB", text(device, "account_balance_total"));
        assertEquals("2348.0MB", text(device, "account_balance_remaining"));
        assertEquals(2, ((ListView) device.view("mList")).getCount());
    }
}
