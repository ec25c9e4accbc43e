package economy;

import app.tracking.Tracker;

/**
 * The trip picker's tracker, the app.tracking.Tracker that the service registry hands to
 * TrackerProxy. It runs from start() (the Flutter start job, the trip picker's Flutter page) until
 * stop() (sign-out, no running order). While it runs, a positive interval makes it active; with
 * none (zero or less, the default) it is paused.
 */
public class EconomyTracker implements Tracker {

    private volatile boolean running;
    private volatile long intervalMs;

    @Override
    public void setInterval(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isPaused() {
        return running && intervalMs <= 0;
    }

    @Override
    public boolean isActive() {
        return running && intervalMs > 0;
    }
}
