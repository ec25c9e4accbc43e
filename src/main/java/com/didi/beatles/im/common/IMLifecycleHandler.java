package com.didi.beatles.im.common;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the messaging pages' dialog work until their activity may show it.
 */
public final class IMLifecycleHandler {

    private IMLifecycleHandler() {
    }

    /** The activity's handler; null for an activity that has no lifecycle to follow. */
    public static ActivityLifecycle bind(Activity activity) {
        return activity instanceof LifecycleOwner ? new ActivityLifecycle((LifecycleOwner) activity) : null;
    }

    /**
     * A runnable posted while the activity is resumed runs at once; one posted earlier runs at the
     * activity's next resume; what is still waiting when the activity is destroyed is dropped.
     */
    public static class ActivityLifecycle implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private final List<Runnable> pending = new ArrayList<>();

        public ActivityLifecycle(@NonNull LifecycleOwner owner) {
            lifecycle = owner.getLifecycle();
            lifecycle.addObserver(this);
        }

        public void post(@NonNull Runnable runnable) {
            Lifecycle.State state = lifecycle.getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                runnable.run();
            } else if (state != Lifecycle.State.DESTROYED) {
                pending.add(runnable);
            }
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                List<Runnable> ready = new ArrayList<>(pending);
                pending.clear();
                for (Runnable runnable : ready) {
                    runnable.run();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                pending.clear();
                lifecycle.removeObserver(this);
            }
        }
    }
}
