package com.didi.security.uuid;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.driver.sdk.DriverApplication;

import java.util.UUID;

/**
 * The device's token: made once, at random, on first use and kept in the app's settings, so it
 * stays the same until the app's data is cleared.
 */
public final class DeviceTokenManager {

    private static final DeviceTokenManager INSTANCE = new DeviceTokenManager();

    private volatile String deviceToken;

    private DeviceTokenManager() {
    }

    public static DeviceTokenManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getDeviceToken() {
        if (deviceToken == null) {
            SharedPreferences prefs = DriverApplication.getInstance()
                    .getSharedPreferences("security_device_token", Context.MODE_PRIVATE);
            String token = prefs.getString("device_token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("device_token", token).apply();
            }
            deviceToken = token;
        }
        return deviceToken;
    }
}
