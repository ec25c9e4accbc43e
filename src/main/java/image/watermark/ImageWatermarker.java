/*
 * Turns an encoded image into a 480x640 JPEG and can stamp a watermark on it through a
 * caller-supplied pixel filter, packing the outcome into a FrameResult. addWatermark first
 * decodes, scales and re-encodes the input. For a non-negative level, watermarkBitmap decodes that
 * JPEG again, unpacks it into a buffer of four bytes per pixel, lets the filter fill a second
 * buffer, rebuilds a bitmap and encodes it. bitmapToArgb and argbToBitmap use inverse byte
 * layouts, so a pixel survives the round trip unchanged.
 */
package image.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import crypto.ImageDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import callback.FrameCallback;

public class ImageWatermarker {

    /**
     * Never returns null: a null context or empty input gives an empty result. The code is the
     * applied level when a watermark went on, otherwise -1, or the requested level if that was
     * already negative. For level 2 and a filter returning 1 the code is 2. A filter returning
     * anything else makes watermarkBitmap throw; the catch then sets the level to -1, and the
     * result holds the plain scaled JPEG, code -1 and the exception message.
     */
    @NonNull
    public static FrameCallback.FrameResult addWatermark(Context context, int accuracyLevel, byte[] input, PixelFilter filter) {
        FrameCallback.FrameResult wmInfo = new FrameCallback.FrameResult();
        if (context == null || input == null || input.length <= 0) {
            return wmInfo;
        }

        final int scaleWidth = 480;
        final int scaleHeight = 640;
        byte[] ret = null;
        byte[] ret_normal = null;

        int wmLevel = -1;
        try {
            ret_normal = decodeScaled(input, scaleWidth, scaleHeight);

            if (accuracyLevel >= 0) {
                if (ret_normal != null && ret_normal.length > 0) {
                    ret = watermarkBitmap(filter, ret_normal, scaleWidth, scaleHeight, accuracyLevel);
                }
            }
        } catch (Throwable e) {
            // Throwable also catches errors such as running out of memory. Forcing the level to -1
            // sends the result down one of the two fallback branches.
            wmInfo.message = e.getMessage();
            accuracyLevel = -1;
        }

        if (-1 != accuracyLevel && ret != null && ret.length > 0) {
            wmInfo.image = ret;
            wmLevel = accuracyLevel;
        } else if (ret_normal == null || ret_normal.length <= 0) {
            // Reached when decoding, scaling or encoding produced nothing; this text replaces any
            // exception message set in the catch.
            wmInfo.message = "no mark picture";
        } else {
            // falls back to the scaled picture without watermark
            wmInfo.image = ret_normal;
            // This branch also covers watermarking that returned null without throwing, so a
            // non-negative requested level is reported as -1 because no watermark was applied.
            wmLevel = accuracyLevel < 0 ? accuracyLevel : -1;
        }

        wmInfo.code = wmLevel;

        return wmInfo;
    }

    /**
     * 解密
     */
    public static byte[] decryptIfPossible(Context context, byte[] imgData, String key) {
        // Null or empty data is returned as it is, and any decryption failure is swallowed, so the
        // original bytes come back unchanged.
        if (imgData == null || imgData.length <= 0) {
            return imgData;
        }

        try {
            imgData = ImageDecryptor.decrypt(context, imgData, key);
        } catch (Throwable e) {
            // ignore
        }

        return imgData;
    }

    /**
     * 给图片添加水印
     *
     * @param filter      对argb像素逐一添加水印的函数
     * @param rgba_buffer 输入图片bitmap的argb数据
     * @param width       位图宽
     * @param height      位图高
     * @return 返回输出内存中的bitmap 已是argb的数组像素值
     */
    private static byte[] applyWatermark(PixelFilter filter, byte[] rgba_buffer, int width, int height, int level) {
        // 构造输出rgb形式的位图内存
        byte[] outARGB = new byte[rgba_buffer.length];
        // 用指定函数处理图像
        int isSetWatermark = filter.apply(rgba_buffer, width, height, outARGB, level);
        // Only a filter result of exactly 1 counts as success; any other value, such as 0,
        // discards the output buffer.
        if (1 == isSetWatermark) {
            return outARGB;
        } else {
            return null;
        }
    }

    /**
     * 将ARGB内存转换成bitmap
     */
    public static Bitmap argbToBitmap(byte[] argb, int w, int h) {
        // 循环填入颜色值
        int[] color = new int[argb.length / 4];
        // Each pixel takes four bytes in blue, green, red, alpha order, the inverse of
        // bitmapToArgb; argb must hold at least w*h*4 bytes for setPixels.
        int index = 0;
        for (int i = 0; i < color.length; i++) {
            // 位偏移
            color[i] =
                    (argb[index++] & 0xff) | ((argb[index++] & 0xff) << 8) | ((argb[index++] & 0xff) << 16)
                            | ((argb[index++] & 0xff) << 24);
        }
        // 由int颜色值构造bitmap resultBm
        Bitmap resultBm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        resultBm.setPixels(color, 0, w, 0, 0, w, h);
        return resultBm;
    }

