/*
 * Controls a tracker: sets its interval, starts and stops it, and reports three state flags.
 */
package app.tracking;

public interface Tracker {
    void setInterval(long intervalMs);
    void start();
    void stop();
    boolean isRunning();
    boolean isPaused();
    boolean isActive();
}
