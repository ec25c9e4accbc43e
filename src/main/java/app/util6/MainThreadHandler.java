/*
 * Posts and removes Runnables on a Handler bound to the main Looper, so they run on the main
 * thread whichever thread schedules them.
 */
package app.util6;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
