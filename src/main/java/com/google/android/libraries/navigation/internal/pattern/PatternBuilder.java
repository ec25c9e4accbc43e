package com.google.android.libraries.navigation.internal.pattern;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.spatialindex.LabelRule;
import com.google.android.libraries.navigation.internal.spatialindex.StyleEntry;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.util.SizeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds texture data for pattern lines.
 *
 * <p>Texture data configures the appearance of each style used on the lines; these are defined in
 * {@link StyleSpec} records.
 *
 * <p>This class holds the common state and methods needed to write textures that encode these
 * line appearances.
 */
public class PatternBuilder {
  /** Empty dash array used for unused segment slots. */
  private static final int[] EMPTY_DASH = new int[0];

  /** Map of styles that are used in the texture. */
  private final Map<StyleEntry, Integer> indexes = new HashMap<>();

  /** Ordering of styles that are used in the texture. */
  public final List<StyleEntry> levels = new ArrayList<>();

  /** Ordering of style partners used in the texture. */
  public final List<StyleEntry> partners = new ArrayList<>();

  /** Next style index to use. */
  private int nextIndex = 0;

  /** Record of entries for which tinting is enabled. */
  private final Set<StyleEntry> tinted = new HashSet<>();

  /**
   * Display density used to define pattern lines.
   */
  public final float density;

  /** Starting level used to construct the texture. */
  public int level;

  /** Texture row width (in texels). */
  public final int tileSize;

  /** Sequence of segments to use. */
  public final SegmentSource segments;

  /** Scratch space used for tinting color computations. */
  private final float[] hsvScratch = new float[3];

  /**
   * Initializes a builder with primary layers.
   */
  public PatternBuilder(float density, int level) {
    this(density, level, false);
  }

  /**
   * Initializes a builder.
   *
   * @param density   display density used to define pattern lines
   * @param level     starting level for configuration
   * @param secondary whether to use secondary segments
   */
  public PatternBuilder(float density, int level, boolean secondary) {
    this.density = density;
    this.level = level;
    this.tileSize = 32;
    // The secondary flag set to true selects SecondarySegments, and false selects PrimarySegments.
    this.segments = secondary ? new SecondarySegments() : new PrimarySegments();
  }

  /** Returns the index of the style for a style entry. */
  public final int indexFor(StyleEntry entry, StyleEntry partner) {
    Integer idx = indexes.get(entry);
    if (idx == null) {
      idx = nextIndex;
      ++nextIndex;
      register(idx, entry, partner);
    }
    return idx;
  }

  /**
   * Each style uses 5 texture rows; for example, 3 styles give 15 rows.
   */
  public final int computeHeight() {
    // If nothing was registered through indexFor, this falls back to the size of levels.
    int count = (nextIndex == 0) ? levels.size() : nextIndex;
    return SizeUtil.roundUp(count * 5, 1);
  }

  /**
   * Builds the texture data.
   *
   * <p>Each style consumes 5 rows of texture:
   *
   * <pre>
   * Row 0:    [4 dash scales, 4 x (4 colors + 2 values), padding]
   * Rows 1-4: [coverage of each of the 4 segments]
   * </pre>
   */
  public final byte[] build() {
    // With no styles there is nothing to write, so null is returned rather than an empty array.
    if (levels.isEmpty()) {
      return null;
    }
    final int bufSize = tileSize * 4 * computeHeight();
    byte[] result = new byte[bufSize];
    // Padding is 4 texels on a 32-wide row: 4 scales plus 4 zooms of 6 values fill 28.
    TextureWriter tex = new TextureWriter(this, result, tileSize - 28,
        tileSize, computeHeight() - levels.size() * 5);
    writeLevels(tex);
    return result;
  }

  /**
   * Scales an 8-bit coverage by the low byte of packedStyles; for example, 255 with scale 128
   * gives 128.
   */
  protected static int modulate(byte coverage, int packedStyles) {
    int scale = (packedStyles & 0xFF);
    return ((coverage & 0xFF) * scale) / 255;
  }

  /**
   * Converts a value to a packed set of float values.
   *
   * @param value a value in the interval [0.0, 1.0)
   */
  public static int packFloat(float value) {
    int bytes = 0;
    for (int shift = 0; shift < 4; ++shift) {
      value = value * 255.0f;
      int valueInt = Math.min(255, (int) value);
      value -= valueInt;
      bytes = (bytes << 8) | valueInt;
    }
    return bytes;
  }


