/*
 * Stand-in for the location SDK's network time service (its time server is not reached here): the
 * device clock with no offset.
 */
package com.didichuxing.bigdata.dp.locsdk.ntp;

public final class TimeServiceManager {
    private static final TimeServiceManager INSTANCE = new TimeServiceManager();

    private TimeServiceManager() {
    }

    public static TimeServiceManager getInstance() {
        return INSTANCE;
    }

    public long getNtpOffsetMillis() {
        return 0L;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis() + getNtpOffsetMillis();
    }

    public long getCurrentTime() {
        return getCurrentTimeMillis();
    }

    public long getNtpTimeMillis() {
        return getCurrentTimeMillis();
    }

    public long getNtpTime() {
        return getCurrentTimeMillis();
    }
}
