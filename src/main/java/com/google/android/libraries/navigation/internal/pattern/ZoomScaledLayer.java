package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.geo.mapcore.renderer.OverlayLayer;
import com.google.android.libraries.geo.mapcore.renderer.ProgramBase;
import com.google.android.libraries.navigation.internal.viewstate.ViewportState;

/**
 * A layer that scales to account for zoom level.
 */
public class ZoomScaledLayer extends OverlayLayer {
  /** Zoom level normalization factor. */
  private final float zoomFactor;

  /** Viewport state. */
  public final ViewportState viewport;

  /** Scale override flag. */
  public boolean scaleOverridden = false;

  /** Scale to be used to weight zoom levels. */
  public float scale = 1.0f;

  /** Base (unscaled) scale value used to generate `scale`. */
  public float baseScale = 1.0f;

  /** The zoom level set the last time this was updated. */
  public float zoom = 0.0f;

  /** The opacity level set the last time this was updated. */
  public float opacity = 1.0f;

  /** The flatness state set the last time this was updated. */
  public boolean flat = false;

  protected ZoomScaledLayer(Class<? extends ProgramBase> prg,
                            float zoomBi,
                            ViewportState viewport) {
    super(prg);
    // Normalizes to zoom 22; for example, zoomBi 20 gives a factor of 4.
    this.zoomFactor = (float) Math.pow(2, 22 - zoomBi);
    this.viewport = viewport;
  }

  public final void update(float zoom, float bearing, boolean flat) {
    // The zoom is floored to a quarter step before bearing is subtracted; for example, 10.6
    // becomes 10.5.
    double scale = Math.floor(zoom / 0.25) * 0.25 - bearing;
    // Once setScale is called, later updates stop recomputing the scale but still record zoom and
    // flatness.
    if (!scaleOverridden) {
      this.scale = this.baseScale * this.zoomFactor * (float) Math.pow(2, -scale);
    }
    this.zoom = zoom;
    this.flat = flat;
  }

  /**
   * Sets the scale, overriding the default behavior of scaling based on zoom level.
   */
  public final void setScale(float scale) {
    scaleOverridden = true;
    this.scale = scale;
  }
}
