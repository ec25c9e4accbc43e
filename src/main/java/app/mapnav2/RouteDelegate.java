/*
 * Drives a map's route line. A RouteManager is created lazily on the first requireRoute and
 * receives the stored line options, night mode, carpool flag and call source before one route
 * calculation starts. The delegate registers itself as the manager's listener. ETA and new-route
 * events are passed to the external callback and written to the order session. zoomBack adds the
 * current polyline and traffic segments to the given overlays to decide whether the camera must be
 * refitted. Settings that arrive before the manager exists are kept in fields and applied when it
 * is created or starts calculating.
 */
package app.mapnav2;

import android.content.Context;

import mapcontract.LineController;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapBestViewUtil;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;
import com.didi.common.map.model.EdgePadding;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.VisibleRegionUtils;
import com.didichuxing.routesearchsdk.CallFrom;

import routeevent.RouteEventListener;

import java.util.ArrayList;
import java.util.List;

import map.route.RouteManager;

import mapconfig.MapLayerFlags;

import overlay.FenceOverlay;

import mapmodel.MarginInfo;

import session.MapSession;

import route.RoutePoint;

import app.traffic.model2.PassPointItem;

public class RouteDelegate implements LineController, RouteEventListener {

  private Context context;
  private CommonMap mapView;
  /**
   * Stays null until a requireRoute call finds a non-null routeConfig. destroyRoute sets it back
   * to null.
   */
  private RouteManager routeProcessor;

  protected OrderInfo orderInfo;
  protected MapSession mapVendor;
  private MapLineOptions startLineOptions;
  private MapLineOptions endLineOptions;
  /**
   * Holds the end point passed to the last requireRoute. updateRouteStartPoint reuses it as the
   * destination.
   */
  private LatLng startPoint;
  protected MapLayerFlags routeConfig;
  private RouteEventListener callback;

  private MarginInfo mapMargins; // 当前真实的上下左右四个padding

  private boolean carpool;
  private CallFrom callFrom;
  /**
   * Set after the first startCalculate and never cleared in this class. Later requireRoute calls
   * therefore only refresh startPoint and start no new calculation.
   */
  private boolean routeRequested = false;

  private boolean nightMode;

  public RouteDelegate(IQuaroVanContract$IViewInternal view, MapLayerFlags routeConfig) {
    this.context = view.getApplicationContext();
    this.mapView = view.getMapView().getMap();
    this.routeConfig = routeConfig;
  }

  @Override
  public void setOrderInfo(OrderInfo orderInfo, MapSession mapVendor) {
    this.orderInfo = orderInfo;
    this.mapVendor = mapVendor;
  }

  @Override public void changeNightMode(boolean enabled) {
    // Kept so that a manager created later starts in the same mode.
    this.nightMode = enabled;
    if (routeProcessor != null) {
      routeProcessor.setNightMode(enabled);
    }
  }

  @Override
  public void onEdaEtaUpdate(int code, int eta) {
    if (callback != null) {
      // The external callback is notified before the session's ETA is updated.
      callback.onEdaEtaUpdate(code, eta);
    }

    if (mapVendor != null) {
      mapVendor.setEta(eta);
    }
  }

  @Override
  public void onNewRoute(PassPointItem passPoint) {
    notifyRouteChanged(passPoint);

    if (callback != null) {
      callback.onNewRoute(passPoint);
    }
  }

  private void notifyRouteChanged(PassPointItem passPoint) {
    if (mapVendor != null) {
      // A null pass point sets the session's pass point id to "".
      mapVendor.setPassPointId(passPoint == null ? "" : passPoint.getRouteId());
    }
  }

  @Override
  public void setLineOptions(MapLineOptions startLineOptions, MapLineOptions endLineOptions) {
    this.startLineOptions = startLineOptions;
    this.endLineOptions = endLineOptions;
    // Options set before the manager exists are also applied when the route starts.
    if (routeProcessor != null) {
      routeProcessor.setMarkers(startLineOptions, endLineOptions);
    }
  }

  @Override
  public void setIsCarpoolOrder(boolean isCarpool) {
    this.carpool = isCarpool;
    if (routeProcessor != null) {
      routeProcessor.setCarpoolOrder(isCarpool);
    }
  }

  @Override
  public void destroyRoute() {
    if (routeProcessor != null) {
      routeProcessor.destroy();
      routeProcessor = null;
    }
  }

