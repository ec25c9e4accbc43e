package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.render2.OverlayAnchor;
import com.google.android.libraries.navigation.internal.render2.OverlayHost;
import com.google.android.libraries.navigation.internal.render2.OverlayTapListener;
import com.google.android.libraries.navigation.internal.render2.Projector;

/**
 * A layer that shows a marker anchored at its bottom.
 */
final class MarkerLayer implements DotLayerHandle {

  private final Projector layerManager;

  private final OverlayAnchor marker;
  private OverlayHost layer;
  private boolean visible = false;
  private OverlayTapListener overlayListener;
  /**
   * Set by updatePosition and cleared whenever visibility or the layer changes.
   */
  public boolean needsUpdate = false;

  /**
   * Creates a new marker layer.
   *
   * @param layerManager The layer manager for adding and removing the layer.
   * @param layer The layer for rendering the marker.
   */
  public MarkerLayer(Projector layerManager, OverlayHost layer) {
    this.layerManager = layerManager;
    marker = new OverlayAnchor(new IntPoint3(), Decoration.Alignment.BOTTOM);
    this.layer = layer;
  }

  /**
   * Sets the position of the marker and marks the layer for update.
   *
   * @param pos The position where the marker should be rendered.
   */
  public final void updatePosition(IntPoint3 pos) {
    marker.setPosition(pos);
    layer.addOverlay(marker);
    needsUpdate = true;
  }

  /** Removes and releases the current layer. */
  @Override
  public final void reset() {
    // visible is left unchanged, so a later setEnabled with the same value does nothing.
    layerManager.removeLayer(layer);
    layerManager.releaseLayer(layer);
  }

  /** Enables or disables the layer rendering. */
  @Override
  public final void setEnabled(boolean enabled) {
    // Acts only on a change, so repeated calls do not add or remove the layer twice.
    if (enabled != visible) {
      visible = enabled;
      if (visible) {
        layerManager.addLayer(layer);
      } else {
        layerManager.removeLayer(layer);
      }
      needsUpdate = false;
    }
  }

  /** Attaches the overlay listener to the underlying rendering layer. */
  public final void setListener(OverlayTapListener overlayListener) {
    layer.addTapListener(overlayListener);
    // Kept so that setLayer can attach the same listener to a replacement layer.
    this.overlayListener = overlayListener;
  }

  /**
   * Sets a new rendering layer discarding the current one.
   *
   * @param layer The new rendering layer.
   */
  public final void setLayer(OverlayHost layer) {
    OverlayHost oldLayer = this.layer;
    // The old layer is removed and released before the swap. The new one is added only if the
    // marker is visible, so visibility carries over.
    layerManager.removeLayer(oldLayer);
    layerManager.releaseLayer(oldLayer);

    this.layer = layer;
    if (overlayListener != null) {
      layer.addTapListener(overlayListener);
    }
    if (visible) {
      layerManager.addLayer(layer);
    }
    needsUpdate = false;
  }
}
