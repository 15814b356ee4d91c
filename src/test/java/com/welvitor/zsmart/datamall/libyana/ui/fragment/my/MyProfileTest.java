package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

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

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;

/** J39: my profile shows who I am (the e-mail decrypted) and copies my ICCID. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyProfileTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
    }

    @Test
    public void showsMyProfileAndCopiesTheIccid() {
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_profile_rl");

        assertEquals("Ahmed Salem Omar Alwerfalli", text("my_profile_cust_name"));
        assertEquals("ahmed.salem@mail.example", text("my_profile_email"));
        assertEquals(device.top().getString(R.string.prepaid), text("my_profile_account_type"));

        device.command("tap copy_iccid_btn");
        ClipboardManager clipboard = (ClipboardManager) device.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8921801000000000011", clipboard.getText().toString());
    }

    private String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }
}
