package com.didiglobal.sdk.priority;

import java.util.PriorityQueue;

import app.core.log.DriverLogger;

/**
 * Shows windows one at a time, the highest priority first.
 */
public class PriorityScheduler {

    private final PriorityQueue<PriorityTask> waiting;
    private PriorityTask showing;

    public PriorityScheduler(int capacity) {
        waiting = new PriorityQueue<>(capacity, (a, b) -> b.getPriority() - a.getPriority());
    }

    public synchronized void add(PriorityTask task) {
        DriverLogger.getInstance().logWithTag("PriorityScheduler", "add " + task.getName());
        task.scheduler = this;
        waiting.offer(task);
        showNext();
    }

    synchronized void onDismissed(PriorityTask task) {
        if (showing == task) {
            showing = null;
        }
        waiting.remove(task);
        showNext();
    }

    private void showNext() {
        if (showing != null && showing.isWindowShowing()) {
            return;
        }
        showing = waiting.poll();
        if (showing != null) {
            showing.showWindow();
        }
    }
}
