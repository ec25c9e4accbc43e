/*
 * Wraps a native token decoder so that any failure yields null instead of an exception, and
 * derives a device fingerprint from a second device id joined with a hash of the system build
 * properties file's modification time. The fingerprint is hashed once more and cached in a
 * volatile static field after the first computation. getDeviceId returns that same cached
 * fingerprint.
 */
package com.garvidor.didi.lib;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.util.StringHasher;

import java.io.File;

import app.core.log.DriverLogger;

import driver.support.DeviceInfo2;

/**
 * JNI接口类，负责解密 token
 */
public final class SecurityLib {

    private SecurityLib() {
    }

    private static volatile String cachedFingerprint;

    public static String safeDecodeToken(Context context, String encryptedToken) {
        // A null context or an empty token returns null without calling native code.
        if (context == null || TextUtils.isEmpty(encryptedToken)) {
            return null;
        }

        String token = null;
        try {
            token = decodeToken(context, encryptedToken);
        } catch (Exception e) {
            DriverLogger.getInstance().logWithDefaultTag("decodeToken has exception!");
        }
        return token;
    }
    public static String getFingerprint(Context context) {
        // A null context returns null even when a fingerprint is already cached.
        if (context == null) {
            return null;
        }
        if (cachedFingerprint == null) {
            synchronized (SecurityLib.class) {
                cachedFingerprint = StringHasher.hash(buildFingerprintSource(context));
            }
        }
        return cachedFingerprint;
    }
    /** The id the app's services know this device by: its fingerprint. */
    public static String getDeviceId(Context context) {
        return getFingerprint(context);
    }

    private static String buildFingerprintSource(Context context) {
        String deviceId2 = DeviceInfo2.getDeviceId2(context);
        File buildProp = new File("/system/build.prop");
        // File.lastModified gives 0 when the file is missing or unreadable, so the hash is then
        // taken over the text "0".
        String lastModification = String.valueOf(buildProp.lastModified());
        return deviceId2 + StringHasher.hash(lastModification);
    }
    private static native String decodeToken(Context context, String encryptedToken);
}
