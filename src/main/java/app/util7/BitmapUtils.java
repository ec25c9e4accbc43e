/*
 * Converts raw RGBA pixel bytes into an ARGB_8888 Bitmap and compresses that bitmap to JPEG bytes;
 * it also has helpers that delete files and join MD5 hex digests. compressToJpeg builds on
 * createBitmapFromBytes, and joinHashes hashes each item through FileHashUtils.md5ToHex.
 */
package app.util7;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class BitmapUtils {

    // RGBA 字节转 ARGB_8888 位图
    public static Bitmap createBitmapFromBytes(int width, int height, byte[] rgbaData) {
        // Each pixel takes four bytes, so any trailing one to three bytes are ignored. setPixels
        // below needs at least width*height pixels, so a shorter array throws.
        int pixelCount = rgbaData.length / 4;
        int[] argbData = new int[pixelCount];

        for (int i = 0, j = 0; i < pixelCount; ++i) {
            // Masking with 0xff keeps bytes above 127 from sign-extending into negative ints.
            int r = rgbaData[j++] & 0xff;
            int g = rgbaData[j++] & 0xff;
            int b = rgbaData[j++] & 0xff;
            int a = rgbaData[j++] & 0xff;

            // Reorders the channels to ARGB: the bytes 0x10, 0x20, 0x30, 0xFF become 0xFF102030.
            argbData[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(argbData, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static byte[] compressToJpeg(int srcWidth, int srcHeight, byte[] srcData) {
        Bitmap bmp = null;
        ByteArrayOutputStream stream = null;
        try {
            bmp = createBitmapFromBytes(srcWidth, srcHeight, srcData);
            stream = new ByteArrayOutputStream();
            // The quality is 75 out of 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            bmp.recycle();
            byte[] out = stream.toByteArray();
            stream.close();
            return out;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable e) {
                    //
                }
            }
        }

        return null;
    }

    public static void deleteFiles(@NonNull List<File> files) {
        boolean allDelOk = true;

        for (File jpeg : files) {
            // The non-short-circuit &= calls delete on every file even after one fails; the log
            // then reports false if any delete failed.
            allDelOk &= jpeg.delete();
        }

        Logger.debug("del files ok=" + allDelOk);
    }

    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            // 递归
            for (String children : file.list()) {
                // Stops at the first child that cannot be deleted, leaving the remaining children
                // and the directory in place.
                boolean allOk = deleteRecursively(new File(file, children));
                if (!allOk) {
                    return false;
                }
            }
        }

        return file.delete();
    }

    public static String joinHashes(List<com.didichuxing.sdk.alphaface.core.liveness.f.a_2> source) {
        String temp = "";

        if (source == null) {
            return temp;
        }

        int size = source.size();
        final String AND = "&";
        // Puts & between items but not after the last one: three items give h1&h2&h3, and an empty
        // list gives an empty string.
        for (int i = 0; i < size; i++) {
            temp += FileHashUtils.md5ToHex(source.get(i).c);
            if ((i + 1) < size) {
                temp += AND;
            }
        }

        return temp;
    }
}
