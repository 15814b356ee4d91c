/*
 * Stand-in for the phone the app runs on. Robolectric is the host; this class does the device's
 * part and no more: it launches the app as Android does (the Application the manifest names, then
 * the MAIN/LAUNCHER activity), follows startActivity / startActivityForResult / finish, answers
 * permission requests with "Allow", delivers activity results, answers a contacts pick from its
 * contacts provider, and lets the user work the screen with one command a line on standard input,
 * printing the screen after each:
 *   tap <id> | type <id> <text> | item <list id> <position> | swipe <id> <dx> <dy> | back
 *   wait <seconds> | shot <file.png> | pick <image file> | scan <text>
 *   contact <number> [<number> ...] | location <lat> <lon> | launch (after the app closed) | quit
 * (item on a plain container, e.g. a tab bar, taps its n-th shown child; <id>#<n> is the n-th shown
 * view with that id in screen order, from 0, where <id> alone is the last; swipe drags a finger
 * from the view's centre by dx, dy pixels; contact answers the next contacts pick with one contact
 * holding these numbers, which is otherwise cancelled; location is the phone's last known one.)
 * The carrier's server stand-in (standin.server.CarrierServer) runs in the same process; its
 * outbox plays the phone's SMS inbox.
 *
 * Run: scripts/start.sh (java ... standin.device.Device).
 */
package standin.device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.welvitor.zsmart.datamall.libyana.BaseApplication;

import standin.server.CarrierServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone around the app inside one Robolectric test. main picks a free local port for the
 * app's server address, then runs Session, whose run() launches the app and feeds each input line
 * to command. Each command first settles the screen with follow(0), then acts on the window that
 * topWindow picks. follow() then lets the looper settle and walks the task list of Records,
 * starting, finishing and answering activities until a round changes nothing, and print() dumps
 * the top window. Unlike Android, the task list ignores launch modes and keeps every activity in
 * one task.
 */
public class Device {

