/*
 * From the Support tab, calls customer care and opens the social-media links the server supplies.
 * setUp sets user.showGuideContactUs on AppContext after freshInstall and before sign-in, then
 * opens bottom-bar item 1. Each test checks the intents the app sent, in the order they were sent.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.welvitor.zsmart.datamall.libyana.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From Support I call customer care and open its social-media page the server names. */
@RunWith(RobolectricTestRunner.class)
public class ContactCustomerCareTest {

    private Device device;

    @Before
    public void setUp() throws Exception {
        CarrierServer server = freshInstall();
        // Set after freshInstall and before signedIn, so the property is already in place when the
        // Support tab opens.
        AppContext.getInstance().setProperty("user.showGuideContactUs", "true");
        device = signedIn(server, "921234567");
        device.command("item bottom_navigation_bar 1");
    }

    @Test
    public void callsTheCallCenterAndOpensFacebook() {
        device.command("tap call_center_ll"); // asks for CALL_PHONE (the device allows); the next tap calls
        device.command("tap call_center_ll");
        device.command("tap facebook_ll");

        List<Intent> sent = device.intents();
        // Intent 0 is the call and intent 1 is the Facebook link, so the first tap's permission
        // request adds no intent to this list.
        assertEquals(Intent.ACTION_CALL, sent.get(0).getAction());
        assertEquals("tel:150", sent.get(0).getDataString());
        assertEquals("https://social.example/facebook/carrier-one", sent.get(1).getDataString());
    }

    @Test
    public void twitterOpensTheServersLinkInTheInstalledApp() {
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // Registering the package makes the Twitter app appear installed to the package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(twitter);

        device.command("tap twitter_ll");

        // Even with the app present, the intent carries the server's link.
        assertEquals("https://social.example/twitter/carrier-one", device.intents().get(0).getDataString());
    }
}
