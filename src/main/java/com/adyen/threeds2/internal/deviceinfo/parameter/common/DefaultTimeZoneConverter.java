/*
 * Reports the default time zone's standard offset from UTC in minutes, using
 * TimeZone.getRawOffset, so daylight saving time is not included.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DefaultTimeZoneConverter implements TimeZoneConverter {
    private static int lastResult;
    private static int state = 1;

    @Override
    public final long getTimeZoneInMinutes() {
        int current = state;
        // The bit expression equals state + 91. state is never reassigned, so step is 92, which is
        // even, and the first branch runs.
        int step = (((~current) & 91) | (current & (-92))) + ((current & 91) << 1);
        lastResult = step % 128;
        if ((!(step % 2 == 0) ? (char) 3 : 'M') == 'M') {
            TimeUnit timeUnit = TimeUnit.MINUTES;
            TimeZone timeZone = TimeZone.getDefault();
            // TimeUnit.convert truncates toward zero: a raw offset of 19,800,000 ms gives 330, and
            // -12,600,000 ms gives -210.
            long minutes = timeUnit.convert(timeZone.getRawOffset(), TimeUnit.MILLISECONDS);
            int latest = state;
            int doubled = (latest | 21) << 1;
            int negated = -(((~latest) & 21) | (latest & (~21)));
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            lastResult = next % 128;
            if (next % 2 == 0) {
                return minutes;
            }
            throw null;
        } else {
            TimeUnit timeUnit2 = TimeUnit.MINUTES;
            TimeZone timeZone2 = TimeZone.getDefault();
            timeUnit2.convert(timeZone2.getRawOffset(), TimeUnit.MILLISECONDS);
            throw null;
        }
    }
}
