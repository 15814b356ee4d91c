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

import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;

/** J36: suspend my line for a while, then reactivate it, from the home banner's libya://voluntary_suspend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class VoluntarySuspendTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = CarrierServer.ensureStarted();
        server.reset();
        AppContext app = AppContext.getInstance();
        app.removeProperty(app.getProperties().stringPropertyNames().toArray(new String[0]));
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        app.saveUserInfo(user);
        app.setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(System.out, true));
        device.launch();
    }

    @Test
    public void suspendsForSevenDaysThenReactivates() {
        device.command("item convenientBanner 3");
        device.command("tap sms_code_get_tv");
        device.command("type sms_code_et " + server.lastCode("921234567"));
        device.command("tap gift_btn");
        assertEquals(device.top().getString(R.string.select_suspend_time), device.toast());

        device.command("tap select_days_rl");
        device.command("tap btn_ok");
        device.command("tap gift_btn");

        assertEquals("E", server.state().sub("921234567").state);
        device.command("tap ok_btn");
        device.command("item convenientBanner 3");
        assertEquals(server.state().sub("921234567").unSuspensionDate,
                ((TextView) device.view("suspend_end_date_tv")).getText().toString());

        device.command("tap reactivation_btn");
        assertEquals(device.top().getString(R.string.success), device.toast());
        assertEquals("A", server.state().sub("921234567").state);
    }
}
