/*
 * An ExpandableListView that measures itself to the full height of its content, because onMeasure
 * replaces the height spec with a very large AT_MOST bound; the remaining members forward to the
 * superclass.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

public class FixHeightExpandableListView extends ExpandableListView {

    public FixHeightExpandableListView(Context context) {
        super(context);
    }

    public FixHeightExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FixHeightExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the spec's size bits, since the top
        // two bits hold the mode; with AT_MOST, ListView measures its rows and takes their total
        // height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec
                .AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void setChildIndicator(Drawable childIndicator) {
        super.setChildIndicator(childIndicator);
    }

    public interface OnchildItemClickListener {
        void onChildItemClick(AdapterView<?> parent, View view, int position, long id);
    }


}
