package omega.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.LogHolder;
import com.didichuxing.omega.sdk.common.OmegaConfig;

public class OmegaLogger {
    private static Context appContext;

    /**
     * Each method forwards to the holder logger, then prints to logcat when printing is on; 0 is
     * returned when nothing is printed.
     */
    public static int debug(String str) {
        log(3, str, null);
        return OmegaConfig.LOG_PRINT ? Log.d("omegasdk", str) : 0;
    }

    public static int error(String str) {
        log(6, str, null);
        return OmegaConfig.LOG_PRINT ? Log.e("omegasdk", str) : 0;
    }

    public static int errorWithCause(String str, Throwable th) {
        log(6, str, th);
        return OmegaConfig.LOG_PRINT ? Log.e("omegasdk", str, th) : 0;
    }

    public static int info(String str) {
        log(4, str, null);
        return OmegaConfig.LOG_PRINT ? Log.i("omegasdk", str) : 0;
    }

    public static void log(int i, String str, Throwable th) {
        // Levels below INFO (verbose, debug) are forwarded only when trace logging is switched on.
        if (LogHolder.logger != null && (OmegaConfig.SWITCH_PRINT_TRACE_LOG || i >= Log.INFO)) {
            LogHolder.logger.log(i, str, th);
        }
    }

    public static int verbose(String str) {
        log(2, str, null);
        // Verbose printing is gated by the trace switch instead of LOG_PRINT.
        return OmegaConfig.SWITCH_PRINT_TRACE_LOG ? Log.v("omegasdk", str) : 0;
    }

    public static int warn(String str) {
        log(5, str, null);
        return OmegaConfig.LOG_PRINT ? Log.w("omegasdk", str) : 0;
    }

    public static int warnWithCause(String str, Throwable th) {
        log(5, str, th);
        return OmegaConfig.LOG_PRINT ? Log.w("omegasdk", str, th) : 0;
    }

    /**
     * Kept in a static field; pass the application context so an activity is not retained.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static void setContext(Context appContext) {
        OmegaLogger.appContext = appContext;
    }

}
