package com.didichuxing.map.quarovan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.omega.sdk.analysis.OmegaEventHub;
import com.didiglobal.driver.core.init.InitTime;

import experiment.ExperimentManager;
import melbeza.DriverPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.map.contract.PassengerPickupScene;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import app.map.scene.QuaroVanHolder;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import route.RoutePoint;
import session.DriverSession;
import settings.PermissionSettings;
import settings.SettingsProvider;

/**
 * The process's map view, made at the first page by the registry's start-up job through
 * QuaroVanHolder and the registry's factory, on the map that the registry's vendor service
 * chooses (the DiDi map and navigator under their gray release), and driven as a
 * map fragment drives it: a route started on its presenter waits for the map, then the dispatcher
 * makes the pickup scene through BusinessCreator, which plans the trip to the pick-up on this
 * view's map session.
 */
@RunWith(RobolectricTestRunner.class)
public class QuaroVanViewTest {

    @Before
    public void dropTheViewOfEarlierTests() throws Exception {
        // The holder keeps one view per process; an earlier test's first page may have made it
        // (never created, so it cannot be destroyed).
        Field view = QuaroVanHolder.class.getDeclaredField("mapView");
        view.setAccessible(true);
        view.set(QuaroVanHolder.getInstance(), null);
        resetVendorChoice();
    }

    /** The vendor is chosen once a process; the experiments are read from this test's application. */
    private static void resetVendorChoice() throws Exception {
        Field chosen = DeviceCapability.class.getDeclaredField("vendorInitialized");
        chosen.setAccessible(true);
        chosen.set(null, false);
        Field experiments = ExperimentManager.class.getDeclaredField("appContext");
        experiments.setAccessible(true);
        experiments.set(null, null);
    }

    private final List<Object> firstDistances = new ArrayList<>();
    private final OmegaEventHub.Listener firstDistanceListener = event -> {
        if ("map_d_navi_first_eda".equals(event.getEventId())) {
            firstDistances.add(event.getAttr("eda"));
        }
    };

    @After
    public void releaseTheMapView() throws Exception {
        Field listeners = OmegaEventHub.class.getDeclaredField("LISTENERS");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).remove(firstDistanceListener);
        QuaroVanHolder.getInstance().destroyMapView();
        DriverApplication.getInstance().getSharedPreferences("experiment_results", Context.MODE_PRIVATE)
                .edit().clear().commit();
        resetVendorChoice();
        DriverSession.getInstance().setNavModel(MapNavModel.EMPTY);
    }

    @Test
    public void aRouteStartedOnThePresenterRunsThePickupSceneOnceTheMapIsReady() throws Exception {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("5121");
        DriverPreferences.getInstance2().apply();
        Context app = DriverApplication.getInstance();
        // The DiDi map and navigator, as the gray release chooses them for this device.
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("map_driver_hawaii_nav_grayrelease", "{\"allow\": true}").commit();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.5505);
        fix.setLongitude(-46.6333);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // The registry's start-up job "MapView" makes the view when the first page opens.
        InitJob job = null;
        for (InitJob candidate : ServiceLocator.getServices(InitJob.class)) {
            if ("MapView".equals(candidate.getName())) {
                job = candidate;
            }
        }
        assertEquals(InitTime.ON_FIRST_ACTIVITY, job.getTime());
        job.init(DriverApplication.getInstance());
        QuaroVanView view = QuaroVanHolder.getInstance().getMapView();
        assertEquals(MapVendor.DIDI, view.getMapView().getMapVendor());
        assertEquals(MapNavModel.DMap_DNav, DriverSession.getInstance().getNavModel());
        view.onCreate(null);
        view.onStart();
        view.onResume();

        OrderInfo order = new OrderInfo();
        order.setOrderId("order-32");
        order.setOrderStage(1);
        List<Integer> progress = new ArrayList<>();
        PassengerPickupScene scene = new PassengerPickupScene() {
            @Override
            public RoutePoint getOriginPoint() {
                return new RoutePoint(new LatLng(-23.5605, -46.6433), "pick-up");
            }

            @Override
            public OrderInfo getOrderInfo() {
                return order;
            }

            @Override
            public void onNavProgress(int eta, int eda) {
                progress.add(eda);
            }
        };
        OmegaEventHub.addListener(firstDistanceListener);
        view.getPresenter().startRoute(scene);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The map is not laid out in a window yet, so the start waits.
        assertFalse(view.isNavStarted());
        assertNull(view.getXData().getRouteId());
        assertTrue(progress.isEmpty());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(view.isNavStarted());
        assertFalse(view.getXData().getRouteId() == null || view.getXData().getRouteId().isEmpty());
        assertFalse(progress.isEmpty());
        assertTrue(progress.get(0) > 0);
        // The first distance left that the trip reports is the DiDi navigator's planned route to
        // the pick-up (its stand-in plans the straight line from where the driver is), not the
        // 1 m a trip that knows no distance reports.
        assertEquals(1, firstDistances.size());
        assertTrue(((Number) firstDistances.get(0)).floatValue() > 100);
        assertEquals(activity, view.getOwnerActivity());
    }
    /**
     * With the ANR fix on, the map view's lifecycle runs the volume watch on its worker: a music
     * volume change is tracked for a driver whose navigation voice is on.
     */
    @Test
    public void withTheAnrFixTheViewTracksAMusicVolumeChange() throws Exception {
        Context app = DriverApplication.getInstance();
        Field fixAnr = MapDriverApolloConfig.class.getDeclaredField("fixAnrEnabled");
        fixAnr.setAccessible(true);
        fixAnr.set(null, true);
        PermissionSettings settings = SettingsProvider.getInstance(app);
        boolean sound = settings.isDriveSound();
        settings.setDriveSound(true);
        List<Object> volumes = new ArrayList<>();
        OmegaEventHub.Listener listener = event -> {
            if ("com_map_nav_voice_switch".equals(event.getEventId())) {
                volumes.add(event.getAttr("volume"));
            }
        };
        OmegaEventHub.addListener(listener);
        try {
            for (InitJob job : ServiceLocator.getServices(InitJob.class)) {
                if ("MapView".equals(job.getName())) {
                    job.init(DriverApplication.getInstance());
                }
            }
            QuaroVanView view = QuaroVanHolder.getInstance().getMapView();
            view.onCreate(null);
            view.onStart();
            AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
            // The worker registers the receiver on its own thread: the change is sent until heard.
            for (int i = 0; i < 50 && volumes.isEmpty(); i++) {
                app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                        .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                Thread.sleep(50);
            }
            assertEquals(List.of(max / 2 * 100 / max), volumes);
        } finally {
            // The view's end releases the watch while the fix is still on.
            QuaroVanHolder.getInstance().destroyMapView();
            Field listeners = OmegaEventHub.class.getDeclaredField("LISTENERS");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(null)).remove(listener);
            fixAnr.set(null, false);
            settings.setDriveSound(sound);
        }
    }
}
