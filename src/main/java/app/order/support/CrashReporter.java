package app.order.support;

import android.util.Log;

import com.didi.hawaii.basic.HwDLog;
import com.didi.map.common.ApolloHawaii;

import logging.LogReporter;

public class CrashReporter {
    /**
     * Logs the stack trace of the given exception and rethrows it when the crash switch is on.
     */
    public static void reportCrash(Exception ex) {
        // A null argument still gets a stack trace, captured here at the call site; the rethrow
        // below wraps the original argument, which may be null.
        Throwable t = (ex == null) ? new Exception() : ex;
        String stack = Log.getStackTraceString(t);

        HwDLog.d(HAWAII_CRASH, stack);
        LogReporter.log(HAWAII_CRASH, stack);

        // Only when the remote switch is open does a reported crash become fatal; otherwise it is
        // logged and swallowed.
        if (ApolloHawaii.isHawaiiLogCrashOpen()) {
            throw new RuntimeException(ex);
        }
    }


    private static final String HAWAII_CRASH = "hawaii_crash";
}