    /**
     * 缩图
     *
     * @param bm           原图
     * @param targetWidth  目标宽
     * @param targetHeight 目标高
     * @return 缩图成功，返回缩图；其他返回空
     */
    private static Bitmap scaleBitmap(Bitmap bm, int targetWidth, int targetHeight) {
        // Each axis is scaled on its own, so the aspect ratio is not kept: 1200x1600 scales by 0.4
        // on both axes, while 1000x1000 scales by 0.48 and 0.64.
        if (bm == null) {
            return null;
        }

        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWidth = ((float) targetWidth) / width;
        float scaleHeight = ((float) targetHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

        return resizedBm;
    }

    /**
     * 解码
     *
     * @param targetWidth  目标宽
     * @param targetHeight 目标高
     */
    private static byte[] decodeScaled(byte[] input, int targetWidth, int targetHeight) throws IOException {
        // Throws when the bytes cannot be decoded; an image already at the target size skips
        // scaling but is still re-encoded as JPEG.
        Bitmap inBm = null;

        inBm = BitmapFactory.decodeByteArray(input, 0, input.length);

        if (null == inBm) {
            throw new NullPointerException("BitmapFactory.decodeFile(" + input
                    + ") return null");
        } else {
            if (inBm.getWidth() != targetWidth || inBm.getHeight() != targetHeight) {
                Bitmap scaledBm = scaleBitmap(inBm, targetWidth, targetHeight);
                if (null != scaledBm) {
                    return toJpeg(scaledBm);
                } else {
                    throw new NullPointerException("compress(bm, " + targetWidth
                            + " ," + targetHeight + ") return null");
                }
            } else {
                return toJpeg(inBm);
            }
        }
    }

    /**
     * 将bitmap转换成argb内存
     */
    public static byte[] bitmapToArgb(Bitmap bm) {
        // The mutable ARGB_8888 copy converts other bitmap configs before the pixels are read, and
        // the caller's bitmap is left untouched.
        Bitmap rgbImage = bm.copy(Bitmap.Config.ARGB_8888, true);
        if (null == rgbImage) {
            return null;
        }

        int maxZise = rgbImage.getWidth() * rgbImage.getHeight();
        int[] pix = new int[maxZise];
        byte[] argb = new byte[maxZise * 4];

        rgbImage.getPixels(pix, 0, rgbImage.getWidth(), 0, 0, rgbImage.getWidth(),
                rgbImage.getHeight());

        // 循环填入颜色值
        int index = 0;
        int rgb = 0;
        for (int i = 0; i < pix.length; i++) {
            // 位偏移
            rgb = pix[i];
            // Bytes are stored from the low end up, so pixel 0xFF102030 becomes 0x30, 0x20, 0x10,
            // 0xFF.
            argb[index++] = (byte) (rgb & 0xFF);
            argb[index++] = (byte) ((rgb >> 8) & 0xFF);
            argb[index++] = (byte) ((rgb >> 16) & 0xFF);
            argb[index++] = (byte) ((rgb >> 24) & 0xFF);
        }

        return argb;
    }

    /**
     * Decodes the JPEG made by decodeScaled and rescales it if its size differs from the target.
     * Every failure, including a rejected filter result, becomes an exception that addWatermark
     * catches.
     */
    private static byte[] watermarkBitmap(PixelFilter filter, byte[] input,
                                          int targetWidth, int targetHeight, int level) throws IOException {
        Bitmap inBm = null;

        inBm = BitmapFactory.decodeByteArray(input, 0, input.length);

        if (null == inBm) {
            throw new NullPointerException("BitmapFactory.decodeFile(" + input
                    + ") return null");
        } else {
            if (inBm.getWidth() != targetWidth
                    || inBm.getHeight() != targetHeight) {
                Bitmap scaledBm = scaleBitmap(inBm, targetWidth, targetHeight);
                if (null != scaledBm) {
                    inBm = scaledBm;
                } else {
                    throw new NullPointerException("compress(bm, " + targetWidth
                            + " ," + targetHeight + ") return null");
                }
            }

            byte[] i420 = bitmapToArgb(inBm);
            Objects.requireNonNull(i420, "getARGB(bm) return null");

            // The filter receives the fixed target size, so the buffer must describe exactly
            // targetWidth by targetHeight pixels.
            byte[] outI420 = applyWatermark(filter, i420, targetWidth, targetHeight, level);

            if (null == outI420) {
                throw new NullPointerException("addWaterMark(argb, " + targetWidth
                        + ", " + targetHeight + ") return null");
            } else {
                Bitmap outBm = argbToBitmap(outI420, targetWidth, targetHeight);

                return toJpeg(outBm);
            }
        }
    }

    /**
     * An implementation reads width*height pixels of four bytes each, fills the output buffer of
     * equal size, and returns 1 when it applied the mark.
     */
    public static interface PixelFilter {

        /**
         * 处理指定缓冲中的像素
         */
        public int apply(byte[] inRGBA, int width, int height, byte[] outRGBA, int watermarkLevel);
    }

    /**
     * Encodes at quality 75 and returns null, rather than throwing, when compression reports
     * failure.
     */
    public static byte[] toJpeg(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            boolean isCompress = bitmap.compress(
                    Bitmap.CompressFormat.JPEG, 75, outputStream);

            if (!isCompress) {
                return null;
            }

            outputStream.flush();

            return outputStream.toByteArray();
        } finally {
            try {
                outputStream.close();
            } catch (Throwable th) {
                // ignore
            }
        }
    }

    /**
     * Works like toJpeg but uses the caller's quality, which Bitmap.compress expects to be from 0
     * to 100.
     */
    public static byte[] toJpegWithQuality(Bitmap bitmap, int quality) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            boolean isCompress = bitmap.compress(
                    Bitmap.CompressFormat.JPEG, quality, outputStream);

            if (!isCompress) {
                return null;
            }

            outputStream.flush();

            return outputStream.toByteArray();
        } finally {
            try {
                outputStream.close();
            } catch (Throwable th) {
                // ignore
            }
        }
    }
}
