/*
 * Robolectric tests of the Support email form. Setup signs a fresh install in, selects
 * bottom_navigation_bar item 1, taps official_email_ll and fills in the name, address, phone and
 * content, which leaves only the subject to each test. One test adds a subject and checks the mail
 * the server recorded and the success toast. The other sends without a subject and expects a
 * prompt and no recorded mail.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support.offical_email;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** I write to customer care's official address from Support. */
@RunWith(RobolectricTestRunner.class)
public class OfficialEmailTest {

    /**
     * Kept as a field because both tests read server.state() after tapping send.
     */
    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        AppContext.getInstance().setProperty("user.showGuideContactUs", "true");
        device = signedIn(server, "921234567");
        device.command("item bottom_navigation_bar 1");
        device.command("tap official_email_ll");
        device.command("type email_name_et Ahmed");
        device.command("type email_address_et ahmed@mail.example");
        device.command("type email_phone_et 921234567");
        device.command("type email_content No signal at home");
    }

    @Test
    public void sendsMyMessageToTheOfficialAddress() {
        device.command("type email_subject_et Coverage");
        device.command("tap send_msg_btn");

        // The first recorded mail; get(0) throws if nothing was stored, so a send that never
        // reached the server fails here rather than at the field checks.
        Map<String, String> mail = server.state().emails.get(0);
        // Checked against the server's configured address rather than a literal, so the test
        // follows that setting.
        assertEquals(server.state().config.officialEmail, mail.get("mailTo"));
        assertEquals("Coverage", mail.get("title"));
        assertEquals("921234567", mail.get("sdn"));
        // The expected toast is resolved from the top activity's resources, so the check does not
        // depend on the language of the strings.
        assertEquals(device.top().getString(R.string.send_success), device.toast());
    }

    @Test
    public void aMessageWithoutSubjectIsNotSent() {
        // Setup filled every other field, so only the subject is missing and this isolates the
        // subject check.
        device.command("tap send_msg_btn");

        assertEquals(device.top().getString(R.string.please_enter_your_phone_subject), device.toast());
        assertTrue(server.state().emails.isEmpty());
    }
}
