/*
 * Holds the shared behaviour of the broadcast-order map scene, with subclasses supplying the
 * markers and the driver position. `start` takes the start point from the first route segment,
 * sets a fixed camera and disables rotate and tilt. It then registers the camera, gesture and
 * stability listeners, schedules a camera move through message 999, tracks abnormal points,
 * creates a `ZoomChangeTracker` and enters the scene recorder. `stop` undoes these steps. The
 * three listeners share the `mapStable`/`mapStableHandled`/`inBest*` fields to send at most one
 * `gd_map_view_sw` event, which records whether the end point was on screen.
 */
package com.didichuxing.map.maprouter.sdk.business.playorder;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import navview.MapGestureController;

import com.didi.common.map.MapVendor;
import com.didi.common.map.Projection;
import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.global.component.driveromega.element.MapElementsTracker;
import com.didi.map.global.component.driveromega.element.model.InnerCheckElement;
import com.didi.map.global.component.driveromega.element.model.SceneType;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.MapStableListener;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.maprouter.sdk.R;
import com.didichuxing.map.maprouter.sdk.business.base.BaseBusinessImpl;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.VisibleRegionUtils;
import app.check2.CheckElementBundle;
import linestyle.RouteLineStyles;
import app.search.LocationHelper;
import maplayer.MapLayerFlags;
import app.map.contract.OrderRouteCallback;
import app.traffic.model2.PassPointItem;
import app.dispatch.DriverRouteBusiness;
import app.mapnav2.RouteDelegate;
import scenestate.SceneStateRecorder;
import app.sharetrack2.EventTracker2;
import app.sharetrack2.ShareTrackApolloConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import map.listener.OnModelSelectedListener;

import mapmodel.MarginInfo;
import route.RoutePoint;

public abstract class OrderBusinessImpl extends BaseBusinessImpl {


  /**
   * Created at the end of each `start` and stopped and cleared in `stop`, so a stopped scene
   * leaves no gesture listener on the map.
   */
  private ZoomChangeTracker zoomTracker;

  public OrderBusinessImpl(IQuaroVanContract$IViewInternal view) {
    super(view);
  }

  @Override
  public RoutePoint getNavEndPoint() {
    return null;
  }

  @Override
  public void updateNavInfo() {
  }


  /**
   * 判断点信息是否合法
   */
  private boolean isValidRoutePoint(RoutePoint point) {
    // A missing point or missing coordinate counts as valid here. Only coordinates that are
    // present and fail the check are reported as abnormal.
    if (point == null) {
      return true;
    }
    LatLng pt = point.latLng;
    if (pt == null) {
      return true;
    }
    return LocationUtils.isValidCoordinate(pt.latitude, pt.longitude);
  }

  /**
   * 检测埋点
   */
  private void trackAbnormalPoints(NavListenerBase navListenerBase) {
    if (null == navListenerBase) {
      return;
    }
    // Tracking runs only when the config enables it, before either point is checked.
    if(!ShareTrackApolloConfig.INSTANCE.isShouldTrack()) {
      return;
    }

    boolean destValid = isValidRoutePoint(navListenerBase.getDestinationPoint());
    boolean originValid = isValidRoutePoint(navListenerBase.getOriginPoint());
    if (destValid && originValid) {
      MapUtils.logDebug("OrderBusinessImpl", "points all valid");
      return;
    }
    // Dest invalid with origin valid gives 1, dest valid (so the origin is invalid) gives 2, and
    // both invalid gives 3.
    int abnormalType = !destValid && originValid ? 1 : destValid ? 2 : 3;
    String event = "map_d_localnavi_abnormal_broad_order_point_sw";
    HashMap<String, Object> params = new HashMap<>();
    params.put("error", abnormalType);
    EventTracker2.INSTANCE.trackEvent(event, params, "BizTrace", true);
  }

  @Override
  public void onEtaReceived(int etaSeconds, int distanceMeters) {
    if (contract != null) {
      contract.onNavProgress(etaSeconds, distanceMeters);
    }
  }

  @Override
  public void updateRouteInfo(PassPointItem passPointItem) {
    if (null != startPoint && passPointItem != null && passPointItem.getRoute() != null) {
      updateNavView();
      MapUtils.logDebug("OrderBusinessImpl", "OrderBusiness new route");
      //稍后触发一次移动相机
      cameraHandler.removeMessages(999);
      Message msg = Message.obtain();
      msg.what = 999;
      cameraHandler.sendMessageDelayed(msg, 50);
    }
    if (passPointItem != null) {
      // Keeps recorder entry (6, 2) refreshed while a route item arrives, and resets 6 when the
      // item is null.
      SceneStateRecorder.getInstance().refresh(6, 2);
    } else {
      SceneStateRecorder.getInstance().reset(6);
    }
  }

