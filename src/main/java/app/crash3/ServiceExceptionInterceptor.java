package app.crash3;

import android.annotation.SuppressLint;
import android.util.Log;

/** A foreground service that the system stopped waiting for (startForegroundService without startForeground in time). */
public class ServiceExceptionInterceptor extends ExceptionInterceptor {

    @SuppressLint({"LongLogTag"})
    @Override
    public void onCrash(Thread t, Throwable e) {
        Log.e("ServiceExceptionInterceptor", "doCrashStrategy", e);
        onIntercepted();
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        return messageContains(e, "did not then call Service.startForeground");
    }
}
