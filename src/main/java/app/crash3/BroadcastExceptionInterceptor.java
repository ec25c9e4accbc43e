/*
 * Selects CannotDeliverBroadcastException crashes raised on the main thread on API 33 and later,
 * and logs their message when handled.
 */
package app.crash3;

import android.os.Build;
import android.os.Looper;

import app.core.log.DriverLogger;

public class BroadcastExceptionInterceptor extends ExceptionInterceptor {

    @Override
    public void onCrash(Thread t, Throwable e) {
        DriverLogger.getInstance().logWithDefaultTag("Caught an uncaught exception, CannotDeliverBroadcastException will ignore :" + e.getMessage());
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        if (Build.VERSION.SDK_INT >= 33
                && t != null
                && e != null
                && t.getId() == Looper.getMainLooper().getThread().getId()) {
            // Matches by a substring of the simple class name, so any class whose simple name
            // contains this text matches, whatever its package.
            return e.getClass().getSimpleName().contains("CannotDeliverBroadcastException");
        }
        return false;
    }
}
