/*
 * A ListView whose height is capped at mMaxHeight, a value kept in dp with a default of 200. The
 * constructors read an optional dimension attribute and convert it from pixels to dp. onMeasure
 * converts the cap back to pixels through DeviceInfo.dpToPixel and, when it fits the parent's
 * size, replaces the height spec with an AT_MOST spec of the cap.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;

public class MaxHeightListView extends ListView {
    /**
     * Stored in dp, not pixels.
     */
    private float mMaxHeight = 200;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeight_ListView);
        if (a.hasValue(0)) {
            // getDimension returns pixels, and dividing by density stores dp; 300px at density 2
            // becomes 150.
            mMaxHeight = a.getDimension(0, mMaxHeight) / context.getResources().getDisplayMetrics().density;
        }
        a.recycle();
    }

    /**
     * Reads the attribute; the one-argument constructor keeps the default of 200.
     */
    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeight_ListView,
                0, defStyle);
        // Walks only the attributes that are present and takes the one at index 0, which the
        // constant maxHeight names.
        final int n = a.getIndexCount();
        final int maxHeight = 0;
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == maxHeight) {
                mMaxHeight = a.getDimension(attr, mMaxHeight) / context.getResources().getDisplayMetrics().density;
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        float height = DeviceInfo.dpToPixel(mMaxHeight);
        // The cap applies only when it is no larger than the spec size. Example: cap 200dp at
        // density 2 is 400px, and against 800px it yields AT_MOST 400. A 1000px cap leaves the
        // original spec unchanged.
        if (height <= sizeHeight && height > -1) {
            int mode = View.MeasureSpec.AT_MOST;
            // intValue truncates any fractional pixel.
            int maxHeight = Float.valueOf(height).intValue();
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
