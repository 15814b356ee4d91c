package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Device;
import standin.server.CarrierServer;
import standin.server.State;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static com.welvitor.zsmart.datamall.libyana.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** See my call and SMS records after confirming an SMS code sent to the number. */
@RunWith(RobolectricTestRunner.class)
public class CdrsHistoryTest {

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
        MenuHelper.processSchemeUrl(Uri.parse("libya://cdrs_history"));
        // settle lets the navigation started by the scheme link finish before get_opt_btn is
        // looked up.
        device.settle();
        device.command("tap get_opt_btn");
    }

    @Test
    public void showsThisMonthsCallsThenLastMonthsSms() {
        // the seed's older SMS falls in last month only on some days of the month: add one that always does
        State.Cdr sms = new State.Cdr();
        // Type 4 is the kind smsCount counts as SMS.
        sms.type = 4;
        sms.other = "941234567";
        sms.dir = "out";
        sms.name = "SMS";
        // State.month(1)[0] is the lower bound of last month's window; a noon time appended to it
        // compares at or above that bound and stays below month[1].
        sms.start = State.month(1)[0] + " 12:00:00";
        // Added before the code is confirmed, so the records loaded after login include it.
        server.state().sub("921234567").cdrs.add(sms);
        device.command("type opt_et " + server.lastCode("921234567"));
        device.command("tap cdrs_history_login_btn");

        // today's call to 925555555 is the newest voice record
        assertEquals("218925555555", ((TextView) list().getChildAt(0).findViewById(R.id.cdrs_history_num2)).getText().toString());

        // Moves to indicator page 1, the SMS list per the test name; rb_2 then picks last month's
        // cycle, as the cycle text check confirms.
        device.command("item id_indicator 1");
        device.command("tap rb_2");
        assertTrue(text(device, "cdrs_history_cycle_tv").startsWith(device.top().getString(R.string.billing_cycle_) + State.month(1)[0]));
        assertTrue(smsCount(1) > 0);
        // The list must hold exactly the server's last-month SMS, so no other type or month may
        // appear in it.
        assertEquals(smsCount(1), list().getCount());
    }

    @Test
    public void aWrongCodeKeepsTheNumberCheckStep() {
        device.command("type opt_et 000000");
        device.command("tap cdrs_history_login_btn");

        assertEquals("The SMS verification code is wrong or has expired", device.toast());
        assertTrue(MainActivity.mMainFragment.getTopFragment() instanceof CdrsHistoryLoginFragment);
    }

    /**
     * Counts type 4 records whose start string lies in [month[0], month[1]); plain string
     * comparison works because each start begins with a date, like the noon record added above.
     */
    private int smsCount(int monthsBack) {
        String[] month = State.month(monthsBack);
        int n = 0;
        for (State.Cdr c : server.state().sub("921234567").cdrs) {
            if (c.type == 4 && c.start.compareTo(month[0]) >= 0 && c.start.compareTo(month[1]) < 0) n++;
        }
        return n;
    }

    private ListView list() {
        return (ListView) device.view("cdrs_history_detail_lv");
    }
}