    public static void main(String[] args) throws Exception {
        if (System.getProperty("libyana.server") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("libyana.server", "http://127.0.0.1:" + s.getLocalPort());
            }
        }
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) {
            System.out.println("device stopped: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone's session: Robolectric builds the Application, run() does the rest. */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-port-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Device device = new Device(System.out);
            device.launch();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                out(System.out, "> " + line);
                if (line.equals("quit")) break;
                device.command(line);
            }
        }
    }

    /** One activity record of the task: its controller, who started it, for what request. */
    private static final class Record {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean stopped;

        Record(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final PrintStream out;
    private final CarrierServer server;
    private final Application app;
    private final List<Record> task = new ArrayList<>();
    private Toast lastToast;
    private int lastSmsCount;
    private boolean launched;
    private Bitmap frame;
    private final List<Intent> outside = new ArrayList<>();
    private final Contacts contacts;
    /** The contact that answers the next contacts pick, or null to cancel it. */
    private Long nextContact;

    public Device(PrintStream out) {
        this.out = out;
        this.server = CarrierServer.ensureStarted();
        this.app = RuntimeEnvironment.getApplication();
        this.contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * The phone's contacts provider: a contact row by its id (content://com.android.contacts/contacts/id)
     * and the phone rows of a contact, selected by "contact_id = ?" or "contact_id = id".
     */
    public static class Contacts extends ContentProvider {
        private static final Pattern CONTACT_ID = Pattern.compile(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "\\s*=\\s*(\\S+)");
        private final Map<Long, String[]> numbers = new HashMap<>();

        long add(String[] phoneNumbers) {
            // Ids run 1, 2, 3 … in the order contacts are added, and a contact is never removed.
            long id = numbers.size() + 1;
            numbers.put(id, phoneNumbers);
            return id;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.Contacts.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
                long id = ContentUris.parseId(uri);
                if (numbers.containsKey(id)) c.addRow(new Object[]{id});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            Matcher m = CONTACT_ID.matcher(selection == null ? "" : selection);
            if (m.find()) {
                String id = "?".equals(m.group(1)) ? selectionArgs[0] : m.group(1);
                for (String n : numbers.getOrDefault(Long.parseLong(id), new String[0])) c.addRow(new Object[]{id, n});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only queries are served here: insert, delete and update throw, where the real
            // contacts provider supports them.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }

    private static void out(PrintStream out, String s) {
        out.println(s);
        out.flush();
    }

    /** Taps the launcher icon: starts the MAIN/LAUNCHER activity and prints the screen. */
    public void launch() throws Exception {
        out(out, !launched
                ? "device: " + app.getClass().getName() + " created; server stand-in at " + server.baseUrl()
                : "device: launcher icon tapped");
        if (!launched) {
            // A new process: the app has shown no toast yet (its repeat filter keeps the last one in
            // statics, which outlive a test here).
            ReflectionHelpers.setStaticField(BaseApplication.class, "lastToast", "");
        }
        launched = true;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        main.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
        main.setPackage(null);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main, null, -1);
        follow();
        print();
    }

    /** Runs one command line and prints the screen. */
    public void command(String line) {
        String[] w = line.split("\\s+", 3);
        try {
            follow(0); // the screen as it is now, laid out
            switch (w[0]) {
                case "tap":
                    tap(find(arg(w, 1)));
                    break;
                case "type":
                    type(find(arg(w, 1)), line.split("\\s+", 3).length > 2 ? w[2] : "");
                    break;
                case "item":
                    item(find(arg(w, 1)), Integer.parseInt(arg(w, 2)));
                    break;
                case "swipe":
                    String[] a = line.split("\\s+");
                    swipe(find(arg(a, 1)), Float.parseFloat(arg(a, 2)), Float.parseFloat(arg(a, 3)));
                    break;
                case "contact":
                    arg(w, 1);
                    nextContact = contacts.add(line.trim().split("\\s+", 2)[1].split("\\s+"));
                    break;
                case "location":
                    Location here = new Location(LocationManager.GPS_PROVIDER);
                    here.setLatitude(Double.parseDouble(arg(w, 1)));
                    here.setLongitude(Double.parseDouble(arg(w, 2)));
                    here.setTime(System.currentTimeMillis());
                    // Only provider, latitude, longitude and time are set. Accuracy and
                    // elapsed-realtime stay unset, unlike a fix from the phone's real GPS
                    // provider.
                    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
                    break;
                case "launch":
                    if (top() != null) throw new IllegalStateException("the app is on the screen already");
                    launch();
                    return;
                case "back":
                    back();
                    break;
                case "wait":
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(arg(w, 1)) * 1000)));
                    break;
                case "shot":
                    follow();
                    shot(line.substring(line.indexOf(' ') + 1).trim());
                    break;
                case "pick":
                    System.setProperty("standin.pick", line.substring(line.indexOf(' ') + 1).trim());
                    break;
                case "scan":
                    System.setProperty("standin.scan", line.substring(line.indexOf(' ') + 1).trim());
                    break;
                default:
                    out(out, "commands: tap <id> | type <id> <text> | item <list id> <position> | swipe <id> <dx> <dy>"
                            + " | back | wait <seconds> | shot <file.png> | pick <image file> | scan <text>"
                            + " | contact <number> [<number> ...] | location <lat> <lon> | launch | quit  (<id>#<n>: the n-th)");
                    return;
            }
            follow();
        } catch (Throwable e) {
            out(out, "! " + e);
            for (StackTraceElement s : e.getStackTrace()) {
                if (s.getClassName().startsWith("org.robolectric") || s.getClassName().startsWith("standin.device")) break;
                out(out, "!   at " + s);
            }
            try {
                follow();
            } catch (Throwable again) {
                out(out, "! " + again);
            }
        }
        print();
    }

    private static String arg(String[] w, int i) {
        if (w.length <= i) throw new IllegalArgumentException("missing argument");
        return w[i];
    }

    // ---------------------------------------------------------------- the activity task

    public Activity top() {
        return task.isEmpty() ? null : task.get(task.size() - 1).activity();
    }

    /** The topmost shown view with that id name in the top window (as tap finds it). */
    public View view(String idName) {
        return find(idName);
    }

    /** The text of the latest toast, or null if none was shown. */
    public String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : texts(t.getView());
    }

    /** The intents the app sent out of itself (dialer, browser, share ...), oldest first. */
    public List<Intent> intents() {
        return new ArrayList<>(outside);
    }

    /** Lets the app settle after a call made outside the commands (as after each command). */
    public void settle() throws Exception {
        follow();
    }

    private void start(Intent intent, Activity caller, int requestCode) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // CLEAR_TASK is honoured here even without FLAG_ACTIVITY_NEW_TASK, which Android requires
        // alongside it. The whole task is finished before the new activity is added.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Record r : task) r.activity().finish();
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = -1;
            for (int i = 0; i < task.size(); i++) if (task.get(i).activity().getClass() == cls) at = i;
            // As on Android without SINGLE_TOP, the matched activity itself is finished too, and a
            // new instance is built. With no match (at stays -1), nothing is cleared.
            for (int i = Math.max(at, 0); at >= 0 && i < task.size(); i++) task.get(i).activity().finish();
        }
        Record below = null;
        for (int i = task.size() - 1; i >= 0 && below == null; i--) {
            if (!task.get(i).stopped) below = task.get(i);
        }
        // Same order as Android: the activity below pauses, the new one is created, started and
        // resumed, and only then is the one below stopped.
        if (below != null) below.controller.pause();
        Record r = new Record(Robolectric.buildActivity(cls, intent), caller, requestCode);
        task.add(r);
        r.controller.setup();
        if (below != null) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void destroy(Record r) {
        int i = task.indexOf(r);
        boolean wasTop = i == task.size() - 1;
        if (!r.stopped) r.controller.pause();
        task.remove(r);
        // The result goes back before the caller restarts and resumes, as on Android. A request
        // code below zero means no result was asked for.
        if (r.caller != null && r.requestCode >= 0 && !r.caller.isDestroyed()) {
            ShadowActivity s = shadowOf(r.activity());
            shadowOf(r.caller).callOnActivityResult(r.requestCode, s.getResultCode(), s.getResultIntent());
        }
        if (wasTop && !task.isEmpty()) {
            Record now = task.get(task.size() - 1);
            if (now.stopped && !now.activity().isFinishing()) {
                now.controller.restart().resume().topActivityResumed(true);
                now.stopped = false;
            }
        }
        if (!r.stopped) r.controller.stop();
        r.controller.destroy();
    }

    /** Lets the app settle, then starts, finishes and answers what it asked for, until quiet. */
    private void follow() throws Exception {
        follow(150);
    }

    private void follow(long quietMillis) throws Exception {
        // At most 50 rounds. An app that is still starting and finishing activities after that is
        // left as it is.
        for (int round = 0; round < 50; round++) {
            settleLooper(quietMillis);
            keepDialogsOnScreen();
            boolean changed = false;
            for (Record r : new ArrayList<>(task)) {
                ShadowActivity.PermissionsRequest p = shadowOf(r.activity()).getLastRequestedPermission();
                if (p != null && !r.activity().isFinishing()) {
                    shadowOf(app).grantPermissions(p.requestedPermissions);
                    int[] granted = new int[p.requestedPermissions.length];
                    out(out, "device: permission dialog " + String.join(", ", p.requestedPermissions) + " -> Allow");
                    r.activity().onRequestPermissionsResult(p.requestCode, p.requestedPermissions, granted);
                    clearPermissionRequest(r.activity());
                    changed = true;
                }
            }
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) started.add(next);
            shadowOf(app).clearNextStartedActivities();
            Collections.reverse(started);
            for (ShadowActivity.IntentForResult s : started) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(s.intent.getAction())) continue;
                // The pick result goes to whichever activity is on top, which need not be the one
                // that asked for it.
                if (Intent.ACTION_PICK.equals(s.intent.getAction()) && ContactsContract.Contacts.CONTENT_URI.equals(s.intent.getData())) {
                    Intent picked = nextContact == null ? null
                            : new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, nextContact));
                    out(out, "device: contacts pick -> " + (picked == null ? "cancelled" : String.join(", ", contacts.numbers.get(nextContact))));
                    nextContact = null;
                    shadowOf(top()).callOnActivityResult(s.requestCode, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picked);
                    changed = true;
                    continue;
                }
                // An intent for another app is only recorded. Nothing is launched, so if it was
                // started for a result, that result never arrives.
                if (s.intent.getComponent() == null) {
                    outside.add(s.intent);
                    List<ResolveInfo> ri = app.getPackageManager().queryIntentActivities(s.intent, PackageManager.MATCH_DEFAULT_ONLY);
                    out(out, "device: intent " + s.intent + (ri.isEmpty() ? " (no app on this device handles it)" : ""));
                    continue;
                }
                // The new activity's caller is taken to be the current top activity, not read from
                // the activity that actually called startActivity.
                start(s.intent, top(), s.requestCode);
                changed = true;
            }
            for (int i = task.size() - 1; i >= 0; i--) {
                Record r = task.get(i);
                if (r.activity().isFinishing()) {
                    destroy(r);
                    changed = true;
                }
            }
            if (!changed) return;
        }
        out(out, "device: the app keeps starting and finishing activities");
    }

    /**
     * The window manager keeps a window inside the display: a shown dialog whose x/y offsets put it
     * (partly) off the screen is moved back to the nearest edge.
     */
    private void keepDialogsOnScreen() {
        android.util.DisplayMetrics dm = app.getResources().getDisplayMetrics();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if (!d.isShowing() || lp.x == 0 && lp.y == 0) continue;
            View decor = d.getWindow().getDecorView();
            decor.measure(spec(lp.width, dm.widthPixels), spec(lp.height, dm.heightPixels));
            int x = clamp(lp.x, lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK, Gravity.LEFT, Gravity.RIGHT,
                    dm.widthPixels - decor.getMeasuredWidth());
            int y = clamp(lp.y, lp.gravity & Gravity.VERTICAL_GRAVITY_MASK, Gravity.TOP, Gravity.BOTTOM,
                    dm.heightPixels - decor.getMeasuredHeight());
            if (x != lp.x || y != lp.y) {
                lp.x = x;
                lp.y = y;
                d.getWindow().setAttributes(lp);
            }
        }
    }

    private static int spec(int size, int display) {
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        return View.MeasureSpec.makeMeasureSpec(display, size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    /** An offset from an edge (gravity start/end) moves 0..room; from the centre -room/2..room/2. */
    private static int clamp(int offset, int gravity, int start, int end, int room) {
        room = Math.max(room, 0);
        int min = 0, max = room;
        if ((gravity & start) != start && (gravity & end) != end || gravity == (start | end)) {
            min = -room / 2;
            max = room / 2;
        }
        return Math.max(min, Math.min(max, offset));
    }

    private static void clearPermissionRequest(Activity a) {
        try {
            java.lang.reflect.Field f = ShadowActivity.class.getDeclaredField("lastRequestedPermission");
            f.setAccessible(true);
            f.set(shadowOf(a), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets time pass as on a phone until the app is quiet: runs the main looper, lets the clock run
     * on through short waits (animation frames, up to 2 s of it), waits while an HTTP call is in
     * flight (OkHttp names its threads "OkHttp http..." while a call runs), and stops once nothing
     * was posted for a short while. Longer timers are left for the wait command.
     */
    private void settleLooper(long quietMillis) throws InterruptedException {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + 30_000_000_000L;
        long animateUntil = SystemClock.uptimeMillis() + 2000;
        long quietSince = System.nanoTime();
        while (System.nanoTime() < deadline) {
            if (!main.isIdle()) {
                main.idle();
                quietSince = System.nanoTime();
            } else if (httpInFlight()) {
                Thread.sleep(10);
                quietSince = System.nanoTime();
            } else {
                long next = main.getNextScheduledTaskTime().toMillis();
                long now = SystemClock.uptimeMillis();
                boolean soon = next > 0 && next - now <= 100;
                if (now < animateUntil && (render() || soon)) {
                    main.idleFor(Duration.ofMillis(soon ? Math.min(Math.max(next - now, 0), 16) : 16));
                    quietSince = System.nanoTime();
                } else if (System.nanoTime() - quietSince >= quietMillis * 1_000_000L) {
                    return;
                } else {
                    Thread.sleep(10);
                }
            }
        }
        out(out, "device: still busy after 30 s");
    }

    /**
     * The display: draws the windows on the screen that changed (views that animate, such as a
     * drawer sliding open, move on in draw()).
     */
    private boolean render() {
        Activity a = top();
        if (a == null) return false;
        boolean drew = false;
        List<View> windows = new ArrayList<>();
        windows.add(a.getWindow().getDecorView());
        View top = topWindow();
        if (top != null && top != windows.get(0)) windows.add(top);
        for (View w : windows) {
            if (!w.isDirty() || w.getWidth() == 0 || w.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() != w.getWidth() || frame.getHeight() != w.getHeight()) {
                frame = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
            }
            // the frame's time, which animations read while drawing (the window sets it per frame)
            Object attachInfo = ReflectionHelpers.getField(w, "mAttachInfo");
            if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            w.draw(new Canvas(frame));
            drew = true;
        }
        return drew;
    }

    private static boolean httpInFlight() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- the screen

    /** The window that takes touches: a popup, a dialog of the top activity, or the activity. */
    private View topWindow() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            return popup.getContentView().getRootView();
        }
        Dialog d = topDialog();
        if (d != null) return d.getWindow().getDecorView();
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Activity owner = d.getOwnerActivity();
            if (d.isShowing() && (owner == null || owner == top())) return d;
        }
        return null;
    }

    private String windowName() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) return "popup";
        return topDialog() != null ? "dialog" : "activity";
    }

    private void print() {
        Activity a = top();
        if (a == null) {
            out(out, "== (home screen: the app has no activity)");
            return;
        }
        String frag = a instanceof FragmentActivity ? fragments(((FragmentActivity) a).getSupportFragmentManager()) : null;
        out(out, "== " + a.getClass().getSimpleName() + (frag != null ? " | " + frag : "") + " | " + windowName());
        View root = topWindow();
        if (root != null) dump(root, "  ");
        Toast t = ShadowToast.getLatestToast();
        if (t != null) {
            out(out, "toast" + (t != lastToast ? " (new)" : "") + ": " + texts(t.getView()));
            lastToast = t;
        }
        List<CarrierServer.Sms> sms = server.outbox();
        if (!sms.isEmpty()) {
            CarrierServer.Sms s = sms.get(sms.size() - 1);
            out(out, "sms" + (sms.size() != lastSmsCount ? " (new)" : "") + " to " + s.msisdn + ": " + s.text);
        }
        lastSmsCount = sms.size();
    }

    /** The shown fragment chain: the last added, not hidden fragment, then its own children. */
    private static String fragments(FragmentManager fm) {
        List<Fragment> fs = fm.getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            Fragment f = fs.get(i);
            if (f != null && f.isAdded() && !f.isHidden() && f.getView() != null) {
                String child = fragments(f.getChildFragmentManager());
                return f.getClass().getSimpleName() + (child != null ? " > " + child : "");
            }
        }
        return null;
    }

    private static String texts(View v) {
        if (v == null) return String.valueOf(ShadowToast.getTextOfLatestToast());
        StringBuilder sb = new StringBuilder();
        collectTexts(v, sb);
        return sb.toString();
    }

    private static void collectTexts(View v, StringBuilder sb) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * Visible, and not placed outside its parent: off to a side (pages of a pager) or above its
     * top (a pull-to-refresh header). Below the bottom counts as shown: a scroll reaches it.
     */
    private static boolean shown(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (!(v.getParent() instanceof View) || v.getWidth() == 0) return true;
        View p = (View) v.getParent();
        float x = v.getX() - p.getScrollX(), y = v.getY();
        return x + v.getWidth() > 0 && x < p.getWidth() && y + v.getHeight() > 0;
    }

    private void dump(View v, String indent) {
        if (!shown(v)) return;
        String id = idName(v);
        String text = null;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence shownText = tv.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? tv.getText().toString().replaceAll(".", "\u2022") : tv.getText();
            text = "\"" + shownText + "\"";
            if (tv.getText().length() == 0 && tv.getHint() != null) text = "hint \"" + tv.getHint() + "\"";
            if (tv.getText().length() == 0 && tv.getHint() == null) text = null;
        }
        if (id != null && id.startsWith("android:") && text == null) id = null; // the window's own frame
        boolean printed = id != null || text != null
                || v instanceof AdapterView || v instanceof RecyclerView || v instanceof ViewPager;
        if (printed) {
            StringBuilder sb = new StringBuilder(indent);
            sb.append(id != null ? id : "-").append(' ').append(v.getClass().getSimpleName());
            if (text != null) sb.append(' ').append(text.replace("\n", "\\n"));
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            if (!v.isEnabled()) sb.append(" (disabled)");
            if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
                sb.append(" (page ").append(((ViewPager) v).getCurrentItem()).append(" of ").append(((ViewPager) v).getAdapter().getCount()).append(')');
            }
            if (v instanceof AdapterView) sb.append(" (").append(((AdapterView<?>) v).getCount()).append(" items)");
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                sb.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
            }
            out(out, sb.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), printed ? indent + "  " : indent);
        }
    }

    private static String idName(View v) {
        if (v.getId() >>> 24 == 0 || v.getId() >>> 24 == 0xff) return null;
        try {
            String name = v.getResources().getResourceEntryName(v.getId());
            return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" + name : name;
        } catch (Exception e) {
            return null;
        }
    }

    /** The topmost shown view with that id name in the top window; name#n: the n-th in screen order. */
    private View find(String name) {
        View root = topWindow();
        View v = null;
        int hash = name.indexOf('#');
        if (root != null && hash >= 0) {
            List<View> all = new ArrayList<>();
            findAll(root, name.substring(0, hash), all);
            int n = Integer.parseInt(name.substring(hash + 1));
            if (n >= 0 && n < all.size()) v = all.get(n);
        } else if (root != null) {
            v = find(root, name);
        }
        if (v == null) throw new IllegalArgumentException("no view '" + name + "' on the screen");
        return v;
    }

    private static void findAll(View v, String name, List<View> found) {
        if (!shown(v)) return;
        if (name.equals(idName(v))) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), name, found);
        }
    }

    private View find(View v, String name) {
        if (!shown(v)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), name);
                if (f != null) return f;
            }
        }
        return name.equals(idName(v)) ? v : null;
    }

    // ---------------------------------------------------------------- the user's hands

    /** A finger on the middle of the view: DOWN and UP through the window, as a touch screen sends them. */
    private void tap(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new IllegalStateException("it has no size on the screen");
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (at[1] < 0 || at[1] + v.getHeight() / 2 > root.getHeight()) {
            // A user would scroll by hand. Here the view asks its parents to bring it on screen at
            // once, with no animation.
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settleQuietly();
            v.getLocationInWindow(at);
        }
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP land on the same point with no MOVE between them, and only 50 ms apart, so
        // neither touch slop nor long press comes into play.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * A finger drag from the view's centre (a list's: of its shown rows) by dx, dy pixels: DOWN, a
     * MOVE every 10 px or so, 16 ms apart, and UP at the end, through the window; a list then flings
     * on as after a real swipe.
     */
    private void swipe(View v, float dx, float dy) {
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new IllegalStateException("it has no size on the screen");
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        if (v instanceof AdapterView && ((AdapterView<?>) v).getChildCount() > 0) {
            // a finger on the list's rows: its centre, or the middle of the rows when they end above it
            y = at[1] + Math.min(v.getHeight(), ((AdapterView<?>) v).getChildAt(((AdapterView<?>) v).getChildCount() - 1).getBottom()) / 2f;
        }
        int steps = Math.max(5, (int) (Math.max(Math.abs(dx), Math.abs(dy)) / 10));
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        for (int i = 1; i <= steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            MotionEvent move = MotionEvent.obtain(t, SystemClock.uptimeMillis(),
                    i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps, 0);
            root.dispatchTouchEvent(move);
            move.recycle();
        }
    }

    private void type(View v, String text) {
        if (!(v instanceof EditText)) throw new IllegalArgumentException("not a text field");
        tap(v);
        if (!v.isFocused()) throw new IllegalStateException("the field did not take the focus");
        EditText e = (EditText) v;
        // The whole text is set in one call, not typed key by key through an input method. Text
        // watchers see a single change, and any earlier text is replaced rather than added to.
        e.setText(text);
        e.setSelection(e.getText().length());
    }

    private void item(View v, int position) {
        View list = findList(v);
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            if (position < 0 || position >= av.getCount()) throw new IllegalArgumentException("no item " + position);
            if (position < av.getFirstVisiblePosition() || position > av.getLastVisiblePosition()) {
                // The list jumps to the row with setSelection, where a user would scroll to it.
                av.setSelection(position);
                settleQuietly();
            }
            View row = av.getChildAt(position - av.getFirstVisiblePosition());
            if (row == null) throw new IllegalArgumentException("item " + position + " is not on the screen");
            tap(row);
        } else if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(position);
            settleQuietly();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            if (h == null) throw new IllegalArgumentException("no item " + position);
            tap(h.itemView);
        } else if (list instanceof ViewPager) {
            ViewPager vp = (ViewPager) list;
            // The page changes without a swipe or animation, and then the pager's centre is
            // tapped.
            vp.setCurrentItem(position, false);
            settleQuietly();
            tap(vp);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> items = shownChildren(g);
            while (items.size() == 1 && items.get(0) instanceof ViewGroup) items = shownChildren((ViewGroup) items.get(0));
            if (position < 0 || position >= items.size()) throw new IllegalArgumentException("no item " + position);
            tap(items.get(position));
        } else {
            throw new IllegalArgumentException("not a list");
        }
    }

    private static List<View> shownChildren(ViewGroup g) {
        List<View> items = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) if (shown(g.getChildAt(i))) items.add(g.getChildAt(i));
        return items;
    }

    private void settleQuietly() {
        try {
            settleLooper(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static View findList(View v) {
        if (v instanceof AdapterView || v instanceof RecyclerView || v instanceof ViewPager) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findList(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The Back key, sent to the window that has it (popup, dialog or activity). */
    private void back() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            // Any shown popup is dismissed at once, whether or not it is focusable. On Android, a
            // popup that cannot take focus lets Back through to the window below it.
            popup.dismiss();
            return;
        }
        View root = topWindow();
        if (root == null) return;
        long now = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** A picture of the screen: the activity's window, then a dimmed dialog or a popup above it. */
    private void shot(String file) throws Exception {
        Activity a = top();
        if (a == null) throw new IllegalStateException("nothing on the screen");
        View decor = a.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        decor.draw(canvas);
        View top = topWindow();
        if (top != null && top != decor) {
            // A fixed dim stands in for the dialog's own dim, whatever dimAmount or
            // FLAG_DIM_BEHIND its window sets. A popup gets no dim at all.
            if (topDialog() != null) canvas.drawColor(0x99000000);
            int[] at = new int[2];
            top.getLocationOnScreen(at);
            if (top.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) top.getLayoutParams();
                android.graphics.Rect frame = new android.graphics.Rect();
                Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, top.getWidth(), top.getHeight(),
                        new android.graphics.Rect(0, 0, w, h), lp.x, lp.y, frame);
                at[0] = frame.left;
                at[1] = frame.top;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            top.draw(canvas);
            canvas.restore();
        }
        try (OutputStream o = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        out(out, "device: screen " + w + "x" + h + " written to " + file);
    }
}
