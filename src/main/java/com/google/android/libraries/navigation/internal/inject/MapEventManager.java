package com.google.android.libraries.navigation.internal.inject;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.add.MapStartupTracker;
import com.google.android.libraries.navigation.internal.api.Toolbar;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.ThreadChecker;
import com.google.android.libraries.navigation.internal.overlay3.InfoContentTag;
import com.google.android.libraries.navigation.internal.flags.PickFlags;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.listeners.LatLngListener;
import com.google.android.libraries.navigation.internal.listeners.LongPressListener;
import com.google.android.libraries.navigation.internal.listeners.PoiListener;
import com.google.android.libraries.navigation.internal.render2.MapController;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Maintains top-level map event listener and routing dispatches through to Phoenix. */
public final class MapEventManager {
  private final ThreadChecker uiThreadChecker;
  private final Toolbar toolbar;
  private final OverlayRendererManager overlayRendererManager;
  @Nullable private final HawaiiYawHandler conversionUtils;
  @Nullable private MapController phoenixMap;
  private final OverlaySelector pickHandler;
  @Nullable private LatLngListener latLngListener;
  @Nullable private LongPressListener longPressListener;
  @Nullable private PoiListener poiListener;
  /**
   * Holds one set per key. Picking refreshes only while at least one set is non-empty.
   */
  private final Map<String, Set<InfoContentTag>> featureSetsByKey;

  public MapEventManager(
      @NonNull OverlayRendererManager overlayRendererManager,
      @NonNull Toolbar toolbar,
      @NonNull MapStartupTracker usageLog) {
    this(overlayRendererManager, toolbar, ThreadChecker.INSTANCE, HawaiiYawHandler.INSTANCE, usageLog);
  }

  @VisibleForTesting
  private MapEventManager(
      @NonNull OverlayRendererManager overlayRendererManager,
      @NonNull Toolbar toolbar,
      @NonNull ThreadChecker uiThreadChecker,
      @NonNull HawaiiYawHandler conversionUtils,
      @NonNull MapStartupTracker usageLog) {
    this.overlayRendererManager =
        Preconditions.checkNotNull(
            overlayRendererManager, "MapEventManagerPhoenix.overlayRendererManagerPhoenix");
    this.toolbar = Preconditions.checkNotNull(toolbar, "MapToolbar");
    this.uiThreadChecker =
        Preconditions.checkNotNull(uiThreadChecker, "MapEventManagerPhoenix.uiThreadChecker");
    this.conversionUtils = Preconditions.checkNotNull(conversionUtils, "conversionUtils");
    Preconditions.checkNotNull(usageLog, "MapEventManagerPhoenix.usageLog");
    // Created once and reused by every later attach.
    pickHandler = new OverlaySelector(overlayRendererManager);
    latLngListener = null;
    longPressListener = null;
    featureSetsByKey = new HashMap<>();
  }

  /**
   * Attaches the event manager to a map target.
   *
   * @param controller target maintaining state for the Phoenix render cycle
   */
  public final void attach(@NonNull MapController controller) {
    uiThreadChecker.checkUiThread();
    phoenixMap = Preconditions.checkNotNull(controller, "MapEventManagerPhoenix.phoenixGoogleMap");
    // Each attach adds a new SingleTapPickListener. Calling it again without ensureMapController
    // adds another one.
    controller.setLayerOrder(OverlaySelector.priorityThresholds);
    controller.setMarkerPicker(pickHandler);
    controller.addCameraListener(new SingleTapPickListener(this));
  }

  /**
   * Passes null to setMarkerPicker and addCameraListener and drops the controller. Does nothing
   * when not attached.
   */
  public final void ensureMapController() {
    uiThreadChecker.checkUiThread();
    if (phoenixMap == null) {
      return;
    }
    phoenixMap.setMarkerPicker(null);
    phoenixMap.addCameraListener(null);
    phoenixMap = null;
  }

