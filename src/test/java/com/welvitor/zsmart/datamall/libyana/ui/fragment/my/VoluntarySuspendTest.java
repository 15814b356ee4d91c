/*
 * Suspends the line from banner item 3, then reactivates it, checking the state letter on the
 * server. The SMS code is requested and typed first. A submit with no period chosen must fail with
 * select_suspend_time, and the period is picked only after that.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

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

/** Suspend my line for a while, then reactivate it, from the home banner's libya://voluntary_suspend. */
@RunWith(RobolectricTestRunner.class)
public class VoluntarySuspendTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
    }

    @Test
    public void suspendsForSevenDaysThenReactivates() {
        device.command("item convenientBanner 3");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap gift_btn");
        // A valid SMS code alone is not enough; gift_btn needs a period as well.
        assertEquals(device.top().getString(R.string.select_suspend_time), device.toast());

        device.command("tap select_days_rl");
        // select_days_rl opens the picker, and btn_ok confirms it without changing the selection.
        device.command("tap btn_ok");
        device.command("tap gift_btn");

        // "E" is the server's state after suspension, and "A" the state after reactivation.
        assertEquals("E", server.state().sub("921234567").state);
        device.command("tap ok_btn");
        // Opening the banner again shows the suspended view, whose end date must equal the
        // server's unSuspensionDate.
        device.command("item convenientBanner 3");
        assertEquals(server.state().sub("921234567").unSuspensionDate,
                text(device, "suspend_end_date_tv"));

        device.command("tap reactivation_btn");
        assertEquals(device.top().getString(R.string.success), device.toast());
        assertEquals("A", server.state().sub("921234567").state);
    }
}
