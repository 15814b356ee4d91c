package com.welvitor.zsmart.datamall.libyana.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static date helpers. A null date formats as "" and text that does not parse gives null.
 */
public class DateUtil {

    /**
     * Month labels by index 0-11. Screens overwrite them with localized names before reading.
     */
    public static String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
            "Oct", "Nov", "Dec"};

    public static String date2String(Date date) {
        return date2String("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String date2String(String pattern, Date date) {
        return date2String(pattern, date, Locale.getDefault());
    }

    public static String date2String(String pattern, Date date, Locale locale) {
        return date == null ? "" : new SimpleDateFormat(pattern, locale).format(date);
    }

    public static Date getDateByFormat(String text, String pattern) {
        return parseStr2Date(pattern, text);
    }

    public static Date parseStr2Date(String pattern, String text) {
        if (StringUtil.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Calendar.get(field) of the date, e.g. field 1 (Calendar.YEAR) gives the year.
     */
    public static int getDateUnit(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static Date getMonthFirstDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static String getMonthFirstDateStr(String pattern, Date date) {
        return date2String(pattern, getMonthFirstDate(date));
    }

    public static String getMonthFirstDateStr(String pattern, Date date, Locale locale) {
        return date2String(pattern, getMonthFirstDate(date), locale);
    }

    public static String getMonthLastDateStr(String pattern, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return date2String(pattern, calendar.getTime());
    }

    /**
     * Today's date moved back by the given number of months.
     */
    public static Date getPreviewMonthDate(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTime();
    }

    /**
     * Entries newest first, each "yyyy-MM-dd/label/yyyy": the month's first day, its MONTHS label
     * and its year, starting with the month of the given date.
     */
    public static String[] getPastMonthswithYearArr(Date date, int count) {
        String[] result = new String[count];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMonthFirstDate(date));
        for (int i = 0; i < count; i++) {
            result[i] = date2String("yyyy-MM-dd", calendar.getTime(), Locale.ENGLISH) + "/"
                    + MONTHS[calendar.get(Calendar.MONTH)] + "/" + calendar.get(Calendar.YEAR);
            calendar.add(Calendar.MONTH, -1);
        }
        return result;
    }
}
