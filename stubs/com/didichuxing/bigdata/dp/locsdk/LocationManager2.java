/*
 * Stand-in for the location SDK's fix history (the location engine is not served): the last fixes
 * that the LocationClient received.
 */
package com.didichuxing.bigdata.dp.locsdk;

import java.util.Collections;
import java.util.List;

public final class LocationManager2 {
    private static final LocationManager2 INSTANCE = new LocationManager2();
    private static volatile LocationClient client;

    private LocationManager2() {
    }

    public static LocationManager2 getInstance() {
        return INSTANCE;
    }

    static void attach(LocationClient c) {
        client = c;
    }

    public List<DIDILocation> getRecentLocations(int count) {
        LocationClient c = client;
        return c == null ? Collections.<DIDILocation>emptyList() : c.getRecentLocations(count);
    }
}
