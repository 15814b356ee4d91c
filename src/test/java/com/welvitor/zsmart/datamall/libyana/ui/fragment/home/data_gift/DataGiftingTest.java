/*
 * Gifts a data offer from the fourth top service; setUp picks the first offer of the first tab.
 * One test enters a recipient, taps ok_btn around the SMS code, and checks the toast, the payer's
 * balance and the recipient's Gift data bucket. The other taps gift without a number and expects
 * the phone-number prompt.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.data_gift;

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
import static org.junit.Assert.assertEquals;

/** Gift a data bundle to another number, paid from my balance after an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class DataGiftingTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
        device.command("tap top_services_4");
        // first tab (data gifts), first offer: Gift 500 MB for 3 LYD
        device.command("item data_gifting_detail_lv 0");
    }

    @Test
    public void giftsFiveHundredMegabytesToAnotherNumber() {
        device.command("type mobile_number_et 925555555");
        device.command("tap gift_btn");
        // ok_btn is tapped twice: once before the code is requested and again after it is typed.
        device.command("tap ok_btn");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap ok_btn");

        assertEquals(device.top().getString(R.string.success), device.toast());
        // 25.5 minus the 3 LYD offer price leaves 22.5.
        assertEquals(22.5, server.state().sub("921234567").mainBalance(), 0.001);
        // The recipient's Gift data bucket holds 500, matching the 500 MB offer.
        assertEquals(500, bucket("925555555", "Gift data").balance, 0.001);
    }

    @Test
    public void asksForTheRecipientFirst() {
        device.command("tap gift_btn");

        assertEquals(device.top().getString(R.string.please_input_phone_number), device.toast());
    }

    /**
     * Returns the first bucket with exactly this name, or fails the test with an AssertionError
     * naming the bucket and the number.
     */
    private State.Bucket bucket(String msisdn, String name) {
        for (State.Bucket b : server.state().sub(msisdn).balances) {
            if (b.name.equals(name)) return b;
        }
        throw new AssertionError("no " + name + " on " + msisdn);
    }
}
