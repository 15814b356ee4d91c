package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List nested in a ScrollView (the questionnaire detail's reply list): measured at its full content
 * height, as FixHeightExpandableListView does, so every row shows and the ScrollView scrolls them.
 */
public class NestListView extends ListView {

    public NestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
