/*
 * Selects two kinds of failed system calls. The first is a DeadObjectException thrown from
 * StorageManager.getVolumeList or ActivityManagerProxy.bindService. The second is any exception
 * whose message contains "Failure from system" and that comes from ContextImpl.bindServiceCommon.
 * A handled crash is logged with its stack trace, then reported through onIntercepted.
 */
package app.crash3;

import android.annotation.SuppressLint;
import android.os.DeadObjectException;
import android.util.Log;

public class DeadObjectInterceptor extends ExceptionInterceptor {

    @SuppressLint({"LongLogTag"})
    @Override
    public void onCrash(Thread t, Throwable e) {
        Log.e("DeadObjectExceptionInterceptor", "doCrashStrategy", e);
        onIntercepted();
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        // Any throwable from the matching helpers is swallowed and counts as no match.
        try {
            if (e instanceof DeadObjectException) {
                if (stackTraceContains(e, "android.os.storage.StorageManager", "getVolumeList")) {
                    return true;
                }
                if (stackTraceContains(e, "android.app.ActivityManagerProxy", "bindService")) {
                    return true;
                }
            }

            // This check runs for every exception type, not only DeadObjectException.
            if (messageContains(e, "Failure from system")) {
                if (stackTraceContains(e, "android.app.ContextImpl", "bindServiceCommon")) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
