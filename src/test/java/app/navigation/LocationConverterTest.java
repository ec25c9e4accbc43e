package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.common.map.model.GeoLocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The navigation's location feed: a started feed hands each fix to the listener, the last fix
 * comes back as the map's GeoLocation, stopping ends delivery, and no fixes convert to null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationConverterTest {

    @Test
    public void fixesReachListenerUntilStoppedAndLastOneIsConverted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        List<DIDILocation> got = new ArrayList<>();
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(DIDILocation location) {
                got.add(location);
            }

            @Override
            public void onLocationError(int errNo, LocationError error) {
            }

            @Override
            public void onStatusUpdate(String name, int status, String description) {
            }
        };
        LocationConverter.startLocationUpdates(app, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, listener);
        LocationConverter.startLocationUpdates(app, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, listener);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.55);
        fix.setLongitude(-46.63);
        fix.setAccuracy(5f);
        fix.setSpeed(8f);
        fix.setBearing(90f);
        fix.setTime(1_000L);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        GeoLocation last = LocationConverter.getLastLocation(app);
        assertNotNull(last);
        assertEquals(-23.55, last.latitude, 1e-9);
        assertEquals(-46.63, last.longitude, 1e-9);
        assertEquals(5f, last.accuracy, 0f);
        assertEquals(8f, last.speed, 0f);
        assertEquals(90f, last.bearing, 0f);
        assertEquals(1_000L, last.time);
        assertEquals(LocationManager.GPS_PROVIDER, last.provider);

        LocationConverter.stopLocationUpdates(app, listener);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());

        assertNull(LocationConverter.toDriverNavigLocations(null));
        assertNull(LocationConverter.toDriverNavigLocations(Collections.<DIDILocation>emptyList()));
        assertNull(LocationConverter.toGeoLocation(null));
    }
}
