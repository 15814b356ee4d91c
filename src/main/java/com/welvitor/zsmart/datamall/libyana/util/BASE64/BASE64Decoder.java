package com.welvitor.zsmart.datamall.libyana.util.BASE64;

import android.util.Base64;

import java.io.IOException;

/**
 * Decodes standard Base64 text; line breaks and spaces are skipped.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
