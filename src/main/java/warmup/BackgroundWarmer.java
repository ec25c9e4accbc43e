package warmup;

import app.concurrent.BackgroundExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the background pool's threads once, early, so the first startup tasks do not wait for
 * them to be made.
 */
public final class BackgroundWarmer {

    private static final AtomicBoolean WARM = new AtomicBoolean();

    private BackgroundWarmer() {
    }

    public static void warmUp() {
        if (!WARM.compareAndSet(false, true)) {
            return;
        }
        for (int i = 0; i < Runtime.getRuntime().availableProcessors(); i++) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
}
