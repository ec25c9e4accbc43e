/*
 * Handles uncaught exceptions by turning the throwable into stack-trace text, logging it and
 * passing it to a CrashListener. It then hands the exception on to the default handler that was
 * installed when this instance was created.
 */
package app.crash;

import android.text.TextUtils;
import android.util.Log;

import com.didi.common.map.util.DLog;

public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Read once at construction, before this handler can be installed, so it holds the earlier
     * default handler; chaining to it lets the earlier handling still run after the report.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    private CrashListener callback;

    public CrashExceptionHandler(CrashListener callback) {
        this.callback = callback;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        reportCrash(throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Nothing is reported for a null throwable or an empty stack trace; a null listener skips only
     * the callback, and the log line is still written.
     */
    private void reportCrash(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        String content = Log.getStackTraceString(throwable);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        DLog.d("GeneralUncaughtExceptionHandler", "crashed: " + content);
        if (callback != null) {
            callback.onCrash(content);
        }
    }
}
