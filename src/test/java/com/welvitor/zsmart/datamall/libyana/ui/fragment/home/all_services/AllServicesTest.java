/*
 * Opens the full services list from the home screen's see-all link, checks that it holds seven
 * entries, and taps the fifth to reach the call records screen, judged by the toolbar title.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.all_services;

import android.widget.ListView;

import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;

/** Browse all services from the home screen and open one. */
@RunWith(RobolectricTestRunner.class)
public class AllServicesTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        device = signedIn(freshInstall(), "921234567");
    }

    @Test
    public void listsTheSevenServicesAndOpensTheOneTapped() {
        device.command("tap see_all_services");
        assertEquals(7, ((ListView) device.view("all_services_lv")).getCount());

        // Position 4 is zero-based, so this is the fifth row; the expected title is the
        // cdrs_history string.
        device.command("item all_services_lv 4");
        assertEquals(device.top().getString(R.string.cdrs_history),
                text(device, "main_toobar_title"));
    }
}
