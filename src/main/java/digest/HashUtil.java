package digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a message's bytes, as lower-case hex.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /**
     * 32 hex characters; null bytes, or a platform without MD5, give an empty string.
     */
    public static String md5(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        try {
            return app.omega2.HashUtil.toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
