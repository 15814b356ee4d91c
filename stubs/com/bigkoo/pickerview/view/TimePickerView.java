/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, which no registry
 * serves), written from this app's calls: a bottom dialog over the app's layout whose WheelViews
 * (in column order: year, month, day, hours, minutes, seconds) pick a date within the range;
 * returnData() hands the picked date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final PickerOptions options;
    private final View contentView;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] minimums = new int[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        this.options = options;
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
        List<WheelView> found = new ArrayList<>();
        collectWheels(contentView, found);
        // A layout with a wheel per column (year .. seconds) keeps them in place and hides the
        // columns not shown; otherwise its wheels go to the shown columns in order.
        boolean wheelPerColumn = found.size() == FIELDS.length;
        int used = 0;
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                if (wheelPerColumn) {
                    found.get(i).setVisibility(View.GONE);
                }
                continue;
            }
            WheelView wheel;
            if (wheelPerColumn) {
                wheel = found.get(i);
            } else if (used < found.size()) {
                wheel = found.get(used++);
            } else {
                // The layout lacks a wheel for this column: add one in a row of its own.
                wheel = new WheelView(options.context);
                addExtraWheel(wheel);
            }
            final int column = i;
            wheel.setCyclic(false);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setLabel(options.labels[i]);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setField(FIELDS[column], minimums[column] + index);
                    refresh();
                }
            });
            wheels[i] = wheel;
        }
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        refresh();

        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked date to the listener, before returning. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), contentView);
        }
    }

    /**
     * Brings the selection into the range, column by column from the year down, and gives each
     * wheel the values its column may take given the columns above it.
     */
    private void refresh() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? DEFAULT_START_YEAR : selected.getActualMinimum(field);
            int max = field == Calendar.YEAR ? DEFAULT_END_YEAR : selected.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, start.get(field));
            }
            if (atEnd) {
                max = Math.min(max, end.get(field));
            }
            if (max < min) {
                max = min;
            }
            int value = Math.max(min, Math.min(max, selected.get(field)));
            setField(field, value);
            minimums[i] = min;
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            if (wheels[i] != null) {
                wheels[i].setAdapter(new RangeAdapter(min, max, field == Calendar.MONTH ? 1 : 0));
                wheels[i].setCurrentItem(value - min);
            }
        }
    }

    /** Sets one field, keeping the day of month valid (31 January -> February gives the 28th/29th). */
    private void setField(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private void addExtraWheel(WheelView wheel) {
        if (!(contentView instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) contentView;
        LinearLayout row = root.findViewWithTag(this);
        if (row == null) {
            row = new LinearLayout(options.context);
            row.setTag(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(row, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    /** Values min..max, shown plus {@code shown} (months are 0-based in Calendar). */
    private static class RangeAdapter implements WheelAdapter<String> {

        private final int min;
        private final int max;
        private final int shown;

        RangeAdapter(int min, int max, int shown) {
            this.min = min;
            this.max = max;
            this.shown = shown;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return String.valueOf(min + index + shown);
        }

        @Override
        public int indexOf(String o) {
            return Integer.parseInt(o) - shown - min;
        }
    }
}
