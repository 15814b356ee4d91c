/*
 * Covers voucher recharge: the receipt, PIN scanning, a reused card, unknown or edited numbers,
 * picking a contact, and a hybrid line's choice of account. setUp signs in and taps
 * your_balance_add, so each test starts on the recharge form with the own number filled in. Checks
 * compare the screen with subscriber state read through server.state().sub. PIN 11112222333344
 * appears in several tests, and each starts from a fresh install, so the card is unused at the
 * start of each test.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;
import standin.server.State;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recharge a number with a voucher card, from the home screen's recharge link. */
@RunWith(RobolectricTestRunner.class)
public class VcRechargeTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
        device.command("tap your_balance_add");
    }

    /**
     * Resolves a string resource through the top activity, so expected texts follow the app's
     * locale.
     */
    private String string(int id) {
        return device.top().getString(id);
    }

    @Test
    public void rechargesOwnNumberAndShowsTheReceipt() {
        assertEquals("921234567", text(device, "vc_recharge_number_et"));
        device.command("type vc_recharge_pin_et 11112222333344");
        device.command("tap recharge_btn");

        // The receipt shows the number with the 218 prefix and the voucher value, 10, before the
        // currency.
        assertEquals("218921234567", text(device, "content1_value_tv"));
        assertEquals("10" + string(R.string.lyd), text(device, "content3_value_tv"));
        // 35.5 is a starting balance of 25.5 plus the 10 voucher.
        assertEquals(35.5, server.state().sub("921234567").mainBalance(), 0.001);
    }

    @Test
    public void scannedCardFillsThePin() {
        // The scan command sets the code before scan_iv is tapped, so these two steps must stay in
        // this order.
        device.command("scan 33334444555566");
        device.command("tap scan_iv");
        assertEquals("33334444555566", text(device, "vc_recharge_pin_et"));

        device.command("tap recharge_btn");
        // This card gives 5 instead of 10, which shows the scanned PIN was the one used.
        assertEquals("5" + string(R.string.lyd), text(device, "content3_value_tv"));
    }

    @Test
    public void usedCardIsRefusedWithTheServersReason() {
        device.command("type vc_recharge_pin_et 11112222333344");
        device.command("tap recharge_btn");
        // btn_continue returns to the form, so the same PIN can be sent a second time.
        device.command("tap btn_continue");
        device.command("tap recharge_btn");

        // The toast is passed as the failure message, so a wrong reason appears in the report; the
        // balance stays at 35.5, the value after the first recharge only.
        assertTrue(device.toast(), device.toast().startsWith("This voucher was already used"));
        assertEquals(35.5, server.state().sub("921234567").mainBalance(), 0.001);
    }

    @Test
    public void unknownNumberIsClearedAndNotRecharged() {
        device.command("type vc_recharge_number_et 929999999");
        // Typing the number triggers a lookup; when it fails, the field is cleared, and
        // recharge_btn then refuses with please_enter_the_correct_number.
        assertEquals("The number 218929999999 is not a subscriber", device.toast());
        assertEquals("", text(device, "vc_recharge_number_et"));

        device.command("type vc_recharge_pin_et 11112222333344");
        device.command("tap recharge_btn");
        assertEquals(string(R.string.please_enter_the_correct_number), device.toast());
    }

    @Test
    public void editedNumberIsNotRechargedToTheAccountLookedUpBefore() {
        // The recharge count is taken first, so the check below compares against the seeded
        // history.
        int recharges = server.state().sub("925555555").recharges.size();
        device.command("type vc_recharge_number_et 925555555");
        // This entry drops a digit after a valid lookup; the recharge must not go to the account
        // found by the earlier lookup.
        device.command("type vc_recharge_number_et 92555555");
        device.command("type vc_recharge_pin_et 11112222333344");
        device.command("tap recharge_btn");

        assertEquals(string(R.string.please_enter_the_correct_number), device.toast());
        assertEquals(recharges, server.state().sub("925555555").recharges.size());
    }

    @Test
    public void contactWithTwoNumbersLetsMeChooseOne() {
        // Once the contact exists, the second tap on the same icon opens the number choice.
        device.command("tap number_select_contact_iv"); // grants the contacts permission
        device.command("contact 925555555 0941234567");
        device.command("tap number_select_contact_iv");
        // Row 1 is the second number; the field shows 941234567, without the leading 0 of
        // 0941234567.
        device.command("item select_dialog_listview 1");

        assertEquals("941234567", text(device, "vc_recharge_number_et"));
    }

    @Test
    public void hybridNumberIsChargedToTheChosenAccount() {
        device.command("type vc_recharge_number_et 923456789");
        // The postpaid radio button sends the charge to accountNumHybrid, which is compared with
        // the accountCode of the last recharge.
        device.command("tap account_postpaid_rb");
        device.command("type vc_recharge_pin_et 22223333444455");
        device.command("tap recharge_btn");

        State.Sub hybrid = server.state().sub("923456789");
        assertEquals(hybrid.accountNumHybrid, hybrid.recharges.get(hybrid.recharges.size() - 1).accountCode);
    }
}
