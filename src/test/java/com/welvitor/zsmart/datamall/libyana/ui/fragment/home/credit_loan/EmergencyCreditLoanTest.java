/*
 * Takes the emergency loan from banner index 2. Before the loan nothing is owed, the SMS tips
 * mention 20 and the button is enabled. After confirming with the SMS code, 0.5 LYD is owed, the
 * server's refusal of another loan shows as a toast, and the button is disabled.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Emergency credit loan, reached from the home banner's libya://emergency_credit_loan. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyCreditLoanTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
    }

    @Test
    public void takesTheEmergencyLoanThenTheServerRefusesAnother() {
        device.command("item convenientBanner 2");
        assertEquals("0.000 LYD", text(device, "your_account_tv"));
        // Only checks that 20 appears somewhere in the tips text, not its full wording.
        assertTrue(text(device, "tv_sms_tips").contains("20"));
        assertTrue(device.view("loan_btn").isEnabled());

        device.command("tap loan_btn");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap ok_btn");

        // owed() reads the debt from the server; it comes to 0.5 even though no amount was typed.
        assertEquals(0.5, server.state().sub("921234567").owed(), 0.001);
        assertEquals("0.5 LYD", text(device, "your_account_tv"));
        // This toast text comes from the server and is compared with an English literal.
        assertEquals("Please repay your loan of 0.500 LYD first", device.toast());
        assertFalse(device.view("loan_btn").isEnabled());
    }
}
