/*
 * Reports whether location is turned on, asking LocationManager on Android 9 and later and reading
 * the secure "location_mode" setting on older versions.
 */
package com.didi.payment.kycservice.kyc.vm;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public final class SignUp99PayVMKt {

    static final boolean isLocServiceEnable(Context context) {

        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A missing location service counts as enabled, as does a missing setting in the catch
            // below.
            if (locationManager == null) {
                return true;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return locationManager.isLocationEnabled();
                } else {
                    int locationMode = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
                    // Mode 0 means location is off; any other mode counts as on.
                    return locationMode != 0;
                }
            }

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }
}
