/*
 * Tab bar for a ViewPager. setTabItemTitles builds one weighted TextView per title, and
 * setViewPager registers a page-change listener. Page scrolls store the position and fraction and
 * redraw, and dispatchDraw paints a line under that tab, interpolated toward the next one. Page
 * selection recolours the titles. mPosition is shared by highlighting and drawing, and either
 * setup call may come first.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.R;

import java.util.List;

/**
 * Tab strip over a ViewPager: one equal-width title per page, the current one highlighted, and a
 * line under it that slides with the page scroll. Tapping a title turns the pager to that page.
 */
public class SmoothIndicator extends LinearLayout {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mLineHeight;
    private final int mNormalColor;
    private final int mSelectedColor;
    private ViewPager mViewPager;
    private int mPosition;
    private float mPositionOffset;

    public SmoothIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mNormalColor = ContextCompat.getColor(context, R.color.text_color_585858);
        mSelectedColor = ContextCompat.getColor(context, R.color.app_color_primary);
        mLinePaint.setColor(mSelectedColor);
        // The line thickness is 2dp in pixels, so 3px at density 1.5.
        mLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    /**
     * Replaces the tabs with one title view per entry.
     */
    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // The index is copied into a final local so each click listener keeps its own tab
            // number.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the strip's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Recolours the new views using the last position known from the pager.
        highlight(mPosition);
    }

    /**
     * Follows the pager (whose adapter is already set) and shows page pos.
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the first page currently shown, and positionOffset is the fraction
                // in [0, 1) scrolled toward position + 1.
                mPosition = position;
                mPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // The fields are then set directly so the colours and the line show pos before the pager
        // reports any scroll.
        viewPager.setCurrentItem(pos);
        mPosition = pos;
        mPositionOffset = 0;
        highlight(pos);
        invalidate();
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // There is no tab at this position yet, for example before titles are set, so nothing is
        // drawn under it.
        if (mPosition >= getChildCount()) {
            return;
        }
        // Read from the laid-out tabs, so the line also follows a right-to-left layout.
        View tab = getChildAt(mPosition);
        float left = tab.getLeft();
        if (mPosition + 1 < getChildCount()) {
            // With tabs at left 0 and 120 and an offset of 0.25, the line starts at 30. In a
            // right-to-left layout the next tab sits to the left, so the difference is negative.
            left += (getChildAt(mPosition + 1).getLeft() - tab.getLeft()) * mPositionOffset;
        }
        canvas.drawRect(left, getHeight() - mLineHeight, left + tab.getWidth(), getHeight(), mLinePaint);
    }
}
