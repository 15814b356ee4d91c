/*
 * One test walks the whole recovery: entry screen, login screen, number, the forgot-password link,
 * then an SMS code that the test reads back from the server with lastCode and types in. The reset
 * screen takes the new password twice. The test then checks that the server holds the new password
 * and that logging in with it stores the number as user.loginnumber.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import com.welvitor.zsmart.datamall.libyana.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.device;
import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recover a forgotten password with an SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void resetsThePasswordWithTheTextedCode() throws Exception {
        CarrierServer server = freshInstall();
        AppContext.getInstance().setProperty("user.showGuidePrivacy", "true");
        Device device = device();
        device.launch();
        device.command("tap to_login_btn");
        device.command("type login_mobile_number 921234567");
        device.command("tap login_pwd_forgot");
        device.command("tap otp_get_otp");
        // The code is read only after otp_get_otp has been tapped, which is when the app requests
        // it.
        device.command("type forgot_otp_et " + server.lastCode("921234567"));
        device.command("tap forgot_btn");
        assertTrue(device.top() instanceof ResetPwdActivity);

        device.command("type reset_pwd_pwd_et abc999");
        device.command("type reset_pwd_confirm_pwd_et abc999");
        device.command("tap reset_pwd_btn");
        assertTrue(device.top() instanceof LoginActivity);
        // Checks the server side as well as the screen flow: the subscriber's stored password is
        // now abc999.
        assertEquals("abc999", server.state().sub("921234567").password);

        device.command("type login_mobile_number 921234567");
        device.command("type login_pwd abc999");
        device.command("tap login_btn");
        assertEquals("921234567", AppContext.getInstance().getProperty("user.loginnumber"));
    }
}
