package app.crash3;

import android.annotation.SuppressLint;
import android.util.Log;

/** A window added for an activity that is gone (WindowManager.BadTokenException). */
public class WindowExceptionInterceptor extends ExceptionInterceptor {

    @SuppressLint({"LongLogTag"})
    @Override
    public void onCrash(Thread t, Throwable e) {
        Log.e("WindowExceptionInterceptor", "doCrashStrategy", e);
        onIntercepted();
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        return e instanceof android.view.WindowManager.BadTokenException;
    }
}
