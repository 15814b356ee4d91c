/*
 * Draws a square ring-shaped progress indicator: a full background circle, then a foreground arc.
 * The arc runs clockwise from twelve o'clock, and its sweep is progress/progressMax of 360
 * degrees. A marker sits on the ring: a dot at the top and a small triangle rotated to the arc's
 * end. init reads the styled attributes and builds the paints. onMeasure makes the view square and
 * computes the ring rectangle and the marker shapes that onDraw reuses, so drawing relies on a
 * prior measure pass. setProgressWithAnimation drives the "progress" property through
 * ObjectAnimator, which calls setProgress(float) on each frame.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.welvitor.zsmart.datamall.libyana.R;

public class CircularProgressBar extends View {

    /**
     * Current value, in the same units as progressMax; its starting value can come from attribute
     * index 2.
     */
    private float progress = 0;

    private float progressMax = 100f;

    /**
     * Side length of the square view, set in onMeasure; onDraw uses min / 2 (integer division) as
     * the centre for the rotation.
     */
    private int min;

    private Paint backgroundPaint;

    private Paint foregroundPaint;

    private RectF rectF;

    /**
     * Defaults are read from dimension resources during field initialisation; init then lets
     * attributes 4 and 1 override them.
     */
    private float strokeWidth = getResources().getDimension(R.dimen.default_stroke_width);

    private float backgroundStrokeWidth = getResources().getDimension(R.dimen
            .default_background_stroke_width);

    private int color = Color.BLACK;

    private int backgroundColor = Color.GRAY;

    /**
     * Canvas arc angles run clockwise from three o'clock, so -90 makes the arc start at the top.
     */
    private static final int startAngle = -90;

    private OnCircularProgressChangeListener mOnCircularProgressChangeListener;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnCircularProgressChangeListener getmOnCircularProgressChangeListener() {
        return mOnCircularProgressChangeListener;
    }

    public void setProgressMax(float progressMax) {
        this.progressMax = progressMax;
    }

    public void setmOnCircularProgressChangeListener(OnCircularProgressChangeListener
            mOnCircularProgressChangeListener) {
        this.mOnCircularProgressChangeListener =
                mOnCircularProgressChangeListener;
    }

    private void init(Context context, AttributeSet attrs) {
        this.rectF = new RectF();
        // These marker fields are declared further down; they are allocated here and filled in by
        // onMeasure.
        mOriginalPointRectF = new RectF();
        mendPointPath = new Path();

        mendPointPaint = new Paint();
        mendPointPaint.setAntiAlias(true);
        // The marker colour always comes from this resource and is not affected by any attribute
        // or setter.
        mendPointPaint.setColor(getResources().getColor(R.color.app_color_primary));
        mendPointPaint.setStyle(Paint.Style.FILL);

        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CircularProgressBar, 0, 0);

        try {
            // Indices refer to positions in R.styleable.CircularProgressBar, and each current
            // field value is the fallback when that attribute is absent.
            progress = styledAttributes.getFloat(2,
                    progress);
            strokeWidth = styledAttributes.getDimension(4,
                    strokeWidth);
            backgroundStrokeWidth = styledAttributes.getDimension(1,
                    backgroundStrokeWidth);
            color = styledAttributes.getInt(3,
                    color);
            backgroundColor = styledAttributes.getInt(0,
                    backgroundColor);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            styledAttributes.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(color);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        // Only the foreground gets a round cap, so the open arc has rounded ends; the background
        // is a closed oval.
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private RectF mOriginalPointRectF;
    private Paint mendPointPaint;
    private Path mendPointPath;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(rectF, backgroundPaint);

        // Example: progress 25 with progressMax 100 gives 90 degrees, an arc from twelve to three
        // o'clock.
        float angle = 360 * progress / progressMax;
        canvas.drawArc(rectF, startAngle, angle, false, foregroundPaint);
        // Drawn before the rotation, so the dot stays fixed at the arc's start.
        canvas.drawOval(mOriginalPointRectF, mendPointPaint);
        // Rotates about the centre to four degrees short of the sweep, so the triangle built at
        // the top lands near the arc's end; only the following draw is affected.
        canvas.rotate(angle - 4, min / 2, min / 2);
        canvas.drawPath(mendPointPath, mendPointPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Uses the smaller side for both dimensions; a 400x300 measurement becomes 300x300.
        min = Math.min(width, height);
        setMeasuredDimension(min, min);

        // Insets the ring by half the thicker stroke so the stroke stays inside the view. Example:
        // min 300 with strokes 10 and 6 gives border 10 and rectF (5, 5, 295, 295).
        float border = backgroundStrokeWidth > strokeWidth ? backgroundStrokeWidth : strokeWidth;
        float halfBorder = border / 2;
        rectF.set(0 + halfBorder, 0 + halfBorder, min - halfBorder, min - halfBorder);
        /**
         * 设置尾部标记
         */
        mendPointPath.reset();
        // A triangle with its tip on the ring's top centre and its base to the right; with min 300
        // and border 10 the points are (150, 5), (155, 8) and (155, 2).
        mendPointPath.moveTo(min / 2, halfBorder);
        mendPointPath.lineTo(min / 2 + halfBorder, border * 4 / 5);
        mendPointPath.lineTo(min / 2 + halfBorder, border * 1 / 5);
        mendPointPath.close();
        float rWidth = border / 4;
        // A circle of diameter border / 2 centred on the ring's top; with border 10 the bounds are
        // (147.5, 2.5, 152.5, 7.5).
        mOriginalPointRectF.set(min / 2 - rWidth, rWidth, min / 2 + rWidth, border * 3 / 4);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Values are only clamped from above: 150 with max 100 stores 100, while negatives pass
        // through. The listener receives the argument as passed, because the parameter shadows the
        // field.
        this.progress = progress <= progressMax ? progress : progressMax;
        invalidate();
        if (mOnCircularProgressChangeListener != null) {
            mOnCircularProgressChangeListener.onCircularProgressChangeListener(progress);
        }
    }

    public void setProgress(float progress, float max) {
        // The maximum is assigned first, so the clamp uses the new maximum.
        this.progressMax = max;
        this.progress = progress <= progressMax ? progress : progressMax;
        invalidate();
        if (mOnCircularProgressChangeListener != null) {
            mOnCircularProgressChangeListener.onCircularProgressChangeListener(progress);
        }
    }

    public float getProgressBarWidth() {
        return strokeWidth;
    }

    public void setProgressBarWidth(float progressBarWidth) {
        this.strokeWidth = progressBarWidth;
        this.foregroundPaint.setStrokeWidth(progressBarWidth);
        // requestLayout is needed because onMeasure derives rectF and the marker geometry from the
        // stroke widths.
        this.requestLayout();
        this.invalidate();
    }

    public float getBackgroundProgressBarWidth() {
        return backgroundStrokeWidth;
    }

    public void setBackgroundProgressBarWidth(float backgroundProgressBarWidth) {
        this.backgroundStrokeWidth = backgroundProgressBarWidth;
        this.backgroundPaint.setStrokeWidth(backgroundProgressBarWidth);
        this.requestLayout();
        this.invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        this.foregroundPaint.setColor(color);
        this.invalidate();
        this.requestLayout();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.backgroundPaint.setColor(backgroundColor);
        this.invalidate();
        this.requestLayout();
    }

    public void setProgressWithAnimation(float progress) {
        // Keeps the current maximum and uses a 1500 ms animation.
        this.setProgressWithAnimation(progress, this.progressMax, 1500);
    }

    public void setProgressWithAnimation(float progress, float progressMax, int duration) {
        // The new maximum applies at once. The animator runs from the current progress to the
        // target, and every frame passes through setProgress, so each frame clamps and notifies
        // the listener.
        this.progressMax = progressMax;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }

    public interface OnCircularProgressChangeListener {
        void onCircularProgressChangeListener(float progress);
    }

}
