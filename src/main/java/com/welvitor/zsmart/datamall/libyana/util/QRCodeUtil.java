/*
 * Turns a text into a square QR-code Bitmap with ZXing's QRCodeWriter. Four short overloads fill
 * in defaults (UTF-8, error correction "H", margin "3", black on white) and hand off to the full
 * overload. The full overload builds the encoder hints, encodes to a BitMatrix and paints each
 * pixel row by row. Each dark module gets onColor or the matching pixel of a background scaled to
 * size, and each light one gets offColor. A logo, if given, is then drawn centred by addLogo, and
 * null comes back for empty contents, a size of zero or less, or an encoder failure.
 */
package com.welvitor.zsmart.datamall.libyana.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

// 创建二维码的工具类
public class QRCodeUtil {
    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String contents, int size) {
        return createQRCodeBitmap(contents, size, "UTF-8", "H",
                "3", 0xFF000000, 0xFFFFFFFF, null, null, 0.0F);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String contents, int size,
                                            @ColorInt int onColor, @ColorInt int offColor) {
        return createQRCodeBitmap(contents, size, "UTF-8", "H",
                "3", onColor, offColor, null, null, 0.0F);
    }

    /**
     * logoRatio is the logo's share of the code's width and height, and addLogo replaces any value
     * outside 0 to 1 with 0.2.
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String contents, int size,
                                            @Nullable Bitmap logo, float logoRatio) {
        return createQRCodeBitmap(contents, size, "UTF-8", "H",
                "3", 0xFF000000, 0xFFFFFFFF, null, logo, logoRatio);
    }

    /**
     * The background only shows through the dark modules, and light modules stay plain white.
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String contents, int size, Bitmap background) {
        return createQRCodeBitmap(contents, size, "UTF-8", "H",
                "3", 0xFF000000, 0xFFFFFFFF, background,
                null, 0.0F);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String contents, int size,
                                            @Nullable String characterSet,
                                            @Nullable String errorCorrection,
                                            @Nullable String margin,
                                            @ColorInt int onColor,
                                            @ColorInt int offColor,
                                            @Nullable Bitmap background,
                                            @Nullable Bitmap logo,
                                            float logoRatio) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the encoder.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }

        // A size of zero or less would give an empty or negative pixel array and an invalid Bitmap
        // size, so it returns null first.
        if (size <= 0) {
            return null;
        }

        //生成二维码图片
        try {

            // A hint is put only when its string is non-empty, so a null or empty argument leaves
            // ZXing's own default for that hint.
            Hashtable hashtable = new Hashtable();
            if (!TextUtils.isEmpty(characterSet)) {
                hashtable.put(EncodeHintType.CHARACTER_SET, characterSet);//设置字符编码
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hashtable.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);//设置码的纠错等级
            }
            if (!TextUtils.isEmpty(margin)) {
                hashtable.put(EncodeHintType.MARGIN, margin);//设置码的边界
            }

            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            // Width and height are both size, and the loops below read only coordinates 0 to
            // size-1 of the matrix.
            BitMatrix matrix = qrCodeWriter.encode(contents, BarcodeFormat.QR_CODE, size, size, hashtable);

            if (background != null) {
                // Scaling to exactly size by size keeps getPixel(x, y) in bounds for every module
                // coordinate, and filter false means no smoothing.
                background = Bitmap.createScaledBitmap(background, size, size, false);
            }

            // The array is row-major: with size 200, pixel (3, 1) sits at index 1 * 200 + 3 = 203.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {//黑色像素点
                        if (background != null) {
                            pixels[y * size + x] = background.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = onColor;
                        }
                    } else { //白色像素点
                        pixels[y * size + x] = offColor;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size, which matches the y * size + x layout used when filling the
            // array.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                return addLogo(bitmap, logo, logoRatio);
            } else {
                return bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    //添加logo到二维码中间
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap src, @Nullable Bitmap logo, float logoRatio) {
        // The null checks let a caller pass a missing logo and get the plain code back unchanged.
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }

        //logoRatio范围控制
        if (logoRatio < 0 || logoRatio > 1) {
            // With the fallback, a 300 px code shows the logo at 60 px, which is 0.2 of its side.
            logoRatio = 0.2F;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        int centerX = srcWidth / 2;
        int centerY = srcHeight / 2;
        // Example: a 300 px code, a 100 px logo and ratio 0.2 give scale 300 * 0.2 / 100 = 0.6, so
        // the logo is drawn 60 px wide.
        float scaleX = srcWidth * logoRatio / logoWidth;
        float scaleY = srcHeight * logoRatio / logoHeight;
        // Scaling about the centre keeps that point fixed, so a logo placed at centre minus half
        // its unscaled size ends up centred at its scaled size.
        canvas.scale(scaleX, scaleY, centerX, centerY);
        canvas.drawBitmap(logo, centerX - logoWidth / 2, centerY - logoHeight / 2, null);

        return bitmap;
    }
}
