package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.personal_menu;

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

/** J12: the four favourite service tiles open their services; the bottom-bar menu changes them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FavouriteServicesTest {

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
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
    }

    private String text(String id) {
        return ((TextView) device.view(id)).getText().toString();
    }

    @Test
    public void tileOpensItsService() {
        assertEquals(device.top().getString(R.string.balance_transfer), text("top_services_text_3"));
        device.command("tap top_services_3");
        assertEquals(device.top().getString(R.string.balance_transfer), text("main_toobar_title"));
    }

    @Test
    public void replacedSlotIsSavedOnTheServer() {
        device.command("item bottom_navigation_bar 3");
        device.command("tap menu2");
        device.command("item add_quick_link_lv 5");
        device.command("tap save_btn");
        assertEquals(device.top().getString(R.string.recharge_history), text("menu_name2"));

        device.command("tap edit_tv");
        assertEquals(device.top().getString(R.string.success), device.toast());
        assertEquals("RECHARGE_HISTORY", server.state().sub("921234567").favoMenu.get(1));
    }
}
