package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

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

/** J37: the My tab shows my number and my main balance. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyTabTest {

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
    public void showsMyNumberAndBalance() {
        device.command("item bottom_navigation_bar 0");

        assertEquals("218921234567", text("title_my_account_tv"));
        assertEquals("25.500  " + device.top().getString(R.string.lyd), text("title_my_balance_tv"));
    }

    private String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }
}
