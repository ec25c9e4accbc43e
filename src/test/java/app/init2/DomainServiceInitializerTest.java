package app.init2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Looper;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didi.sdk.util.ServiceLocator;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.driver.proxy.LocationFacade;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import compass.FlagStore;

/**
 * The start-up job "DomainService" listens for the location service's first status update: once
 * the service is started and the device reports a status, the job's listener tracks
 * location_first_report, keeps that in the registry's flag store so that a later report tracks
 * nothing, and removes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class DomainServiceInitializerTest {

    private static Collection<?> locationListeners() {
        Object service = ReflectionHelpers.getField(LocationFacade.getInstance(), "delegate");
        return ReflectionHelpers.getField(service, "listeners");
    }

    private static long reportListeners() {
        return locationListeners().stream().filter(l -> l instanceof LocationReportListener).count();
    }

    private static int tracked() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lambo")) {
            if (item.msg.startsWith("4001 location_first_report")) {
                n++;
            }
        }
        return n;
    }

    @After
    public void tearDown() throws Exception {
        LocationFacade.getInstance().stop();
        InitJobCleanup.undo();
        Map<?, ?> flags = ReflectionHelpers.getField(ServiceLocator.get(FlagStore.class), "values");
        flags.remove("verify_compass");
    }

    @Test
    public void theFirstStatusUpdateIsTrackedOnceAndTheListenerLeaves() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationClient.getInstance(app);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .commit();
        InitJobManager manager = InitJobManager.getInstance();
        ReflectionHelpers.setField(manager, "enabled", null);
        ReflectionHelpers.setField(manager, "config", null);
        ReflectionHelpers.setField(manager, "jobs", new ArrayList<>());
        // Only this start's listener hears the update: those that earlier starts left go.
        locationListeners().removeIf(l -> l instanceof LocationReportListener);
        ShadowLog.clear();

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();
        assertEquals(1, reportListeners());
        LocationFacade.getInstance().start();
        assertTrue(LocationFacade.getInstance().isLocating());

        android.location.LocationListener platform = shadowOf(lm).getRequestLocationUpdateListeners().get(0);
        platform.onStatusChanged(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE, null);
        platform.onStatusChanged(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tracked());
        assertTrue(ServiceLocator.get(FlagStore.class).getFlag("verify_compass"));
        assertEquals(0, reportListeners());
    }
}
