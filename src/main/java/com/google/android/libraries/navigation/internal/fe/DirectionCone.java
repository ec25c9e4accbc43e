/*
 * Manages a cone layer and an optional arrow layer for the blue dot. The constructor resolves the
 * first cone level from ConeStyleState and creates the cone layer; the owner registers both layers
 * through addLayersTo. On each frame, updateCone restyles the cone when the resolved level
 * changes, posts DirectionConeChangedEvent when the level or the label changed, and positions both
 * layers. setConeStyle and setConeZoom only change the state, and take effect on the next
 * updateCone.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.dotevents.DirectionConeChangedEvent;
import com.google.android.libraries.navigation.internal.dotmodel.ConeLevelPolicy;
import com.google.android.libraries.navigation.internal.dotmodel.FrameState;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;

import java.util.Set;

/**
 * Renderer for a direction cone around the blue dot.
 */
public final class DirectionCone {

  private final EventBus2 eventBus;
  private final ConeStyleState coneState;
  private final DotLayer coneLayer;
  private final DotFactory styleHost;
  private DotLayer arrowLayer;
  /**
   * The last level applied to the cone layer; comparing against it limits restyling and events to
   * real changes.
   */
  private int cachedConeLevel;

  /**
   * To be set by the owner of this object to control whether the cone is visible.
   */
  public volatile boolean coneVisible = true;

  private DirectionCone(
      EventBus2 eventBus, DotFactory styleHost, ClientSettings clientSettings, ConeStyleState coneState) {
    this.eventBus = eventBus;
    this.styleHost = styleHost;
    this.coneState = coneState;
    cachedConeLevel = coneState.resolveLevel();
    coneLayer = coneState.createLayer("Direction cone around the blue dot", cachedConeLevel);
    // The arrow layer exists only when settings are present and trySetBoolean returns true.
    if (clientSettings != null && clientSettings.trySetBoolean(ConfigKeys.DIRECTION_ARROW, false)) {
      arrowLayer = coneState.createArrowLayer();
    }
  }

  public final void addLayersTo(Set<DotLayerHandle> target) {
    target.add(coneLayer);
    if (arrowLayer != null) {
      target.add(arrowLayer);
    }
  }

  public final void hideLayers() {
    coneLayer.setEnabled(false);
    if (arrowLayer != null) {
      arrowLayer.setEnabled(false);
    }
  }

  public final void setConeStyle(ConeLevelPolicy conePointStyle) {
    coneState.style = conePointStyle;
  }

  public final void setConeZoom(int zoomLevel) {
    coneState.zoomLevel = zoomLevel;
  }

  public DirectionCone(
      EventBus2 eventBus,
      DotFactory styleHost,
      boolean useOutline,
      int zoomLevel,
      ConeLevelPolicy style,
      ClientSettings clientSettings) {
    this(eventBus, styleHost, clientSettings, new ConeStyleState(styleHost, useOutline, zoomLevel, style));
  }

  public final void updateCone(FrameState state, float userDotScale) {
    // The frame flag here affects only the cone; the arrow is checked separately below.
    if (!state.coneVisible) {
      coneLayer.setEnabled(false);
    } else {
      boolean labelUpdated = false;
      final int level = coneState.resolveLevel();
      if (cachedConeLevel != level) {
        cachedConeLevel = level;
        styleHost.renderer.applyStyle(coneLayer, level);
        labelUpdated = true;
      }
      final String label = "Direction cone around the blue dot";
      // A label changed elsewhere is set back to the fixed text, and this also counts as an update
      // that triggers the event.
      if (!coneLayer.label.equals(label)) {
        coneLayer.label = label;
        labelUpdated = true;
      }
      if (labelUpdated) {
        eventBus.post(new DirectionConeChangedEvent());
      }
      // The scale is the style width times userDotScale, so a width of 40 at 0.5 gives 20. The
      // heading is negated because updateTransform negates it again.
      updateLayer(coneLayer, state.position, coneLayer.style.width * userDotScale,
          state.heading * -1f);
    }
    if (arrowLayer != null) {
      if (!state.arrowVisible) {
        arrowLayer.setEnabled(false);
      } else {
        updateLayer(arrowLayer, state.position, userDotScale * arrowLayer.style.width,
            state.arrowHeading * -1f);
      }
    }
  }

  private final void updateLayer(DotLayer layer, IntPoint3 pos, float scale, float heading) {
    // Enabling follows the owner-set coneVisible rather than the frame flag, so hiding the
    // controller also hides a cone that the frame wants shown.
    layer.setEnabled(coneVisible);
    layer.updateTransform(pos, Float.valueOf(scale), Float.valueOf(heading), null);
  }
}
