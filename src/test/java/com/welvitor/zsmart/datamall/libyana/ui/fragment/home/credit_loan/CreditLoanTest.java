/*
 * Takes a credit loan through the second home banner. A zero amount is refused with a toast, then
 * 5 LYD is borrowed with an SMS code. Afterwards the balance has grown by 5, the screen shows 5
 * LYD owed, an unpaid-loan tip and a zero maximum, and Loan_btn is disabled.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan;

import com.welvitor.zsmart.datamall.libyana.R;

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

/** Borrow credit, reached from the home banner's libya://credit_loan. */
@RunWith(RobolectricTestRunner.class)
public class CreditLoanTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
    }

    @Test
    public void borrowsFiveLydThenNoMoreCanBeBorrowed() {
        device.command("item convenientBanner 1");
        assertEquals("5 LYD", text(device, "tv_loan_maximum_amount"));

        device.command("type et_loan_amount 0");
        device.command("tap Loan_btn");
        assertEquals(device.top().getString(R.string.please_enter_loan_mount), device.toast());

        device.command("type et_loan_amount 5");
        device.command("tap Loan_btn");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap ok_btn");

        // The seeded 25.5 plus the 5 borrowed gives 30.5.
        assertEquals(30.5, server.state().sub("921234567").mainBalance(), 0.001);
        assertEquals("5 LYD", text(device, "your_account_tv"));
        assertEquals(device.top().getString(R.string.you_have_unpaid_credit_loan), text(device, "tv_available_tips"));
        // The maximum drops from 5 LYD to 0.000 once the 5 LYD is owed.
        assertEquals("0.000 LYD", text(device, "tv_loan_maximum_amount"));
        assertFalse(device.view("Loan_btn").isEnabled());
    }
}
