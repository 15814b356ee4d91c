/*
 * Forwards taps on the toolbar's navigation button to a listener given through
 * setNavBtnClickListener.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

/**
 * Toolbar whose navigation (back) button reports to a ToolbarBtnOnclickListener.
 */
public class ToolbarWidget extends Toolbar {

    public ToolbarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavBtnClickListener(final ToolbarBtnOnclickListener listener) {
        // Each call replaces the previous navigation listener, and the listener passed must be
        // non-null because it is called without a check.
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public interface ToolbarBtnOnclickListener {
        void onClick(View v);
    }
}
