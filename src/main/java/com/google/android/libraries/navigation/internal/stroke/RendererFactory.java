/*
 * Builds layers, plane-key results and tinted renderers from dependencies captured at
 * construction. createLayer hands each new TileLayer the data source, its environment, the GL
 * environment, style set, toast manager, map state and screen density, plus the per-call layer,
 * touch listener, converter and legend. createResult picks a draw plane from the spatial options
 * mode and falls back to the default mode when options are null. createTintedRenderer takes no
 * shared state.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.PassPointConverter;
import com.google.android.libraries.geo.mapcore.renderer.ClientPlaneKeys;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.geo.mapcore.renderer.PlaneKeyDefaults;
import com.google.android.libraries.geo.mapcore.renderer.TintedRenderer;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.legend.EntryList;
import com.google.android.libraries.navigation.internal.style.StyleSet;
import com.google.android.libraries.navigation.internal.toast.ToastManager;
import com.google.android.libraries.navigation.internal.render2.Layer;
import com.google.android.libraries.navigation.internal.render2.LayerElement;
import com.google.android.libraries.navigation.internal.rendering2.RendererTouchListener;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialConstants;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialOptions;

final class RendererFactory implements LoginInfo.Factory {
  private final DataSource dataSource;
  private final GlEnvironment displayRenderer;
  private final StyleSet styleSet;
  private final ToastManager cameraState;
  private final MapState eventBus;
  private final Context context;

  RendererFactory(
      DataSource dataSource,
      GlEnvironment displayRenderer,
      StyleSet styleSet,
      ToastManager cameraState,
      MapState eventBus,
      Context context) {
    this.dataSource = dataSource;
    this.displayRenderer = displayRenderer;
    this.styleSet = styleSet;
    this.cameraState = cameraState;
    this.eventBus = eventBus;
    this.context = context;
  }

  @Override
  public final Layer createLayer(
      LayerElement layer,
      RendererTouchListener touchListener,
      PassPointConverter ppc,
      EntryList legend) {
    return new TileLayer(
        dataSource,
        dataSource.environment,
        displayRenderer,
        styleSet,
        cameraState,
        eventBus,
        context.getResources().getDisplayMetrics().density,
        legend,
        layer,
        touchListener,
        ppc);
  }

  @Override
  public final LoginInfo.Result createResult(
      LoginInfo completeLoginInfo, SpatialOptions loginSpatialOptions) {
    // Null options are treated as SpatialConstants.Mode.DEFAULT.
    SpatialConstants.Mode mode =
        loginSpatialOptions != null ? loginSpatialOptions.mode : SpatialConstants.Mode.DEFAULT;
    com.google.android.libraries.geo.mapcore.renderer.PlaneKey planeKey;
    // The mapping uses ordinal positions: ordinal 1 selects above-labels and ordinal 2 selects
    // above-labels-and-callouts. Any other ordinal uses the default client draw order. Reordering
    // the enum's constants would change which plane each mode gets.
    switch (mode.ordinal()) {
      case 1:
        planeKey = ClientPlaneKeys.CLIENT_INJECTED_AREAS_ABOVE_LABELS;
        break;
      case 2:
        planeKey = ClientPlaneKeys.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS;
        break;
      default:
        planeKey = PlaneKeyDefaults.CLIENT_INJECTED_DRAW_ORDER;
        break;
    }

    return new LoginInfo.Result(completeLoginInfo, planeKey);
  }

  @Override
  public final TintedRenderer createTintedRenderer() {
    // Each call returns a new TintedRenderer; nothing is shared between results.
    return new TintedRenderer();
  }
}
