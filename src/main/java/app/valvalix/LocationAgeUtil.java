/*
 * Tests a fix's age against a limit, and null or future timestamps fail. With now at 10000, time
 * 7000 and limit 3000, the fix passes.
 */
package app.valvalix;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public class LocationAgeUtil {
    public static boolean isRecent(DIDILocation location, long maxAgeMs) {
        if (location == null) {
            return false;
        }
        long age = System.currentTimeMillis() - location.getTime();
        return age >= 0 && age <= maxAgeMs;
    }
}
