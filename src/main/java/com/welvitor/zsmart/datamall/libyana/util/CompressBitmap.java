package com.welvitor.zsmart.datamall.libyana.util;

import android.graphics.Bitmap;

public class CompressBitmap {

    /**
     * Scales the bitmap down, keeping its shape, until it fits 480 x 800; a smaller bitmap is
     * returned as it is, and null stays null.
     */
    public static Bitmap comp(Bitmap image) {
        if (image == null) {
            return null;
        }
        float scale = Math.max(image.getWidth() / 480f, image.getHeight() / 800f);
        if (scale <= 1) {
            return image;
        }
        return Bitmap.createScaledBitmap(image, Math.max(1, (int) (image.getWidth() / scale)),
                Math.max(1, (int) (image.getHeight() / scale)), true);
    }
}
