/*
 * Matches SecurityExceptions whose message contains "Unable to find app for caller" and that come
 * from ActivityManagerProxy.registerReceiver. A match is logged with its trace, then onIntercepted
 * is called.
 */
package app.crash3;

import android.annotation.SuppressLint;
import android.util.Log;

public class SecurityExceptionInterceptor extends ExceptionInterceptor {

    @SuppressLint({"LongLogTag"})
    @Override
    public void onCrash(Thread t, Throwable e) {
        Log.e("SecurityExceptionInterceptor", "doCrashStrategy", e);
        onIntercepted();
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        // A throwable raised inside the checks falls through to false.
        try {
            return e instanceof SecurityException &&
                    messageContains(e, "Unable to find app for caller") &&
                    stackTraceContains(e, "android.app.ActivityManagerProxy", "registerReceiver");
        } catch (Throwable ignored) {
        }
        return false;
    }
}
