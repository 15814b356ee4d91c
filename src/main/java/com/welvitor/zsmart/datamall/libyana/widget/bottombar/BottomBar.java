package com.welvitor.zsmart.datamall.libyana.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equal-width tabs. A tap (or selectTab) selects a tab and tells the listener: a new tab
 * gets onTabSelected then the old one onTabUnselected; the current tab gets onTabReselected.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * -1 until a tab has been selected.
     */
    private int mCurrentPosition = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects the tab as a tap would. It runs on the next main-loop turn, so a call made while the
     * host is still building its views reaches the listener once the host is ready.
     */
    public void selectTab(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                mTabs.get(position).performClick();
            }
        });
    }

    private void onTabClick(int position) {
        int prePosition = mCurrentPosition;
        if (position == prePosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        mCurrentPosition = position;
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
        }
        if (prePosition >= 0) {
            mTabs.get(prePosition).setSelected(false);
            if (mListener != null) {
                mListener.onTabUnselected(prePosition);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
