/*
 * Static helpers that read screen metrics, version and device facts, mostly through
 * BaseApplication's context or resources. The header strings get their ASCII, non-null form from
 * ascii, the one private helper. Other helpers check whether a package is installed and open a URL
 * in a browser.
 */
package com.welvitor.zsmart.datamall.libyana.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.welvitor.zsmart.datamall.libyana.BaseApplication;

import java.util.Locale;

/**
 * Device and app facts read from the application context. Values that go into request headers
 * are plain ASCII and never null.
 */
public class DeviceInfo {

    public static float dpToPixel(float dp) {
        // Multiplies by density, e.g. 16 dp at density 2.0 gives 32.0 pixels, not rounded.
        return dp * BaseApplication.context().getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return getScreenWidth(BaseApplication.context());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        // Looks up the system dimension by name; id 0 means none exists, giving height 0.
        int id = BaseApplication.resources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? BaseApplication.resources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The installed versionName, "" when none is set.
     */
    public static String getVersionName() {
        try {
            Context context = BaseApplication.context();
            // Flag 0 asks for no extra package data, since only versionName is read.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersionName() {
        return getVersionName();
    }

    public static String getOsVersion() {
        return ascii(Build.VERSION.RELEASE);
    }

    /**
     * The device id: Android's ANDROID_ID, which needs no permission.
     */
    public static String getMeid() {
        return ascii(Settings.Secure.getString(BaseApplication.context().getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    /**
     * The default locale as language-country, e.g. "en-US", or just the language.
     */
    public static String getCurCountryLan() {
        Locale locale = Locale.getDefault();
        // An empty country gives just the language, e.g. "fr".
        return ascii(StringUtil.isEmpty(locale.getCountry()) ? locale.getLanguage()
                : locale.getLanguage() + "-" + locale.getCountry());
    }

    public static String getUserAgent() {
        return ascii(Build.MANUFACTURER + " " + Build.MODEL);
    }

    /**
     * True when packageName is installed; an empty name gives false.
     */
    public static boolean hasApplication(String url, String packageName) {
        if (StringUtil.isEmpty(packageName)) {
            return false;
        }
        try {
            // A missing package throws NameNotFoundException, which is how absence is detected.
            BaseApplication.context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openWithDefaultBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // browser.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app can open the URL, the stack trace is printed and nothing is shown.
            e.printStackTrace();
        }
    }

    private static String ascii(String value) {
        // Keeps only characters 0x20 to 0x7E, e.g. "Galaxy Ñ1" becomes "Galaxy 1"; tabs and
        // newlines go too.
        return value == null ? "" : value.replaceAll("[^\\x20-\\x7E]", "");
    }
}
