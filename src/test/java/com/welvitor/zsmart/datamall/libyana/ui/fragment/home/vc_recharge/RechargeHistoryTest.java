package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.view.View;
import android.widget.ExpandableListView;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J17: see my recharge history; a recharge made now shows under this month. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RechargeHistoryTest {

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
    public void thisMonthListsTheRechargeJustMade() {
        device.command("tap your_balance_add");
        device.command("type vc_recharge_pin_et 22223333444455");
        device.command("tap recharge_btn");
        device.command("tap btn_continue");
        device.command("tap recharge_history_btn");
        device.command("item recharge_history_lv 0");

        ExpandableListView list = (ExpandableListView) device.view("recharge_history_lv");
        View newest = list.getChildAt(1);
        assertEquals(device.top().getString(R.string.trade_method_v), text(newest, R.id.history_detail_voucher_id));
        assertEquals("20 " + device.top().getString(R.string.lyd), text(newest, R.id.history_detail_voucher_count));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertTrue(text(newest, R.id.history_detail_date).startsWith(today));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
