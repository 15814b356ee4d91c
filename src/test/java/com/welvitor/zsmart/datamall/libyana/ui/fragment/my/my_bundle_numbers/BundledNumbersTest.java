/*
 * Lists the numbers on the signed-in customer's account from the My tab and follows a tap into the
 * voucher recharge form. Two rows are expected: 921234567 and 941234567.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bundle_numbers;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;

/** The numbers of my customer account are listed; tapping one recharges it. */
@RunWith(RobolectricTestRunner.class)
public class BundledNumbersTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = signedIn(freshInstall(), "921234567");
    }

    @Test
    public void listsMyNumbersAndRechargesTheOneTapped() {
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_bundled_numbers_rl");
        assertEquals(2, ((ListView) device.view("my_bundled_numbers_rl_list")).getCount());

        // The recharge form opens with the tapped number filled in, here 941234567.
        device.command("tap number_tv");

        assertEquals("941234567", text(device, "vc_recharge_number_et"));
    }
}
