/*
 * Opens My profile from the My tab and checks the customer details and the ICCID copy button. The
 * e-mail is compared with plain text, so the screen must show it decrypted. The copied value is
 * read back from the ClipboardManager of the top activity.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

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

/** My profile shows who I am (the e-mail decrypted) and copies my ICCID. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = signedIn(freshInstall(), "921234567");
    }

    @Test
    public void showsMyProfileAndCopiesTheIccid() {
        // Bottom-bar item 0 is the My tab, which holds my_profile_rl.
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_profile_rl");

        assertEquals("Ahmed Salem Omar Alwerfalli", text(device, "my_profile_cust_name"));
        assertEquals("ahmed.salem@mail.example", text(device, "my_profile_email"));
        // The line type is compared with the resource text, here prepaid.
        assertEquals(device.top().getString(R.string.prepaid), text(device, "my_profile_account_type"));

        device.command("tap copy_iccid_btn");
        ClipboardManager clipboard = (ClipboardManager) device.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the subscriber's ICCID.
        assertEquals("8921801000000000011", clipboard.getText().toString());
    }
}
