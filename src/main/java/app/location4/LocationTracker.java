/*
 * Contract for a location source: start it with a Context, then feed a LocationListener2 at an
 * interval, actively or passively, and read recent fixes until released.
 */
package app.location4;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

public interface LocationTracker {
    void start(Context context);

    void startUpdates(LocationListener2 listener, long interval);

    void stopUpdates();

    void removeListener(LocationListener2 listener);

    boolean isActive();

    String getTrackingSource();

    void startPassiveUpdates(LocationListener2 listener, long interval);

    DIDILocation getLastLocation();

    List<DIDILocation> getRecentLocations(int count);

    void release();
}
