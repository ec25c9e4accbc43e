/*
 * Exposes three static helpers: the current time in milliseconds as a decimal string, a device ID
 * read through native code, and an IMEI taken from SystemUtil.
 */
package com.didi.sdk.security;

import android.content.Context;

import androidx.annotation.Keep;

import com.didi.sdk.util.SystemUtil;

@Keep
public class SecurityLib {
    static {
        // A load failure is swallowed so the class still loads; getDeviceId would then throw
        // UnsatisfiedLinkError when called.
        try {
            System.loadLibrary("security");
        } catch (Throwable e) {
            // ignore
        }
    }

    @Keep
    public static String currentTime() {
        return System.currentTimeMillis() + "";
    }

    @Keep
    public static native String getDeviceId(Context context);

    @Keep
    public static String getImei(Context context) {
        return SystemUtil.getIMEI();
    }
}
