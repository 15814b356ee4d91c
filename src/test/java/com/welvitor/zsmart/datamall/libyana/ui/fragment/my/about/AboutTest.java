/*
 * Covers the About page: the privacy policy dialog, sharing the app link, and the update entry.
 * setUp only installs, so each test signs in itself. The update test first sets the server's
 * lastVersion to "2.0" so the app sees a newer version. Outgoing intents are read from
 * device.intents() in the order they were sent.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.about;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welvitor.zsmart.datamall.libyana.net.HostConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** About shows the privacy policy, shares the app and offers a newer version. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() {
        server = freshInstall(); // no update reminder remembered
    }

    @Test
    public void readsThePrivacyPolicyAndSharesTheAppLink() throws Exception {
        device = signedIn(server, "921234567");
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_about_rl");
        device.command("tap privacy_policy_ll");
        // The dialog is captured before confirm is tapped, so checking isShowing afterwards shows
        // that confirm closed it.
        Dialog policy = ShadowDialog.getLatestDialog();
        device.command("tap confirm_btn");
        assertFalse(policy.isShowing());

        device.command("tap about_share_app_rl");
        assertEquals(HostConfig.URL_SHARE, text(device, "share_link_tv"));
        device.command("tap share_btn");

        // The share intent is carried inside EXTRA_INTENT, as with a chooser intent, so the link
        // is read from that inner intent.
        Intent share = device.intents().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(HostConfig.URL_SHARE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void opensTheStoreWhenTheServerHasANewerVersion() throws Exception {
        // This must be set before signedIn so the version check sees it.
        server.state().appVersion.lastVersion = "2.0";
        device = signedIn(server, "921234567");
        // With a newer version an update reminder is open after sign-in, and it is closed here
        // before navigating on.
        device.command("tap close_btn");
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_about_rl");
        assertEquals(View.VISIBLE, device.view("has_new_version_tv").getVisibility());
        device.command("tap about_version_update_rl");

        Intent browser = device.intents().get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The store link starts with the server's baseUrl, so it comes from the server and not
        // from a fixed address.
        assertTrue(browser.getDataString().startsWith(server.baseUrl()));
    }
}
