/*
 * Forwards only fixes whose source is gps to the shared dispatch step and drops all others. As a
 * result, lastLocation and the timeout follow gps fixes alone.
 */
package app.valvalix;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;

import app.locationfilter.LocationFilter;

public class GpsOnlyComparator extends BaseComparator {
    @Override
    public void onLocation(DIDILocation location) {
        // Expects a non-null location, since getSource is called without a check.
        if (ETraceSource.gps.toString().equals(location.getSource())) {
            dispatchLocation(location);
        }
    }

    @Override
    public void setListener(LocationListener locationListener) {
        this.listener = locationListener;
    }

    @Override
    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    @Override
    public void setLocationFilter(LocationFilter filter) {
        this.locationFilter = filter;
    }

    @Override
    public String getTag() {
        return "GPSOnlyComparator";
    }
}
