package com.welvitor.zsmart.datamall.libyana.util;

import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Static string helpers shared by the screens and the request chain.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True only for text that parses as a JSON object, e.g. {"errorCode":"1"}.
     */
    public static boolean isJson(String str) {
        if (isEmpty(str)) {
            return false;
        }
        try {
            return new JsonParser().parse(str).isJsonObject();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNum(String str) {
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes (32 characters).
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String null2String(String str) {
        return str == null ? "" : str;
    }

    /**
     * Cuts (never rounds up) to the given number of decimals and keeps trailing zeros, e.g.
     * 1.5 with 3 gives "1.500" and 2.39 with 1 gives "2.3".
     */
    public static String getNumWithDigitsDown(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.DOWN).toPlainString();
    }

    /**
     * A contact number in the app's local form: digits only, without the country code 218 or a
     * leading 0, e.g. "+218 91-234 5678" gives "912345678".
     */
    public static String getNumberString(String number) {
        return dealWithPrefixOfMsisdn(number == null ? "" : number.replaceAll("[^0-9]", ""));
    }

    public static List<String> removeRepeat(List<String> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * Strips a leading +218, 00218, 218 (only from more than 9 digits) and then a leading 0 from a
     * typed number, e.g. "0912345678" and "+218912345678" both give "912345678".
     */
    public static String dealWithPrefixOfMsisdn(String msisdn) {
        String number = msisdn.trim();
        if (number.startsWith("+")) {
            number = number.substring(1);
        }
        if (number.startsWith("00218")) {
            number = number.substring(5);
        } else if (number.startsWith("218") && number.length() > 9) {
            number = number.substring(3);
        }
        if (number.startsWith("0")) {
            number = number.substring(1);
        }
        return number;
    }

    /**
     * Compares dotted version names part by part as numbers: negative when v1 is older, 0 when
     * equal, positive when newer ("1.10" is newer than "1.9").
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? parseLong(a[i]) : 0;
            long y = i < b.length ? parseLong(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parseLong(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
