/*
 * setUp sets both tour flags so that no overlay appears. It then opens the login screen, types the
 * number, follows the SMS code link and asks the server for a code. Each test types either that
 * code or a different one and taps login_btn.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.device;
import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Log in with an SMS one-time code, from the login screen's "Login with SMS code" link. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithOtpTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        AppContext app = AppContext.getInstance();
        app.setProperty("user.showGuidePrivacy", "true");
        app.setProperty("user.showGuideHome", "true");
        device = device();
        device.launch();
        device.command("tap to_login_btn");
        device.command("type login_mobile_number 921234567");
        device.command("tap to_otp_login");
        device.command("tap otp_get_otp");
    }

    @Test
    public void logsInWithTheCodeTheServerTexted() {
        // The code the server issued for this number during setUp.
        device.command("type otp_otp_et " + server.lastCode("921234567"));
        device.command("tap login_btn");

        assertTrue(device.top() instanceof MainActivity);
        assertEquals("921234567", AppContext.getInstance().getProperty("user.loginnumber"));
    }

    @Test
    public void wrongCodeShowsTheServerErrorAndStaysLoggedOut() {
        String code = server.lastCode("921234567");
        // Picks whichever of 000000 and 111111 was not issued, so the code is wrong whatever the
        // server sent; for example, if 000000 was issued, 111111 is typed.
        device.command("type otp_otp_et " + (code.equals("000000") ? "111111" : "000000"));
        device.command("tap login_btn");

        assertTrue(device.top() instanceof LoginWithOTPActivity);
        // The toast shows the server's error text, and with no login stored the session is still
        // guest.
        assertEquals("The SMS verification code is wrong or has expired", device.toast());
        assertTrue(AppContext.getInstance().isGuestLogin());
    }
}
