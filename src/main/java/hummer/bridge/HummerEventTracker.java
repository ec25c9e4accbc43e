/*
 * Forwards Hummer events to the listener registered for their origin, running each dispatch on one
 * shared background thread so callers do not block.
 */
package hummer.bridge;

import registry.HummerRegistry;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.DebugConfig;
import logging.LogUtil;

@Deprecated
public class HummerEventTracker {

    /**
     * A single thread runs dispatches one at a time in submission order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    @Deprecated
    public static void sendEvent(String origin, String event, Map<String, Object> params) {
        submitTask(executor, () -> dispatchEvent(origin, event, params));
    }

    private static void dispatchEvent(String origin, String event, Map<String, Object> params) {
        EventListener eventListener = HummerRegistry.getEventListener(origin);
        // Events for an origin with no listener are dropped without logging.
        if (eventListener != null) {
            eventListener.onEvent(event, params);
            if (DebugConfig.isDebugEnabled()) LogUtil.debug("HummerEvent", "event: " + event + ", params: " + params);
        }
    }

    private static void submitTask(ExecutorService executorService, Runnable r) {
        executorService.submit(() -> runSafely(r));
    }

    /**
     * Throwables from a listener are printed here, since the Future returned by submit is
     * discarded and would otherwise hold them unseen.
     */
    private static void runSafely(Runnable r) {
        try {
            r.run();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    public interface EventListener {
        void onEvent(String event, Map<String, Object> params);
    }
}
