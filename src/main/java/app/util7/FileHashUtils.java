/*
 * Computes lowercase hex MD5 digests of byte arrays or whole files, and deletes files given as a
 * File or a path. Each hashing method returns an empty string instead of throwing when the input
 * is missing or hashing fails.
 */
package app.util7;

import android.text.TextUtils;

import logging.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileHashUtils {

    public static String md5ToHex(byte[] data) {
        if (data == null) {
            return "";
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            byte[] digest = md.digest();
            return toHexString(digest);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    /**
     * Writes two lowercase hex digits per byte, so a 16-byte MD5 digest becomes 32 characters; a
     * byte of -1 prints as ff.
     */
    private static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Returns false for a null file, a missing file, or a delete that fails or throws.
     */
    public static boolean deleteFile(File file) {
        if (file != null && file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        return false;
    }

    public static boolean deleteFilePath(String path) {
        // A null or empty path returns false without touching the file system.
        if (!TextUtils.isEmpty(path)) {
            return deleteFile(new File(path));
        }

        return false;
    }

    // 分批读取
    public static String md5OfFile(File jpegFile) {
        if (jpegFile != null && jpegFile.isFile()) {
            MessageDigest digest = null;
            FileInputStream in = null;

            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(jpegFile);

                // Reads 1 KB at a time, so a large file is never held in memory all at once.
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at the end of the file, which ends the loop.
                while ((len = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, len);
                }

                byte[] bytes = digest.digest();
                return toHexString(bytes);
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                // Runs on both success and failure; closeQuietly accepts the null that is left
                // when opening the stream failed.
                closeQuietly(in);
            }
        }

        return "";
    }


    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
