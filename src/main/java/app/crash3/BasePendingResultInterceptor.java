/*
 * Singles out a known Play services crash on threads other than the main thread, where
 * BasePendingResult reports that results have already been set. shouldHandle decides whether a
 * crash matches, and onCrash only logs the exception message.
 */
package app.crash3;

import android.os.Looper;

import app.core.log.DriverLogger;

public class BasePendingResultInterceptor extends ExceptionInterceptor {

    @Override
    public void onCrash(Thread t, Throwable e) {
        DriverLogger.getInstance().logWithDefaultTag("Caught an uncaught exception, BasePendingResult will ignore :" + e.getMessage());
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        // The checks short-circuit in order, so null arguments and stack traces shorter than two
        // frames are rejected before index 1 is read. Only frame 1, the caller of the throwing
        // frame, is inspected.
        return e != null
                && t != null
                && t.getId() != Looper.getMainLooper().getThread().getId()
                && e.getStackTrace() != null
                && e.getStackTrace().length > 1
                && e.getStackTrace()[1].toString().contains("com.google.android.gms.common.api.internal.BasePendingResult")
                && e.getMessage() != null
                && e.getMessage().contains("Results have already been set");
    }
}
