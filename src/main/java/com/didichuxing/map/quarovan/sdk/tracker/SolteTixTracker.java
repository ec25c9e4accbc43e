/*
 * Tracks order-start loading elements under record type 14 in LoadingMonitor, gated on loading
 * tracking, the pickup flag from setIsPickup, and a navi mode that is empty or "0". startOrder
 * opens elements 1 and 2 with 20-second timeouts, plus element 0 tied to map loading for one map
 * type. Success reports, timeouts and the map listener stop these elements, and stageFlags records
 * which ones succeeded. reportPendingStages then finishes every unmarked element with a final
 * argument of 4, and discard cancels timeouts, resets type 14 and clears the flags.
 * fillOrderSuccessData, startOrder and both success reports also need a positive start-order time.
 */
package com.didichuxing.map.quarovan.sdk.tracker;

import android.text.TextUtils;

import com.didi.common.map.CommonMap;
import com.didi.common.map.util.DLog;
import com.didi.map.sdk.quarovan.MapType;
import com.didichuxing.map.quarovan.sdk.util.DelayedActionScheduler;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;

import session.DriverSession;
import flags.variant.LoadingMonitor;
import flags.variant.OrderLoadingConfig;

import map.listener.MapLoadedListener;

import app.ordertrack.OrderTimeStore;

import java.util.concurrent.CopyOnWriteArrayList;

public class SolteTixTracker {
    /**
     * startOrder's parameter is used only for element starts, while timeouts, reports and the map
     * listener read this field, so updateOrderId must set the same id for starts and stops to
     * match.
     */
    private int orderId = 0;
    private boolean pickup = false;

    // completion flag per element type, indexed by element
    private final CopyOnWriteArrayList<Boolean> stageFlags = new CopyOnWriteArrayList<>(new Boolean[10]);

    /**
     * The gate matches AutoBackBlockTracker's plus the pickup flag, which starts false, so nothing
     * is tracked until setIsPickup(true).
     */
    private boolean isTrackingEnabled() {
        return OrderLoadingConfig.getInstance().isEnabled() && pickup && (TextUtils.isEmpty(DriverSession.getInstance().getNavType()) || "0".equals(DriverSession.getInstance().getNavType()));
    }


    /**
     * The flag list comes from a 10-slot Boolean array whose entries are null. Setting them to
     * false here lets reportPendingStages unbox get(0), get(1) and get(2) without a
     * NullPointerException.
     */
    private SolteTixTracker() {
        resetStageFlags();
    }

    private static class SolteTixTrackerHolder {
        private static final SolteTixTracker instance = new SolteTixTracker();
    }

    public static SolteTixTracker getInstance() {
        return SolteTixTrackerHolder.instance;
    }

    private void resetStageFlags() {
        for (int i = 0; i < stageFlags.size(); i++) {
            stageFlags.set(i, false);
        }
    }

    /**
     * Elements 4 and 5 are started and stopped back to back and then marked. reportPendingStages
     * never reads flags 4 and 5.
     */
    public void fillOrderSuccessData() {
        if (!isTrackingEnabled()) {
            return;
        }

        if (!hasOrderStartData()) {
            return;
        }
        DLog.d("SolteTixTracker", "tryFillOrderSuccessData");
        LoadingMonitor.getInstance().onElementStart(14, orderId, 4);
        LoadingMonitor.getInstance().onElementStop(14, orderId, 4);
        LoadingMonitor.getInstance().onElementStart(14, orderId, 5);
        LoadingMonitor.getInstance().onElementStop(14, orderId, 5);

        stageFlags.set(4, true);
        stageFlags.set(5, true);

    }

    /**
     * Only the order loading toggle is checked, not pickup or navi mode, so stale data is cleared even
     * while tracking is off.
     */
    public void clearStaleOrderStartData() {
        if (!OrderLoadingConfig.getInstance().isEnabled()) {
            return;
        }

        // Clears only a set (positive) start time that has no success time (negative). Writing -1
        // makes hasOrderStartData false, so later startOrder, fillOrderSuccessData and success
        // reports return early.
        if (OrderTimeStore.getInstance().getStartOrderTime() > 0 && OrderTimeStore.getInstance().getStartOrderSuccessTime() < 0) {
            OrderTimeStore.getInstance().setStartOrderTime(-1L);
            DLog.d("SolteTixTracker", "tryClearOrderStartData data cleared!");
        }
    }

