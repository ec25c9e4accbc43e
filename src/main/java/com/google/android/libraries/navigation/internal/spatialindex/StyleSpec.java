/*
 * Holds the drawing settings for one map feature as final fields, plus a mutable state int guarded
 * by lock. Specs come from StyleSpecBuilder.build, and toBuilder copies every field back so a
 * changed copy can be made. insertLayers uses that round trip to return a spec whose outline
 * layers are padded to another spec's count, at positions chosen by an exhaustive search scored
 * through scoreInsertion, layerDistance and colorDistance, with InsertionResult holding the
 * cheapest choice. hashCode is cached under the same lock that guards state.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import android.graphics.Color;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.GlColor;
import com.google.android.libraries.navigation.internal.base.Objects;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.graphics.ColorUtil;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.style.Marker;
import com.google.android.libraries.navigation.internal.style.RenderStyle.BlendMode;
import com.google.android.libraries.navigation.internal.style.RenderStyle.OffsetType;
import com.google.android.libraries.navigation.internal.style.RenderStyle.TextureType;
import com.google.android.libraries.navigation.internal.legend.ScalarList;

import java.util.Arrays;

// StyleSpec describes how a feature is drawn on a vector map. All fields are fixed
// except for the state, which can be changed through setState and is guarded by lock.

public final class StyleSpec {
  public final boolean hidePolygons;
  public final boolean hideLines;
  public final boolean hidePoints;
  public final boolean hideLabels;
  public final boolean hideIcons;
  public final boolean reversed;
  public final int priority;
  public final FillStyle fillStyle;
  public final StrokeStyle strokeStyle;
  public final TextureStyle textureStyle;
  public final float glowRadius;
  public final float haloRadius;
  public final float shadowStrength;
  /**
   * These four Float fields use null for unset; their getters turn null into 0 and the has methods
   * tell unset apart from an explicit 0.
   */
  private final Float shadowOffset;
  private final Float shadowRadius;
  private final Float outlineWidth;
  private final Float outlineOffset;
  public final float scaleFactor;
  /**
   * Only read back by toBuilder; nothing else in this class uses it.
   */
  private final float defaultScale;
  public final Decoration.Alignment iconAnchor;
  public final ImmutableList<LabelAnchor> labelAnchors;
  public final LabelOptions.IconStyle iconStyle;
  public final ScalarList markerStyle;
  public final Marker marker;
  public final LabelOptions.PatternStyle patternStyle;
  public final float[] dashPattern;
  /**
   * Defaults to -1 in both the builder and the protected constructor.
   */
  public final int anchorIndex;
  public final GlColor fillColor;
  public final int zoomLevel;
  public final int layer;
  public final int strokeOrder;
  public final int lineCap;
  public final GlColor outlineColor;
  public final int zIndex;
  public final TextureType textureType;
  public final BlendMode blendMode;
  public final GlColor outlineFillColor;
  public final OffsetType offsetType;
  public final TextureType outlineTextureType;
  public final BlendMode outlineBlendMode;
  public final OffsetType outlineOffsetType;
  public final int sortOrder;
  public final int sortKey;

  public final LabelRule[] backgroundLayers;
  public final LabelRule[] outlineLayers;
  public final LabelRule[] labelLayers;
  public final int color;

  // Mutable state, guarded by lock.

  private int state;

  /**
   * Guards state and cachedHashCode; every other field is final and is read without it.
   */
  private final Object lock = new Object();

  /**
   * Null means the hash has not been computed since construction or the last setState.
   */
  private Integer cachedHashCode = null;

  /**
   * Used as the int array of the placeholder rules that insertLayers creates.
   */
  private static final int[] EMPTY_INTS = new int[0];

  /**
   * Shared by DEFAULT and by the builder's layer defaults, so specs with no layers all point at
   * this one array.
   */
  public static final LabelRule[] EMPTY_LAYERS = new LabelRule[0];

  /**
   * Built with the protected constructor, so apart from the stroke and fill styles every field
   * takes that constructor's fixed values: no layers, no label anchors, state 0.
   */
  public static final StyleSpec DEFAULT =
      new StyleSpec(false,false,false,false,false,false,0,EMPTY_LAYERS, StrokeStyle.DEFAULT, FillStyle.DEFAULT,
          null,null,null,0,null, ImmutableList.of(),0,0,0,null,0,null,null,0,0,null,null,null,null);

  /**
   * Arrays such as the layer arrays and dashPattern are stored as given, so the spec and the
   * builder share them after build.
   */
  StyleSpec(StyleSpecBuilder builder)
  {
    this.hidePolygons = builder.hidePolygons;
    this.hideLines = builder.hideLines;
    this.hidePoints = builder.hidePoints;
    this.hideLabels = builder.hideLabels;
    this.hideIcons = builder.hideIcons;
    this.reversed = builder.reversed;
    this.color = builder.color;
    this.priority = builder.priority;
    this.backgroundLayers = builder.backgroundLayers;
    this.outlineLayers = builder.outlineLayers;
    this.labelLayers = builder.labelLayers;
    this.strokeStyle = builder.strokeStyle;
    this.fillStyle = builder.fillStyle;
    this.textureStyle = builder.textureStyle;
    this.glowRadius = builder.glowRadius;
    this.haloRadius = builder.haloRadius;
    this.shadowStrength = builder.shadowStrength;
    this.state = builder.state;
    this.dashPattern = builder.dashPattern;
    this.lineCap = builder.lineCap;
    this.scaleFactor = builder.scaleFactor;
    this.defaultScale = builder.defaultScale;
    this.zIndex = builder.zIndex;
    this.layer = builder.layer;
    this.fillColor = builder.fillColor;
    this.strokeOrder = builder.strokeOrder;
    this.outlineColor = builder.outlineColor;
    this.textureType = builder.textureType;
    this.blendMode = builder.blendMode;
    this.offsetType = builder.offsetType;
    this.anchorIndex = builder.anchorIndex;
    this.outlineFillColor = builder.outlineFillColor;
    this.outlineTextureType = builder.outlineTextureType;
    this.outlineBlendMode = builder.outlineBlendMode;
    this.outlineOffsetType = builder.outlineOffsetType;
    this.iconStyle = builder.iconStyle;
    this.markerStyle = builder.markerStyle;
    this.zoomLevel = builder.zoomLevel;
    this.iconAnchor = builder.iconAnchor;
    this.labelAnchors = builder.labelAnchors;
    this.patternStyle = builder.patternStyle;
    this.marker = builder.marker;
    this.sortOrder = builder.sortOrder;
    this.sortKey = builder.sortKey;
    this.outlineWidth = builder.outlineWidth;
    this.outlineOffset = builder.outlineOffset;
    this.shadowOffset = builder.shadowOffset;
    this.shadowRadius = builder.shadowRadius;
  }

  /**
   * Only the six hide flags, layers, the stroke and fill styles and labelAnchors come from the
   * arguments; the single layers array fills all three layer fields, and every other argument is
   * ignored in favor of fixed values that match the builder's defaults.
   */
  protected StyleSpec(boolean hidePolygons, boolean hideLines, boolean hidePoints, boolean hideLabels, boolean hideIcons, boolean reversed,
      int color, LabelRule[] layers, StrokeStyle strokeStyle, FillStyle fillStyle, TextureStyle texturetyle,
      LabelOptions.IconStyle iconStyle, ScalarList markerStyle, int iconAnchor, Decoration.Alignment anchor, ImmutableList<LabelAnchor> labelAnchors,
      float glowRadius, float haloRadius, float shadowStrength,
      float[] dashPattern, int lineCap, LabelOptions.PatternStyle patternStyle, Marker marker, int zIndex, int layer, Float outlineWidth, Float outlineOfset, Float shadowOffset, Float shadowRadius)
  {
    this.hidePolygons = hidePolygons;
    this.hideLines = hideLines;
    this.hidePoints = hidePoints;
    this.hideLabels = hideLabels;
    this.hideIcons = hideIcons;
    this.reversed = reversed;
    // With color fixed at 0, isVisible can only report polygons for these specs through hasFills.
    this.color = 0;
    this.priority = 0;
    this.backgroundLayers = layers;
    this.outlineLayers = layers;
    this.labelLayers = layers;
    this.strokeStyle = strokeStyle;
    this.fillStyle = fillStyle;
    this.textureStyle = null;
    this.glowRadius = 0;
    this.haloRadius = 0;
    this.shadowStrength = 0;
    this.patternStyle = null;
    this.state = 0;
    this.dashPattern = null;
    this.lineCap = 0;
    // The chained assignment sets both scale fields to 0.375.
    this.scaleFactor = this.defaultScale = 0.375F;
    this.zIndex = 0;
    this.layer = 0;
    this.fillColor = GlColor.DEFAULT;
    this.strokeOrder = -1;
    this.outlineColor = this.fillColor;
    this.textureType = TextureType.TEXTURE_UNKNOWN;
    this.blendMode = BlendMode.BLEND_NORMAL;
    this.offsetType = OffsetType.OFFSET_NONE;
    this.anchorIndex = -1;
    // The outline fields copy the main texture, blend and offset values just set above, so they
    // start equal.
    this.outlineFillColor = this.outlineColor;
    this.outlineTextureType = this.textureType;
    this.outlineBlendMode = this.blendMode;
    this.outlineOffsetType = this.offsetType;
    this.iconAnchor = null;
    this.labelAnchors = labelAnchors;
    this.iconStyle = null;
    this.markerStyle = null;
    this.zoomLevel = 0;
    this.marker = null;
    this.sortOrder = 0;
    this.sortKey = 0;
    this.outlineWidth = null;
    this.outlineOffset = null;
    this.shadowOffset = null;
    this.shadowRadius = null;
  }

  public int getState()
  {
    synchronized (lock)
    {
      return state;
    }
  }

  /**
   * The hash cache is cleared under the lock, because the state is part of both
   * hashCode and equals.
   */
  public void setState(int state)
  {
    synchronized (lock)
    {
      this.state = state;
      cachedHashCode = null;
    }
  }

  public boolean isActive()
  {
    synchronized (lock)
    {
      return state != 0;
    }
  }

  public float getOutlineWidth() {
    return outlineWidth != null ? outlineWidth : 0;
  }

  public boolean isVisible()
  {
    // Color.alpha reads the top byte, so 0x80FF0000 gives 128 and counts as visible, while
    // 0x00FF0000 gives 0 and falls through to hasFills and then the layer check.
    if (!this.hidePolygons && (Color.alpha(this.color) > 0 || hasFills()))
      return true;

    // Only background layers are consulted here, and only when lines are not hidden; outline and
    // label layers play no part in this check.
    if (!this.hideLines)
      for(LabelRule rule : this.backgroundLayers)
        if (rule.hasContent())
          return true;

    return false;
  }

  public boolean hasLabels()
  {
    return !labelAnchors.isEmpty();
  }

  public boolean hasTexture() {
    return textureStyle != null;
  }

  public boolean hasFills() {
    // Reads the outline color and outline fill color, not fillColor; hasOutlines is the method
    // that checks fillColor.
    return !outlineColor.getColors().isEmpty() || !outlineFillColor.getColors().isEmpty();
  }

  public boolean hasDashedLayers() {
    // If any of the outline layers are dashed, return true.
    for (LabelRule label : outlineLayers) {
      // A dashWidth of 0 means undashed; any other value, even negative, counts.
      if (label.dashWidth != 0) {
        return true;
      }
    }
    return false;
  }

  public static StyleSpecBuilder builder() {
    return new StyleSpecBuilder();
  }

  public StyleSpecBuilder toBuilder() {
    StyleSpecBuilder builder = new StyleSpecBuilder();
    builder.hidePolygons = this.hidePolygons;
    builder.hideLines = this.hideLines;
    builder.hidePoints = this.hidePoints;
    builder.hideLabels = this.hideLabels;
    builder.hideIcons = this.hideIcons;
    builder.reversed = this.reversed;
    builder.color = this.color;
    builder.priority = this.priority;
    builder.backgroundLayers = this.backgroundLayers;
    builder.outlineLayers = this.outlineLayers;
    builder.labelLayers = this.labelLayers;
    builder.strokeStyle = this.strokeStyle;
    builder.fillStyle = this.fillStyle;
    builder.textureStyle = this.textureStyle;
    builder.glowRadius = this.glowRadius;
    builder.haloRadius = this.haloRadius;
    builder.shadowStrength = this.shadowStrength;
    builder.dashPattern = this.dashPattern;
    builder.lineCap = this.lineCap;
    builder.scaleFactor = this.scaleFactor;
    builder.defaultScale = this.defaultScale;
    builder.zIndex = this.zIndex;
    builder.layer = this.layer;
    builder.fillColor = this.fillColor;
    builder.strokeOrder = this.strokeOrder;
    builder.outlineColor = this.outlineColor;
    builder.textureType = this.textureType;
    builder.blendMode = this.blendMode;
    builder.offsetType = this.offsetType;
    builder.anchorIndex = this.anchorIndex;
    builder.outlineFillColor = this.outlineFillColor;
    builder.outlineTextureType = this.outlineTextureType;
    builder.outlineBlendMode = this.outlineBlendMode;
    builder.outlineOffsetType = this.outlineOffsetType;
    builder.iconStyle = this.iconStyle;
    builder.markerStyle = this.markerStyle;
    builder.zoomLevel = this.zoomLevel;
    builder.iconAnchor = this.iconAnchor;
    builder.labelAnchors = this.labelAnchors;
    builder.patternStyle = this.patternStyle;
    // The marker goes through withMarker, so a marker whose level is above 2 comes back as null.
    builder.withMarker(this.marker);
    builder.sortOrder = this.sortOrder;
    builder.sortKey = this.sortKey;
    builder.outlineWidth = this.outlineWidth;
    builder.outlineOffset = this.outlineOffset;
    builder.shadowOffset = this.shadowOffset;
    builder.shadowRadius = this.shadowRadius;
    // State is the one mutable field, so it is read under the lock to get a value that no
    // concurrent setState is changing.
    synchronized (lock) {
      builder.state = this.state;
    }
    return builder;
  }

  public StyleSpec insertLayers(StyleSpec other) {
    // Both specs' outlineLayers must be non-null arrays.
    int ourLayers = this.outlineLayers.length;
    int otherLayers = other.outlineLayers.length;

    // Return ourselves if we have enough layers
    if (ourLayers >= other.outlineLayers.length) {
      return this;
    }

    // At least 1 here, since the early return handles every case where no padding is needed.
    int insertions = otherLayers - ourLayers;

    // Allocate an array for enumeration
    final int[] indices = new int[insertions];

    // Search over all possible insertion positions to find the lowest cost.
    InsertionResult result = new InsertionResult(insertions);
    // The nested loops list every non-decreasing set of insertion positions from 0 to ourLayers,
    // and only up to four levels deep. With ourLayers = 2 and two insertions, the pairs are (0,0),
    // (0,1), (0,2), (1,1), (1,2) and (2,2). With more than four insertions, indices past the
    // fourth take the fourth's value.
    for (int i0 = 0; i0 <= ourLayers; i0++) {
      indices[0] = i0;
      if (insertions > 1) {
        for (int i1 = i0; i1 <= ourLayers; i1++) {
          indices[1] = i1;
          if (insertions > 2) {
            for (int i2 = i1; i2 <= ourLayers; i2++) {
              indices[2] = i2;
              if (insertions > 3) {
                for (int i3 = i2; i3 <= ourLayers; i3++) {
                  indices[3] = i3;
                  Arrays.fill(indices, 4, insertions, i3);
                  scoreInsertion(indices, this.outlineLayers, other.outlineLayers, result);
                }
              } else {
                scoreInsertion(indices, this.outlineLayers, other.outlineLayers, result);              
              }
            }
          } else {
            scoreInsertion(indices, this.outlineLayers, other.outlineLayers, result);            
          }
        }
      } else {
        scoreInsertion(indices, this.outlineLayers, other.outlineLayers, result);        
      }
    }

    // bestCost stays at Integer.MAX_VALUE only if no candidate scored below it.
    if (result.bestCost == Integer.MAX_VALUE) {
      throw new IllegalStateException("Couldn't find best insertion indices");
    }

    // Create a new set of layers to apply
    LabelRule[] newLayers = new LabelRule[otherLayers];

    // Insert placeholder copies of the other layers at the chosen indices,
    // keeping the existing layers in between.
    int j = 0, k = 0;
    // Runs to ourLayers inclusive so that insertions placed after the last existing rule are still
    // emitted.
    for (int i = 0; i <= ourLayers; i++) {
      // Insert new rules
      while (j < result.bestIndices.length && result.bestIndices[j] == i) {
        LabelRule rule = other.outlineLayers[k];
        // The placeholder at new position k copies the text color, halo color and dashWidth of the
        // other spec's rule at that same position, with 0 and an empty int array for the other two
        // arguments.
        newLayers[k] = new LabelRule(rule.textColor, rule.haloColor, 0, EMPTY_INTS, rule.dashWidth);
        k++;
        j++;
      }

      // Place existing rules
      if (i < ourLayers) {
        newLayers[k++] = this.outlineLayers[i];
      }
    }

    // Create and return a style spec with different layers
    StyleSpecBuilder builder = this.toBuilder();
    builder.outlineLayers = newLayers;
    return builder.build();
  }

  /**
   * Updates the best found splicing index based on the distance between the rules
   * of the @param styles and the rules of the @param other layers given the given
   * insertion locations, stored in @param i.
   */
  private static void scoreInsertion(int[] i, LabelRule[] styles, LabelRule[] other,  InsertionResult result) {
    // x walks the insertion indices, and m walks other, skipping one slot for each insertion so
    // existing rule s is compared with the rule that will sit at its new position.
    int distance = 0, x = 0, m = 0;
    // Loops to styles.length inclusive so insertions after the last rule still advance x and m.
    for (int s = 0; s <= styles.length; s++) {
      // Advance the match location
      while (x < i.length && i[x] == s) {
        x++;  // Steps along the indices array
        m++;  // Steps along the entries of the other array to match
      }

      // Check the distance
      if (s < styles.length) {
        // Placeholder slots add no cost; callers must pass i.length + styles.length ==
        // other.length, as insertLayers does, or m runs past the end of other. With styles = [A],
        // other = [P, Q, R] and i = (0, 1), only A against Q is scored.
        distance += layerDistance(styles[s], other[m++]);
      }
    }

    // update copies the indices, so the caller may keep reusing and changing its array.
    result.update(i, distance);
  }

  private static int layerDistance(LabelRule style, LabelRule other) {
    // Integer division halves the summed distance: text distance 100 and halo distance 50 give 75.
    int diff = (colorDistance(style.textColor, other.textColor) +
                colorDistance(style.haloColor, other.haloColor)) / 2;
    if (style.getSide() != other.getSide()) {
      // A side mismatch adds 2048 on top of the color cost, so the 75 above would become 2123.
      diff += 2048;
    }
    return diff;
  }

  private static int colorDistance(int a, int b) {
    // Adds the absolute differences of the red, green and blue channels from ColorUtil and of the
    // low 8 bits of each value; identical colors give 0.
    return Math.abs(ColorUtil.red(a) - ColorUtil.red(b)) +
        Math.abs(ColorUtil.green(a) - ColorUtil.green(b)) +
        Math.abs(ColorUtil.blue(a) - ColorUtil.blue(b)) +
        Math.abs((a & 255) - (b & 255));
  }

  public boolean hasGlow() {
    return glowRadius != 0;
  }

  public boolean hasHalo() {
    return this.haloRadius != 0;
  }

  public boolean hasShadow() {
    return shadowStrength != 0;
  }

  /**
   * The cache is reset by setState. The cache is read and written under the lock, so it always
   * matches the current state.
   */
  @Override
  public int hashCode () {
    // Computing and storing under the lock keeps a concurrent setState from leaving a hash
    // computed from the old state in the cache.
    synchronized (lock) {
      if (cachedHashCode == null) {
        // The lock is re-entered inside computeHashCode, which Java monitors allow for the same
        // thread.
        cachedHashCode = computeHashCode();
      }
      return cachedHashCode;
    }
  }

  private int computeHashCode () {
    int result = 1;
    result = 31 * result + (this.hidePolygons ? 1231 : 1237);
    result = 31 * result + (this.hideLines ? 1231 : 1237);
    result = 31 * result + (this.hidePoints ? 1231 : 1237);
    result = 31 * result + (this.hideLabels ? 1231 : 1237);
    result = 31 * result + (this.hideIcons ? 1231 : 1237);
    result = 31 * result + (this.reversed ? 1231 : 1237);
    result = 31 * result + (this.color);
    result = 31 * result + (this.priority);
    result = 31 * result + Arrays.hashCode(backgroundLayers);
    result = 31 * result + Arrays.hashCode(outlineLayers);
    result = 31 * result + Arrays.hashCode(labelLayers);
    // Wrapping one value in an array makes a null value contribute 0 instead of throwing, and a
    // non-null one 31 plus its own hash.
    result = 31 * result + Arrays.hashCode(new Object[]{strokeStyle});
    result = 31 * result + Arrays.hashCode(new Object[]{fillStyle});
    result = 31 * result + Arrays.hashCode(new Object[]{textureStyle});
    result = 31 * result + Arrays.hashCode(new Object[]{glowRadius});
    result = 31 * result + Arrays.hashCode(new Object[]{haloRadius});
    result = 31 * result + Arrays.hashCode(new Object[]{shadowStrength});
    result = 31 * result + Arrays.hashCode(new Object[]{iconStyle});
    result = 31 * result + Arrays.hashCode(new Object[]{markerStyle});
    result = 31 * result + Arrays.hashCode(new Object[]{zoomLevel});
    result = 31 * result + Arrays.hashCode(new Object[]{iconAnchor});
    // labelAnchors must be non-null; the builder and constructors always supply a list.
    result = 31 * result + this.labelAnchors.hashCode();
    result = 31 * result + Arrays.hashCode(new Object[]{patternStyle});
    result = 31 * result + Arrays.hashCode(new Object[]{fillColor});
    result = 31 * result + strokeOrder;
    result = 31 * result + Arrays.hashCode(new Object[]{outlineColor});
    result = 31 * result + Arrays.hashCode(new Object[]{textureType});
    result = 31 * result + Arrays.hashCode(new Object[]{blendMode});
    result = 31 * result + Arrays.hashCode(new Object[]{offsetType});
    result = 31 * result + anchorIndex;
    result = 31 * result + Arrays.hashCode(new Object[]{outlineFillColor});
    result = 31 * result + Arrays.hashCode(new Object[]{outlineTextureType});
    result = 31 * result + Arrays.hashCode(new Object[]{outlineBlendMode});
    result = 31 * result + Arrays.hashCode(new Object[]{outlineOffsetType});

    synchronized (lock)
    {
      result = 31 * result + this.state;
    }

    result = 31 * result + Arrays.hashCode(dashPattern);
    result = 31 * result + this.lineCap;
    // The marker is not part of the hash.
    result = 31 * result + this.sortKey;
    // A null Float adds nothing, not even a multiply by 31, so only non-null values change the
    // result.
    if (outlineWidth != null) {
      result = 31 * result + outlineWidth.hashCode();
    }
    if (outlineOffset != null) {
      result = 31 * result + outlineOffset.hashCode();
    }
    if (shadowRadius != null) {
      result = 31 * result + shadowRadius.hashCode();
    }
    if (shadowOffset != null) {
      result = 31 * result + shadowOffset.hashCode();
    }
    return result;
  }

  @Override
  public boolean equals (Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (this.getClass() != obj.getClass()) {
      return false;
    } else {
      StyleSpec other = (StyleSpec) obj;
      if (this.hidePolygons != other.hidePolygons) {
        return false;
      } else if (this.hideLines != other.hideLines) {
        return false;
      } else if (this.hidePoints != other.hidePoints) {
        return false;
      } else if (this.hideLabels != other.hideLabels) {
        return false;
      } else if (this.hideIcons != other.hideIcons) {
        return false;
      } else if (this.reversed != other.reversed) {
        return false;
      } else if (this.color != other.color) {
        return false;
      } else if (this.priority != other.priority) {
        return false;
      } else if (!Arrays.equals(this.backgroundLayers, other.backgroundLayers)) {
        return false;
      } else if (!Arrays.equals(this.outlineLayers, other.outlineLayers)) {
        return false;
      } else if (!Arrays.equals(this.labelLayers, other.labelLayers)) {
        return false;
      } else if (this.fillStyle == null) {
        if (other.fillStyle != null) {
          return false;
        }
      } else if (!this.fillStyle.equals(other.fillStyle)) {
        return false;
      }

      if (this.strokeStyle == null) {
        if (other.strokeStyle != null) {
          return false;
        }
      } else if (!this.strokeStyle.equals(other.strokeStyle)) {
        return false;
      }

      if (this.lineCap != other.lineCap) {
        return false;
      } else if (this.textureStyle == null) {
        if (other.textureStyle != null) {
          return false;
        }
      } else if (!this.textureStyle.equals(other.textureStyle)) {
        return false;
      }

      if (this.glowRadius != other.glowRadius) {
        return false;
      } else if (this.haloRadius != other.haloRadius) {
        return false;
      } else if (this.shadowStrength != other.shadowStrength) {
        return false;
      } else if (this.getState() != other.getState()) {
        return false;
      } else if (!Arrays.equals(this.dashPattern, other.dashPattern)) {
        // These color, texture, blend and offset fields must be non-null on this spec; the builder
        // defaults and both constructors supply non-null values.
        return false;
      } else if (!this.fillColor.equals(other.fillColor)) {
        return false;
      } else if (this.strokeOrder != other.strokeOrder) {
        return false;
      } else if (!this.outlineColor.equals(other.outlineColor)) {
        return false;
      } else if (!this.textureType.equals(other.textureType)) {
        return false;
      } else if (!this.blendMode.equals(other.blendMode)) {
        return false;
      } else if (!this.offsetType.equals(other.offsetType)) {
        return false;
      } else if (this.anchorIndex != other.anchorIndex) {
        return false;
      } else if (!this.outlineFillColor.equals(other.outlineFillColor)) {
        return false;
      } else if (!this.outlineTextureType.equals(other.outlineTextureType)) {
        return false;
      } else if (!this.outlineBlendMode.equals(other.outlineBlendMode)) {
        return false;
      } else if (!this.outlineOffsetType.equals(other.outlineOffsetType)) {
        return false;
      } else if (!Objects.equal(this.iconStyle, other.iconStyle)) {
        return false;
      } else if (!Objects.equal(this.markerStyle, other.markerStyle)) {
        return false;
      } else if (this.zoomLevel != other.zoomLevel) {
        return false;
      } else if (!Objects.equal(this.iconAnchor, other.iconAnchor)) {
        return false;
      } else if (!this.labelAnchors.equals(other.labelAnchors)) {
        return false;
      } else if (!Objects.equal(this.patternStyle, other.patternStyle)) {
        return false;
      } else if (this.sortKey != other.sortKey) {
        return false;
      } else if (!Objects.equal(this.outlineWidth, other.outlineWidth)) {
        return false;
      } else if (!Objects.equal(this.outlineOffset, other.outlineOffset)) {
        return false;
      } else if (!Objects.equal(this.shadowRadius, other.shadowRadius)) {
        return false;
      } else if (!Objects.equal(this.shadowOffset, other.shadowOffset)) {
        return false;
      } else {
        // Reached only when every compared field matches; scaleFactor, defaultScale, zIndex,
        // layer, sortOrder and marker are not compared here and are left out of hashCode too, so
        // specs that differ only in those are equal.
        return true;
      }
    }
  }

  public boolean hasIcon() {
    return iconAnchor != null;
  }

  public boolean hasMarker() {
    return marker != null;
  }

  public boolean hasPattern() {
    return patternStyle != null;
  }

  public boolean hasFillStyle() {
    return fillStyle != null;
  }

  public boolean hasStrokeStyle() {
    return strokeStyle != null;
  }

  /**
   * A sortKey of 0 counts as having none.
   */
  public boolean hasSortKey() {
    return sortKey != 0;
  }

  public float getShadowRadius() {
    return shadowRadius != null ? shadowRadius : 0;
  }

  public float getOutlineOffset() {
    return outlineOffset != null ? outlineOffset : 0;
  }

  public float getShadowOffset() {
    return shadowOffset != null ? shadowOffset : 0;
  }

  public boolean hasShadowOffset() {
    return shadowOffset != null;
  }

  public boolean hasShadowRadius() {
    return shadowRadius != null;
  }

  public boolean hasPriority() {
    return priority != 0;
  }

  /**
   * Reads fillColor, unlike hasFills, which reads the two outline colors.
   */
  public boolean hasOutlines() {
    return !fillColor.getColors().isEmpty();
  }

  public boolean hasOutlineOffset() {
    return outlineOffset != null;
  }

  public boolean hasOutlineWidth() {
    return outlineWidth != null;
  }

  public boolean hasVisibleLayers() {
    // Unlike isVisible, this checks outline layers and ignores hideLines.
    for (LabelRule rule : this.outlineLayers) {
      if (rule.hasContent()) {
        return true;
      }
    }
    return false;
  }

}
