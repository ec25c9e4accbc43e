/*
 * Provides one eagerly created tracker instance holding a state code, start time and retry count,
 * each starting at zero, with start, reset, stop and clear entry points.
 */
package app.trip.state;

public class TripStateTracker {

    private int stateCode = 0;
    private long startTime = 0;
    private int retryCount = 0;

    private static final TripStateTracker INSTANCE = new TripStateTracker();

    public static TripStateTracker getInstance() {
        return INSTANCE;
    }

    public void start() {

    }

    public void reset() {

    }

    public void stop() {

    }

    public void clear() {

    }
}
