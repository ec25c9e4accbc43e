/*
 * Reduces a style entry to 29 ints: 23 per-spec colors followed by 6 ints that pack one visibility
 * byte per spec. Equality and the cached hash cover all 29 ints, so equal ramps can share one
 * slot. toTexture writes each ramp as 29 RGBA quadruples, one ramp after another.
 */
package com.google.android.libraries.navigation.internal.linestyle;

import android.graphics.Color;

import com.google.android.libraries.geo.mapcore.renderer.Texture2D;
import com.google.android.libraries.navigation.internal.spatialindex.StyleEntry;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * A color ramp of 23 samples followed by packed visibility bytes, uploaded as one texture row.
 */
public final class ColorRamp {

  /**
   * Indices 0–22 hold colors, and indices 23–28 hold visibility bytes, four per int.
   */
  private final int[] colors = new int[29];
  private final int hash;

  public ColorRamp(StyleEntry entry, boolean color) {
    if (color) {
      // We store 23 colors in the first 23 integers, and pack 4 alpha values into each of the later
      // 6 integers.
      int shift = 16;
      // Runs over specs 0 to 22, which is 23 samples.
      for (int i = 0; i <= 22; i++) {
        final StyleSpec spec = entry.specAt(i);
        colors[i] = spec.color;
        // Four specs share one int: specs 0–3 go to colors[23], specs 4–7 to colors[24], and specs
        // 20–22 to colors[28].
        final int j = i / 4 + 22 + 1;
        // Writes 255 when visible and 0 when hidden. The shift runs 16, 8, 0, 24 within each
        // group, so under Color's channel extraction spec 0 lands in red, spec 1 in green, spec 2
        // in blue and spec 3 in alpha.
        colors[j] |= (spec.hidePolygons ? 0 : 255) << shift;
        shift -= Byte.SIZE;
        if (shift < 0) {
          shift = Integer.SIZE - Byte.SIZE;
        }
      }
    } else {
      // Same as above, but store the color of the first background layer.
      int shift = 16;
      for (int i = 0; i <= 22; i++) {
        final StyleSpec spec = entry.specAt(i);
        // Specs with no background layers contribute color 0.
        colors[i] = spec.backgroundLayers.length > 0 ? spec.backgroundLayers[0].color : 0;
        final int j = i / 4 + 22 + 1;
        // This branch takes visibility from hideLines, while the color branch takes it from
        // hidePolygons.
        colors[j] |= (spec.hideLines ? 0 : 255) << shift;
        shift -= Byte.SIZE;
        if (shift < 0) {
          shift = Integer.SIZE - Byte.SIZE;
        }
      }
    }
    // Computed after the array is filled. The array is only read afterwards, so the cached hash
    // stays valid.
    this.hash = Arrays.hashCode(colors);
  }

  public static Texture2D toTexture(List<ColorRamp> ramps) {
    return new Texture2D(
        packBuffer(ramps).array(),
        4,
        29,
        ramps.size(),
        false);
  }

  private static ByteBuffer packBuffer(List<ColorRamp> ramps) {
    // Needs four bytes per int, so three ramps need 3 × 29 × 4 = 348 bytes.
    final ByteBuffer data = ByteBuffer.allocate(ramps.size() * 29 * 4);
    for (int i = 0; i < ramps.size(); ++i) {
      final int[] colors = ramps.get(i).colors;
      for (int j = 0; j < 29; ++j) {
        data.put((byte) Color.red(colors[j]));
        data.put((byte) Color.green(colors[j]));
        data.put((byte) Color.blue(colors[j]));
        data.put((byte) Color.alpha(colors[j]));
      }
    }
    // Not flipped; toTexture reads the backing array directly, so the position does not matter.
    return data;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ColorRamp) {
      final ColorRamp r = (ColorRamp) o;
      return Arrays.equals(colors, r.colors);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  /**
   * Background fills the low 16 bits, color bits 16–23 and opacity bits 24–31; for example,
   * pack(0x1234, 0x56, 0x78) gives 0x78561234.
   */
  public static int pack(int background, int color, int opacity) {
    return (background & 0xFFFF)
        | ((color & 0xFF) << 16)
        | ((opacity & 0xFF) << 24);
  }
}
