/*
 * Sets up the map for a quick pickup order, then later switches it to the normal-order layers.
 * When both `navInfo` and `mapConfig` are present, `applyNavConfig` configures the map and posts a
 * main-thread runnable with a delay of `getOrderId()` seconds. When that runnable fires, it resets
 * the layer flags, sets `normalOrderSwitched` and schedules a camera move. `stop` cancels the
 * runnable if it has not run yet.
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

public class PickupQuickBusinessImpl_GL extends PickupBusinessImpl_GL {
  public PickupQuickBusinessImpl_GL(IQuaroVanContract$IViewInternal view) {
    super(view);
    MapUtils.logDebug("PickupQuickBusinessImpl_GL", "new PickupQuickBusinessImpl_GL");
  }

  /**
   * Runs on the main looper, so the switch runnable touches map state on the UI thread.
   */
  private Handler normalOrderHandler = new Handler(Looper.getMainLooper()) {
  };
  private boolean normalOrderSwitched = false;


  @Override
  public void applyNavConfig(NavListenerBase navInfo) {
    if (navInfo != null) {
    if (mapConfig != null) {
      mapConfig.configure(85, 99, 95, 98, 93, 88,
              MapLayerFlags.CARNAME | MapLayerFlags.CARMARKER | MapLayerFlags.RECOMMENDRECTZONE,
              true, false, !MapUtils.isJp(context));
      // The delay is `getOrderId()` taken as seconds, so a value of 120 posts the switch 120000 ms
      // later. Nothing is posted when `mapConfig` is null.
      normalOrderHandler.postDelayed(changeToNormalOrderRunnable, navInfo.getOrderId() * 1000L);
    }
    }

  }

  private Runnable changeToNormalOrderRunnable = new Runnable() {
    @Override
    public void run() {
      // Without a main map view or a start point the switch does nothing, and it is not retried.
      if (mainMapView != null && startPoint != null) {

        if (mapConfig != null) {
          mapConfig.layerFlags = MapLayerFlags.CARNAME | MapLayerFlags.CARMARKER | MapLayerFlags.RECOMMENDRECTZONE;
        }
        normalOrderSwitched = true;
        scheduleMoveCamera();
        MapUtils.logDebug("PickupQuickBusinessImpl_GL", "change2NormalOrderRunnable");
      }
    }
  };


  @Override
  public void stop(Callback2 callback, IncomingSceneType sceneType) {
    super.stop(callback, sceneType);
    // Runs after `super.stop`, so a switch that is still pending cannot change the map once the
    // scene has stopped.
    normalOrderHandler.removeCallbacks(changeToNormalOrderRunnable);

  }
}
