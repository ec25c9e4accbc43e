/*
 * Lifecycle callbacks that pass each newly created activity to ActivityTracker.track and leave
 * every other event empty.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Fires only once this object is registered with
     * Application.registerActivityLifecycleCallbacks. Start, stop and destroy are not reported to
     * the tracker.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.track(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
