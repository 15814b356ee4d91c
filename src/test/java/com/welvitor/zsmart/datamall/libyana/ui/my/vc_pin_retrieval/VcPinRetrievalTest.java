/*
 * Robolectric tests of voucher PIN retrieval, opened from bottom_navigation_bar item 0 through
 * my_vc_pin_retrieval_rl. Each test enters a serial and a PIN part and taps recharge_btn. One
 * checks the full PIN shown and its copy to the clipboard, one checks the order of the input
 * prompts, and one checks that a rejected PIN part shows its reason.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.vc_pin_retrieval;

import android.content.ClipboardManager;
import android.content.Context;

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

/** Retrieve a voucher card's full PIN from its serial number and a part of the PIN (My tab). */
@RunWith(RobolectricTestRunner.class)
public class VcPinRetrievalTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = signedIn(freshInstall(), "921234567");
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_vc_pin_retrieval_rl");
    }

    @Test
    public void showsTheFullPinAndCopiesIt() {
        device.command("type vc_pin_retrieval_number_et 1000000002");
        device.command("type vc_pin_retrieval_pin_et 2222");
        device.command("tap recharge_btn");
        // The expected full PIN starts with the typed part: 2222 followed by 3333444455, which
        // makes 14 digits in all.
        assertEquals("22223333444455", text(device, "full_vc_pin_tv"));

        device.command("tap copy_btn");
        assertEquals(device.top().getString(R.string.copy_success), device.toast());
        // Reads the system clipboard through the top activity, so the test checks what copy_btn
        // stored and not only the toast.
        ClipboardManager clipboard = (ClipboardManager) device.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("22223333444455", clipboard.getText().toString());
    }

    @Test
    public void asksForSerialThenPin() {
        // With both fields empty only the serial prompt shows, and the PIN prompt appears once a
        // serial is typed, so the serial is checked before the PIN.
        device.command("tap recharge_btn");
        assertEquals(device.top().getString(R.string.please_enter_vc_serial_number), device.toast());
        device.command("type vc_pin_retrieval_number_et 1000000002");
        device.command("tap recharge_btn");
        assertEquals(device.top().getString(R.string.please_enter_vc_pin), device.toast());
    }

    @Test
    public void wrongPinPartShowsTheServersReason() {
        device.command("type vc_pin_retrieval_number_et 1000000002");
        device.command("type vc_pin_retrieval_pin_et 9999");
        device.command("tap recharge_btn");
        // A literal rather than a string resource, because this toast carries the reason text that
        // comes back for the rejected serial and PIN part.
        assertEquals("No voucher has this serial number and PIN part", device.toast());
    }
}
