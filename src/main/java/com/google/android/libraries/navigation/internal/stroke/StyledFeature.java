/*
 * A feature renderer whose line style is set through setStyle and can be hidden by a dash, with
 * each change reported to a StrokeListener. Two flags, styled and dashed, decide what the listener
 * sees: the style is reported only while no dash is set. setDash removes the style first, and
 * clearDash restores it. The flags change and the listener is called under this object's monitor.
 * For example, setStyle, setDash and clearDash yield onStyleChanged, then onStyleRemoved and
 * onDashSet, then onDashCleared and onStyleChanged with the stored style.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.features.FeatureAdapter;
import com.google.android.libraries.navigation.internal.features.RenderSourceFactory;
import com.google.android.libraries.navigation.internal.params.OverlayParams;
import com.google.android.libraries.navigation.internal.render2.DashStyle;
import com.google.android.libraries.navigation.internal.render2.LineStyleProto.LineStyle;
import com.google.android.libraries.navigation.internal.render2.StyleCache;
import com.google.android.libraries.navigation.internal.render2.StyledOverlay;
import com.google.android.libraries.navigation.internal.styles.MapFeature;
import com.google.android.libraries.navigation.internal.styles.StyleSheet;

/** A stroke-based feature on the map whose line style can be set directly. */
public final class StyledFeature extends FeatureRendererBase implements StyledOverlay {
  /**
   * True after setStyle and false again after release; it marks that there is a style for the
   * listener to remove or restore.
   */
  private boolean styled;
  /**
   * True between setDash and clearDash, while the dash takes the place of the style.
   */
  private boolean dashed;
  /**
   * Each setStyle call combines its update with this value, so the style builds up over several
   * calls.
   */
  private LineStyle style = LineStyle.defaultInstance;
  private final StrokeRenderers.StrokeListener listener;

  @Override
  public final MapPoint getPosition() {
    return av_2.a(feature.getX().getOrigin()).point;
  }

  @Override
  public final void clearDash() {
    synchronized (this) {
      // onDashCleared fires on every call, even when no dash was set.
      listener.onDashCleared(this);
      // The style is re-sent only when a dash had been hiding it, so a clearDash with no prior
      // dash does not repeat onStyleChanged.
      if (dashed && styled) {
        listener.onStyleChanged(this, style);
      }
      dashed = false;
    }
  }

  @Override
  public final void release() {
    synchronized (this) {
      // If a dash is set, setDash has already removed the style, so it is not removed a second
      // time.
      if (!dashed && styled) {
        listener.onStyleRemoved(this);
      }
      // Only the flag is cleared; the style value stays, and the next setStyle builds on it.
      styled = false;
    }
    super.release();
  }

  @Override
  public final void dispose() {
    // clearDash runs before the superclass disposes, so the listener gets onDashCleared, and the
    // style if one is stored, first.
    clearDash();
    super.dispose();
  }

  @Override
  public final void setDash(DashStyle dash) {
    synchronized (this) {
      if (!dashed && styled) {
        listener.onStyleRemoved(this);
      }
      listener.onDashSet(this, dash);
      // Unlike setStyle, this render request is made while the lock is still held.
      callbacks.requestRender(false);
      dashed = true;
    }
  }

  StyledFeature(
      MapFeature feature,
      StrokeRenderers.RendererCallbacks callbacks,
      FeatureRenderSource renderContext,
      StrokeRenderers.StrokeListener listener,
      OverlayParams overlayParameters,
      StyleSheet.Builder styleSheets,
      int tableSize,
      StyleCache styleCache) {
    // The render source is built from the feature, the overlay parameters, the style sheets and
    // the table size.
    super(callbacks, renderContext, RenderSourceFactory.create(overlayParameters, styleSheets, tableSize, FeatureAdapter.create(feature, null)), styleCache);
    this.listener = listener;
  }

  StyledFeature(
      MapFeature feature,
      StrokeRenderers.RendererCallbacks callbacks,
      FeatureRenderSource renderContext,
      StrokeRenderers.StrokeListener listener,
      OverlayParams overlayParameters,
      StyleSheet.Builder styleSheets,
      int tableSize,
      StyleCache styleCache,
      boolean inflated) {
    // Same as the other constructor, except that inflated is passed on to the superclass.
    super(callbacks, renderContext, RenderSourceFactory.create(overlayParameters, styleSheets, tableSize, FeatureAdapter.create(feature, null)), styleCache, inflated);
    this.listener = listener;
  }

  @Override
  public final void setStyle(LineStyle update) {
    boolean dashed;
    LineStyle newStyle;
    synchronized (this) {
      // The dash state is taken under the lock, and the listener is called under it using this
      // snapshot.
      dashed = this.dashed;
      ap_2 current = style;
      // The new style is built from the current one combined with the update and is stored in the
      // field and in the local, so the listener gets the same object.
      newStyle =
          style =
              (LineStyle)
                  ((LineStyle.LineStyleBuilder)
                          ((LineStyle.LineStyleBuilder)
                                  ((ap_2.b_2) current.a(ap_2.g_2.e, null)).a(current))
                              .a(update))
                      .m();
      styled = true;
      // While a dash is set the new style is only stored, and clearDash reports it later.
      if (!dashed) {
        listener.onStyleChanged(this, newStyle);
      }
    }
    // The render is requested after the lock is released, and it happens even when the listener
    // was not called.
    callbacks.requestRender(false);
  }

  @Override
  public final void refresh() {}
}
