package com.didiglobal.sdk.priority;

/**
 * A window that waits its turn in a PriorityScheduler: the scheduler shows it when no window of
 * higher priority is waiting and none is showing; the task tells it when its window is gone.
 */
public abstract class PriorityTask {

    PriorityScheduler scheduler;

    public abstract boolean isWindowShowing();

    public abstract void showWindow();

    public abstract void dismissWindow();

    public abstract String getName();

    public abstract int getPriority();

    /** Lets the next waiting window show. */
    protected void onWindowDismissed() {
        PriorityScheduler owner = scheduler;
        scheduler = null;
        if (owner != null) {
            owner.onDismissed(this);
        }
    }
}
