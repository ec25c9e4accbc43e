/*
 * Tracks whether the app has any started activity and which activity resumed last. register hooks
 * an ActivityLifecycleTracker into the Application. The tracker counts started activities,
 * notifies listeners with state 1 when the count leaves zero and 2 when it returns to zero, and
 * passes each resumed activity to setTopActivity. On creation it also relocalizes activities whose
 * package matches a whitelist read from an experiment parameter.
 */
package app.monitor3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.lang.LanguageManager;

import experiment.ExperimentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ForegroundMonitor {

    public interface ForegroundListener {

        /**
         * state is 1 on entering the foreground and 2 on leaving it; activity is the one whose
         * start or stop caused the change.
         */
        void onForegroundChanged(int state, Activity activity);
    }

    private final static class SingletonHolder {

        /**
         * Created when getInstance first loads this holder class, so class initialization yields a
         * single instance.
         */
        static ForegroundMonitor instance = new ForegroundMonitor();
    }

    private class ActivityLifecycleTracker extends ActivityCallbacksAdapter {

        AtomicInteger startedCount = new AtomicInteger();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            String pkgName = null;
            if (activity.getClass().getPackage() != null) {
                pkgName = activity.getClass().getPackage().getName();
            }
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }
            // Comma-separated package fragments; with the empty default no activity is
            // relocalized.
            String whitelist = ExperimentManager.getToggle("gd_activity_locale_opt", false).getExperiment().getParam("activity_package_whitelist", "");
            if (TextUtils.isEmpty(whitelist)) {
                return;
            }
            // Matching is by substring and the first hit wins; e.g. ",order" yields "" and
            // "order", the empty item is skipped, and package app.order.ui matches "order".
            for (String item : whitelist.split(",")) {
                if (!TextUtils.isEmpty(item)
                        && pkgName.contains(item)) {
                    Context context = LanguageManager.getInstance().createLocalizedContext(activity);
                    if (context != null) {
                        Configuration configuration = context.getResources().getConfiguration();
                        Resources resources = activity.getResources();
                        // Overwrites the activity's resource configuration with that of the
                        // localized context, so later resource lookups in this activity use its
                        // locale.
                        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                    }
                    break;
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            ForegroundMonitor.getInstance().setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            super.onActivityStarted(activity);
            // The compare-and-set ties the 0 to 1 step to the notification: starting A notifies 1,
            // then starting B only raises the count to 2.
            if (startedCount.compareAndSet(0, 1)) {
                // 应用从后台进入前台
                notifyListeners(1, activity);
            } else {
                startedCount.incrementAndGet();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            super.onActivityStopped(activity);
            // Mirror of onActivityStarted: with A and B started, stopping A drops the count to 1
            // silently, and stopping B takes it from 1 to 0 and notifies 2.
            if (startedCount.compareAndSet(1, 0)) {
                // 应用从前台进入后台
                notifyListeners(2, activity);
            } else {
                startedCount.decrementAndGet();
            }
        }
    }

    /**
     * Empty implementations of every callback, so a subclass overrides only the ones it needs.
     */
    public static class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Last resumed activity, held weakly so this singleton does not keep it from being collected.
     */
    private WeakReference<Activity> activityRef;
    private List<ForegroundListener> listeners = new ArrayList<>();

    public static ForegroundMonitor getInstance() {
        return SingletonHolder.instance;
    }

    public void register(Application application) {
        // Each call adds another tracker with its own counter, so registering twice delivers every
        // transition twice.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    private void notifyListeners(int state, Activity activity) {
        // Listeners are copied under the lock and called outside it, so a callback may add or
        // remove listeners without altering the array in use.
        ForegroundListener[] copies = null;
        synchronized (listeners) {
            if (listeners.size() > 0) {
                copies = new ForegroundListener[listeners.size()];
                copies = listeners.toArray(copies);
            }
        }
        if (copies != null) {
            for (ForegroundListener listener : copies) {
                listener.onForegroundChanged(state, activity);
            }
        }
    }

    public void addListener(ForegroundListener listener) {
        synchronized (listeners) {
            // Duplicates are kept, so a listener added twice is called twice per change, and one
            // remove drops only one occurrence.
            listeners.add(listener);
        }
    }

    public void setTopActivity(Activity activityRef) {
        // Guarded by the class lock, not the listener-list lock.
        synchronized (ForegroundMonitor.class) {
            this.activityRef = new WeakReference<>(activityRef);
        }
    }

    public void removeListener(ForegroundListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
