/*
 * Drives a balance transfer from 921234567 to 925555555. setUp opens the third top service, enters
 * the recipient, submits and requests an SMS code, leaving each test at the code entry step. The
 * right code, read back with server.lastCode, moves 5.0 LYD and opens RechargeSuccessFragment. A
 * wrong code shows the server's message as a toast and leaves both the balance and the screen
 * unchanged.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.balance_transfer;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge.RechargeSuccessFragment;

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
import static org.junit.Assert.assertTrue;

/** Transfer balance to another number, confirmed with an SMS code; its success screen. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTransferTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
        device.command("tap top_services_3");
        device.command("type vc_recharge_number_et 925555555");
        device.command("tap recharge_btn");
        device.command("tap sms_code_get_tv");
    }

    @Test
    public void transfersTheFiveLydItOpensWithAndShowsTheReceipt() {
        // lastCode returns the code the server sent to the payer, so the code request in setUp
        // must come first.
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap pwd_input_confirm_btn");

        // The payer drops from 25.5 to 20.45, a loss of 5.05, while the receipt shows 5.0, so the
        // payer loses 0.05 more than the transferred amount.
        assertEquals(20.45, server.state().sub("921234567").mainBalance(), 0.001);
        assertEquals(6.2, server.state().sub("925555555").mainBalance(), 0.001);
        assertTrue(MainActivity.mMainFragment.getTopFragment() instanceof RechargeSuccessFragment);
        assertEquals("925555555", text(device, "content2_value_tv"));
        assertEquals("5.0" + device.top().getString(R.string.lyd), text(device, "content3_value_tv"));
    }

    @Test
    public void aWrongSmsCodeShowsTheServerReasonAndMovesNoMoney() {
        device.command("type sms_code_et 000000");
        device.command("tap pwd_input_confirm_btn");

        // The toast text comes from the server's reply, so it is compared with the literal English
        // message.
        assertEquals("The SMS verification code is wrong or has expired", device.toast());
        assertEquals(25.5, server.state().sub("921234567").mainBalance(), 0.001);
        // A failed code keeps BalanceTransferFragment on top rather than moving to the success
        // screen.
        assertTrue(MainActivity.mMainFragment.getTopFragment() instanceof BalanceTransferFragment);
    }
}
