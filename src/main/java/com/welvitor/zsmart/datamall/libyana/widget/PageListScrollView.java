package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener when its content's bottom comes into view (true) or leaves it
 * (false), so a screen can load the next page of a list it holds once per arrival at the bottom.
 */
public class PageListScrollView extends ScrollView {

    private OnScrollToBottomListener mListener;
    private boolean mAtBottom;

    public PageListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null && getChildCount() > 0) {
            boolean atBottom = t + getHeight() >= getChildAt(0).getMeasuredHeight();
            if (atBottom != mAtBottom) {
                mAtBottom = atBottom;
                mListener.onScrollToBottom(atBottom);
            }
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean atBottom);
    }
}
