/*
 * Computes a file's MD5 digest, either as raw bytes or as uppercase hex text, by streaming the
 * file through a digest.
 */
package app.bundle2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    private static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int len = bytes.length;
        if (len <= 0) {
            return "";
        }
        // Writes two chars per byte, high nibble first. The & 0x0F mask undoes sign extension, so
        // byte -1 (0xFF) gives "FF" instead of a negative index.
        char[] value = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            value[j++] = HEX_CHARS[(bytes[i] >> 4) & 0x0F];
            value[j++] = HEX_CHARS[bytes[i] & 0x0F];
        }
        return new String(value);
    }

    public static byte[] md5Bytes(File file) {
        if (file == null) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            DigestInputStream digestIn = new DigestInputStream(in, md5Digest);
            // Reads in 256 KiB blocks; the loop body is empty because each read updates the
            // digest, and the loop stops when read returns -1 at end of file.
            byte[] buffer = new byte[256 * 1024];
            // reading through the stream feeds the digest
            while (digestIn.read(buffer) > 0) {
            }
            MessageDigest digest = digestIn.getMessageDigest();
            // Returns the 16-byte digest; a null file, a read error or a missing MD5 provider
            // gives null instead.
            return digest.digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Null from md5Bytes becomes ""; otherwise the result is 32 hex characters.
     */
    public static String md5Hex(File file) {
        return toHex(md5Bytes(file));
    }
}
