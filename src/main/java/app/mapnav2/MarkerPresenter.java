/*
 * Controls a trip map's markers: the car, start (aboard), destination, passengers, pass points,
 * temporary markers and cached markers. Most drawing is forwarded to a MarkerManager created in
 * the constructor. Callers push in the state that camera fitting needs: the car marker, current
 * location, map margins and order session. zoomBack gathers the overlays selected by routeConfig's
 * layer flags through getZoomElements. It then either leaves the camera as it is or fits it to
 * those overlays, with padding adjusted by region and vendor. Hidden copies of passenger secondary
 * markers are cached by id for fitting, and clearAll removes them from the map.
 */
package app.mapnav2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import mapcontract.LayerController;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapBestViewUtil;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;
import com.didi.common.map.util.DLog;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.util.BitmapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.VisibleRegionUtils;
import com.didichuxing.nightmode.sdk.NightModeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mapconfig.MapLayerFlags;

import overlay.FenceOverlay;

import session.MapSession;

import nav.marker.MarkerManager;
import nav.marker.PassengerMarkerSet;

import geo.PositionHelper;

import mapmodel.MarginInfo;
import mapmodel.PointGroup;

import passenger.Passenger;

import route.EndPoint;

public class MarkerPresenter implements LayerController {

  protected Context context;
  protected CommonMap map;
  protected IQuaroVanContract$IViewInternal view;
  protected OrderInfo orderInfo;
  /**
   * The session's vendor name decides whether zoomBack applies the left-padding correction.
   */
  protected MapSession mapVendor;
  /**
   * Supplies the layer flags, z-indexes, domestic and overseas temp styles, and the animate
   * switch. Several methods dereference it without checking for null.
   */
  protected MapLayerFlags routeConfig;
  protected MarkerManager renderer;
  /**
   * The car marker passed to setCarMarker. It stays null until then, and while null it is left out
   * of zoom fitting and icon updates.
   */
  protected Marker cameraMarker;
  protected boolean carpoolEnabled = false;
  /**
   * Stays null until the first hidden copy is created. clearAll sets it back to null, so the next
   * copy recreates the map.
   */
  protected HashMap<String, Marker> markerCache;
  /**
   * Needed for creating and positioning hidden copies. While it is null, getOrCreateMarker returns
   * null and no copies are added to the fitting list.
   */
  protected LatLng location;
  /** The car icon a scene set, used instead of the default one; null until set. */
  protected Drawable carIcon;
  protected MarginInfo mapMargins; // 当前真实的上下左右四个padding

  /**
   * Starts at the sentinel -999 and is compared with the requested resource id. An equal id
   * returns before any resource is loaded.
   */
  private int lastStartIcon = -999;
  private int lastEndIcon = -999;

  public MarkerPresenter(IQuaroVanContract$IViewInternal view, MapLayerFlags routeConfig) {
    this.context = view.getApplicationContext();
    this.map = view.getMapView().getMap();
    this.view = view;
    this.routeConfig = routeConfig;
    // The renderer is created here and never reassigned in this class.
    renderer = new MarkerManager(map, context);
  }

  /**
   * Returns a hidden copy of the bubble marker, placed at a position adjusted against the current
   * location. Each marker id gets its own cached copy, created the first time that id is seen.
   */
  private Marker getOrCreateMarker(Marker passengerMarker) {
    //缓存标注，已缓存时只更新位置
    if (passengerMarker == null) {
      return null;
    }

    // With no map or location there is nothing to add the copy to or adjust against, so the caller
    // simply skips it.
    if (map == null || location == null) {
      return null;
    }

    Marker marker = null;
    if (markerCache != null) {
      marker = markerCache.get(passengerMarker.getId());
      if (marker != null) {
        // The cached copy's position is recomputed on each call, so it follows the source marker
        // and the latest location.
        marker.setPosition(PositionHelper.adjust(passengerMarker.getPosition(), location));
        return marker;
      }
    }

    MarkerOptions2 options = new MarkerOptions2();
    // The copy stays invisible, so it only widens the fitted region and never shows on screen.
    options.visible(false);
    options.icon(passengerMarker.getIcon());
    options.position(PositionHelper.adjust(passengerMarker.getPosition(), location));
    marker = map.addMarker(options);
    if (markerCache == null) {
      markerCache = new HashMap<>();
    }
    // Keyed by the source marker's id, so a source with the same id reuses one copy.
    markerCache.put(passengerMarker.getId(), marker);

    return marker;
  }

