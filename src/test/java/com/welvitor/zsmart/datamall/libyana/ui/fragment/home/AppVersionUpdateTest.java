/*
 * Robolectric tests of the update dialog shown after sign-in when the server state announces a
 * later version. The update button must send a view intent to the app's updateUrl property, and a
 * forced update must hide the close button and ignore back. Each test edits
 * server.state().appVersion before calling signedIn, so the announcement is in place when the home
 * screen comes up.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home screen tells me about a newer app version the server announces. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionUpdateTest {

    private CarrierServer server;
    private AppContext app;
    private Device device;

    @Before
    public void setUp() {
        server = freshInstall();
        app = AppContext.getInstance();
        // Baseline announced version for every test; the second test raises it to 3.0 and the
        // third adds forceUpdate on top of it.
        server.state().appVersion.lastVersion = "2.0";
    }

    @Test
    public void offersTheNewVersionAndCanBeClosed() throws Exception {
        device = signedIn(server, "921234567");
        // getLatestDialog returns the most recent dialog Robolectric recorded, so this relies on
        // the update dialog being the last one opened during sign-in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());

        device.command("tap update_btn");
        List<Intent> sent = device.intents();
        // Only the last sent intent is checked, so any earlier intents sent during sign-in don't
        // affect the result.
        assertEquals(Intent.ACTION_VIEW, sent.get(sent.size() - 1).getAction());
        assertEquals(app.getProperty("updateUrl"), sent.get(sent.size() - 1).getDataString());
        device.command("tap close_btn");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNewerVersionIsOfferedAfterAnEarlierReminder() throws Exception {
        // Marks the device as already reminded about 2.0; the dialog must still appear because the
        // server now announces 3.0.
        app.setProperty("hasRemindUpdate", "Y");
        app.setProperty("appVersion", "2.0");
        server.state().appVersion.lastVersion = "3.0";
        device = signedIn(server, "921234567");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("3.0", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
    }

    @Test
    public void forcedUpdateCannotBeClosed() throws Exception {
        server.state().appVersion.forceUpdate = "Y";
        device = signedIn(server, "921234567");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.close_btn).getVisibility());

        // With forceUpdate set to Y, a back press must leave the dialog showing.
        device.command("back");
        assertTrue(dialog.isShowing());
    }
}
