package com.didichuxing.foundation.util;

import android.provider.Settings;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The identity of this device that the detection reports carry: the system's Android id, empty
 * when it can't be read.
 */
public final class PassPointConverter {

    private PassPointConverter() {
    }

    public static String get() {
        try {
            String id = Settings.Secure.getString(DriverApplication.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
