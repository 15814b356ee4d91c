/*
 * Stand-in for com.warkiz.widget.IndicatorSeekBar (which no registry serves), written from this
 * app's calls: Android's SeekBar with n ticks (the thumb snaps to tick 0 .. n-1), a thumb drawable,
 * right-to-left mode, and OnSeekChangeListener reports.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    private OnSeekChangeListener onSeekChangeListener;
    private int tickCount;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekChangeListener != null) {
                    SeekParams params = new SeekParams();
                    params.thumbPosition = tickCount > 1 ? progress : 0;
                    params.progress = getMax() == 0 ? 0 : Math.round(100f * progress / getMax());
                    onSeekChangeListener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    public void setThumbDrawable(Drawable drawable) {
        setThumb(drawable);
    }

    /** Mirrors the bar: tick 0 on the right. */
    public void setR2L(boolean isR2L) {
        setLayoutDirection(isR2L ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    /** n ticks: the thumb stops only on ticks 0 .. n-1. */
    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        setMax(tickCount > 1 ? tickCount - 1 : 100);
    }
}
