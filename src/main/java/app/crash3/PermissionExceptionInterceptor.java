package app.crash3;

import android.annotation.SuppressLint;
import android.util.Log;

/** A framework call refused for a permission that the system took back meanwhile ("Permission Denial"). */
public class PermissionExceptionInterceptor extends ExceptionInterceptor {

    @SuppressLint({"LongLogTag"})
    @Override
    public void onCrash(Thread t, Throwable e) {
        Log.e("PermissionExceptionInterceptor", "doCrashStrategy", e);
        onIntercepted();
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        return e instanceof SecurityException && messageContains(e, "Permission Denial");
    }
}
