package appstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (1: the first activity started) and
 * when it goes to the background (2: the last started activity stopped), with that activity.
 */
public final class AppStateMonitor {

    /** Receives each change of the app's state. */
    public interface AppStateListener {
        void onAppStateChanged(int eventType, Activity activity);
    }

    private static final AppStateMonitor INSTANCE = new AppStateMonitor();
    private final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;
    private boolean registered;

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) {
                    notifyListeners(1, activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedCount > 0 && --startedCount == 0) {
                    notifyListeners(2, activity);
                }
            }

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
        });
    }

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public void unregister(AppStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(int eventType, Activity activity) {
        for (AppStateListener listener : listeners) {
            listener.onAppStateChanged(eventType, activity);
        }
    }
}