  @Override
  public void setPassPoints(@NonNull EndPoint endpoint) {
    if (renderer != null) {
      // Pass points are drawn at routeConfig.passPointZIndex.
      renderer.setPassPoints(endpoint, routeConfig.passPointZIndex);
    }
  }

  /** Draws the group's points as the route's via markers; a null or empty group clears them. */
  public void updateViaMarkers(PointGroup group) {
    EndPoint via = new EndPoint();
    via.points = group == null ? null : group.points;
    setPassPoints(via);
  }

  /** Fits the best view again to the layers the route config now names. */
  public void refresh() {
    // Runs without animation and not as a tracking update. It can therefore be skipped when the
    // car is already visible, and it adds only the first general marker and the hidden passenger
    // copies.
    zoomBack(false, false);
  }

  /** Sets the car's icon, on the car marker already drawn and on the ones drawn later. */
  public void setCarIcon(Drawable icon) {
    if (icon == null) {
      return;
    }
    carIcon = icon;
    if (cameraMarker != null) {
      // Scaled for the density as the car marker's first icon is.
      cameraMarker.setIcon(context, BitmapDescriptorFactory.fromBitmap(
          BitmapUtils.scaleForDensity(context, ((BitmapDrawable) icon).getBitmap())));
    }
  }

  @Override
  public void clearAll() {
    // Temporary and cached markers are cleared first, then the renderer's markers, then the hidden
    // copies this class created.
    clearTempMarkers();

    if (this.renderer != null) {
      this.renderer.removeAllMarkers();
    }
    if (markerCache != null) {
      for (Map.Entry<String, Marker> entry : markerCache.entrySet()) {
        if (map != null) {
          map.remove(entry.getValue());
        }
      }
      markerCache.clear();
      // The map is dropped rather than kept empty, so getOrCreateMarker lazily creates a new one.
      markerCache = null;
    }
  }

  @Override public void setOrderInfo(OrderInfo orderInfo, MapSession mapVendor) {
    this.orderInfo = orderInfo;
    this.mapVendor = mapVendor;
  }

  @Override public void changeNightMode(boolean enabled) {
    // The night mode switch reaches the renderer only when HawaiiRevisionHelper reports
    // isRevision.
    if (renderer != null && HawaiiRevisionHelper.getInstance().isRevision()) {
      renderer.setNightMode(enabled);
    }
  }

  @Override public View applyDestNightMode(View nightModeView, NightModeState nighModeState) {
    // Returns null when there is no renderer, and otherwise whatever the renderer returns.
    return renderer != null ? renderer.applyDestNightMode(nightModeView, nighModeState) : null;
  }

  @Override public View applyAboardNightMode(View nightModeView, NightModeState nighModeState) {
    return renderer != null ? renderer.applyAboardNightMode(nightModeView, nighModeState) : null;
  }

