/*
 * Stand-in for com.warkiz.widget.OnSeekChangeListener (IndicatorSeekBar, which no registry
 * serves), written from this app's calls.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    /** Called on every change of the thumb while seeking. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
