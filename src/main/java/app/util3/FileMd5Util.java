/*
 * Computes a file's MD5 digest as lowercase hex. A null file, a path that is not a regular file
 * and a failed read all yield an empty string; failures are logged through Logger2, and the stream
 * is closed in every case.
 */
package app.util3;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileMd5Util {

    /**
     * MD5 文件的md5校验值
     */
    public static String computeMd5(File file) {
        if (file == null) {
            return "";
        }
        if (!file.isFile()) {
            return "";
        }
        MessageDigest digest = null;
        FileInputStream inputStream = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            // Reads in 1024-byte chunks until read returns -1; a read of 0 would also end the
            // loop.
            while ((len = inputStream.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        } finally {
            closeQuietly(inputStream);
        }
        return "";
    }

    private static String toHex(byte[] array) {
        StringBuilder builder = new StringBuilder();
        for (byte v : array) {
            // Masking with 0xff turns a signed byte into 0 to 255, so -1 becomes ff rather than
            // ffffffff. Each byte gives two characters, 32 in all for MD5's 16 bytes.
            String val = String.format("%02x", v & 0xff);
            builder.append(val);
        }
        return builder.toString();
    }

    /**
     * Errors from close are ignored, so cleanup in a finally block cannot replace the result
     * already being returned.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
}
