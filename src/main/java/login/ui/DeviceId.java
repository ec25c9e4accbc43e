/*
 * Builds a device identifier from SystemUtil.getIMEI() followed by an uppercase hex MD5 of the
 * modification time of /system/build.prop. The hash is computed once and then served from a static
 * field, and any failure is stored as an empty string.
 */
package login.ui;

import com.didi.sdk.util.SystemUtil;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceId {

    private static volatile String cachedHash;

    private static final String computeBuildHash() {
        // An empty string from an earlier failure also counts as cached, so a failed computation
        // is not retried.
        if(cachedHash != null) return cachedHash;

        try {
            File f = new File("/system/build.prop");
            char []hash = md5Hex(Long.valueOf(f.lastModified()).toString());
            cachedHash = hash == null ? "" : new String(hash);
        } catch (Exception e) {
            cachedHash = "";
        }
        return cachedHash;
    }

    private final static char[] md5Hex(String value) {
        char[] b;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(value.getBytes());
            byte[] data = digest.digest();
            // Each digest byte becomes two hex characters, so the 16-byte MD5 yields 32
            // characters.
            b = new char[data.length << 1];
            int off = 0;

            for(int i = 0; i < b.length; i += 2) {
                int ch = data[off++] & 255;
                off = (byte)off;
                // Bytes below 16 get a leading '0' so each byte stays two characters wide, e.g.
                // 0x0A becomes "0A".
                if(ch < 16) {
                    b[i] = 48;
                    b[i + 1] = toHexChar(ch);
                } else {
                    b[i] = toHexChar(ch >> 4);
                    b[i + 1] = toHexChar(ch & 15);
                }
            }

            return b;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    private final static char toHexChar(int i) {
        return (char)(i < 10?i + 48:i + 65 - 10);
    }

    public static String getDeviceId() {
        return SystemUtil.getIMEI() + computeBuildHash();
    }

}
