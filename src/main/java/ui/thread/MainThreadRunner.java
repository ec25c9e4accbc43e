/*
 * Runs tasks on the main thread through one shared main-looper Handler: at once when already
 * there, otherwise by posting, or after a delay.
 */
package ui.thread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {

    private static Handler handler = new Handler(Looper.getMainLooper());

    private static void ensureHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 是否在主线程，在就直接执行，否则post
     *
     * @param runnable runnable
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        ensureHandler();
        // Compares threads by identity: the main thread runs the task before returning, while
        // other threads only queue it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else if (null != handler) {
            handler.post(runnable);
        }
    }

    /**
     * 延时执行runnable
     *
     * @param runnable runnable
     * @param delay    延时，以毫秒为单位
     */
    public static void runDelayed(Runnable runnable, long delay) {
        // Null tasks are dropped, and even on the main thread the task is posted; the delay is in
        // milliseconds.
        if (runnable == null) {
            return;
        }

        ensureHandler();

        if (null != handler) {
            handler.postDelayed(runnable, delay);
        }
    }

}