    public void startOrder(CommonMap map, int orderId) {
        if (!isTrackingEnabled()) {
            return;
        }

        if (map == null) {
            return;
        }

        DLog.d("SolteTixTracker", "broad startOrder");

        if (!hasOrderStartData()) {
            DLog.d("SolteTixTracker", "do not have broad data, abort!");
            return;
        }

        // Only elements 1 and 2 are opened here. Element 0 is opened below, and only for one map
        // type.
        LoadingMonitor.getInstance().onElementStart(14, orderId, 1);
        LoadingMonitor.getInstance().onElementStart(14, orderId, 2);

        DelayedActionScheduler.getInstance().postCallback("TIMEOUT_KEY_CAR", 20000L, () -> {
            onCarTimeout();
        });
        DelayedActionScheduler.getInstance().postCallback("TIMEOUT_KEY_ROUTE", 20000L, () -> {
            onRouteTimeout();
        });
        // Element 0 and its map timeout apply only when the session's map type equals the constant
        // compared here. reportPendingStages makes the same check before reading flag 0.
        if (DriverSession.getInstance().getMapType() == MapType.didi) {
            LoadingMonitor.getInstance().onElementStart(14, orderId, 0);
            DelayedActionScheduler.getInstance().postCallback("TIMEOUT_KEY_MAP", 20000L, () -> {
                onMapTimeout();
            });
            // If the map is already loaded, the timeout just posted is cancelled and element 0 is
            // stopped and marked at once. The return skips listener registration.
            if (map.isMapLoaded()) {
                DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_MAP");
                LoadingMonitor.getInstance().onElementStop(14, orderId, 0);
                stageFlags.set(0, true);
                DLog.d("SolteTixTracker", "TYPE_ORDER_START_MAP_LOADING .. start Map isLoadedFinish");
                return;
            }
            // Both listeners read SolteTixTracker.this.orderId when the map loads, so an
            // updateOrderId in between changes the id used for the stop.
            if (MapDriverApolloConfig.isMapLoadedCallbackEnabled()) {
                map.addMapLoadedListener(new MapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_MAP");
                        DLog.d("SolteTixTracker", "TYPE_ORDER_START_MAP_LOADING .. callback Map isLoaded ");
                        LoadingMonitor.getInstance().onElementStop(14, SolteTixTracker.this.orderId, 0);
                        stageFlags.set(0, true);
                    }
                });
            } else {
                map.addOnMapLoadedCallback(new MapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_MAP");
                        DLog.d("SolteTixTracker", "TYPE_ORDER_START_MAP_LOADING .. callback Map isLoaded ");
                        LoadingMonitor.getInstance().onElementStop(14, SolteTixTracker.this.orderId, 0);
                        stageFlags.set(0, true);
                    }
                });
            }
        }
    }

    /**
     * Zero also counts as absent. clearStaleOrderStartData writes -1 to make this false.
     */
    private boolean hasOrderStartData() {
        return OrderTimeStore.getInstance().getStartOrderTime() > 0;
    }

    /**
     * Timeout handlers stop their element but leave stageFlags unset, so reportPendingStages still
     * finishes that element with 4.
     */
    private void onCarTimeout() {
        LoadingMonitor.getInstance().onElementStop(14, orderId, 1);
    }

    private void onRouteTimeout() {
        LoadingMonitor.getInstance().onElementStop(14, orderId, 2);
    }

    private void onMapTimeout() {
        LoadingMonitor.getInstance().onElementStop(14, orderId, 0);
    }

    public void updateOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setIsPickup(boolean pickup) {
        DLog.d("SolteTixTracker", "setIsPickup: " + pickup);
        this.pickup = pickup;
    }

    public void reportCarSuccess() {
        if (!isTrackingEnabled()) {
            return;
        }

        if (!hasOrderStartData()) {
            return;
        }
        DLog.d("SolteTixTracker", "carSuccess");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_CAR");
        LoadingMonitor.getInstance().onElementStop(14, orderId, 1);

        stageFlags.set(1, true);
    }

    public void reportRouteSuccess() {
        if (!isTrackingEnabled()) {
            return;
        }

        if (!hasOrderStartData()) {
            return;
        }

        DLog.d("SolteTixTracker", "routeSuccess");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_ROUTE");
        LoadingMonitor.getInstance().onElementStop(14, orderId, 2);

        stageFlags.set(2, true);
    }

    /**
     * Cancels all three timeouts so none stops an element after this, then finishes each unmarked
     * element with 4. For example, after only reportCarSuccess, flag 1 is true, so element 2 is
     * finished, and element 0 too for that map type. There is no start-time check here.
     */
    public void reportPendingStages() {
        if (!isTrackingEnabled()) {
            return;
        }

        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_CAR");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_ROUTE");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_MAP");

        if (DriverSession.getInstance().getMapType() == MapType.didi) {
            if (!stageFlags.get(0)) {
                LoadingMonitor.getInstance().onElementFinished(14, orderId, 0, 4);
            }
        }
        if (!stageFlags.get(1)) {
            LoadingMonitor.getInstance().onElementFinished(14, orderId, 1, 4);
        }
        if (!stageFlags.get(2)) {
            LoadingMonitor.getInstance().onElementFinished(14, orderId, 2, 4);
        }
    }

    /**
     * Logs before the gate. When tracking is off, including pickup false, nothing is cancelled or
     * reset and stageFlags keep their values.
     */
    public void discard() {
        DLog.d("SolteTixTracker", "discard");
        if (!isTrackingEnabled()) {
            return;
        }
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_CAR");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_ROUTE");
        DelayedActionScheduler.getInstance().cancelCallback("TIMEOUT_KEY_MAP");
        LoadingMonitor.getInstance().reset(14);
        resetStageFlags();
    }
}
