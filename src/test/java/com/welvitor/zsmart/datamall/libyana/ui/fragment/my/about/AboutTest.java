package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.about;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.net.HostConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42: About shows the privacy policy, shares the app and offers a newer version. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AboutTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() {
        server = CarrierServer.ensureStarted();
        server.reset();
        UserInfo user = new Gson().fromJson(server.loginJson("921234567"), UserInfo.class);
        user.setLoginNumber("921234567");
        AppContext.getInstance().saveUserInfo(user);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        device = new Device(new PrintStream(new ByteArrayOutputStream(), true));
    }

    @Test
    public void readsThePrivacyPolicyAndSharesTheAppLink() throws Exception {
        device.launch();
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_about_rl");
        device.command("tap privacy_policy_ll");
        Dialog policy = ShadowDialog.getLatestDialog();
        device.command("tap confirm_btn");
        assertFalse(policy.isShowing());

        device.command("tap about_share_app_rl");
        assertEquals(HostConfig.URL_SHARE, ((TextView) device.top().findViewById(R.id.share_link_tv)).getText().toString());
        Intent share = sentBy(R.id.share_btn).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(HostConfig.URL_SHARE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void opensTheStoreWhenTheServerHasANewerVersion() throws Exception {
        server.state().appVersion.lastVersion = "2.0";
        device.launch();
        device.command("tap close_btn");
        device.command("item bottom_navigation_bar 0");
        device.command("tap my_about_rl");
        assertEquals(View.VISIBLE, device.top().findViewById(R.id.has_new_version_tv).getVisibility());

        Intent browser = sentBy(R.id.about_version_update_rl);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(server.baseUrl()));
    }

    /** Taps the view and returns the intent it sends out of the app (the device prints such intents only). */
    private Intent sentBy(int id) {
        device.top().findViewById(id).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        device.command("wait 0");
        return sent;
    }
}