  /**
   * Raises the HSV value by 1.5x, capped at 1, so tinted colors come out brighter.
   */
  private int tintColor(int color) {
    Color.colorToHSV(color, hsvScratch);
    hsvScratch[2] = Math.min(1.0f, hsvScratch[2] * 1.5f);
    return Color.HSVToColor(hsvScratch);
  }

  public final int countRows(StyleSpec spec) {
    return segments.segments(spec).length;
  }

  public final LabelRule segmentAt(StyleSpec spec, int index) {
    return segments.segmentAt(spec, index);
  }

  /** Writes texture for each individual layer. */
  private void writeLevels(TextureWriter textureWriter) {
    final RowWriter styleWriter = new ValueRowWriter(this);

    for (int styleIdx = 0; styleIdx < levels.size(); ++styleIdx) {
      boolean isTinted = tinted.contains(levels.get(styleIdx));
      StyleEntry entry = levels.get(styleIdx);
      StyleSpec styleAtLevel = entry.styleAt(level);
      int layerCount = segments.segments(styleAtLevel).length;

      // Dash scale of each segment.
      for (int i = 0; i < 4; ++i) {
        float value = 1.0f;
        if (i < layerCount) {
          LabelRule layer = segments.segmentAt(styleAtLevel, i);
          int totalDash = 0;
          int[] dashes = layer.dashes;
          if (dashes != null) {
            for (int j = 0; j < dashes.length; ++j) {
              totalDash += dashes[j];
            }
          }
          if (totalDash != 0) {
            // For example, dashes {4,4} sum to 8, giving a scale of 1/16.
            value = 1.0f / (2.0f * totalDash);
          }
        }
        textureWriter.writeFloat(value);
      }

      // Styles.
      final int thisLevel = Math.max(0, level);
      final int maxLevel = thisLevel + entry.levelCount(thisLevel);
      for (int zoomOffset = 0; zoomOffset < 4; ++zoomOffset) {
        // Clamps to the last zoom the entry covers, so later offsets repeat its style.
        final int zoom = Math.min(maxLevel - 1, thisLevel + zoomOffset);
        StyleSpec styleAtZoom = entry.styleAt(Math.max(0, zoom));
        int stylesAtZoom = segments.segments(styleAtZoom).length;

        for (int styleSlot = 0; styleSlot < 4; ++styleSlot) {
          int color;
          if (styleSlot >= stylesAtZoom) {
            // Fall back to the first later zoom that defines this slot.
            color = 0;
            // This search checks the zooms covered by this style row. When none defines the slot,
            // the color stays 0.
            for (int zoomSearch = zoom + 1; zoomSearch < thisLevel + 4; ++zoomSearch) {
              StyleSpec styleAt = entry.styleAt(
                  Math.max(0, (zoomSearch >= maxLevel) ? maxLevel - 1 : zoomSearch));
              if (styleSlot < segments.segments(styleAt).length) {
                color = segments.segmentAt(styleAt, styleSlot).color;
                break;
              }
            }
          } else {
            color = segments.segmentAt(styleAtZoom, styleSlot).color;
          }
          if (isTinted) {
            color = tintColor(color);
          }
          textureWriter.writeColor(color);
        }
        styleWriter.writeRow(textureWriter, stylesAtZoom, styleAtZoom);
      }

      // Padding must come after the 4 value rows so each style row is exactly tileSize wide.
      textureWriter.writePadding();

      // Segment patterns.
      StyleSpec styleAtLevel2 = entry.styleAt(thisLevel);
      int layerCount2 = segments.segments(styleAtLevel2).length;
      for (int i = 0; i < 4; ++i) {
        int[] dash = (i < layerCount2)
            ? segments.segmentAt(styleAtLevel2, i).dashes : EMPTY_DASH;
        // writeCoverage reads the packed color for each row in order, so this must follow the
        // color writes for this style.
        textureWriter.writeCoverage(dash);
      }
    }
    textureWriter.flush();
  }

  /**
   * Registers a style entry, allocating an index for itself and its partner.
   */
  public final void register(int index, StyleEntry entry,
                             StyleEntry partner) {
    indexes.put(entry, index);
    // Grows both lists together with null placeholders, so levels and partners keep the same
    // indices.
    while (index >= levels.size()) {
      levels.add(null);
      partners.add(null);
    }
    levels.set(index, entry);
    partners.set(index, partner);
  }
}