  @Override
  protected void scheduleMoveCamera() {
    // With best view enabled, no camera move is scheduled from here.
    if (!MapDriverApolloConfig.isBestViewEnabled())
      super.scheduleMoveCamera();
  }

  @Override
  public void applyNavConfig(NavListenerBase navInfo) {
    if (mapConfig != null) {
      int layers = MapLayerFlags.CARMARKER | MapLayerFlags.CARNAME | MapLayerFlags.RECOMMENDRECTZONE | MapLayerFlags.RECOMMEND_POINT;
      // routeCallback is null when navInfo is not an OrderRouteCallback.
      OrderRouteCallback routeCallback = navInfo instanceof OrderRouteCallback ? (OrderRouteCallback) navInfo : null;
      if (routeCallback != null && routeCallback.isZoneShown()) {
          // Zone layers are added only when the callback says the zone is shown.
          layers = layers | MapLayerFlags.WHOLE_RECT_ZONE | MapLayerFlags.RECOMMENDPOINTZONE;
      }
      if (navInfo instanceof OrderRouteCallback) {
        // A hidden end point forces mode 0. Mode 1 replaces the whole layer set with three layers,
        // dropping the recommend point and any zone layers added above.
        int endMode = routeCallback.isEndPointHidden() ? 0 : routeCallback.getEndPointMode();
        MapUtils.logDebug("OrderBusinessImpl", " endpoint mode: " + endMode + " has end? " + (navInfo.getOriginPoint() != null));
        if (endMode == 1) {
          layers = MapLayerFlags.RECOMMENDRECTZONE
                  | MapLayerFlags.CARMARKER
                  | MapLayerFlags.CARNAME;
        }
      }
      mapConfig.configure(88, 99, 98, 98, 93, 85,
              layers, false, true, false);
      // This value also decides whether `scheduleMoveCamera` does anything.
      mapConfig.bestViewEnabled = MapDriverApolloConfig.isBestViewEnabled();

    }
  }

  @Override
  public void initComponents() {
    // The overlay and the route view are built on the same `mapConfig`, so later changes to its
    // layers apply to both.
    DriverRouteBusiness mapOverlay = new DriverRouteBusiness(quaroVanView, mapConfig);
    setMapOverlay(mapOverlay);
    RouteDelegate routeDelegate = new RouteDelegate(quaroVanView, mapConfig);
    setRouteView(routeDelegate);
  }

  @Override
  protected void onPostInit() {
    // `start` registers the bundle with `MapElementsTracker` only if it is non-null, and `stop`
    // clears it, so a scene restarted without `onPostInit` is not monitored.
    sceneType = SceneType.ORDER;
    sceneConfig = new CheckElementBundle(
            new ArrayList<InnerCheckElement>() {
              {
                //抢单(广播)
                add(InnerCheckElement.BroadcastOrderCar);
                add(InnerCheckElement.BroadcastOrderLine);
                add(InnerCheckElement.BroadcastOrderStartIcon);
                add(InnerCheckElement.BroadcastOrderEndIcon);
              }
            }, null, null, null);
  }

  @Override
  public void stop(Callback2 callback, IncomingSceneType sceneType) {
    MapUtils.logDebug("OrderBusinessImpl", "OrderBusiness --stop");

    //离开元素检测
    MapElementsTracker.INSTANCE.leaveScene(this.sceneType);
    sceneConfig = null;

    super.stop(callback, sceneType);
    if (map != null) {
      // These removals mirror the adds in `start`, so listeners do not pile up across start/stop
      // cycles.
      map.removeCameraChangeListener(cameraListener);
      map.removeGestureListener(mapStateListener);
    }
    if (cameraHelper != null) {
      cameraHelper.removeListener(gestureListener);
    }
    // Cancels a pending camera move so it cannot run on a stopped scene.
    if (cameraHandler != null && cameraHandler.hasMessages(999)) {
      cameraHandler.removeMessages(999);
    }

    if (null != zoomTracker) {
      zoomTracker.stopTracking();
      zoomTracker = null;
    }

  }

  /**
   * Called from `updateNavView` after the start marker and location are updated.
   */
  protected abstract void updateOrderMarkers();

  /**
   * Called from `onRouteCleared` and may receive null when the current location cannot be
   * converted.
   */
  protected abstract void updateDriverPosition(LatLng latLng);

