package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Expandable list nested in a ScrollView; the full-height measuring is FixHeightExpandableListView's.
 */
public class NestExpandableListView extends FixHeightExpandableListView {

    public NestExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
