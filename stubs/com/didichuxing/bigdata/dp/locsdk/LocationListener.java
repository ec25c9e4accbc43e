/*
 * Stand-in for the location SDK's listener (the location engine is not served).
 */
package com.didichuxing.bigdata.dp.locsdk;

public interface LocationListener {
    void onLocationChanged(DIDILocation location);

    void onLocationError(int errNo, LocationError error);

    void onStatusUpdate(String name, int status, String description);
}
