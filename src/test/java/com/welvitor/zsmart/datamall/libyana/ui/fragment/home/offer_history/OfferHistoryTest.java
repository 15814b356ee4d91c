package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.offer_history;

import android.net.Uri;
import android.widget.ListView;

import com.welvitor.zsmart.datamall.libyana.bean.offer_history.OrderedPricePlanOfferListBean.OrderedPricePlanOfferDtoListBean.PricePlanOfferDtoBean;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static org.junit.Assert.assertEquals;

/** See my current price plan and the offers I ordered. */
@RunWith(RobolectricTestRunner.class)
public class OfferHistoryTest {

    @Test
    public void listsMyOrderedOffersNewestFirst() throws Exception {
        Device device = signedIn(freshInstall(), "921234567");

        MenuHelper.processSchemeUrl(Uri.parse("libya://offer_history"));
        // Lets the navigation started by the scheme link finish before the list is read.
        device.settle();

        ListView list = (ListView) device.view("current_price_plan_lv");
        assertEquals(2, list.getCount()); // the expired add-on is not listed
        // Items are the adapter's PricePlanOfferDtoBean objects, so names are read from the data
        // rather than from row views.
        assertEquals("Smart 10", ((PricePlanOfferDtoBean) list.getItemAtPosition(0)).getPricePlanOfferName());
        assertEquals("Prepaid Smart", ((PricePlanOfferDtoBean) list.getItemAtPosition(1)).getPricePlanOfferName());
    }
}
