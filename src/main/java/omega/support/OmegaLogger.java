/*
 * Logging front for the SDK with one method per level. Each sends the message to log(), which
 * forwards it to LogHolder.logger when one is set. The same message then goes to logcat under the
 * tag "omegasdk" when printing is switched on. The return value is the logcat call's result, or 0
 * when nothing was printed. setContext only stores the application context in a static field.
 */
package omega.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.LogHolder;
import com.didichuxing.omega.sdk.common.OmegaConfig;

public class OmegaLogger {
    private static Context appContext;

    public static int debug(String msg) {
        log(Log.DEBUG, msg, null);
        return OmegaConfig.LOG_PRINT ? Log.d("omegasdk", msg) : 0;
    }

    public static int error(String msg) {
        log(Log.ERROR, msg, null);
        return OmegaConfig.LOG_PRINT ? Log.e("omegasdk", msg) : 0;
    }

    public static int errorWithCause(String msg, Throwable cause) {
        log(Log.ERROR, msg, cause);
        return OmegaConfig.LOG_PRINT ? Log.e("omegasdk", msg, cause) : 0;
    }

    public static int info(String msg) {
        log(Log.INFO, msg, null);
        return OmegaConfig.LOG_PRINT ? Log.i("omegasdk", msg) : 0;
    }

    public static void log(int level, String msg, Throwable cause) {
        // DEBUG and VERBOSE reach the sink only when the trace switch is on; INFO and above always
        // do.
        if (LogHolder.logger != null && (OmegaConfig.SWITCH_PRINT_TRACE_LOG || level >= Log.INFO)) {
            LogHolder.logger.log(level, msg, cause);
        }
    }

    public static int verbose(String msg) {
        log(Log.VERBOSE, msg, null);
        // Verbose printing follows the trace switch, not LOG_PRINT like the other levels.
        return OmegaConfig.SWITCH_PRINT_TRACE_LOG ? Log.v("omegasdk", msg) : 0;
    }

    public static int warn(String msg) {
        log(Log.WARN, msg, null);
        return OmegaConfig.LOG_PRINT ? Log.w("omegasdk", msg) : 0;
    }

    public static int warnWithCause(String msg, Throwable cause) {
        log(Log.WARN, msg, cause);
        return OmegaConfig.LOG_PRINT ? Log.w("omegasdk", msg, cause) : 0;
    }

    @SuppressLint({"StaticFieldLeak"})
    public static void setContext(Context appContext) {
        OmegaLogger.appContext = appContext;
    }

}
