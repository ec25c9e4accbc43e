/*
 * Submits tasks to a caller's ExecutorService, wrapped so that any Throwable a task throws is
 * caught and printed rather than escaping the task.
 */
package app.bundle2;

import java.util.concurrent.ExecutorService;

public class SafeExecutor {

    private static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void submitSafely(ExecutorService executorService, Runnable runnable) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                runSafely(runnable);
            }
        });
    }
}
