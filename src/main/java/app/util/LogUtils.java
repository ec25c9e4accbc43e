package app.util;

import app.concurrent.BackgroundExecutor;

/**
 * Runs logging work off the calling thread.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void execute(Runnable task) {
        BackgroundExecutor.getInstance().execute(task);
    }
}
