/*
 * Drives a full reserve-then-release flow from the home banner and checks each step against
 * CarrierServer's numberPool. Both reserving and releasing need an SMS code. The test reads that
 * code back with server.lastCode after tapping sms_code_get_tv, so the tap that requests the code
 * must come before typing it.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.reserve_a_number;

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
import static org.junit.Assert.assertNull;

/** Reserve a new number and release it, reached from the home banner's libya://number_reservation. */
@RunWith(RobolectricTestRunner.class)
public class ReserveANumberTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
    }

    @Test
    public void reservesTheFirstFreeNumberThenReleasesItFromMyReserved() {
        // Banner item 0 is the number-reservation entry.
        device.command("item convenientBanner 0");
        device.command("item reserve_number_lv 0");
        device.command("tap reserve_btn");
        device.command("tap sms_code_get_tv");
        // lastCode gives the code sent to the signed-in number, so it is read only after the
        // request tap.
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap reserve_dialog_btn");

        // Reserving sets piiNumber on the first pool entry, and releasing clears it to null.
        State.PoolNumber reserved = server.state().numberPool.get(0);
        assertEquals("119900412345", reserved.piiNumber);
        String shown = text(device, "content_tv");
        // The expected message uses the server's own reserveExpire value, so the check does not
        // depend on the run date.
        assertEquals(device.top().getString(R.string.reserv_number_success, "921000001",
                reserved.reserveExpire), shown);

        device.command("tap ok_btn");
        device.command("tap my_reserved_btn");
        assertEquals("921000001", text(device, "reserve_num_tv"));
        device.command("tap de_reserve_btn");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap reserve_dialog_btn");

        assertEquals(device.top().getString(R.string.success), device.toast());
        // A null piiNumber shows the pool entry is free again.
        assertNull(server.state().numberPool.get(0).piiNumber);
    }
}
