package app.crash3;

import android.annotation.SuppressLint;
import android.util.Log;

/** The system server died (DeadSystemException): the process goes down with it anyway. */
public class SystemServiceExceptionInterceptor extends ExceptionInterceptor {

    @SuppressLint({"LongLogTag"})
    @Override
    public void onCrash(Thread t, Throwable e) {
        Log.e("SystemServiceExceptionInterceptor", "doCrashStrategy", e);
        onIntercepted();
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        return causedBy(e, "android.os.DeadSystemException");
    }
}
