package com.didi.payment.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Files that the wallet's pages write for a while: pictures to share. */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Writes the bitmap as a PNG named fileName into the app's cache folder (inCache) or its files
     * folder; returns the file's path, or null when there is no bitmap or it can't be written.
     */
    public static String saveFile(Context context, Bitmap bitmap, String fileName, boolean inCache) {
        if (context == null || bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File file = new File(inCache ? context.getCacheDir() : context.getFilesDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Closes the stream, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Deletes the file at the path; false when there is none. */
    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
