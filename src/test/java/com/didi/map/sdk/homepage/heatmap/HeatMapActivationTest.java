package com.didi.map.sdk.homepage.heatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.map.sdk.homepage.heatmap.awardfence.FenceActiveManager;
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingData;
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingManager;
import com.didi.map.sdk.homepage.model.HeatMapData;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.google.gson.Gson;

import app.omega.DriverStatusManager;
import app.omega.OnlineStatusManager;
import app.tracking2.ShadowMMKV;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home map's award fences and driver scheduling, fed the heat map's data as the server sends
 * it: a fence becomes active when the driver is inside it and is let go when he is far away; a
 * scheduling reaches its subscriber only while the driver is online and none is running, and its
 * stop follows after the delay of its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class HeatMapActivationTest {

    private final List<Disposable> subscriptions = new ArrayList<>();

    /**
     * The fence chain subscribes to its subjects on the computation scheduler: run that in place,
     * so the subjects have their subscriber before the test pushes data.
     */
    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        for (Disposable d : subscriptions) {
            d.dispose();
        }
        FenceActiveManager.Companion.getInstance().reset();
        DriverSchedulingManager.Companion.getInstance().reset();
        DriverStatusManager.getInstance().setOnline(false);
        RxJavaPlugins.reset();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static DIDILocation at(double lat, double lng) {
        DIDILocation location = new DIDILocation();
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    private static HeatMapData data(String json) {
        return new Gson().fromJson(json, HeatMapData.class);
    }

    @Test
    public void anAwardFenceIsActiveWhileTheDriverIsInsideAndLetGoFarAway() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        String start = format.format(new Date(now - 3_600_000L));
        String end = format.format(new Date(now + 3_600_000L));
        // A new manager: the shared one may have been made by an earlier test, on the real scheduler.
        FenceActiveManager manager = new FenceActiveManager();
        List<FenceActiveManager.FenceActiveInfo> seen = new ArrayList<>();
        subscriptions.add(manager.subscribe(seen::add));

        manager.onHeatMapData(data("{\"errno\":0,\"awardData\":[{\"area_id\":\"a1\",\"center\":[116.405,39.905],"
                + "\"polygon\":[[116.40,39.90],[116.41,39.90],[116.41,39.91],[116.40,39.91]],"
                + "\"award_info\":{\"award_type\":1,\"award_name\":\"bonus\",\"amount\":\"5\",\"start_time\":\"" + start
                + "\",\"end_time\":\"" + end + "\",\"activity_id\":7}}]}"));
        manager.pushLocation(at(39.905, 116.405));
        await(() -> !seen.isEmpty());

        assertEquals(1, seen.size());
        assertEquals("a1", seen.get(0).getFenceInfo().getAreaId());
        assertTrue(seen.get(0).getInside());
        assertTrue(seen.get(0).getChanged());
        assertTrue(manager.hasActiveFence());
        // The fence's corners were turned into map points.
        assertEquals(4, manager.getFenceList().get(0).getPoints().size());

        // About 100 km away no fence is in reach: the active one is cleared.
        manager.pushLocation(at(40.80, 116.405));
        await(() -> seen.size() > 1);
        assertNull(seen.get(1).getFenceInfo());
        assertTrue(seen.get(1).getChanged());
        assertFalse(manager.hasActiveFence());
    }

    @Test
    public void aSchedulingReachesTheDriverOnlyWhileOnlineAndStopsAfterItsDelay() throws Exception {
        DriverSchedulingManager manager = DriverSchedulingManager.Companion.getInstance();
        List<DriverSchedulingData> started = new ArrayList<>();
        List<DriverSchedulingData> stopped = new ArrayList<>();
        subscriptions.add(manager.subscribeScheduling(d -> true, started::add));
        subscriptions.add(manager.subscribeStopScheduling(d -> true, stopped::add));
        String slowDown = "{\"errno\":0,\"recomData\":[{\"position\":\"116.4,39.9\",\"recomId\":\"r1\",\"recomType\":1}]}";

        DriverStatusManager.getInstance().setOnline(false);
        manager.onRecomDataReceived(data(slowDown));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started.isEmpty());
        assertFalse(manager.isScheduling());

        DriverStatusManager.getInstance().setOnline(true);
        manager.onRecomDataReceived(data(slowDown));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, started.size());
        assertEquals("r1", started.get(0).getRecomId());
        assertEquals(39.9, started.get(0).getPositionLatLng().latitude, 1e-9);
        assertTrue(manager.isScheduling());

        // A second one is dropped while the first runs.
        manager.onRecomDataReceived(data(slowDown.replace("r1", "r2")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, started.size());

        // Type 1 stops after ten minutes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        await(() -> !stopped.isEmpty());
        assertEquals("r1", stopped.get(0).getRecomId());
        assertFalse(manager.isScheduling());
        // Right after a stop the next one waits out the cool-down.
        assertFalse(manager.shouldSchedule());
    }

    @Test
    public void aPauseChangeAfterTheStopStopsNothingAgain() {
        DriverSchedulingManager manager = DriverSchedulingManager.Companion.getInstance();
        List<DriverSchedulingData> stopped = new ArrayList<>();
        subscriptions.add(manager.subscribeScheduling(d -> true, d -> { }));
        subscriptions.add(manager.subscribeStopScheduling(d -> true, stopped::add));
        DriverStatusManager.getInstance().setOnline(true);
        manager.onRecomDataReceived(data("{\"errno\":0,\"recomData\":[{\"position\":\"116.4,39.9\",\"recomId\":\"r1\",\"recomType\":1}]}"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        assertEquals(1, stopped.size());

        // The driver goes offline later: the stop that already ran is not sent again.
        OnlineStatusManager.getInstance().notifyListenersEndOff(true, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stopped.size());
    }
}
