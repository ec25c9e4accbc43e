package app.time;

/**
 * Returns epoch milliseconds, which jump whenever the device clock is changed.
 */
public class WallClock implements TimeSource {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
