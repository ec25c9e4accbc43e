/*
 * Times intervals in milliseconds between start and stop and counts completed ones as laps.
 */
package timing;

public class LapStopwatch implements Stopwatch {

    private long startTime;
    private int lapCount = 0;

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public long stop() {
        long t = System.currentTimeMillis();
        long time = 0;
        // A stop without a prior start, or with no clock advance, returns 0 and leaves the lap
        // count alone; start at 1000 and stop at 1250 gives 250 and one lap.
        if (startTime != 0 && t > startTime) {
            time = t - startTime;
            startTime = 0;
            lapCount++;
        }
        return time;
    }

    @Override
    public void reset() {
        startTime = 0;
    }

    @Override
    public int getLapCount() {
        return lapCount;
    }
}
