/*
 * Tracks whether any activity of the app is visible, by counting activities that are started but
 * not yet stopped. register attaches the lifecycle callbacks to the Application; the first start
 * after an empty set dispatches 1 and the stop that empties the set dispatches 0. dispatchState
 * writes the value into AppState.state before notifying listeners, so getState already reflects
 * the change inside a listener. The single instance is created lazily by the holder class on the
 * first getInstance call.
 */
package com.didi.sdk.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

class ForegroundMonitor {
    /**
     * Activities currently between start and stop; its size is the count that decides the state.
     */
    private ArrayList<Activity> activities = new ArrayList<>();
    private ArrayList<StateListener> listeners = new ArrayList<>();

    /**
     * Listeners are copied under the lock so one can be added during dispatch without disturbing
     * the loop; a Throwable from a listener is swallowed, and listeners after it in the snapshot
     * are not called for this change.
     */
    private void dispatchState(int state) {
        AppState.state = state;
        ArrayList<StateListener> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners);
        }
        try {
            for (StateListener listener : snapshot) {
                listener.onStateChanged(state);
            }
        } catch (Throwable t) {
            //ignore
        }
    }

    /**
     * Guarded by the same lock that dispatchState uses for its snapshot.
     */
    void addListener(StateListener l){
        synchronized (listeners){
            listeners.add(l);
        }
    }

    // 1 = foreground, 0 = background
    private Application.ActivityLifecycleCallbacks callbacks = new LifecycleAdapter() {
        @Override
        public void onActivityStarted(Activity activity) {
            // Checked before adding, so only the move from zero to one activity dispatches; for
            // example, starting A dispatches 1, then starting B dispatches nothing.
            if (activities.isEmpty()) {
                dispatchState(1);
            }
            activities.add(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Removed before checking, so only the last stop dispatches; with A and B started,
            // stopping A leaves B and nothing is sent, then stopping B dispatches 0.
            activities.remove(activity);
            if (activities.isEmpty()) {
                dispatchState(0);
            }
        }
    };

    private ForegroundMonitor() {

    }

    public static ForegroundMonitor getInstance(){
        return InstanceHolder.instance;
    }

    void register(Application application) {
        // Nothing is tracked until this is called, so activities already started beforehand are
        // not counted.
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public interface StateListener {
        void onStateChanged(int state);
    }

    /**
     * Java class initialization creates the instance once, on first access, without explicit
     * locking.
     */
    private static class InstanceHolder{
        private static ForegroundMonitor instance = new ForegroundMonitor();
    }

    /**
     * Empty implementations of every callback, so subclasses override only the events they need.
     */
    static class LifecycleAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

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
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