  @Override
  public void zoomBack(boolean needAnim, boolean isTrackingUpdate) {
    // The tracking flag is passed on as the update argument. Passing false for xpaSdk leaves info
    // window markers out of the fitting list.
    List<FenceOverlay> fenceOverlays = getZoomElements(isTrackingUpdate, false);
    if (fenceOverlays != null && fenceOverlays.size() > 0) {
      // The camera stays still only when no animation was asked for, the car is inside the visible
      // rect given the margins, and shouldZoom says no.
      if (!needAnim && VisibleRegionUtils.isCarInVisibleRect(fenceOverlays, this.context, this.map,this.mapMargins) && !VisibleRegionUtils.shouldZoom(this.context, this.map,
          fenceOverlays)) {
        MapUtils.logDebug("Marker", "not need zoom back1");
      } else {
        // Starts from the base padding for this context. The branches below add to it.
        MarginInfo padding = VisibleRegionUtils.getPadding(context);

        // When isHk holds, all four margins are added. For example, a base top of 50 with a top
        // margin of 200 gives 250.
        if (MapUtils.isHk(context) && mapMargins != null) {
          padding.left += mapMargins.left;
          padding.right += mapMargins.right;
          padding.top += mapMargins.top;
          padding.bottom += mapMargins.bottom;
        }

        // Google地图下按左右边距差调整左边距
        if (this.mapVendor != null && this.mapVendor.getVendorName().equalsIgnoreCase(
            MapVendor.GOOGLE.toString()) && !MapUtils.isJp(context)) {
          // Shifts the left padding by the margin difference. For example, a left of 40 with
          // margins left=20 and right=100 becomes 40 + 80 = 120. This needs both margins and a car
          // marker.
          if (mapMargins != null && this.cameraMarker != null) {
            int left = padding.left;
            left += (mapMargins.right - mapMargins.left);
            padding.left = left;
          }
        }

        // A single marker gets a zoom to level 12 centered on it, always animated, using the map's
        // current padding. The padding computed above is not used in this branch.
        if (fenceOverlays.size() == 1) {
          FenceOverlay mapElement = fenceOverlays.get(0);
          if (mapElement instanceof Marker) {
            Marker marker = (Marker) mapElement;
            if (map != null && marker != null && marker.getPosition() != null) {
              MapBestViewUtil.zoomTo(map, true, 12.0F,
                  marker.getPosition(), map.getPadding(), null);
              return;
            }
          }
        }

        if (this.map != null) {
          // Whether the fit is animated comes from routeConfig.animate. A null config means no
          // animation.
          if (this.routeConfig != null && this.routeConfig.animate) {
            MapBestViewUtil.showBestView(this.map, true, fenceOverlays, this.map.getPadding(),
                new EdgePadding(padding.left, padding.top, padding.right, padding.bottom), null);
          } else {
            MapBestViewUtil.showBestView(this.map, false, fenceOverlays, this.map.getPadding(),
                new EdgePadding(padding.left, padding.top, padding.right, padding.bottom), null);
          }
        }
      }
    } else {
      MapUtils.logDebug("Marker", "not need zoom back2");
    }
  }

  @Override
  public void setCameraMode(CameraMode cameraMode) {
    if (renderer != null && HawaiiRevisionHelper.getInstance().isRevision()) {
      renderer.setCameraMode(cameraMode);
    }
  }

  /**
   * Returns routeConfig.layerFlags. The config must be non-null, and getZoomElements checks this
   * before calling.
   */
  public int getNavFlags(boolean mainThread) {
    int flags;
    flags = routeConfig.layerFlags;
    return flags;
  }

