/*
 * Stand-in for com.warkiz.widget.SeekParams (IndicatorSeekBar, which no registry serves), written
 * from this app's calls: where the thumb is.
 */
package com.warkiz.widget;

public class SeekParams {

    /** Tick the thumb is on, 0 .. tick count - 1 (0 when the bar has no ticks). */
    public int thumbPosition;
    /** Thumb position as a percentage of the bar, 0 .. 100. */
    public int progress;
}
