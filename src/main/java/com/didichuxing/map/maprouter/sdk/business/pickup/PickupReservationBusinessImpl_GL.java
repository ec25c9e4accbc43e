/*
 * Manages a reservation pickup order in two phases, split on `getOrderId()` at 1800 seconds. Below
 * 1800, `applyNavConfig` configures the map, and `updateNavInfo` routes from the current location
 * to the start point. At 1800 or more, it adds the recommend-point layer and routes from the start
 * point to the end point. It also posts a switch `getOrderId() - 1800` seconds later. That switch
 * tears down the start-to-end route, refreshes the overlay and starts the normal route to the
 * start point. `onRouteCleared` redraws the start-to-end route while the contract stays in the
 * second phase, and `stop` cancels any pending switch.
 */
package com.didichuxing.map.maprouter.sdk.business.pickup;

import maplayer.MapLayerFlags;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import app.mapnav2.RouteDelegate;

public class PickupReservationBusinessImpl_GL extends PickupBusinessImpl_GL {

  public PickupReservationBusinessImpl_GL(IQuaroVanContract$IViewInternal view) {
    super(view);
    MapUtils.logDebug("PickupReservationBusinessImpl_GL", "new PickupROBusinessImpl_JP");
  }

  private Handler normalOrderHandler = new Handler(Looper.getMainLooper()) {
  };


  @Override
  public void applyNavConfig(NavListenerBase navInfo) {
    if (null != navInfo) {
      MapUtils.logDebug("PickupReservationBusinessImpl_GL", "getOrderAge:%d", navInfo.getOrderId());
      // This branch posts no switch, because the order already uses the normal layers.
      if (navInfo.getOrderId() < 1800) {
        if (mapConfig != null) {
          mapConfig.configure(85, 99, 95, 98, 89, 88,
                  MapLayerFlags.CARNAME | MapLayerFlags.CARMARKER | MapLayerFlags.RECOMMENDRECTZONE,
                  true, false, !MapUtils.isJp(context));
        }
      } else {
        if (mapConfig != null) {
          mapConfig.configure(85, 99, 90, 98, 89, 88,
                  MapLayerFlags.CARNAME | MapLayerFlags.CARMARKER | MapLayerFlags.RECOMMENDRECTZONE | MapLayerFlags.RECOMMEND_POINT,
                  false, true, !MapUtils.isJp(context));

        }
        // For example, a value of 2000 schedules the switch 200 s (200000 ms) later, so a value of
        // exactly 1800 switches on the next main-loop turn.
        normalOrderHandler.postDelayed(changeToNormalOrderRunnable, (navInfo.getOrderId() - 1800) * 1000L);
      }
    }

  }

  @Override
  public void initComponents() {
    super.initComponents();
    // Adds a route view on top of the base components. The switch runnable, `onRouteCleared` and
    // `updateNavInfo` use it through `navRouteView`.
    RouteDelegate routeDelegate = new RouteDelegate(quaroVanView, mapConfig);
    setRouteView(routeDelegate);
  }

  /**
   * Converts the map to the normal-order look. It drops the recommend-point layer and removes the
   * start-to-end route before drawing the route to the start point.
   */
  private Runnable changeToNormalOrderRunnable = new Runnable() {

    @Override
    public void run() {
      if (mainMapView != null && startPoint != null) {
        if (mapConfig != null) {
          mapConfig.layerFlags = MapLayerFlags.CARNAME | MapLayerFlags.CARMARKER | MapLayerFlags.RECOMMENDRECTZONE;
        }

        if (navRouteView != null) {
          // Removes the start-to-end route so it does not stay on screen beside the new route to
          // the start point.
          navRouteView.destroyRoute();
        }
        if (null != mapOverlay) {
          if (mapConfig != null) {
            // The best view is turned off before the refresh, which fits the normal order's layers.
            mapConfig.bestViewEnabled = false;
          }
          mapOverlay.refresh();
        }

        if (mainMapView != null && startPoint != null && contract != null) {
          // Draws the route from the current location to the pickup start point. If this call is
          // skipped, only the layer change takes effect.
          mainMapView.startRouteWithPoint(LocationUtils.fromDidiLocationFull(currentLocation), startPoint.latLng, contract.getBubbleInfo(), true);
        }
        scheduleMoveCamera();
        MapUtils.logDebug("PickupReservationBusinessImpl_GL", "change2NormalOrderRunnable");
      }
    }
  };

  @Override
  public void onRouteCleared() {
    super.onRouteCleared();
    // The threshold is 30 * 60 = 1800, the same one `applyNavConfig` uses. Below it, or when any
    // view or point is missing, the route is not redrawn and the error log line is written.
    if (contract.getOrderId() >= 30 * 60) {
      if (navRouteView != null && endPoint != null && startPoint != null) {
        navRouteView.requireRoute(startPoint.latLng, endPoint.latLng);
        return;
      }
    }
    MapUtils.logDebug("PickupReservationBusinessImpl_GL", "drawNormalRoute err !");
  }

  @Override
  public void stop(Callback2 callback, IncomingSceneType sceneType) {
    super.stop(callback, sceneType);
    // Drops a switch that is still pending, so it cannot redraw routes after stop.
    normalOrderHandler.removeCallbacks(changeToNormalOrderRunnable);
  }

  @Override
  public void updateNavInfo() {
    if (mainMapView != null && startPoint != null) {
      // Uses the same 1800 split as `applyNavConfig`, so each phase keeps its own kind of route.
      if (contract.getOrderId() < 30 * 60) {
        if (mainMapView != null && startPoint != null && contract != null) {
          mainMapView.startRouteWithPoint(LocationUtils.fromDidiLocationFull(currentLocation), startPoint.latLng, contract.getBubbleInfo(), true);
        }
      } else {
        if (navRouteView != null && endPoint != null && startPoint != null) {
          navRouteView.requireRoute(startPoint.latLng, endPoint.latLng);
        } else {
          MapUtils.logDebug("PickupReservationBusinessImpl_GL", "end point is null !");
        }
      }
    }
  }

}
