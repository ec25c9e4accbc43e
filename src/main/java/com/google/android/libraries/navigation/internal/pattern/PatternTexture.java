package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.navigation.internal.spatialindex.LabelRule;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

/**
 * Writes a <em>texture</em> used by the pattern line renderer.
 */
public final class PatternTexture extends PatternBuilder {
  /** Width of the encoded texture. */
  public static final int textureSize = RenderConstants.TEXTURE_DIM;

  /**
   * Shared all-0xFF row returned as-is for undashed layers, so callers must not modify a returned
   * row.
   */
  private final byte[] solidRow = new byte[64];
  /**
   * All-zero source row copied for the odd (gap) entries of a dash array.
   */
  private final byte[] gapRow = new byte[64];

  /**
   * Allocates a texture builder.
   *
   * @param density   pixel density used to define it
   * @param level     zoom-level offset for the window
   * @param secondary whether to use secondary line segments
   */
  public PatternTexture(float density, int level, boolean secondary) {
    super(density, level, secondary);
    // Fill the solid row once so buildRow can copy dash runs from it.
    for (int c = 0; c < 64; ++c) {
      solidRow[c] = (byte) 255;
    }
  }

  /** Builds the 64-byte coverage row for the given line layer. */
  private byte[] buildRow(LabelRule layer) {
    // Returns a 64-byte coverage row: dash entries alternate on and off, starting with on.
    int[] dashes = layer.dashes;
    if ((dashes == null) || (dashes.length == 0)) {
      return solidRow;
    }
    byte[] row = new byte[64];
    int stretch = layer.patternLength;
    int squish = layer.dashUnit;
    // Doubles the divisor until the pattern fits in 64 texels; for example, length 300 with unit 2
    // becomes 8, giving 37 texels.
    for (; (stretch / squish) > 64; squish = squish << 1) {
    }
    int off = 0;
    for (int i = 0; i < dashes.length; ++i) {
      byte[] src = (((i & 1) == 0) ? solidRow : gapRow);
      // Integer division truncates, so the runs can sum to less than 64.
      int len = dashes[i] / squish;
      System.arraycopy(src, 0, row, off, len);
      off += len;
    }
    // A short row gets its wrap-around texels set from the first and last written values.
    if ((off != 64) && (off != 0)) {
      row[off] = row[0];
      row[63] = row[off - 1];
    }
    return row;
  }

  /**
   * Returns the 64-byte coverage rows of each style and segment at the given zoom.
   */
  public byte[] coverageRows(int zoom) {
    // Layout: up to 8 styles, each with 4 rows of 64 bytes; unused slots stay zero.
    byte[] buf = new byte[64 * 4 * 8];
    for (int i = 0; (i < levels.size()) && (i < 8); ++i) {
      StyleSpec spec = levels.get(i).styleAt(zoom);
      for (int j = 0; (j < countRows(spec)) && (j < 4); ++j) {
        byte[] row = buildRow(segmentAt(spec, j));
        System.arraycopy(row, 0, buf, ((i * 4) + j) * 64, row.length);
      }
    }
    return buf;
  }

  /**
   * Builds the texture.
   */
  public byte[] buildAll() {
    // Three RGBA rows per segment row, one texel per zoom; up to 8 levels with 4 segments each.
    byte[] tex = new byte[((((textureSize * 4) * 3) * 4) * 8)];
    for (int level = 0; (level < levels.size()) && (level < 8); ++level) {
      for (int zoom = 0; zoom < 22; ++zoom) {
        StyleSpec spec = (levels.get(level)).styleAt(zoom);
        StyleSpec partnerSpec = (level < partners.size())
            ? partners.get(level).styleAt(zoom) : StyleSpec.DEFAULT;
        for (int seg = 0; (seg < countRows(spec)) && (seg < 4); ++seg) {
          int v1 = segmentAt(spec, seg).color;
          int v2 = segmentAt(spec, seg).secondaryColor;
          int v3 = segmentAt(partnerSpec, seg).color;
          int row = (level * 4) + seg;
          // Rows are ordered primary color, secondary color, then the partner's color, each offset
          // by one textureSize*4 stride.
          int i0 = (((row * 3) * textureSize) + zoom) * 4;
          int i1 = i0 + textureSize * 4;
          int i2 = i1 + textureSize * 4;
          // Stored as RGBA; the source int is ARGB, so alpha (bits 24 to 31) goes last.
          tex[i0 + 0] = (byte) ((v1 >> 16) & 0xff);
          tex[i0 + 1] = (byte) ((v1 >> 8) & 0xff);
          tex[i0 + 2] = (byte) ((v1 >> 0) & 0xff);
          tex[i0 + 3] = (byte) ((v1 >> 24) & 0xff);
          tex[i1 + 0] = (byte) ((v2 >> 16) & 0xff);
          tex[i1 + 1] = (byte) ((v2 >> 8) & 0xff);
          tex[i1 + 2] = (byte) ((v2 >> 0) & 0xff);
          tex[i1 + 3] = (byte) ((v2 >> 24) & 0xff);
          tex[i2 + 0] = (byte) ((v3 >> 16) & 0xff);
          tex[i2 + 1] = (byte) ((v3 >> 8) & 0xff);
          tex[i2 + 2] = (byte) ((v3 >> 0) & 0xff);
          tex[i2 + 3] = (byte) ((v3 >> 24) & 0xff);
        }
      }
    }
    return tex;
  }
}
