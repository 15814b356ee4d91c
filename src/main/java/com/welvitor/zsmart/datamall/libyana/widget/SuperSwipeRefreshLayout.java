/*
 * Lays out one content view shifted down by mOffset, with the header placed directly above so its
 * bottom meets the content's top. Touches are intercepted only when a pull can start, and moves
 * then set mOffset from the finger distance. On release, setRefreshing(true) holds the offset at
 * the header height; otherwise the offset springs back to zero. Every offset change requests a new
 * layout, with no animation.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container for one content view. Pulling down while the content is at its top
 * moves the content down and shows the caller's header above it. The listener hears the pull
 * distance, whether releasing would refresh (once per change, and false when a pull starts), and
 * onRefresh on a release past the header's height; the header then stays shown until
 * setRefreshing(false).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * The content moves half as far as the finger.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * How far the finger must move before a gesture counts as a drag, taken from the platform's
     * scaled configuration.
     */
    private final int mTouchSlop;
    private View mHeaderView;
    private OnPullRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    /**
     * Last value sent to onPullEnable, kept so that repeated values are not sent again.
     */
    private boolean mPullEnable;
    private float mInitialDownY;
    /**
     * How far the content is moved down, in px.
     */
    private int mOffset;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // Uses the header's last measured height, so a call before the first measure gives 0.
        setOffset(refreshing ? headerHeight() : 0);
    }

    /**
     * The content is the first child that is not the header, whether the header was added before
     * or after it.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View target = getTarget();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (target != null) {
            // measureChild subtracts this layout's padding; the header does not count toward this
            // layout's size.
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            width += target.getMeasuredWidth();
            height += target.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (mHeaderView != null) {
            // The header is measured once the layout's own width is known: full width and
            // unconstrained height, so headerHeight returns its natural height.
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            int top = getPaddingTop() + mOffset;
            target.layout(getPaddingLeft(), top, getPaddingLeft() + target.getMeasuredWidth(),
                    top + target.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            // The header spans from mOffset minus its height to mOffset, so a 120px header at
            // offset 60 spans -60 to 60 and is half visible.
            mHeaderView.layout(0, mOffset - headerHeight(), getMeasuredWidth(), mOffset);
        }
    }

    private boolean canPull() {
        View target = getTarget();
        return isEnabled() && !mRefreshing && mHeaderView != null && target != null
                && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once a drag has begun it continues even if canPull turns false partway through the
        // gesture.
        if (!canPull() && !mBeingDragged) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                if (mBeingDragged) {
                    // With a slop of 16 and a down at y 100, the drag starts past 116 and the
                    // origin moves to 116. A finger at 316 then gives (316 − 116) × 0.5 = 100px,
                    // and moving above the origin clamps to 0.
                    int distance = Math.max(0, (int) ((ev.getY() - mInitialDownY) * DRAG_RATE));
                    setOffset(distance);
                    if (mListener != null) {
                        mListener.onPullDistance(distance);
                    }
                    // With a 120px header, a 100px pull is not yet enough and 120 or more is.
                    boolean enable = distance >= headerHeight();
                    if (enable != mPullEnable) {
                        mPullEnable = enable;
                        if (mListener != null) {
                            mListener.onPullEnable(enable);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    // Cancel always springs back, even past the threshold; only a real lift
                    // refreshes.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPullEnable) {
                        setRefreshing(true);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setOffset(0);
                    }
                }
                break;
            default:
                break;
        }
        // Consumes every event it receives while a pull is possible or under way, including the
        // down, so the rest of the gesture arrives here.
        return true;
    }

    /**
     * A drag starts once the finger has moved down by the touch slop; the pull is measured from
     * there.
     */
    private void startDragIfNeeded(float y) {
        if (!mBeingDragged && y - mInitialDownY > mTouchSlop) {
            mBeingDragged = true;
            // Shifting the origin by the slop makes the pull start from 0 instead of jumping by
            // the slop distance.
            mInitialDownY += mTouchSlop;
            mPullEnable = false;
            if (mListener != null) {
                mListener.onPullEnable(false);
            }
        }
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }
}