  @Override
  public void updateNavView() {

    if (mapOverlay != null && contract != null) {
      // A null start point passes a null marker position to the overlay.
      mapOverlay.updateStartMarker(startPoint == null ? null : startPoint.latLng);
      // For a Japan context, the car icon is replaced by the driver drawable before the location
      // update.
      if (context != null && MapUtils.isJp(context)) {
        mapOverlay.setCarIcon(context.getResources().getDrawable(R.drawable.dnv_driver));
      }
      mapOverlay.updateLocation(currentLocation);
      updateOrderMarkers();
    }
  }

  @Override
  protected void registerMapSkinListeners() {
    super.registerMapSkinListeners();
  }

  @Override
  public void onRouteCleared() {
    if (navRouteView != null && startPoint != null) {
      // Resets the line styles and moves the driver to the current GPS position whenever the route
      // is cleared.
      GeoLocation currentGps = LocationUtils.fromDidiLocationFull(currentLocation);
      LatLng gpsLatLng = currentGps != null ? new LatLng(currentGps.latitude, currentGps.longitude) : null;
      navRouteView.setLineOptions(RouteLineStyles.getLineOptions(context, mapConfig), RouteLineStyles.getSecondLineOptions(context, mapConfig));
      updateDriverPosition(gpsLatLng);
    }
  }

  @Override
  public void start(NavListenerBase navInfo) {
    MapUtils.logDebug("OrderBusinessImpl", "OrderBusiness --start");
    // The first route segment becomes the start point before `super.start(navInfo)` runs. The cast
    // assumes the list holds `RoutePoint` items.
    if (navInfo != null && navInfo instanceof OrderRouteCallback) {
      List<?> pointList = navInfo.getRouteSegments();
      if (null != pointList && pointList.size() > 0) {
        RoutePoint point0 = (RoutePoint) pointList.get(0);
        RoutePoint start = new RoutePoint(point0.getLatLng(), point0.getName());
        startPoint = start;
      }
    }
    super.start(navInfo);
    // `orderInfo` is read after `super.start`, which runs first.
    EventTracker2.INSTANCE.setOrderInfo(orderInfo);
    if (map != null) {
      if (map.getCameraPosition() != null) {
        MapUtils.logDebug("OrderBusinessImpl", "before camera bearing: " + map.getCameraPosition().bearing + " tilt: " + map.getCameraPosition().tilt + " gesture:" + map.getCameraPosition().gesture);
      }
      //add listeners
      map.addCameraChangeListener(cameraListener);
      map.addGestureListener(mapStateListener);
      if (map.getUiSettings() != null) {
        // With rotate and tilt off, the camera keeps the bearing and tilt set here.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        MapUtils.logDebug("OrderBusinessImpl", "OrderBusinessImpl_GL gesture disable");
      }
      CameraUpdate.CameraUpdateParams param = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.CAMERA_POSITION);
      // The camera centres on the last known location, or on the current target when none exists.
      DIDILocation location = LocationHelper.getLastLocation(context);
      if (location != null) {
        param.target = new LatLng(location.getLatitude(), location.getLongitude());
        MapUtils.logDebug("TAG", "params loc: last");
      } else {
        param.target = map.getCameraPosition().target;
        MapUtils.logDebug("TAG", "params loc: target");
      }
      // DIDI-vendor maps use zoom 15 and other vendors use 13.3. Tilt is forced to 0.
      param.zoom = (map.getMapVendor() == MapVendor.DIDI ? 15 : 13.3f);
      param.tilt = 0;
      CameraUpdate cameraUpdate = new CameraUpdate(param);
      map.moveCamera(cameraUpdate);
      if (map.getCameraPosition() != null) {
        MapUtils.logDebug("OrderBusinessImpl", "after camera bearing: " + map.getCameraPosition().bearing + " tilt: " + map.getCameraPosition().tilt + " gesture:" + map.getCameraPosition().gesture);
      }
      MapUtils.logDebug("OrderBusinessImpl", "OrderBusinessImpl_GL map enter");
    }
    if (cameraHelper != null) {
      cameraHelper.addListener(gestureListener);
    }
    if (null != quaroVanView && null != quaroVanView.getMapSkin()
            && null != quaroVanView.getMapSkin().getTrafficLayer()) {
      quaroVanView.getMapSkin().getTrafficLayer().setLabelProvider(null);
    }
    // The first camera move runs 800 ms after start, replacing any pending one.
    cameraHandler.removeMessages(999);
    Message msg = Message.obtain();
    msg.what = 999;
    cameraHandler.sendMessageDelayed(msg, 800);

    // Any exception from tracking is logged, so it cannot abort `start`.
    try {
      trackAbnormalPoints(navInfo);
    } catch (Exception e) {
      MapUtils.logDebug("OrderBusinessImpl", "exception when track: " + e.getMessage());
    }

