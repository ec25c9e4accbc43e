/*
 * Contract for a strategy that takes raw fixes through onLocation and forwards the chosen ones to
 * its listener. It also holds an optional filter, the last kept fix and a log tag.
 */
package app.valvalix;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationListener;

import app.locationfilter.LocationFilter;

public interface LocComparator {

    void setListener(LocationListener locationListener);

    void onLocation(DIDILocation location);

    DIDILocation getLastLocation();

    void setLocationFilter(LocationFilter filter);

    String getTag();
}
