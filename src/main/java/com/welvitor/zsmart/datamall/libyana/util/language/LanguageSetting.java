package com.welvitor.zsmart.datamall.libyana.util.language;

import com.welvitor.zsmart.datamall.libyana.AppContext;

public class LanguageSetting {

    /**
     * The stored language code, "en" or "ar"; "ar" before any is stored, as on a first start.
     */
    public static String getLanguage() {
        return AppContext.get("language", "ar");
    }
}
