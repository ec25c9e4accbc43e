/*
 * Matches RuntimeExceptions whose message contains "Package manager has died" and whose stack
 * trace includes ApplicationPackageManager.getPackageInfo. A match is logged with its trace, then
 * onIntercepted is called.
 */
package app.crash3;

import android.annotation.SuppressLint;
import android.util.Log;

public class PackageManagerDiedInterceptor extends ExceptionInterceptor {

    @SuppressLint({"LongLogTag"})
    @Override
    public void onCrash(Thread t, Throwable e) {
        Log.e("PackageManagerDiedInterceptor", "doCrashStrategy", e);
        onIntercepted();
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        // A throwable raised inside the checks falls through to false.
        try {
            return e instanceof RuntimeException &&
                    messageContains(e, "Package manager has died") &&
                    stackTraceContains(e, "android.app.ApplicationPackageManager", "getPackageInfo");
        } catch (Throwable ignored) {
        }
        return false;
    }
}
