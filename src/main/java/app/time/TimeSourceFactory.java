package app.time;

/**
 * Package-private creators that return a new clock object on every call.
 */
public abstract class TimeSourceFactory {
    static TimeSource createWallClock() {
        return new WallClock();
    }
    static TimeSource createElapsedClock() {
        return new ElapsedClock();
    }
}
