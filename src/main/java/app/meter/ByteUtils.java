/*
 * Turns a byte array into a digit string. Each byte gives its high half-byte and then its low
 * half-byte, each written as a decimal number, and leading zeros are then dropped, so {0x00, 0x25}
 * becomes "0025" and then "25".
 */
package app.meter;

import android.text.TextUtils;

public class ByteUtils {

    // 每个字节按高、低半字节依次输出数值, 再去掉前导 0
    public static String toHexString(byte[] bytes) {
        StringBuffer buffer = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            buffer.append((byte) (((bytes[i]) & 0xf0) >>> 4));
            buffer.append((byte) ((bytes[i]) & 0x0f));
        }
        return stripLeadingZeros(buffer.toString()
        );
    }

    private static String stripLeadingZeros(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // Strips one character per recursive call, so an all-zero or empty input ends as "".
        if (data.substring(0, 1).equalsIgnoreCase("0")) {
            return stripLeadingZeros(data.substring(1));
        } else return data;
    }

}
