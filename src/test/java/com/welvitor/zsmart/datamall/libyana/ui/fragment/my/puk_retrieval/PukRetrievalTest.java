/*
 * Opens PUK retrieval from the My tab with 941234567 already typed, then submits an ICCID; the two
 * tests differ only in that ICCID. The ICCID of the matching SIM returns both PUK codes.
 * 8921801000000000011, the signed-in line's ICCID in the profile test, is refused.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.puk_retrieval;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;

/** The PUK codes of a SIM, given its number and ICCID. */
@RunWith(RobolectricTestRunner.class)
public class PukRetrievalTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = signedIn(freshInstall(), "921234567");
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_puk_retrieval_rl");
        device.command("type puk_retrieval_number_et 941234567");
    }

    @Test
    public void showsBothPukCodes() {
        device.command("type puk_retrieval_iccid_et 8921801000000000029");
        // On this screen the submit button has the id recharge_btn.
        device.command("tap recharge_btn");

        assertEquals("23456789", text(device, "puk1_num"));
        assertEquals("98765432", text(device, "puk2_num"));
    }

    @Test
    public void anIccidOfAnotherSimIsRefused() {
        device.command("type puk_retrieval_iccid_et 8921801000000000011");
        device.command("tap recharge_btn");

        // A mismatch shows only this toast.
        assertEquals("The number and ICCID do not belong to the same SIM", device.toast());
    }
}
