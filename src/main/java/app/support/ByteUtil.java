/*
 * Byte helpers for decoding UTF-8, encoding zero-terminated UTF-16LE strings and reading
 * little-endian ints.
 */
package app.support;

import java.io.UnsupportedEncodingException;

public class ByteUtil {
    /**
     * Decodes the given slice and trims surrounding whitespace. Returns null only if the UTF-8
     * charset is unavailable.
     */
    public static String bytesToUtf8String(byte[] data, int offset, int length) {
        String text;
        try {
            text = new String(data, offset, length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        return text.trim();
    }

    /**
     * Appends two zero bytes as a terminator, so "A" becomes 41 00 00 00. A null input, or a
     * failed encoding, yields an empty array.
     */
    public static byte[] stringToUtf16LeBytes(String text) {
        if (text != null) {
            try {
                byte[] bytes = text.getBytes("UTF-16LE");
                byte[] terminated = new byte[bytes.length + 2];
                System.arraycopy(bytes, 0, terminated, 0, bytes.length);
                terminated[bytes.length] = 0;
                terminated[bytes.length + 1] = 0;
                return terminated;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }

    public static int bytesToInt(byte[] data, int offset) {
        // Each shifted byte is masked to its own position so that sign extension cannot leak
        // upward. For example, bytes 01 02 00 00 give 1 | 512 = 513.
        return (data[offset] & 255) | ((data[offset + 1] << 8) & 65280) | ((data[offset + 2] << 16) & 16711680) | ((data[offset + 3] << 24) & (-16777216));
    }
}
