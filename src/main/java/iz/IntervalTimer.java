/*
 * Timer contract with a delayed start, pause, cancel and an adjustable interval.
 */
package iz;

public interface IntervalTimer {

    void startAfter(long delayMillis);

    void pause();

    void cancel();

    void setInterval(long interval);
}
