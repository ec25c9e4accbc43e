package app.crash3;

import android.annotation.SuppressLint;
import android.util.Log;

/** The framework lost the record of an activity that is being launched ("ActivityRecord not found"). */
public class ActivityExceptionInterceptor extends ExceptionInterceptor {

    @SuppressLint({"LongLogTag"})
    @Override
    public void onCrash(Thread t, Throwable e) {
        Log.e("ActivityExceptionInterceptor", "doCrashStrategy", e);
        onIntercepted();
    }

    @Override
    public boolean shouldHandle(Thread t, Throwable e) {
        return messageContains(e, "ActivityRecord not found")
                && stackTraceContains(e, "android.app.ActivityThread", "handleLaunchActivity");
    }
}
