/*
 * Supplies a per-install device identifier, cached in memory and in the default shared
 * preferences. getImei tries, in order, an installed IdSupplier2, the in-memory value and the
 * stored "imei_" entry. Only when all are empty does it take the virtual id, which is itself read
 * from or written to "virtual_device_id_". Because the virtual id mixes in time and randomness, it
 * stays stable only through that persistence.
 */
package device.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

final class DeviceIdProvider {
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static IdSupplier2 idSupplier;
    private static String imei;


    private static String generateVirtualId() {
        SecureRandom secureRandom = new SecureRandom();
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String fp = Build.FINGERPRINT;
        // Adding nanoTime and a SecureRandom long makes each generation differ even on the same
        // device.
        String s = brand + model + fp + System.nanoTime() + secureRandom.nextLong();
        s = md5(s);
        // md5 returns null only when the MD5 algorithm is unavailable, which sends control to the
        // fallback.
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        // Builds 15 characters: "35" and then 13 digits, each the length mod 10 of a build field.
        // For example, a BRAND of length 6 adds "6". Unlike the hash path, this value is the same
        // on every run on one device.
        String fallbackId =
                new StringBuilder("35").
                        append(Build.BOARD.length() % 10)
                        .append(brand.length() % 10)
                        .append(Build.CPU_ABI.length() % 10)
                        .append(Build.DEVICE.length() % 10)
                        .append(Build.DISPLAY.length() % 10)
                        .append(Build.HOST.length() % 10)
                        .append(Build.ID.length() % 10)
                        .append(Build.MANUFACTURER.length() % 10)
                        .append(model.length() % 10)
                        .append(Build.PRODUCT.length() % 10)
                        .append(Build.TAGS.length() % 10)
                        .append(Build.TYPE.length() % 10)
                        .append(Build.USER.length() % 10)
                        .toString();
        return fallbackId;
    }

    private static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
            // build values.
            digest.update(str.getBytes());
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();
            byte[] bytes = hash;
            int length = hash.length;

            for (int i = 0; i < length; ++i) {
                byte b = bytes[i];
                // Each byte becomes two hex digits, high nibble then low. The &15 mask removes
                // sign extension, so byte -1 gives "ff", and a 16-byte digest always gives 32
                // characters.
                builder.append(Integer.toHexString(b >> 4 & 15).toLowerCase());
                builder.append(Integer.toHexString(b & 15).toLowerCase());
            }

            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot each generate and store a different id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static synchronized String getImei(Context c) {
        // A null context throws NullPointerException before any cached value is consulted.
        requireNonNullValue(c);
        if (idSupplier != null) {
            return idSupplier.getId();
        }
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        SharedPreferences sp =
                ContextHookHelper.getDefaultPreferences(c);
        String pid = sp.getString("imei_", null);

        if (!TextUtils.isEmpty(pid)) {
            imei = pid;
            return imei;
        }

        // idstr starts null, so the virtual device id is always taken here.
        String idstr = null;

        if (TextUtils.isEmpty(idstr)) {
            idstr = getVirtualDeviceId(c);
        }

        // apply writes asynchronously; the in-memory imei covers reads until the write lands.
        sp.edit().
                putString("imei_", idstr)
                .apply();

        imei = idstr;
        return idstr;
    }

    private static String getVirtualDeviceId(Context context) {
        SharedPreferences preferences =
                ContextHookHelper.getDefaultPreferences(context);

        String virtual =
                preferences.getString("virtual_device_id_", null);

        if (TextUtils.isEmpty(virtual)) {
            virtual = generateVirtualId();
            preferences.edit()
                    .putString("virtual_device_id_", virtual)
                    .apply();
        }
        return virtual;
    }


    private static <T> T requireNonNullValue(T c) {
        Objects.requireNonNull(c);
        return c;
    }

    /**
     * When a supplier is set, its id takes precedence over every stored value.
     */
    public interface IdSupplier2 {
        String getId();
    }
}