  /**
   * Always returns a list, empty when there is no config. Elements are added in this order: car,
   * aboard, destination, passengers, general markers, pass points. Each group is added only when
   * all bits of its flag are set. For example, FLAG_CAR|FLAG_DEST yields the car marker and the
   * destination marker.
   */
  @Override public List<FenceOverlay> getZoomElements(boolean update, boolean xpaSdk) {
    List<FenceOverlay> mapElements = new ArrayList<>();
    if (routeConfig == null) {
      return mapElements;
    }
    int bitmap = getNavFlags(update);
    // 可视区域内的marker

    if ((bitmap & MapLayerFlags.FLAG_CAR) == MapLayerFlags.FLAG_CAR) {
      // 车
      if (cameraMarker != null) {
        mapElements.add(cameraMarker);
      }
    }
    if ((bitmap & MapLayerFlags.FLAG_ABOARD) == MapLayerFlags.FLAG_ABOARD && renderer.getAboardMarker() != null) {
      // 登车点
      mapElements.add(renderer.getAboardMarker());
      // With xpaSdk set, the info window's own marker is added as well, so the window is also kept
      // in view.
      if (xpaSdk && renderer.getAboardMarker().getInfoWindow() != null && renderer.getAboardMarker().getInfoWindow().getMarker() != null) {
        mapElements.add(renderer.getAboardMarker().getInfoWindow().getMarker());
      }
    }
    if ((bitmap & MapLayerFlags.FLAG_DEST) == MapLayerFlags.FLAG_DEST && renderer.getDestMarker() != null) {
      // 目的地
      mapElements.add(renderer.getDestMarker());
      if (xpaSdk && renderer.getDestMarker().getInfoWindow() != null && renderer.getDestMarker().getInfoWindow().getMarker() != null) {
        mapElements.add(renderer.getDestMarker().getInfoWindow().getMarker());
      }
    }
    if ((bitmap & MapLayerFlags.FLAG_PASSENGER) == MapLayerFlags.FLAG_PASSENGER) {
      // 乘客
      List<PassengerMarkerSet> passengerMarkers = renderer.getPassengerItems();
      if (passengerMarkers != null && passengerMarkers.size() > 0) {
        for (PassengerMarkerSet passengerMarker : passengerMarkers) {
          // A passenger set is used only when its primary marker exists. Its secondary marker
          // alone is never added.
          if (passengerMarker != null && passengerMarker.primaryMarker != null) {
            if (passengerMarker.primaryMarker != null) {
              mapElements.add(passengerMarker.primaryMarker);
            }
            if (passengerMarker.secondaryMarker != null) {
              mapElements.add(passengerMarker.secondaryMarker);
            }
            // Outside tracking updates, this adds a hidden copy of the secondary marker to the map
            // as a side effect of collecting elements.
            if (!update && passengerMarker.secondaryMarker != null) {
              Marker destInfoWindow = getOrCreateMarker(passengerMarker.secondaryMarker);
              if (destInfoWindow != null) {
                mapElements.add(destInfoWindow);
              }
            }
          }
        }
      }
    }
    if ((bitmap & MapLayerFlags.FLAG_MARKERS) == MapLayerFlags.FLAG_MARKERS && renderer.getAllMarkers() != null && !renderer.getAllMarkers().isEmpty()) {
      // A tracking update fits every general marker. Otherwise only the first one in the
      // renderer's list is fitted.
      if (update) {
        if (renderer.getAllMarkers() != null) {
          mapElements.addAll(renderer.getAllMarkers());
        }
      } else {
        if (renderer.getAllMarkers() != null && renderer.getAllMarkers().size() > 0) {
          mapElements.add((FenceOverlay) renderer.getAllMarkers().get(0));
        }
      }
    }
    // 途径点
    if ((bitmap & MapLayerFlags.FLAG_PASS_POINTS) == MapLayerFlags.FLAG_PASS_POINTS && renderer.getPassPointMarkers() != null && !renderer.getPassPointMarkers().isEmpty() && renderer.getPassPointMarkers() != null) {
      // Pass point markers are added only when the list is non-empty.
      mapElements.addAll(renderer.getPassPointMarkers());
    }
    return mapElements;
  }

  /**
   * Applies the stored car icon if one was set before, so setCarIcon and setCarMarker may be
   * called in either order.
   */
  @Override public void setCarMarker(Marker cameraLogicMarker) {
    this.cameraMarker = cameraLogicMarker;
    if (carIcon != null && cameraLogicMarker != null) {
      cameraLogicMarker.setIcon(context, BitmapDescriptorFactory.fromBitmap(
          BitmapUtils.scaleForDensity(context, ((BitmapDrawable) carIcon).getBitmap())));
    }
  }

  @Override public void setLocation(LatLng location) {
    this.location = location;
  }

  /**
   * The margins feed both the visibility check and the HK and vendor padding adjustments in
   * zoomBack.
   */
  @Override public void onNewMargin(MarginInfo margin) {
    this.mapMargins = margin;
  }

  @Override public void updateStartMarkerIcon(@DrawableRes int resId) {
    try {
      if (lastStartIcon == resId) {
        return;
      }
      // Throws for an unknown resource id. The cast below throws for any drawable that is not a
      // BitmapDrawable. Both exceptions are caught, logged and dropped, and the icon is left
      // unchanged.
      Drawable dr = context.getResources().getDrawable(resId);
      if (renderer != null && dr != null) {
        renderer.setAboardIcon(((BitmapDrawable) dr).getBitmap());
      }
    } catch (Exception e) {
      DLog.d("Marker", "UBAnim updateStartMarkerIcon: exception: " + e.getMessage());
    }
  }

