/*
 * Returns the location client's last known location, or null when no client instance is available.
 */
package app.search;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;

public class LocationHelper {
    public static DIDILocation getLastLocation(Context context) {
        LocationClient client = LocationClient.getInstance(context);
        return client != null ? client.getLastKnownLocation() : null;
    }
}
