/*
 * A DatePickerDialog whose title shows the selected year and month as year 年 month 月. The title is
 * set in the constructor and rewritten on every date change, adding one because months arrive
 * zero-based (0 shows as 1月).
 */
package com.welvitor.zsmart.datamall.libyana.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class MonPickerDialog extends DatePickerDialog {

    public MonPickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear,
                           int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        setTitle(year + "年" + (monthOfYear + 1) + "月");
    }

    @Override
    public void onDateChanged(DatePicker view, int year,
                              int month, int day) {
        super.onDateChanged(view, year, month, day);
        setTitle(year + "年" + (month + 1) + "月");
    }
}
