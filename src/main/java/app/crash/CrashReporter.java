/*
 * Lazily created singleton that installs a CrashExceptionHandler as the default uncaught-exception
 * handler on the first getInstance call. Each crash it reports is passed on to every registered
 * CrashListener. Listeners live in a CopyOnWriteArrayList, so adding or removing one while a
 * report is being delivered does not disturb the loop.
 */
package app.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReporter {

    /**
     * Marked volatile so that the double-checked lock in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private volatile static CrashReporter instance;

    /**
     * Reads listeners only when a crash arrives, after construction has finished, and calls each
     * one in registration order.
     */
    private CrashListener listener = new CrashListener() {
        @Override
        public void onCrash(String content) {
            if (listeners != null && listeners.size() > 0) {
                for (CrashListener listener : listeners) {
                    listener.onCrash(content);
                }
            }
        }
    };

    private List<CrashListener> listeners = new CopyOnWriteArrayList<>();

    private CrashReporter() {
        // The constructor runs only once, so the handler is installed once and chains to whatever
        // handler was the default just before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(listener));
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    /**
     * A listener that is already registered is not added again, so it gets each report once.
     */
    public void addListener(CrashListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CrashListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
}
