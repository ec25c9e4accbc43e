package sysinfo;

import android.content.Context;
import android.os.Build;

/**
 * Whether this device can run the app: its system must be at least the app's minimum version.
 */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= context.getApplicationInfo().minSdkVersion;
    }
}
