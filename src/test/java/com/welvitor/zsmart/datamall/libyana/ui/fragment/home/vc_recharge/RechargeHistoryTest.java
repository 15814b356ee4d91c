package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;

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

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RechargeHistoryTest {

    private Device device;
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(screen, true));
        device.launch();
    }

    @Test
    public void expandingThisMonthListsItsRecharges() {
        MenuHelper.goRechargeHistory();
        device.command("item recharge_history_lv 0");
        System.out.println(screen);
        ExpandableListView list = device.top().findViewById(R.id.recharge_history_lv);
        System.out.println("DBG expanded=" + list.isGroupExpanded(0) + " children=" + list.getExpandableListAdapter().getChildrenCount(0) + " adapterCount=" + list.getAdapter().getCount() + " flat=" + list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0,0)));
        assertEquals(7, list.getCount());
    }
}
