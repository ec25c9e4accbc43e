/*
 * Declares the location service the app reads through LocationFacade: queries on the latest fix,
 * its coordinates and coordinate type, starting and stopping updates and setting their interval
 * mode, and registering status and location listeners.
 */
package app.driver.proxy;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.driver.sdk.push.protobuf.CoordinateType;

public interface LocationApi {

    /**
     * Callbacks for the service's run state (started, stopped) and for changes to its update
     * interval mode.
     */
    interface StatusListener {

        void onStarted();

        void onStopped();

        void onIntervalChanged(DIDILocationUpdateOption.IntervalMode mode);
    }

    boolean isActive();

    boolean isGpsEnabled();

    LatLng getLatLng();

    CoordinateType getCoordinateType();

    DIDILocation getLastKnownLocation();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    double getAccuracy();

    boolean isLocated();

    boolean isLocating();

    void addStatusListener(StatusListener listener);

    void addLocationListener(com.didichuxing.bigdata.dp.locsdk.LocationListener listener);

    void removeLocationListener(com.didichuxing.bigdata.dp.locsdk.LocationListener listener);

    void start();

    void stop();

    void setIntervalMode(DIDILocationUpdateOption.IntervalMode mode);
}
