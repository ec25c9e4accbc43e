package fo;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device checks of the safety toolkit's screens.
 */
public final class CameraHelper {

    private CameraHelper() {
    }

    /** Whether the system counts this device as one with little memory. */
    public static boolean isLowEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }
}