    // Uses the order id when `orderInfo` exists. The tracker attaches its own listener only when
    // its experiment toggle is on.
    zoomTracker = new ZoomChangeTracker(map, orderInfo != null ? orderInfo.getOrderId() : "");
    SceneStateRecorder.getInstance().enter(6, 2);
    if (sceneConfig != null) {
      MapElementsTracker.INSTANCE.addMonitoredScene(this.map, this.sceneType, sceneConfig, "");
    }
  }

  //最佳视野中
  private boolean mapStable = false;
  /**
   * Becomes true at the first stable event after a gesture. Until then `cameraListener` ignores
   * camera changes.
   */
  private boolean mapStableHandled = false;
  /**
   * Ensures that at most one `gd_map_view_sw` event is sent per instance.
   */
  private boolean inBestReported = false;
  /**
   * Set to 1 when the end point was inside the visible rect at the first stable check, and 0
   * otherwise.
   */
  private int inBestState = 0;

  /**
   * After the first stable check, each camera change tests whether the end point lies strictly
   * inside the visible rect. The first hit sends the event with the recorded `inBestState`.
   */
  OnModelSelectedListener cameraListener = new OnModelSelectedListener() {
    @Override
    public void onSelected(CameraPosition2 cameraPosition2) {
      if (!mapStableHandled) {
        return;
      }
      if (inBestReported) {
        return;
      }
      if (map == null || margin == null || context == null) {
        return;
      }
      Rect visibleRect = VisibleRegionUtils.getVisibleRect(context, map, margin);
      Projection projection = map.getProjection();
      if (projection != null && endPoint != null && navLog != null) {
        PointF mapPoint = projection.toScreenLocation(endPoint.latLng);
        if (mapPoint != null && mapPoint.x > visibleRect.left && mapPoint.x < visibleRect.right
                && mapPoint.y > visibleRect.top && mapPoint.y < visibleRect.bottom) {
          MapUtils.logDebug("OrderBusinessImpl", "终点在屏幕内,埋点：inbest=" + inBestState);
          inBestReported = true;
          Map<String, Object> param = new HashMap<>();
          param.put("inbest", inBestState);
          navLog.addParams(param).send("gd_map_view_sw");
        }
      }
    }
  };

  /**
   * Acts only on the first stable event after a gesture.
   */
  MapStableListener mapStateListener = new MapStableListener() {
    @Override
    public void onMapStable() {
      super.onMapStable();
      if (mapStableHandled) {
        return;
      }
      if (mapStable) {
        // Returning here leaves `mapStableHandled` false, so a later stable event tries again.
        if (map == null || margin == null || context == null) {
          return;
        }
        mapStableHandled = true;
        Rect visibleRect = VisibleRegionUtils.getVisibleRect(context, map, margin);
        Projection projection = map.getProjection();
        // If the projection or end point is missing, the check counts as handled and `inBestState`
        // stays 0.
        if (projection != null && endPoint != null) {
          PointF mapPoint = projection.toScreenLocation(endPoint.latLng);
          if (mapPoint != null && mapPoint.x > visibleRect.left && mapPoint.x < visibleRect.right
                  && mapPoint.y > visibleRect.top && mapPoint.y < visibleRect.bottom) {
            inBestState = 1;
            // With no log sender, `inBestState` is still recorded so `cameraListener` can report
            // it later.
            if (inBestReported || navLog == null) {
              return;
            }
            inBestReported = true;
            Map<String, Object> param = new HashMap<>();
            param.put("inbest", inBestState);
            navLog.addParams(param).send("gd_map_view_sw");
          } else {
            inBestState = 0;
          }
        }
      }
    }
  };

  /**
   * The start and end of a gesture both mark the map as stable-pending.
   */
  MapGestureController.Listener gestureListener = new MapGestureController.Listener() {
    @Override
    public void onGestureStart() {
      mapStable = true;
    }


    @Override
    public void onGestureEnd(boolean scrolled, boolean flung) {
      mapStable = true;
    }
  };

  /**
   * Message 999 is the only one handled. It moves the camera on the main thread.
   */
  private Handler cameraHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 999:
          moveCamera(false, false);
          break;
      }
    }
  };

  @Override
  public void applyMargin(MarginInfo margin) {
    super.applyMargin(margin);
    if (this.margin != null && map != null) {
      // Mirrors the margin stored by `super.applyMargin` into the map padding. It is skipped when
      // there is no margin or no map.
      map.setPadding(this.margin.left, this.margin.top, this.margin.right, this.margin.bottom);
    }
  }
}
