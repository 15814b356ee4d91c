package com.welvitor.zsmart.datamall.libyana.util;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * Null for null, empty or malformed JSON instead of an exception.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
