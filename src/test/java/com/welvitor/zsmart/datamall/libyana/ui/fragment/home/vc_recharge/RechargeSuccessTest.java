/*
 * Checks that the back-home button on the success screen returns to MainFragment with the home tab
 * selected. The test reads the static MainActivity.mMainFragment, so it inspects the fragment
 * stack directly rather than through views.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.MainFragment;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.home.HomeContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static org.junit.Assert.assertTrue;

/** The payment success screen's "back home" button (shown after a voucher recharge). */
@RunWith(RobolectricTestRunner.class)
public class RechargeSuccessTest {

    @Test
    public void backHomeClosesTheReceiptAndShowsTheHomeTab() throws Exception {
        Device device = signedIn(freshInstall(), "921234567");
        device.command("tap your_balance_add");
        device.command("type vc_recharge_pin_et 11112222333344");
        device.command("tap recharge_btn");
        // The success fragment must be on top before the tap; otherwise the later asserts could
        // pass without the button doing anything.
        assertTrue(MainActivity.mMainFragment.getTopFragment() instanceof RechargeSuccessFragment);

        device.command("tap btn_back_to_home");

        assertTrue(MainActivity.mMainFragment.getTopFragment() instanceof MainFragment);
        // currentFragment is the tab selected inside MainFragment, so HomeContainer confirms the
        // home tab rather than whichever tab was open last.
        assertTrue(MainActivity.mMainFragment.currentFragment instanceof HomeContainer);
    }
}
