package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar: a RoundAngleImageView whose corner radius is half its shorter side.
 */
public class CircleImageView extends RoundAngleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius(int w, int h) {
        return Math.min(w, h) / 2f;
    }
}