  @Override
  public void zoomBack(List<FenceOverlay> mapElements, boolean usePadding) {
    MapUtils.logDebug("RouteDelegate", "Route--zoomback");

    List<FenceOverlay> mapElementList = new ArrayList<>();
    // The merged list is used only for the visibility check. The fit itself uses the caller's
    // elements.
    mapElementList.addAll(mapElements);
    if (routeProcessor != null && routeProcessor.getLine() != null) {
      if (routeProcessor.getLine().getCurrentPolyline() != null
          && routeProcessor.getLine().getCurrentPolyline().getPoints() != null) {
        mapElementList.add(routeProcessor.getLine().getCurrentPolyline());
      }
      if (routeProcessor.getLine().getTrafficSegments() != null
          && routeProcessor.getLine().getTrafficSegments().size() > 0) {
        // 可视区域内的路线
        mapElementList.addAll(routeProcessor.getLine().getTrafficSegments());
      }
    }

    // Skips the fit only when padding is not forced, the car is visible within the margins, and
    // shouldZoom says no.
    if (!usePadding && VisibleRegionUtils.isCarInVisibleRect(mapElementList, context, mapView, mapMargins) && !VisibleRegionUtils.shouldZoom(context, mapView, mapElementList)) {
      MapUtils.logDebug("RouteDelegate", "not need zoom back1");
    }  else {
      MarginInfo padding = VisibleRegionUtils.getPadding(context);
      MapUtils.logDebug("RouteDelegate", "real zoomback : mapMargins = " + mapMargins);

      // Adds 30 to the top padding on every fit.
      padding.top += 30;

      if (routeProcessor != null) {
        // The manager gets the current margins before it zooms, so its fit accounts for them.
        routeProcessor.setPadding(mapMargins);
        routeProcessor.zoomToRoute(mapElements, padding);
      } else {
        // Without a manager, the caller's elements are fitted directly, animated when
        // routeConfig.animate is set. An empty list leaves the camera alone.
        if (mapElements != null && !mapElements.isEmpty() && mapView != null) {
          if (routeConfig != null && routeConfig.animate) {
            MapBestViewUtil.showBestView(mapView, true, mapElements, mapView.getPadding(), new EdgePadding(
                padding.left, padding.top, padding.right,
                padding.bottom), null);
          } else {
            MapBestViewUtil.showBestView(mapView, false, mapElements, mapView.getPadding(), new EdgePadding(
                padding.left, padding.top, padding.right,
                padding.bottom), null);
          }
        }
      }
    }
  }

  @Override public void onNewMargin(MarginInfo margin) {
    MapUtils.logDebug("RouteDelegate", "onNewMargin = " + margin);
    this.mapMargins = margin;
  }

  @Override
  public void updateRouteStartPoint(DIDILocation driver, List<RoutePoint> routePoints) {
    // Does nothing without a manager and a driver location. Whether routePoints is present decides
    // which requireRoute overload is used.
    if (routeProcessor != null && driver != null) {
      LatLng driverPosition = new LatLng(driver.getLatitude(), driver.getLongitude());
      MapUtils.logDebug("RouteDelegate", "updateRouteStartPoint:%s", driverPosition.toString());
      if (routePoints != null) {
        requireRoute(driverPosition, startPoint, routePoints);
      } else {
        requireRoute(driverPosition, startPoint);
      }
      // The manager's start point moves to the driver even when no new calculation starts.
      routeProcessor.setStartPoint(driverPosition);
    }
  }

  @Override public void requireRoute(LatLng routeStartPoint, LatLng routeEndPoint) {
    MapUtils.logDebug("RouteDelegate", "require Route!");
    // Creation needs a config. Auto refresh is turned off, so recalculation happens only through
    // this class.
    if (routeProcessor == null && routeConfig != null) {
      routeProcessor = new RouteManager(context, mapView);
      routeProcessor.setNightMode(nightMode);
      routeProcessor.setOrder(routeConfig, orderInfo, mapVendor);
      routeProcessor.setListener(this);
      routeProcessor.setAutoRefresh(false);
    }
    this.startPoint = routeEndPoint;
    // Both ends must be non-null before any calculation starts.
    if (routeStartPoint != null && routeEndPoint != null) {
      if (!routeRequested) {
        if (routeProcessor != null) {
          routeProcessor.setMarkers(startLineOptions, endLineOptions);
          routeProcessor.setCallFrom(callFrom);
          routeProcessor.setCarpoolOrder(carpool);
          routeProcessor.startCalculate(routeStartPoint, routeEndPoint, null);
          routeRequested = true;
          MapUtils.logDebug("RouteDelegate", "require Route start!");
        }
      }
    }
  }

  @Override public void requireRoute(LatLng routeStartPoint, LatLng routeEndPoint, List<RoutePoint> routePoints) {
    MapUtils.logDebug("RouteDelegate", "require Route!");
    if (routeProcessor == null && routeConfig != null) {
      routeProcessor = new RouteManager(context, mapView);
      routeProcessor.setNightMode(nightMode);
      routeProcessor.setOrder(routeConfig, orderInfo, mapVendor);
      routeProcessor.setListener(this);
      routeProcessor.setAutoRefresh(false);
    }
    this.startPoint = routeEndPoint;
    if (routeStartPoint != null && routeEndPoint != null) {
      if (!routeRequested) {
        if (routeProcessor != null) {
          routeProcessor.setMarkers(startLineOptions, endLineOptions);
          routeProcessor.setCallFrom(callFrom);
          routeProcessor.setCarpoolOrder(carpool);
          // Same flow as the two-point overload, but the route points are passed to the
          // calculation.
          routeProcessor.startCalculate(routeStartPoint, routeEndPoint, routePoints);
          routeRequested = true;
          MapUtils.logDebug("RouteDelegate", "require Route start!");
        }
      }
    }
  }

  @Override
  public void setRouteListener(RouteEventListener callback) {
    this.callback = callback;
  }
}
