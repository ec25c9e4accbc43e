/*
 * Tracks whether any activity of the app is started by counting start and stop callbacks, and
 * tells a FloatVisibilityListener on each transition.
 */
package floatwindow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private int startedCount = 0;
    private FloatVisibilityListener listener;

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (count 1, foreground reported), B starts (2, nothing), A stops (1), B
        // stops (0, background reported).
        startedCount++;
        if (startedCount == 1 && listener != null) {
            listener.onAppForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Clamped at zero so an unmatched stop cannot drive the count negative and block the next
        // foreground event.
        if (startedCount <= 0) {
            startedCount = 0;
            if (listener != null) {
                listener.onAppBackground();
            }
        }
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public void setListener(FloatVisibilityListener listener) {
        this.listener = listener;
    }

    // === 其余回调忽略 ===
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
