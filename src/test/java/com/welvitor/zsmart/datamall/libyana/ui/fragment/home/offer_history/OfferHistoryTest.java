package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.offer_history;

import android.net.Uri;
import android.widget.ListView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.bean.offer_history.OrderedPricePlanOfferListBean.OrderedPricePlanOfferDtoListBean.PricePlanOfferDtoBean;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;

/** J24: see my current price plan and the offers I ordered. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OfferHistoryTest {

    @Test
    public void listsMyOrderedOffersNewestFirst() throws Exception {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        Device device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
        device.launch();

        MenuHelper.processSchemeUrl(Uri.parse("libya://offer_history"));
        device.settle();

        ListView list = (ListView) device.view("current_price_plan_lv");
        assertEquals(3, list.getCount());
        assertEquals("Smart 10", ((PricePlanOfferDtoBean) list.getItemAtPosition(0)).getPricePlanOfferName());
        assertEquals("Prepaid Smart", ((PricePlanOfferDtoBean) list.getItemAtPosition(2)).getPricePlanOfferName());
    }
}
