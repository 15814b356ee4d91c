package com.welvitor.zsmart.datamall.libyana.util.BASE64;

import android.util.Base64;

/**
 * Standard Base64 text of bytes, on one line (no line breaks).
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
