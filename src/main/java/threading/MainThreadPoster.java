/*
 * Schedules runnables on a Handler bound to the main Looper, either immediately or after a delay
 * in milliseconds. Each method returns false if the handler is null, and otherwise returns
 * Handler's own result, which is false when the message could not be queued.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Object lock = new Object();

    public static boolean postOnMain(Runnable runnable) {
        if(mainHandler == null) {
            return false;
        }
        return mainHandler.post(runnable);
    }

    public static boolean postOnMainDelayed(Runnable runnable, long delay) {
        if(mainHandler == null) {
            return false;
        }
        return mainHandler.postDelayed(runnable, delay);
    }


}
