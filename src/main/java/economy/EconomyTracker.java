package economy;

import app.tracking.Tracker;
import app.tracking5.BrariNorDowngrade;

/**
 * The trip picker's tracker, the app.tracking.Tracker that the service registry hands to
 * TrackerProxy. It runs from start() (the Flutter start job, the trip picker's Flutter page) until
 * stop() (sign-out, no running order). It is active while the Flutter trip picker is on, that is
 * until a start has found the trip picker's downgrade toggle allowed (BrariNorDowngrade). While it
 * runs, no positive interval (the page's entry source) leaves it paused.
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
        BrariNorDowngrade.getInstance().loadDowngradeToggle();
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
        return BrariNorDowngrade.getInstance().isEnabled();
    }
}
