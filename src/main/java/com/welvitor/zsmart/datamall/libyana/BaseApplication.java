/*
 * Serves as the app's Application class. onCreate stores the application context and resources in
 * static fields, and every static helper here reads them, so none of the helpers may run before
 * onCreate. onCreate also sets up the Logger with a tag and method settings, ending at full log
 * level. The toast overloads turn resource ids into strings and fill in defaults for duration,
 * icon and gravity, then all pass to one method that inflates a custom view and drops quick
 * repeats. The preference helpers read and write the one file named by PREF_NAME, saving through
 * apply() so the write call fits the platform level.
 */
package com.welvitor.zsmart.datamall.libyana;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

public class BaseApplication extends Application {
    /**
     * Set in onCreate and read by context(); it stays null until onCreate runs.
     */
    static Context _context;
    static Resources _resource;
    /**
     * Set to true in onCreate, which raises the logger from NONE to FULL.
     */
    private static boolean DEVELOP_MODE;
    private static String PREF_NAME = "my_settings";
    /**
     * Becomes true when the class loads on API level 9 or higher; apply() uses it to choose
     * between apply and commit.
     */
    private static boolean sIsAtLeastGB;

    static {
        if (Build.VERSION.SDK_INT >= 9) {
            sIsAtLeastGB = true;
        }
    }

    /**
     * Time in epoch millis of the last toast actually shown; it is paired with lastToast for the
     * two-second repeat check.
     */
    private static long lastToastTime;
    private static String lastToast = "";

    @Override
    public void onCreate() {
        super.onCreate();
        _context = getApplicationContext();
        _resource = _context.getResources();
        DEVELOP_MODE = true;

        // The logger starts at LogLevel.NONE and is raised to FULL only when DEVELOP_MODE is set;
        // because it was just set to true, the level ends at FULL.
        Settings settings = Logger.init("ZSMART_DATAMALL")
                .methodCount(3)
                .logLevel(LogLevel.NONE)
                .methodOffset(2);
        if (DEVELOP_MODE) {
            settings.logLevel(LogLevel.FULL);
        }
    }

    /**
     * Casts the stored application context back to this class, which relies on
     * getApplicationContext returning this Application instance; before onCreate the result is
     * null.
     */
    public synchronized static BaseApplication context() {
        return (BaseApplication) _context;
    }

    public static Resources resources() {
        return _resource;
    }

    /**
     * Mid toasts pass CENTER_VERTICAL, which is not Gravity.CENTER, so the final method places
     * them with the same 150-pixel y offset as bottom toasts.
     */
    public static void showMidToast(int msgid) {
        showToast(context().getString(msgid), Toast.LENGTH_LONG, 0, Gravity.CENTER_VERTICAL);
    }

    public static void showToast(final int msgid) {
        showToast(msgid, Toast.LENGTH_LONG, 0);
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }

