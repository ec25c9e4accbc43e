package j00;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.LocationFacade;

/**
 * The program's position: LocationFacade reaches the registry's LocationServiceImpl, which, once
 * started, hands each fix of the device to the listeners and answers it to the facade's callers;
 * only a GPS fix makes the service active.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceImplTest {

    private LocationManager device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The location SDK's stand-in is one per process: it asks this test's application.
        LocationClient.getInstance(app);
        return lm;
    }

    private static Location fix(String provider, double lat, double lng) {
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAltitude(760);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void aFixOfTheDeviceReachesTheServicesCallers() {
        LocationManager lm = device();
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
        LocationFacade location = LocationFacade.getInstance();
        location.addLocationListener(listener);
        location.start();

        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, -23.55, -46.63));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        assertEquals(-23.55, got.get(0).getLatitude(), 1e-9);
        assertEquals(-23.55, location.getLatitude(), 1e-9);
        assertEquals(-46.63, location.getLongitude(), 1e-9);
        assertEquals(760, location.getAltitude(), 1e-9);
        assertEquals(-46.63, location.getLatLng().longitude, 1e-9);
        assertTrue(location.isLocated());
        assertTrue(location.isActive());

        location.removeLocationListener(listener);
        location.stop();
        assertFalse(location.isLocated());
        assertFalse(location.isActive());
    }

    @Test
    public void listenersThatLeaveOnTheirFixDoNotKeepTheOthersFromIt() {
        LocationManager lm = device();
        LocationFacade location = LocationFacade.getInstance();
        List<DIDILocation> got = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            location.addLocationListener(new LocationListener() {
                @Override
                public void onLocationChanged(DIDILocation fix) {
                    got.add(fix);
                    location.removeLocationListener(this);
                }

                @Override
                public void onLocationError(int errNo, LocationError error) {
                }

                @Override
                public void onStatusUpdate(String name, int status, String description) {
                }
            });
        }
        location.start();

        shadowOf(lm).simulateLocation(fix(LocationManager.GPS_PROVIDER, -23.55, -46.63));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, got.size());
        location.stop();
    }

    @Test
    public void aNetworkFixIsAnsweredButLeavesTheServiceInactive() {
        LocationManager lm = device();
        LocationFacade location = LocationFacade.getInstance();
        location.start();

        shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 19.43, -99.13));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(19.43, location.getLatitude(), 1e-9);
        assertFalse(location.isActive());
        location.stop();
    }
}
