/*
 * Collects StyleSpec settings in public mutable fields, starting from defaults, and build hands
 * the whole builder to StyleSpec's constructor, which copies each field. StyleSpec.toBuilder fills
 * a fresh builder from an existing spec so callers can change a few fields and build again.
 * Setting a marker through withMarker applies a level filter, while assigning the marker field
 * directly bypasses it.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.GlColor;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.style.Marker;
import com.google.android.libraries.navigation.internal.style.RenderStyle.BlendMode;
import com.google.android.libraries.navigation.internal.style.RenderStyle.OffsetType;
import com.google.android.libraries.navigation.internal.style.RenderStyle.TextureType;
import com.google.android.libraries.navigation.internal.legend.ScalarList;

public final class StyleSpecBuilder {

  public boolean hidePolygons;
  public boolean hideLines;
  public boolean hidePoints;
  public boolean hideLabels;
  public boolean hideIcons;
  public boolean reversed;
  public int color = 0;
  public int priority = 0;
  public FillStyle fillStyle;
  public StrokeStyle strokeStyle;
  public TextureStyle textureStyle;
  /**
   * All three layer arrays start as the same shared empty array from StyleSpec.
   */
  public LabelRule[] backgroundLayers = StyleSpec.EMPTY_LAYERS;
  public LabelRule[] outlineLayers = StyleSpec.EMPTY_LAYERS;
  public LabelRule[] labelLayers = StyleSpec.EMPTY_LAYERS;
  public float glowRadius;
  public float haloRadius;
  public float shadowStrength;
  public float scaleFactor = 0.375F;
  public float defaultScale = 0.375F;
  public int zIndex = 0;
  public int layer = 0;
  public GlColor fillColor = GlColor.DEFAULT;
  public int strokeOrder = -1;
  /**
   * Field initializers run in order, so this takes fillColor's default at construction; setting
   * fillColor later does not change outlineColor.
   */
  public GlColor outlineColor = this.fillColor;
  public TextureType textureType = TextureType.TEXTURE_UNKNOWN;
  public BlendMode blendMode = BlendMode.BLEND_NORMAL;
  public OffsetType offsetType = OffsetType.OFFSET_NONE;
  public int anchorIndex = -1;
  /**
   * The outline fields copy their main counterparts only at construction; later changes to the
   * main fields are not mirrored.
   */
  public GlColor outlineFillColor = this.outlineColor;
  public TextureType outlineTextureType = this.textureType;
  public BlendMode outlineBlendMode = this.blendMode;
  public OffsetType outlineOffsetType = this.offsetType;
  public Decoration.Alignment iconAnchor;
  public ImmutableList<LabelAnchor> labelAnchors;
  public LabelOptions.IconStyle iconStyle;
  public ScalarList markerStyle;
  public int zoomLevel;
  public Marker marker;
  public LabelOptions.PatternStyle patternStyle;
  public float[] dashPattern;
  public int lineCap;
  public int sortOrder = 0;
  public int sortKey = 0;
  public Float outlineWidth = null;
  public Float outlineOffset = null;
  public Float shadowOffset = null;
  public Float shadowRadius = null;
  public int state;

  public StyleSpecBuilder() {
    // Ensures labelAnchors is never null, which StyleSpec's hashCode, equals and hasLabels rely
    // on.
    labelAnchors = ImmutableList.of();
  }

  public StyleSpecBuilder withMarker(Marker marker) {
    // A null marker counts as level 0, so it is stored as null; a marker of level 2 is kept and
    // one of level 3 is dropped to null.
    boolean isShaded = (marker != null ? marker.level : 0) <= 2;
    if (isShaded) {
      this.marker = marker;
    } else {
      this.marker = null;
    }
    return this;
  }

  public StyleSpec build() {
    // The new spec shares this builder's arrays, so changing them after build also changes the
    // spec.
    return new StyleSpec(this);
  }
}
