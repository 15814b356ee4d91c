/*
 * Stand-in for com.warkiz.widget.SizeUtils (IndicatorSeekBar, which no registry serves), written
 * from this app's calls.
 */
package com.warkiz.widget;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
