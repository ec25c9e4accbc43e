/*
 * Renders text as a QR code bitmap of the requested pixel size, with a caller-chosen charset,
 * error-correction level, quiet-zone margin and two colors. ZXing encodes the text into a bit
 * matrix, which is copied pixel by pixel into an ARGB_8888 bitmap. Empty text, a non-positive size
 * or any exception yields null.
 */
package com.didiglobal.driver.core.support.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtil {

    public static Bitmap createQrCode(String info, int width, int height, String character_set, ErrorCorrectionLevel error_correction,
                                      int margin, int color_black, int color_white) {
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        if (width <= 0 || height <= 0) {
            return null;
        }

        try {

            //配置参数
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
            // Hints are added only when supplied, so an empty charset, a null level or a negative
            // margin leaves ZXing's own defaults in place.
            if (!TextUtils.isEmpty(character_set)) {
                hashtable.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            //容错级别
            if (error_correction != null) {
                hashtable.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            //设置空白边距的宽度
            if (margin >= 0) {
                hashtable.put(EncodeHintType.MARGIN, margin);
            }

            //生成二维码
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at the target width and height, so it is read with those
            // same bounds below.
            BitMatrix bitMatrix = writer.encode(info, BarcodeFormat.QR_CODE, width, height, hashtable);


            //二维码颜色
            int[] pixels = new int[width * height];
            // Fills pixels row by row at index y * width + x; with width 200, module (3, 2) lands
            // at index 403.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //bitMatrix.get(x,y)方法返回true的时候是黑色色块，false的时候是空白。
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because pixels holds exactly width entries per row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
