package com.welvitor.zsmart.datamall.libyana.ui.fragment.support.offical_email;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J44: I write to customer care's official address from Support. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OfficialEmailTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        AppContext.getInstance().setProperty("user.showGuideContactUs", "true");
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
        device.command("item bottom_navigation_bar 1");
        device.command("tap official_email_ll");
        device.command("type email_name_et Ahmed");
        device.command("type email_address_et ahmed@mail.example");
        device.command("type email_phone_et 921234567");
        device.command("type email_content No signal at home");
    }

    @Test
    public void sendsMyMessageToTheOfficialAddress() {
        device.command("type email_subject_et Coverage");
        device.command("tap send_msg_btn");

        Map<String, String> mail = server.state().emails.get(0);
        assertEquals(server.state().config.officialEmail, mail.get("mailTo"));
        assertEquals("Coverage", mail.get("title"));
        assertEquals("921234567", mail.get("sdn"));
        assertEquals(device.top().getString(R.string.send_success), device.toast());
    }

    @Test
    public void aMessageWithoutSubjectIsNotSent() {
        device.command("tap send_msg_btn");

        assertEquals(device.top().getString(R.string.please_enter_your_phone_subject), device.toast());
        assertTrue(server.state().emails.isEmpty());
    }
}
