package app.audio3;

import android.util.Base64;

/**
 * 描述：Base64工具类
 */
public class Base64Util {


    /**
     * Base64解码
     *
     * @param input 需要解码的内容
     * @return 解码后的内容
     */
    public static byte[] decodeBase64(String input) {
        // input must not be null. The bytes use the platform default charset.
        return Base64.decode(input.getBytes(), Base64.DEFAULT);
    }

    /**
     * Base64编码
     *
     * @param input 待编码的内容
     * @return 编码后的内容
     */
    public static String encodeBase64(byte[] input) {
        // DEFAULT adds line breaks to the output, including one at the end.
        return new String(Base64.encode(input, Base64.DEFAULT));
    }
}
