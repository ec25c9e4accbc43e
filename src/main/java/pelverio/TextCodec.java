/*
 * Static, independent helpers that copy a native unsigned-char buffer into a Java byte array,
 * produce uppercase hex digests, and turn a zero-terminated code-point array into a String.
 */
package pelverio;

import com.didi.hawaii.utils.HashUtils;
import com.fenrano.navigation.jni.swig.CharArray;
import com.fenrano.navigation.jni.swig.SWIGTYPE_p_unsigned_char;

import java.security.MessageDigest;
import java.util.Random;

public class TextCodec {

    /**
     * Returns an array of len bytes, with each item narrowed to a byte. If the pointer cannot be
     * wrapped, the array stays all zeros.
     */
    public static byte[] toByteArray(SWIGTYPE_p_unsigned_char characters, int len) {
        byte[] value = new byte[len];
        CharArray array = CharArray.frompointer(characters);
        if (array != null) {
            for (int i = 0; i < len; i++) {
                value[i] = (byte) array.getitem(i);
            }
        }
        return value;
    }

    /**
     * 生成32位md5码
     */
    public static String md5Hex(String text) {
        // The current time and a random number are appended before hashing, so the same text gives
        // a different digest on each call.
        String salt = String.valueOf(System.currentTimeMillis());
        int num = Math.abs(new Random().nextInt());
        num = num < 0 ? 1 : num;
        text += salt + num;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] byteArray = messageDigest.digest(text.getBytes("UTF-8"));

            StringBuilder md5String = new StringBuilder();
            for (byte b : byteArray) {
                int value = b;
                // Maps a signed byte to 0–255 and pads it to two digits: -1 becomes 255, then
                // "ff". So 16 bytes give 32 characters, and any exception returns an empty string.
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    md5String.append("0");
                }
                md5String.append(Integer.toHexString(value));
            }
            return md5String.toString().toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 根据openId + 6位时间戳 + 随机数生成ID
     */
    public static String generateId(String openId) {
        StringBuilder sb = new StringBuilder(openId.length() + 12).append(openId);
        String timeStamp = Long.toString(System.currentTimeMillis());
        timeStamp = timeStamp.substring(timeStamp.length() - 6, timeStamp.length());
        // The random part runs from 100000 to 999999, because (random*9+1)*100000 lies in [100000,
        // 1000000) before the cast.
        sb.append(timeStamp).append((int) ((Math.random() * 9 + 1) * 100000));
        String md5Str = HashUtils.hash(sb.toString());
        return md5Str.toUpperCase();
    }

    public static String intArrayToString(int[] src) {
        if (src == null || src.length == 0) {
            return null;
        }
        try {
            // 只取第一个0之前的码点
            int length = 0;
            for (int each : src) {
                if (each == 0) {
                    break;
                }
                length++;
            }
            // For example, {72, 105, 0, 65} gives "Hi". An invalid code point throws, and the
            // method then returns null.
            return new String(src, 0, length);
        }catch (Exception e) {
            return null;
        }
    }

}
