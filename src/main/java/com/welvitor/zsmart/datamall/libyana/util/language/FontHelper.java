/*
 * Applies the bundled Arabic typeface to a dialog's text by walking its view tree depth-first from
 * the root, leaving the views unchanged when English is stored.
 */
package com.welvitor.zsmart.datamall.libyana.util.language;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.AppContext;

public class FontHelper {

    /**
     * Sets the Arabic font on every TextView under root unless the language is "en", as the
     * toasts do.
     */
    public static void setDialogTextFont(View root) {
        // A missing language value counts as "ar", so the font is applied until "en" is stored.
        if (root == null || AppContext.get("language", "ar").equals("en")) {
            return;
        }
        setFont(root, Typeface.createFromAsset(root.getContext().getAssets(), "font/Tajawal-Regular.ttf"));
    }

    /**
     * Only TextViews and ViewGroups are acted on: Button, EditText and other TextView subclasses
     * get the font, and a ViewGroup's children are visited recursively.
     */
    private static void setFont(View view, Typeface face) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(face);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), face);
            }
        }
    }
}
