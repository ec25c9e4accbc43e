/*
 * Android display and thread helpers. The screen density is cached after the first read, and an
 * application context is kept for the device identifier lookup.
 */
package app.support;

import android.content.Context;
import android.os.Looper;

import com.didi.map.alpha.adapt.MapUtil;

public class DisplayUtil {
    private static Context appContext = null;
    private static float density = -1.0f;

    /**
     * Only the first call reads the density. Later calls return the cached value whatever context
     * they pass, and the application context is captured only if none was set before.
     */
    public static float getDensity(Context context) {
        float cached = density;
        if (cached > 0.0f) {
            return cached;
        }
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        float value = context.getResources().getDisplayMetrics().density;
        density = value;
        return value;
    }

    /**
     * Compares against the main looper's thread. If that thread is null, it checks whether the
     * current looper is the main one.
     */
    public static boolean isMainThread() {
        Thread thread = Looper.getMainLooper().getThread();
        boolean mainThread = false;
        if (thread != null) {
            if (Thread.currentThread() == thread) {
                mainThread = true;
            }
            return mainThread;
        } else {
            Looper myLooper = Looper.myLooper();
            if (myLooper != null && myLooper == Looper.getMainLooper()) {
                mainThread = true;
            }
            return mainThread;
        }
    }

    public static float dpToPx(Context context, float dp) {
        if (context != null) {
            // Rounds half up by adding 0.5 and truncating. For example, 10 dp at density 2.75
            // gives 27.5 + 0.5, truncated to 28. A null context yields 0.
            return (float) ((int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f));
        }
        return 0.0f;
    }

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * appContext is set only by setAppContext or by the first uncached getDensity call.
     */
    public static String getImei() {
        return MapUtil.getIMei(appContext);
    }
}
