/*
 * Times core loading elements through CameraHelper under record type 12 for the order flow and 13
 * for the yaw flow. startOrder opens elements 1, 0 and 2, and finishes element 0 either at once if
 * the map is already loaded or from a map-loaded listener. Callers finish the other elements
 * through stopOrder and stopYawElement. startYawTracking does the same for type 13, while stopAll
 * clears both types and flushCore passes an order id to CameraHelper.flush.
 */
package com.didichuxing.map.quarovan.sdk.tracker;

import com.didi.common.map.CommonMap;
import com.didi.common.map.util.DLog;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;

import tracking.CameraHelper;
import tracking.HawaiiYawHandler;

import map.listener.MapLoadedListener;

public class OrderCoreTracker {
    private static final OrderCoreTracker instance = new OrderCoreTracker();

    private OrderCoreTracker() {
    }

    public static OrderCoreTracker getInstance() {
        return instance;
    }

    /**
     * A null map returns before anything starts, so no type-12 element is opened.
     */
    public void startOrder(CommonMap map, int orderId) {
        if (map == null) {
            return;
        }
        DLog.d("OrderCoreTracker", "startOrder .");

        CameraHelper.getInstance().startCoreElement(12, orderId, 1);
        CameraHelper.getInstance().startCoreElement(12, orderId, 0);
        CameraHelper.getInstance().startCoreElement(12, orderId, 2);

        // When the map is already loaded, element 0 is finished immediately and no listener is
        // registered. Elements 1 and 2 stay open for stopOrder.
        if (map.isMapLoaded()) {
            CameraHelper.getInstance().finishCoreElement(12, orderId, 0);
            DLog.d("OrderCoreTracker", "TYPE_ORDERING_CORE .. start Map isLoadedFinish");
            return;
        }
        // The listener route is taken when either the yaw handler is enabled or the map-loaded
        // callback switch is on. Both branches finish element 0 with the orderId captured from
        // this call, not a later one.
        if (HawaiiYawHandler.getInstance().isEnabled() || MapDriverApolloConfig.isMapLoadedCallbackEnabled()) {
            map.addMapLoadedListener(new MapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    DLog.d("OrderCoreTracker", "TYPE_ORDERING_CORE .. callback Map isLoaded ");
                    CameraHelper.getInstance().finishCoreElement(12, orderId, 0);
                    map.removeOnMapLoadedCallback(this);
                }
            });
        } else {
            map.addOnMapLoadedCallback(new MapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    DLog.d("OrderCoreTracker", "TYPE_ORDERING_CORE .. callback Map isLoaded ");
                    CameraHelper.getInstance().finishCoreElement(12, orderId, 0);
                    map.removeOnMapLoadedCallback(this);
                }
            });
        }
    }

    public void stopOrder(int orderId, int elementType) {
        DLog.d("OrderCoreTracker", "stopOrder elementType = " + elementType);
        CameraHelper.getInstance().finishCoreElement(12, orderId, elementType);
    }

    public void stopAll() {
        CameraHelper.getInstance().clear(12);
        CameraHelper.getInstance().clear(13);
    }

    public void flushCore(int orderId) {
        CameraHelper.getInstance().flush(orderId);
    }

    /**
     * Unlike startOrder, there is no null check, so map must be non-null because isMapLoaded() is
     * called on it directly.
     */
    public void startYawTracking(CommonMap map, int orderId) {
        CameraHelper.getInstance().startCoreElement(13, orderId, 0);
        CameraHelper.getInstance().startCoreElement(13, orderId, 2);

        if (map.isMapLoaded()) {
            DLog.d("OrderCoreTracker", "TYPE_YAW_CORE .. start Map isLoadedFinish");
            CameraHelper.getInstance().finishCoreElement(13, orderId, 0);
        } else {
            // Here only the callback branch removes itself after firing. The listener branch stays
            // registered.
            if (MapDriverApolloConfig.isMapLoadedCallbackEnabled()) {
                map.addMapLoadedListener(new MapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        DLog.d("OrderCoreTracker", "TYPE_YAW_CORE .. callback Map isLoaded ");
                        CameraHelper.getInstance().finishCoreElement(13, orderId, 0);
                    }
                });
            } else {
                map.addOnMapLoadedCallback(new MapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        DLog.d("OrderCoreTracker", "TYPE_YAW_CORE .. callback Map isLoaded ");
                        CameraHelper.getInstance().finishCoreElement(13, orderId, 0);
                        map.removeOnMapLoadedCallback(this);
                    }
                });
            }
        }

        // Element 1 is started and finished back to back, so its span covers only these two calls,
        // unlike elements 0 and 2.
        CameraHelper.getInstance().startCoreElement(13, orderId, 1);
        CameraHelper.getInstance().finishCoreElement(13, orderId, 1);
    }

    /**
     * Finishes any type-13 element. Element 2 is never finished inside this class, so callers
     * close it here.
     */
    public void stopYawElement(int orderId, int elementType) {
        CameraHelper.getInstance().finishCoreElement(13, orderId, elementType);
    }
}