  /**
   * Sets associated features for pick-testing.
   *
   * @param key string key for associating a feature instance
   * @param featureSet set of feature data tags
   */
  public final void setFeatureSet(
      @NonNull String key, @NonNull Set<InfoContentTag> featureSet) {
    uiThreadChecker.checkUiThread();
    // A second put with the same key replaces the earlier set.
    featureSetsByKey.put(key, featureSet);

    boolean hasFeatures = false;
    // Checks all keys, so an empty set under one key does not turn off refreshing while another
    // key has features.
    for (Set<InfoContentTag> set : featureSetsByKey.values()) {
      hasFeatures |= !set.isEmpty();
    }
    pickHandler.setRefreshing(hasFeatures);
  }

  /**
   * Sets a listener for OnLatLngMap events.
   *
   * @param listener listener to set for OnLatLngMap or null to disable
   */
  public final void setTapListener(@Nullable LatLngListener listener) {
    uiThreadChecker.checkUiThread();
    this.latLngListener = listener;
  }

  /**
   * Sets a listener for OnLongPress events.
   *
   * @param listener listener to set for OnLongPress or null to disable
   */
  public final void setLongPressListener(@Nullable LongPressListener listener) {
    uiThreadChecker.checkUiThread();
    this.longPressListener = listener;
  }

  /**
   * Sets a listener for POI events.
   *
   * @param listener listener to set for POI or null to disable
   */
  public final void setPoiListener(@Nullable PoiListener listener) {
    uiThreadChecker.checkUiThread();
    // POI rendering is enabled only while a listener is set.
    pickHandler.setRenderingEnabled(listener != null);
    this.poiListener = listener;
  }

  /** Checks for the UI thread and updates the toolbar. */
  public final void finishUiWork() {
    uiThreadChecker.checkUiThread();
    toolbar.update();
  }

  /**
   * Notifies tap events to listener.
   *
   * @param point local coordinate of trigger
   */
  final void notifyTap(@NonNull IntPoint3 point) {
    uiThreadChecker.checkUiThread();
    Preconditions.checkNotNull(point, "point");
    // Conversion happens before beginUiWork. A failure here skips the toolbar update.
    LatLng latLng = HawaiiYawHandler.toLatLng(point.getLatLng());
    overlayRendererManager.beginUiWork();
    try {
      // A local copy keeps the null check and the call on the same listener.
      @Nullable LatLngListener listener = latLngListener;
      if (listener != null) {
        try {
          listener.onTap(latLng);
        } catch (RemoteException e) {
          // RemoteException from the listener is rethrown unchecked. The finally block still
          // updates the toolbar.
          throw new RuntimeRemoteException(e);
        }
      }
    } finally {
      toolbar.update();
    }
  }

  /**
   * Notifies long press events to listener.
   *
   * @param point local coordinate of trigger
   */
  final void notifyLongPress(@NonNull IntPoint3 point) {
    uiThreadChecker.checkUiThread();
    Preconditions.checkNotNull(point, "point");
    // Unlike tap and POI dispatch, this path never updates the toolbar.
    LongPressListener listener = longPressListener;
    if (listener == null) {
      return;
    }

    try {
      listener.onLongPress(HawaiiYawHandler.toLatLng(point.getLatLng()));
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * Dispatches POI events to listener.
   *
   * @param spec the diff spec from the pick event
   * @param pickLocation the picked event location
   */
  public final void notifyPoiSelected(@NonNull LayoutSpec spec, @NonNull IntPoint3 pickLocation) {
    uiThreadChecker.checkUiThread();
    try {
      // The early returns still pass through finally, so the toolbar updates even with no listener
      // or no POI.
      if (poiListener == null) {
        return;
      }

      PointOfInterest poi = HawaiiYawHandler.toPointOfInterest(spec, pickLocation);
      // A null result means the pick did not resolve to a POI, and the listener is not called.
      if (poi == null) {
        return;
      }
      try {
        poiListener.onPoiClick(poi);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    } finally {
      toolbar.update();
    }
  }

  /** Initializes the pick flags unless that has already happened. */
  public static void ensureInitialized() {
    // Called after every tap and pick dispatch. Only the first call finds the flags uninitialized.
    if (!PickFlags.isInitialized()) {
      PickFlags.initialize();
    }
  }
}
