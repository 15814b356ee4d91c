/*
 * Adds English thousands separators to numeric strings. Empty input becomes "0", non-numeric input
 * is returned unchanged, and "1234567" becomes "1,234,567".
 */
package com.welvitor.zsmart.datamall.libyana.util;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberThousandFormat {
    public static String number2Thousand(String number) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);

        String value = number;
        if (StringUtil.isEmpty(number)) {
            value = "0";
        }
        return !StringUtil.isNum(value)
                ? number
                : numberFormat.format(Double.parseDouble(value));

    }
}
