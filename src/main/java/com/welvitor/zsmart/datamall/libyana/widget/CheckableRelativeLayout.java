/*
 * RelativeLayout row that keeps its own checked flag, pushes it down to nested Checkable views and
 * adds state_checked to its drawable state so selectors on the row react. setChecked and toggle
 * both update the children and refresh the drawable state.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * List row root that a choice-mode ListView can check. The checked state is passed on to the
 * Checkable views inside it (the row's CheckBox) and shown as state_checked.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is set before refreshDrawableState, which calls onCreateDrawableState and reads
        // it.
        mChecked = checked;
        setChildrenChecked(this, checked);
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that state_checked fits when it is merged in.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    private static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A Checkable child takes the state itself and its own children are not searched; any
            // other ViewGroup is descended into.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }
}
