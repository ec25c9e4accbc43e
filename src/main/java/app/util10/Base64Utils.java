/*
 * Converts strings to and from Base64 text with Android's codec, turning text into bytes as UTF-8
 * when that charset is supported.
 */
package app.util10;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;

public final class Base64Utils {

    private static final Charset charset = Charset.isSupported("UTF-8")
            ? Charset.forName("UTF-8")
            : Charset.defaultCharset();

    @NonNull
    public static String decodeBase64(@NonNull String content, int flags) {
        // Base64.decode throws IllegalArgumentException on bad input; decoded bytes that are not
        // valid in the charset become replacement characters.
        byte[] encryptByte = Base64.decode(content, flags);
        return new String(encryptByte, charset);
    }

    @NonNull
    public static String decodeBase64(@NonNull String content) {
        return Base64Utils.decodeBase64(content, Base64.DEFAULT);
    }

    @NonNull
    public static String encodeBase64(@NonNull String content, int flags) {
        // The flags are passed through unchanged; DEFAULT inserts line breaks into long output.
        return Base64.encodeToString(content.getBytes(charset), flags);
    }

    @NonNull
    public static String encodeBase64(@NonNull String content) {
        return encodeBase64(content, Base64.DEFAULT);
    }
}
