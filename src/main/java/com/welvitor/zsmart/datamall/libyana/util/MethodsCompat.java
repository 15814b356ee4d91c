/*
 * Thin static wrappers around Android framework calls, each annotated with the API level the call
 * needs. recreate, setLayerType and setUiOptions check Build.VERSION.SDK_INT at runtime and do
 * nothing on older devices. The other three call straight through with no check.
 */
package com.welvitor.zsmart.datamall.libyana.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

public class MethodsCompat {

    @TargetApi(5)
    public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    @TargetApi(7)
    public static Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options) {
        return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
    }

    /**
     * The result can be null when external storage is not available, so callers must check before
     * using it.
     */
    @TargetApi(8)
    public static File getExternalCacheDir(Context ctx) {
        return ctx.getExternalCacheDir();
    }

    @TargetApi(11)
    public static void recreate(Activity activity) {
        // HONEYCOMB is API level 11, the same threshold that setLayerType writes as a literal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        }
    }

    @TargetApi(11)
    public static void setLayerType(View view, int layerType, Paint paint) {
        if (Build.VERSION.SDK_INT >= 11) {
            view.setLayerType(layerType, paint);
        }
    }

    @TargetApi(14)
    public static void setUiOptions(Window win, int uiOptions) {
        if (Build.VERSION.SDK_INT >= 14)
            win.setUiOptions(uiOptions);
    }
}
