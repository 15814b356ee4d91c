package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.MainFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.HomeContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertTrue;

/** J21: the payment success screen's "back home" button (shown after a voucher recharge). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RechargeSuccessTest {

    @Test
    public void backHomeClosesTheReceiptAndShowsTheHomeTab() throws Exception {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        Device device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();
        device.command("tap your_balance_add");
        device.command("type vc_recharge_pin_et 11112222333344");
        device.command("tap recharge_btn");
        assertTrue(MainActivity.mMainFragment.getTopFragment() instanceof RechargeSuccessFragment);

        device.command("tap btn_back_to_home");

        assertTrue(MainActivity.mMainFragment.getTopFragment() instanceof MainFragment);
        assertTrue(MainActivity.mMainFragment.currentFragment instanceof HomeContainer);
    }
}