    public static void showMidToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG, 0, Gravity.CENTER_VERTICAL);
    }

    public static void showToast(int msgid, int res) {
        showToast(msgid, Toast.LENGTH_LONG, res);
    }

    public static void showToast(String msg, int res) {
        showToast(msg, Toast.LENGTH_LONG, res, Gravity.BOTTOM);
    }

    public static void showToastShort(int msgid) {
        showToast(msgid, Toast.LENGTH_SHORT, 0);
    }

    public static void showToastShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM);
    }

    /**
     * Display the Toast.Length_Short
     *
     * @param msgid
     * @param params
     */
    public static void showToastShort(int msgid, Object... params) {
        showToast(msgid, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM, params);
    }

    public static void showToast(final int msgid, int duration, int iconResid) {
        showToast(msgid, duration, iconResid, Gravity.BOTTOM);
    }

    public static void showToast(final int msgid, int duration, int iconResid, int gravity) {
        showToast(context().getString(msgid), duration, iconResid, gravity);
    }

    /**
     * Formats the resource string with params; for example, a "%1$s left" string with "5 MB" gives
     * "5 MB left".
     */
    public static void showToast(final int msgid, int duration, int iconResid, int gravity, Object... params) {
        showToast(context().getString(msgid, params), duration, iconResid, gravity);
    }

    /**
     * Display the custom toast view; the same text is not shown again within two seconds.
     *
     * @param msg
     * @param duration
     * @param iconResid
     * @param gravity
     */
    public static void showToast(String msg, int duration, int iconResid, int gravity) {
        // Null or empty text shows nothing and leaves the repeat state untouched.
        if (msg == null || msg.equalsIgnoreCase("")) {
            return;
        }

        long curTime = System.currentTimeMillis();
        // The toast is shown unless its text matches the last shown text, ignoring case, and less
        // than 2000 ms have passed. For example, "Saved" at 0 ms followed by "saved" at 1500 ms is
        // dropped, but at 2500 ms it shows. Math.abs also treats a clock set backwards as elapsed
        // time.
        if (!msg.equalsIgnoreCase(lastToast) || Math.abs(curTime - lastToastTime) > 2000) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context()).inflate(R.layout.view_toast, null);
            Typeface face;
            // Any language value other than "en" loads the Tajawal font from assets for the title
            // text.
            if (AppContext.get("language", "en").equals("en")) {
                face = Typeface.DEFAULT;
                ((TextView) (view.findViewById(R.id.title_tv))).setTypeface(face);
            } else {
                face = Typeface.createFromAsset(context().getAssets(), "font/Tajawal-Regular.ttf");
                ((TextView) (view.findViewById(R.id.title_tv))).setTypeface(face);
            }
            ((TextView) (view.findViewById(R.id.title_tv))).setText(msg);
            // An icon id of 0 means no icon; the icon view is made visible only when an id is
            // given.
            if (iconResid != 0) {
                ((ImageView) (view.findViewById(R.id.icon_iv))).setImageResource(iconResid);
                ((ImageView) (view.findViewById(R.id.icon_iv))).setVisibility(View.VISIBLE);
            }
            Toast toast = new Toast(context());
            toast.setView(view);
            // Only Gravity.CENTER sits at zero offset; every other gravity is shifted 150 pixels
            // on the y axis.
            if (gravity == Gravity.CENTER) {
                toast.setGravity(gravity, 0, 0);
            } else {
                toast.setGravity(gravity, 0, 150);
            }
            toast.setDuration(duration);
            toast.show();

            // The repeat state changes only when a toast is shown, so a dropped repeat does not
            // extend the two-second window.
            lastToast = msg;
            lastToastTime = System.currentTimeMillis();
        }
    }

    /**
     * apply writes to memory at once and to disk in the background, while commit writes to disk
     * before returning; sIsAtLeastGB decides which is used.
     */
    @TargetApi(9)
    public static void apply(SharedPreferences.Editor editor) {
        if (sIsAtLeastGB) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * Clears every key in the default preference file.
     */
    public static void removeSp() {
        getPreferences().edit().clear().apply();
    }

    public static void set(String key, int value) {
        Editor local = getPreferences().edit();
        local.putInt(key, value);
        apply(local);
    }

    public static void set(String key, boolean value) {
        Editor local = getPreferences().edit();
        local.putBoolean(key, value);
        apply(local);
    }

    public static void set(String key, String value) {
        Editor local = getPreferences().edit();
        local.putString(key, value);
        apply(local);
    }

    public static void remove(String key) {
        Editor local = getPreferences().edit();
        local.remove(key);
        apply(local);
    }

    /**
     * Each getter returns defValue when the key is absent; reading a key that was stored with
     * another type throws ClassCastException.
     */
    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static int get(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static long get(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static float get(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    /**
     * Opens the file named by PREF_NAME in multi-process mode, asking the context again on every
     * call.
     */
    @TargetApi(11)
    public static SharedPreferences getPreferences() {
        return context().getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
    }

    @TargetApi(11)
    public static SharedPreferences getPreferences(String name) {
        return context().getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Returns {width, height} in pixels as saved by saveDisplaySize, or {480, 854} if they were
     * never saved.
     */
    public static int[] getDisplaySize() {
        return new int[]{getPreferences().getInt("screen_width", 480), getPreferences().getInt("screen_height", 854)};
    }

    /**
     * Stores the width, height and density of the activity's default display, using commit so the
     * values are on disk before the method returns.
     */
    public static void saveDisplaySize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Editor editor = getPreferences().edit();
        editor.putInt("screen_width", dm.widthPixels);
        editor.putInt("screen_height", dm.heightPixels);
        editor.putFloat("density", dm.density);
        editor.commit();
    }

    /**
     * Reads from the resources stored in onCreate, so it fails if called before then.
     */
    public static String string(int id) {
        return _resource.getString(id);
    }

    public static String string(int id, Object... params) {
        return _resource.getString(id, params);
    }

}
