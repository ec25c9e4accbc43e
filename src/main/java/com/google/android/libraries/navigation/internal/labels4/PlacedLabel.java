package com.google.android.libraries.navigation.internal.labels4;

import com.google.android.libraries.geo.mapcore.renderer.AtlasEntry;
import com.google.android.libraries.geo.mapcore.renderer.AtlasEntryList;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.gesture2.RenderOptions;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.zoom.RenderSettings;
import com.google.android.libraries.navigation.internal.zoom.ZoomUtil;

/**
 * Represents the label that has be laid out, but not yet converted to pixels.
 *
 * <p>It holds prepared but not rasterized data.
 */
public final class PlacedLabel extends LabelBounds {

  private final RenderOptions atlas;
  private final String text;
  private final StyleSpec feature;
  private final int zoom;
  private final float bottomPadding;
  private final float topPadding;

  // bounds holds width, height, bottom padding and top padding, in that order.
  private PlacedLabel(
      RenderOptions atlas, String text, StyleSpec feature, int zoom, float[] bounds) {
    // The bounds array must hold at least four entries; indexes 0 and 1 become width and height, 2
    // and 3 the paddings.
    super(bounds[0], bounds[1]);
    this.atlas = atlas;
    this.text = text;
    this.feature = feature;
    this.zoom = zoom;
    this.bottomPadding = bounds[2];
    this.topPadding = bounds[3];
  }

  /** Create a new laid out label that can used to render an image at the target zoom. */
  public static PlacedLabel create(
      RenderOptions atlas,
      String text,
      StyleSpec feature,
      RenderSettings rs,
      float targetZoom) {
    // A feature without a stroke style is treated as level 0; the computed zoom is truncated
    // toward zero to an int.
    int zoom =
        (int)
            ZoomUtil.computeZoom(
                (feature.strokeStyle != null ? feature.strokeStyle.getLevel() : 0),
                rs,
                targetZoom);

    // Measuring and rendering share the same atlas, text, style and truncated zoom, so the
    // measured bounds match the later image.
    float[] bounds = atlas.measure(text, feature, zoom);
    return new PlacedLabel(atlas, text, feature, zoom, bounds);
  }

  @Override
  public AtlasEntryList createImage() {
    // Rasterizing happens only here, lazily; a null entry from the atlas yields a null list, as
    // the base contract allows.
    AtlasEntry entry = atlas.render(text, feature, zoom);
    if (entry == null) {
      return null;
    }
    return new AtlasEntryList(eb_2.a(entry));
  }

  @Override
  public float getTopPadding() {
    return topPadding;
  }

  @Override
  public float getBottomPadding() {
    return bottomPadding;
  }
}
