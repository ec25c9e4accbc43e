/*
 * Holds the app's foreground flag in a lazily created singleton and notifies listeners only when
 * the flag actually changes. ActivityLifecycleTracker sets foreground directly on resume, while
 * the switch to background is deferred. scheduleCheck posts a DelayedCheck to the main thread
 * after 150 ms, and cancelCheck removes it if another activity resumes first. One DelayedCheck
 * instance is reused, so every scheduled post shares its pending flag.
 */
package app.util6;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class ForegroundTracker {
    private static ForegroundTracker instance;

    private boolean foreground = false;
    private final DelayedCheck delayedCheck = new DelayedCheck();
    private final Set<ForegroundListener> listeners = new HashSet<>();

    public static ForegroundTracker getInstance() {
        synchronized (ForegroundTracker.class) {
            if (instance == null) {
                instance = new ForegroundTracker();
            }
            return instance;
        }
    }

    public synchronized void addListener(@NonNull ForegroundListener listener) {
        listeners.add(listener);
    }

    public synchronized void setForeground(boolean isForeground) {
        if (foreground != isForeground) { // 只有前后台切换的时候才触发回调。避免重复触发
            foreground = isForeground;
            // Listeners run inside this synchronized method on the caller's thread, in HashSet
            // order, and adding the same listener twice keeps one entry.
            for (ForegroundListener listener : listeners) {
                listener.onForegroundChanged(foreground);
            }
        }
    }

    public void scheduleCheck(boolean backgrounded) {
        delayedCheck.setPending(backgrounded);
        MainThreadHandler.postDelayed(delayedCheck, 150);
    }

    public void cancelCheck() {
        MainThreadHandler.cancel(delayedCheck);
    }

    private class DelayedCheck implements Runnable {
        private boolean pending = false;

        @Override
        public void run() {
            // Fires setForeground(false) only if the app was not already background at pause time
            // and resume count still does not exceed pause count.
            if (!pending && ActivityLifecycleTracker.isBackground()) {
                setForeground(false);
            }
        }

        public void setPending(boolean pending) {
            this.pending = pending;
        }
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }
}
