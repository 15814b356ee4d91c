/*
 * A horizontal bar of month buttons held in an inner LinearLayout, with a thin underline drawn
 * across the bottom. The constructor turns dp/sp defaults into pixels; the android
 * textSize/textColor attributes override those values, and the MonthBar styleable overrides them
 * again. setButtons rebuilds one equally weighted button per month string. Clicking a button
 * shades the previous selection gray and itself white, records its index, and reports that month's
 * first date to the listener. setButtons must run before monthBarPerformClick, and a listener must
 * be set before any click.
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;

import java.util.Date;

public class MonthBar extends LinearLayout {

    /**
     * Index 0 is textSize and index 1 is textColor, matching the reads right after
     * obtainStyledAttributes.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor
    };
    private MonthBarButtonClickListener listener;
    /**
     * Each entry is split on "/" into a date in yyyy-MM-dd form, a button label and a year string.
     */
    private String[] monthyearrArr;
    /**
     * -1 means nothing is selected; ViewGroup.getChildAt returns null for an out-of-range index,
     * so the gray reset is skipped.
     */
    private int currSelBtn = -1;
    /**
     * A single instance shared by all buttons; zero width with weight 1 gives each button an equal
     * share of the bar.
     */
    private LinearLayout.LayoutParams expandedTabLayoutParams;
    private LinearLayout buttonContainer;
    private String lastYearStr;
    private Paint rectPaint;
    private int buttonCount = 6;

    private int underlineHeight = 1;

    private int buttonPaddingbt = 0;

    private int buttonPaddinglr = 0;

    private int buttonMTextSize = 20;

    private int buttonYTextSize = 15;

    private int buttonMTextColor = Color.WHITE;

    private int buttonYTextColor = Color.WHITE;

    private int underLineColor = 0x1A000000;

    private int tabBackgroundResId = R.drawable.background_monthbar;

    public void setMonthbarOnclickListener(MonthBarButtonClickListener listener) {
        this.listener = listener;
    }

    public MonthBar(Context context) {
        this(context, null);
    }

    public MonthBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthBar(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A LinearLayout skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        expandedTabLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

        buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT));
        addView(buttonContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts the dp and sp defaults into pixels before attributes can override them; 1dp at
        // density 2 becomes 2px, and the cast truncates fractions.
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                underlineHeight, dm);
        buttonPaddingbt = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                buttonPaddingbt, dm);
        buttonPaddinglr = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                buttonPaddinglr, dm);
        buttonMTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                buttonMTextSize, dm);
        buttonYTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                buttonYTextSize, dm);

        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);

        // Both the month and year fields read the same two indices, so one textSize or textColor
        // attribute sets both.
        buttonMTextSize = array.getDimensionPixelSize(0, buttonMTextSize);
        buttonMTextColor = array.getColor(1, buttonMTextColor);
        buttonYTextSize = array.getDimensionPixelSize(0, buttonYTextSize);
        buttonYTextColor = array.getColor(1, buttonYTextColor);

        array.recycle();

        // Read second, so values from the MonthBar styleable take precedence over the android
        // attributes.
        array = context.obtainStyledAttributes(attrs, R.styleable.MonthBar);
        underlineHeight = array.getDimensionPixelSize(4,
                underlineHeight);
        buttonPaddingbt = array.getDimensionPixelSize(3,
                buttonPaddingbt);
        buttonPaddinglr = array.getDimensionPixelSize(0,
                buttonPaddinglr);

        buttonMTextSize = array.getDimensionPixelSize(2,
                buttonMTextSize);
        buttonYTextSize = array.getDimensionPixelSize(6,
                buttonYTextSize);
        buttonMTextColor = array.getColor(1,
                buttonMTextColor);
        buttonYTextColor = array.getColor(5,
                buttonYTextColor);
        array.recycle();

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    public void setButtons(int buttoncount) {
        this.buttonCount = buttoncount;
        Date currdate = new Date();
        // Six months are always requested, while notifyFocusChanged reads buttonCount entries, so
        // buttoncount must not exceed the returned array's length.
        monthyearrArr = DateUtil.getPastMonthswithYearArr(currdate, 6);
        notifyFocusChanged();
    }

    private void notifyFocusChanged() {
        // Clearing first stops repeated setButtons calls from stacking buttons; currSelBtn is not
        // reset here.
        buttonContainer.removeAllViews();
        for (int i = 0; i < buttonCount; i++) {
            String firstmonthDate = monthyearrArr[i].split("/")[0];
            String text = monthyearrArr[i].split("/")[1];
            String yearStr = monthyearrArr[i].split("/")[2];
            lastYearStr = yearStr;
            addButton(i, text, firstmonthDate);
        }
    }

    private void addButton(final int position, final String text, final String
            firstmonthDate) {
        String buttonStr = text;

        Button button = new Button(getContext());
        button.setText(buttonStr);
        button.setTextColor(buttonMTextColor);
        // The size is passed in pixels because the constructor already converted it.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonMTextSize);
        button.setGravity(Gravity.CENTER);
        button.setFocusable(true);
        button.setAllCaps(false);
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (buttonContainer.getChildAt(currSelBtn) != null) {
                    // Restores the previously selected button to gray before highlighting the new
                    // one.
                    buttonContainer.getChildAt(currSelBtn).setBackgroundResource(R.color.md_gray_300);
                }
                buttonContainer.getChildAt(position).setBackgroundResource(R.color.white);
                currSelBtn = position;

                // The first field is parsed as yyyy-MM-dd and normalised to its month's first
                // date; this call requires a non-null listener.
                listener.handleButtonClick(DateUtil.getMonthFirstDate(DateUtil.parseStr2Date("yyyy-MM-dd",
                        firstmonthDate)), position);

            }
        });
        button.setBackgroundResource(tabBackgroundResId);
        // Inserting at position keeps the child index equal to the array index that onClick and
        // currSelBtn rely on.
        buttonContainer.addView(button, position, expandedTabLayoutParams);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn in the layout editor or when there are no buttons.
        if (isInEditMode() || buttonCount == 0) {
            return;
        }

        final int height = getHeight();

        rectPaint.setColor(underLineColor);
        // Fills a strip underlineHeight pixels tall along the bottom edge, as wide as the button
        // container.
        canvas.drawRect(0, height - underlineHeight, buttonContainer.getWidth(), height, rectPaint);

    }

    public interface MonthBarButtonClickListener {
        void handleButtonClick(Date currmonthFirstDate, int currSelBtn);
    }

    public void monthBarPerformClick() {
        // Requires at least one button, because getChildAt(0) is dereferenced below.
        if (buttonContainer.getChildAt(currSelBtn) != null) {
            buttonContainer.getChildAt(currSelBtn).setBackgroundResource(R.color.md_gray_300);
        }
        // Set before the click, so onClick's gray reset hits button 0 itself, which is then turned
        // white.
        currSelBtn = 0;
        buttonContainer.getChildAt(currSelBtn).performClick();
    }

    public int getCurrSelBtn() {
        return currSelBtn;
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    public void setUnderlineHeight(int underlineHeight) {
        // Only stores the value; it takes effect on the next draw.
        this.underlineHeight = underlineHeight;
    }

    public int getButtonPaddingbt() {
        return buttonPaddingbt;
    }

    public void setButtonPaddingbt(int buttonPaddingbt) {
        this.buttonPaddingbt = buttonPaddingbt;
    }

    public int getButtonPaddinglr() {
        return buttonPaddinglr;
    }

    public void setButtonPaddinglr(int buttonPaddinglr) {
        this.buttonPaddinglr = buttonPaddinglr;
    }

    public int getButtonMTextSize() {
        return buttonMTextSize;
    }

    public void setButtonMTextSize(int buttonMTextSize) {
        // Only stored; existing buttons keep their text size until setButtons rebuilds them.
        this.buttonMTextSize = buttonMTextSize;
    }

    public int getButtonYTextSize() {
        return buttonYTextSize;
    }

    public void setButtonYTextSize(int buttonYTextSize) {
        this.buttonYTextSize = buttonYTextSize;
    }

    public int getButtonMTextColor() {
        return buttonMTextColor;
    }

    public void setButtonMTextColor(int buttonMTextColor) {
        // Only stored; it applies to buttons created by a later setButtons call.
        this.buttonMTextColor = buttonMTextColor;
    }

    public int getButtonYTextColor() {
        return buttonYTextColor;
    }

    public void setButtonYTextColor(int buttonYTextColor) {
        this.buttonYTextColor = buttonYTextColor;
    }

    public int getUnderLineColor() {
        return underLineColor;
    }

    public void setUnderLineColor(int underLineColor) {
        // Only stored; it is used from the next onDraw onwards.
        this.underLineColor = underLineColor;
    }
}
