/*
 * Uncaught-exception handler that logs the throwable's stack trace through an optional CrashLog,
 * then hands the same exception to the previous default handler.
 */
package crashreport;

import android.text.TextUtils;
import android.util.Log;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Read once when the object is built, so it chains to whatever handler was installed at that
     * moment.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final CrashLog logger;

    public CrashReporter(CrashLog logger) {
        this.logger = logger;
    }

    private void reportException(Throwable throwable) {
        if (throwable == null) {
            return;
        }

        String logInfo = Log.getStackTraceString(throwable);
        if (TextUtils.isEmpty(logInfo)) {
            return;
        }

        if (logger != null) {
            logger.log(logInfo);
        }
    }

    @Override public void uncaughtException(Thread thread, Throwable ex) {
        reportException(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
