/*
 * Bridges the location SDK and the map model. It copies DIDILocation fixes into GeoLocation
 * objects, one at a time or as a list. It also wraps the LocationClient singleton to read the last
 * known fix and to start or stop updates for a listener. Each method returns null or does nothing
 * when its input or the client is absent.
 */
package app.navigation;

import android.content.Context;

import com.didi.common.map.model.GeoLocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;

import java.util.ArrayList;
import java.util.List;

public class LocationConverter {
    /**
     * Copies the fix field by field; the satellite count is narrowed to int by a cast.
     */
    public static com.didi.common.map.model.GeoLocation toGeoLocation(DIDILocation location) {
        if (location == null) {
            return null;
        }
        com.didi.common.map.model.GeoLocation geoLocation = new com.didi.common.map.model.GeoLocation();
        geoLocation.time = location.getTime();
        geoLocation.provider = location.getProvider();
        geoLocation.satelliteCount = (int) location.getSatelliteNum();
        geoLocation.accuracy = location.getAccuracy();
        geoLocation.bearing = location.getBearing();
        geoLocation.latitude = location.getLatitude();
        geoLocation.longitude = location.getLongitude();
        geoLocation.speed = location.getSpeed();
        return geoLocation;
    }

    /**
     * Null or empty input gives null, not an empty list. A null element maps to a null entry,
     * which keeps the list's size and order.
     */
    public static List<com.didi.common.map.model.GeoLocation> toDriverNavigLocations(List<DIDILocation> didiLocations) {
        if (didiLocations == null || didiLocations.isEmpty()) {
            return null;
        }
        List<com.didi.common.map.model.GeoLocation> geoLocations = new ArrayList<>();
        for (DIDILocation location : didiLocations) {
            geoLocations.add(toGeoLocation(location));
        }
        return geoLocations;
    }

    /**
     * Null when the client is missing or has no last known fix.
     */
    public static GeoLocation getLastLocation(Context context) {
        LocationClient locationClient = LocationClient.getInstance(context);
        if (locationClient != null) {
            return toGeoLocation(locationClient.getLastKnownLocation());
        }
        return null;
    }

    /**
     * Before the request, the client's shared update option gets this module key and the given
     * interval, and high accuracy is turned on.
     */
    public static void startLocationUpdates(Context context,
                                            DIDILocationUpdateOption.IntervalMode intervalMode,
                                            com.didichuxing.bigdata.dp.locsdk.LocationListener listener) {
        LocationClient locationClient = LocationClient.getInstance(context);
        if (locationClient != null) {
            DIDILocationUpdateOption locationUpdateOption = locationClient.getUpdateOption();
            locationUpdateOption.setModuleKey("com.didi.sdk.map.common.navi");
            locationUpdateOption.setInterval(intervalMode);

            locationClient.setLocateMode(0);
            locationClient.setHighAccuracy(true);

            // The listener is removed before it is requested again, so each call re-registers it
            // with the option set above.
            locationClient.removeLocationUpdates(listener);
            locationClient.requestLocationUpdates(listener, locationUpdateOption);
        }
    }

    /**
     * Only unregisters the listener; the client's options are left as they are.
     */
    public static void stopLocationUpdates(Context context,
                                           com.didichuxing.bigdata.dp.locsdk.LocationListener listener) {
        LocationClient locationClient = LocationClient.getInstance(context);
        if (locationClient != null) {
            locationClient.removeLocationUpdates(listener);
        }
    }

}