  @Override public void updateEndMarkerIcon(@DrawableRes int resId) {
    try {
      // Uses the same sentinel check and error handling as updateStartMarkerIcon, applied to the
      // destination icon.
      if (lastEndIcon == resId) {
        return;
      }

      Drawable dr = context.getResources().getDrawable(resId);
      if (renderer != null && dr != null) {
        renderer.setDestIcon(((BitmapDrawable) dr).getBitmap());
      }
    } catch (Exception e) {
      DLog.d("Marker", "UBAnim updateEndMarkerIcon: exception: " + e.getMessage());
    }
  }

  @Override public void clearTempMarkers() {
    if (renderer != null) {
      // Clears cached markers with no isRevision check, unlike clearCachedMarkers below.
      renderer.removeTempMarker();
      renderer.clearCachedMarkers();
    }
  }

  @Override public void updateEndMarker(LatLng endPoint) {
    // Needs a renderer, a config and a point. The marker is drawn at routeConfig.endZIndex.
    if (renderer != null && routeConfig != null && endPoint != null) {
      MapUtils.logDebug("Marker", "updateEndMarker:%s", endPoint.toString());
      renderer.addEndMarker(LocationUtils.fromLatLng(endPoint),
          routeConfig.endZIndex);
    }
  }


  @Override public void addPassenger(Passenger passenger) {
    if (renderer != null) {
      renderer.addPassengerItem(passenger);
    }
  }

  @Override
  public void updateStartMarker(LatLng startPoint) {
    // Same as the end marker, but at routeConfig.startZIndex.
    if (renderer != null && routeConfig != null && startPoint != null) {
      MapUtils.logDebug("Marker", "updateStartMarker:%s", startPoint.toString());
      renderer.addStartMarker(LocationUtils.fromLatLng(startPoint),
          routeConfig.startZIndex);
    }
  }

  @Override
  public void clearAboardMarker() {
    if (renderer != null) {
      renderer.clearAboardMarker();
    }
  }

  @Override
  public void onZoomChanged(double zoom) {
    if (renderer != null && HawaiiRevisionHelper.getInstance().isRevision()) {
      renderer.onZoomChanged(zoom);
    }
  }

  @Override
  public void setAboardIcon(Drawable arrowDrawable) {
    if (renderer != null && arrowDrawable != null) {
      renderer.setAboardIcon(((BitmapDrawable) arrowDrawable).getBitmap());
    }
  }

  @Override
  public void addTempMarker(int style, LatLng endPoint, boolean isOverseas) {
    if (renderer != null) {
      // The style is picked from routeConfig by region: overseasStyle when isOverseas is true,
      // otherwise domesticStyle.
      renderer.addTempMarker(style,
          endPoint, isOverseas ? routeConfig.overseasStyle : routeConfig.domesticStyle);
    }
  }

  @Override
  public void clearCachedMarkers() {
    if (renderer != null && HawaiiRevisionHelper.getInstance().isRevision()) {
      renderer.clearCachedMarkers();
    }
  }

  @Override
  public void addCachedMarker(long optId, int style, LatLng endPoint, boolean isOverseas) {
    // Runs only when isRevision holds. The style is picked the same way as in addTempMarker.
    if (renderer != null && HawaiiRevisionHelper.getInstance().isRevision()) {
      renderer.addCachedMarker(optId, style,
          endPoint, isOverseas,
          isOverseas ? routeConfig.overseasStyle : routeConfig.domesticStyle);
    }
  }

  @Override
  public void removeTempMarker() {
    if (renderer != null) {
      renderer.removeTempMarker();
    }
  }

  @Override
  public void showAboardStreetView(String id) {
    if (renderer != null) {
      renderer.showAboardStreetView(id);
    }
  }

  @Override
  public void setCarpoolEnabled(boolean open) {
    this.carpoolEnabled = open;
  }
}
