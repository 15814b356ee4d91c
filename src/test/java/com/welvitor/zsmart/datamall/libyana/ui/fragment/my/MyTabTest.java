/*
 * Checks the My tab header for the signed-in line. The balance appears with three decimals and two
 * spaces before the currency, so "25.500  " must match that formatting exactly.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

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

/** The My tab shows my number and my main balance. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = signedIn(freshInstall(), "921234567");
    }

    @Test
    public void showsMyNumberAndBalance() {
        device.command("item bottom_navigation_bar 0");

        // The account number is shown with 218 in front of the signed-in number.
        assertEquals("218921234567", text(device, "title_my_account_tv"));
        assertEquals("25.500  " + device.top().getString(R.string.lyd), text(device, "title_my_balance_tv"));
    }
}
