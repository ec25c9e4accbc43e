/*
 * Tests the FLAG_DEBUGGABLE bit of the app's ApplicationInfo, and keeps a process-wide
 * initialization flag that setInitStatus writes and logs.
 */
package im.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.didi.beatles.im.utils.IMLog;

public final class IMSwitchChecker {

    /**
     * Volatile so that a status set on one thread is seen by readers on other threads.
     */
    private static volatile boolean initialized = false;

    public static boolean isDebuggable(Context context) {
        try {
            // Any exception, such as one from a null context, yields false.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }

    public static void setInitStatus(boolean status) {
        IMSwitchChecker.initialized = status;
        IMLog.logTagged("IMEnvironment", "[setInitStatus] -> " + status);
    }

    public static boolean isInitialized() {
        return initialized;
    }

}
