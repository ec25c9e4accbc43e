package com.didi.map.sdk.homepage.buyout.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.tracking2.ShadowMMKV;
import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The buyout scheduling the server pushes: the first valid item of a list starts a scheduling,
 * one of another type first stops the running one, and an empty list stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BuyoutSchedulingManagerTest {

    private final List<Disposable> subscriptions = new ArrayList<>();

    @After
    public void tearDown() {
        for (Disposable d : subscriptions) {
            d.dispose();
        }
    }

    private static BuyoutSchedulingModel.SchedulingInfo info(String id, int type, String position) {
        BuyoutSchedulingModel.SchedulingInfo info = new BuyoutSchedulingModel.SchedulingInfo();
        info.recomId = id;
        info.recomType = type;
        info.position = position;
        return info;
    }

    @Test
    public void anEmptyListOrANewTypeStopsTheRunningScheduling() {
        BuyoutSchedulingManager manager = BuyoutSchedulingManager.Companion.getInstance();
        List<String> started = new ArrayList<>();
        List<String> stopped = new ArrayList<>();
        subscriptions.add(manager.subscribeScheduling(i -> true, i -> started.add(i.recomId)));
        subscriptions.add(manager.subscribeStopScheduling(i -> true, i -> stopped.add(i.recomId)));

        // An item without a position is no scheduling.
        manager.onSchedulingList(Collections.singletonList(info("bad", 1, null)));
        manager.onSchedulingList(Arrays.asList(info("s1", 1, "116.4,39.9"), info("s2", 1, "116.5,39.9")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("s1"), started);
        assertEquals(39.9, manager.getSchedulingInfo().positionLatLng.latitude, 1e-9);
        assertTrue(stopped.isEmpty());

        manager.onSchedulingList(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("s1"), stopped);

        manager.onSchedulingList(Collections.singletonList(info("s3", 2, "116.6,39.9")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("s1", "s3"), started);
        assertEquals(Collections.singletonList("s1"), stopped);

        manager.onSchedulingList(Collections.singletonList(info("s4", 1, "116.7,39.9")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("s1", "s3"), stopped);
        assertEquals(Arrays.asList("s1", "s3", "s4"), started);
    }

    @Test
    public void theSchedulingThatReplacedAnotherTypeCanBeStopped() {
        BuyoutSchedulingManager manager = BuyoutSchedulingManager.Companion.getInstance();
        List<String> stopped = new ArrayList<>();
        subscriptions.add(manager.subscribeScheduling(i -> true, i -> { }));
        subscriptions.add(manager.subscribeStopScheduling(i -> true, i -> stopped.add(i.recomId)));
        // Stops whatever an earlier case left running.
        manager.onSchedulingList(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        stopped.clear();

        manager.onSchedulingList(Collections.singletonList(info("t1", 2, "116.6,39.9")));
        manager.onSchedulingList(Collections.singletonList(info("t2", 1, "116.7,39.9")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("t2", manager.getSchedulingInfo().recomId);

        manager.onSchedulingList(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("t1", "t2"), stopped);
    }
}
