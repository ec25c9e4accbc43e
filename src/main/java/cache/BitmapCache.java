package cache;

import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Downloaded pictures kept in the app's cache folder (street_view/), each under the MD5 of its
 * address.
 */
public final class BitmapCache {

    private BitmapCache() {
    }

    /** The file kept for the address, or "" when none is there. */
    public static String getCachedPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        File file = fileFor(url);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    /** Where the picture of the address is kept. */
    public static File fileFor(String url) {
        return new File(new File(DriverApplication.getInstance().getApplication().getCacheDir(), "street_view"), md5(url));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
