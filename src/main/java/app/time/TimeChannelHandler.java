package app.time;

import driver.support.TimeUtils;
import flutter.time.TimeProvider;

/**
 * Answers the Flutter pages' time requests with the device time corrected by the time service's
 * offset.
 */
public class TimeChannelHandler implements TimeProvider {
    @Override
    public long currentTimeMillis() {
        return TimeUtils.getServerTime();
    }
}
