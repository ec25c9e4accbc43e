/*
 * Resolves a Style id into a StyleEntry or a StyleSpec through three cases. Empty ids yield
 * defaults, and dynamic ids resolve against activeStyle and config. All other ids resolve against
 * baseStyle, and when overlay is set, its overlayKey is applied, falling back to the plain entry
 * if withOverlay returns null. activeStyle, overlay and config are null until configure runs,
 * while baseStyle is a public field set separately.
 */
package com.google.android.libraries.navigation.internal.linestyle;

import com.google.android.libraries.navigation.internal.callbacks.NoOpListener;
import com.google.android.libraries.navigation.internal.callbacks.StyleListener;
import com.google.android.libraries.navigation.internal.spatialindex.Style;
import com.google.android.libraries.navigation.internal.spatialindex.StyleConfig;
import com.google.android.libraries.navigation.internal.spatialindex.StyleEntry;
import com.google.android.libraries.navigation.internal.spatialindex.StyleLayer;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.spatialindex.StyleTable;
import com.google.android.libraries.navigation.internal.spatialindex.TileFormat;

/**
 * Wraps a {@link StyleTable} and provides convenience methods for resolving map styles and
 * overlays.
 */
public final class StyleResolver {

  /** The style table used for resolving colors. */
  public StyleTable baseStyle;

  /**
   * Used only for dynamic styles.
   */
  private StyleTable activeStyle;
  private StyleConfig config;
  /**
   * A null value means static styles are resolved without any overlay.
   */
  private TileFormat overlay;

  public final StyleSpec resolveDefault(StyleLayer layer) {
    return resolveWith(layer.style(), layer.level(), NoOpListener.INSTANCE);
  }

  public final StyleEntry resolveLayer(Style style, StyleListener listener) {
    if (style.isEmpty()) {
      return StyleEntry.defaultInstance;
    } else if (style.isDynamic()) {
      return style.resolveEntry(activeStyle, config, listener);
    } else {
      // The static path passes no config or listener, so the caller's listener is ignored here.
      final StyleEntry output = style.resolveEntry(baseStyle, null, null);
      final StyleEntry overlayed =
          overlay != null ? output.withOverlay(overlay.overlayKey) : null;
      // Falls back to the entry without the overlay when withOverlay returns null.
      return overlayed != null ? overlayed : output;
    }
  }

  public final StyleSpec resolve(StyleLayer layer, StyleListener listener) {
    return resolveWith(layer.style(), layer.level(), listener);
  }

  public final StyleSpec resolveAtLevel(Style id, int featureId) {
    return resolveWith(id, featureId, NoOpListener.INSTANCE);
  }

  /**
   * Shares resolveLayer's three-way branching, but picks the spec at featureId from the chosen
   * entry.
   */
  private final StyleSpec resolveWith(Style id, int featureId, StyleListener styleListener) {
    if (id.isEmpty()) {
      return StyleSpec.DEFAULT;
    } else if (id.isDynamic()) {
      return id.resolveSpec(activeStyle, config, styleListener, featureId);
    } else {
      final StyleEntry output = id.resolveEntry(baseStyle, null, null);
      final StyleEntry overlayed =
          overlay != null ? output.withOverlay(overlay.overlayKey) : null;
      return overlayed != null
          ? overlayed.specAt(featureId)
          : output.specAt(featureId);
    }
  }

  /**
   * Does the same with a float level; the dynamic path takes neither config nor a listener.
   */
  public final StyleSpec resolveAtZoom(Style id, float level) {
    if (id.isEmpty()) {
      return StyleSpec.DEFAULT;
    } else if (id.isDynamic()) {
      return id.resolveSpecAtZoom(activeStyle, level);
    } else {
      final StyleEntry output = id.resolveEntry(baseStyle, null, null);
      final StyleEntry overlayed =
          overlay != null ? output.withOverlay(overlay.overlayKey) : null;
      return overlayed != null ? overlayed.specAt(level) : output.specAt(level);
    }
  }

  /**
   * Binds against the dynamic state set by configure, whatever kind of id is passed.
   */
  public final Style bindStyle(Style id, StyleListener styleListener) {
    return id.bind(activeStyle, config, styleListener);
  }

  public final StyleEntry resolveRaw(Style id) {
    return this.resolveLayer(id, NoOpListener.INSTANCE);
  }

  /**
   * Replaces all three dynamic-resolution fields together; baseStyle is left unchanged.
   */
  public final void configure(
      StyleTable activeStyle, TileFormat overlay, StyleConfig config) {
    this.activeStyle = activeStyle;
    this.overlay = overlay;
    this.config = config;
  }
}
