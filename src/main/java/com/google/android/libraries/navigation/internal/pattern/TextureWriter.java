package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.util.IntList;

import java.util.Arrays;

/**
 * Helper to manage data writes to the texture buffer.
 */
final class TextureWriter {
  /** The buffer in which encoded texture data is placed. */
  private final byte[] buffer;

  /** Number of zero values written after the styles of each entry. */
  private int padding;

  /** Current write position. */
  private int position;

  /** Number of values per row of texture data. */
  private int width;

  /** Number of trailing rows to clear. */
  private int rows;

  /** Packer used for local color packing. */
  private IntList packer;

  /** Current row index for coverage color packing. */
  private int rowIndex;

  private final PatternBuilder owner;

  /**
   * Writes start at position 0. Each call to writeInt advances the position by 4 bytes.
   */
  TextureWriter(PatternBuilder owner,
                byte[] buffer,
                int padding, int width, int rows) {
    this.owner = owner;
    this.packer = new IntList(4);
    rowIndex = 0;
    this.buffer = buffer;
    this.padding = padding;
    this.width = width;
    this.rows = rows;
  }

  private byte[] buildCoverage(int[] dashes) {
    byte[] row = new byte[width];
    if ((dashes == null) || (dashes.length == 0)) {
      Arrays.fill(row, 0, row.length, (byte) 255);
      return row;
    }
    int len = 0;
    for (int i = 0; i < dashes.length; ++i) {
      len += dashes[i];
    }
    // A tile wider than 32 turns blending off; otherwise the blend is 8 px divided by density.
    float blendWidth = (owner.tileSize > 32) ? 0 : 2.0f;
    final float blend = 0.5f * 8.0f * blendWidth / owner.density;
    for (int j = 0; j < width; ++j) {
      float value = dashCoverage(dashes, len, j, blend);
      row[j] = (byte) Math.round(value * 255.0f);
    }
    return row;
  }

  /**
   * Computes a coverage value.
   */
  private float dashCoverage(int[] dashes, int length, int index, float blendPx) {
    Checks.checkArgument(index < width, "Invalid texel index");
    int parity = 1;
    int startWidth = 0;
    // An odd-length dash array is walked twice, so on and off alternate consistently; {3} becomes
    // 3 on, 3 off.
    int count = (dashes.length % 2 == 1) ? dashes.length * 2 : dashes.length;
    length = (dashes.length % 2 == 1) ? length * 2 : length;
    float lpos = (float) index * (float) length / (float) width;
    for (int i = 0; i < count; ++i) {
      int w = dashes[i % dashes.length];
      final int x = startWidth + w;
      // Texels within blendPx of an edge ramp between 0.5 and 1 for on runs, or 0.5 and 0 for off
      // runs.
      if (lpos <= x) {
        float d0 = lpos - startWidth;
        float d1 = x - lpos;
        if ((blendPx > 0) && ((d0 <= blendPx) || (d1 <= blendPx))) {
          float blend = Math.min(d0, d1) / blendPx;
          return (parity == 1) ? (0.5f + 0.5f * blend) : (0.5f - 0.5f * blend);
        }
        return (parity == 1) ? 1.0f : 0.0f;
      }
      startWidth = x;
      parity = (parity == 1) ? 0 : 1;
    }
    // Reached only when lpos exceeds the total length, such as when the dashes sum to a negative
    // value.
    throw new IllegalStateException("Couldn't find dash");
  }

  void writeInts(int[] buf) {
    for (int i = 0; i < buf.length; ++i) {
      writeInt(buf[i]);
    }
  }

  /**
   * Zero-fills the trailing rows, then resets the position to 0.
   */
  void flush() {
    for (int y = 0; y < rows; ++y) {
      for (int x = 0; x < width; ++x) {
        writeInt(0);
      }
    }
    position = 0;
  }

  /** Writes a single value to the internal array. */
  private void writeInt(int value) {
    // Writes big-endian, so the first byte is the highest.
    buffer[position] = (byte) ((value >> 24) & 0xff);
    buffer[position + 1] = (byte) ((value >> 16) & 0xff);
    buffer[position + 2] = (byte) ((value >> 8) & 0xff);
    buffer[position + 3] = (byte) ((value >> 0) & 0xff);
    position += 4;
  }

  /**
   * Writes a color with its alpha byte moved to the end.
   */
  void writeColor(int color) {
    // Rotates ARGB to RGBA.
    color = (color >>> 24) | (color << 8);
    packer.add(color);
    writeInt(color);
  }

  /**
   * Writing a dash scale starts a new style, so the packed colors and row counter are reset.
   */
  void writeFloat(float mainScale) {
    writeInt(PatternBuilder.packFloat(mainScale));
    rowIndex = 0;
    packer.size = 0;
  }

  /** Writes padding to the texture writer. */
  void writePadding() {
    for (int i = 0; i < padding; ++i) {
      writeInt(0);
    }
  }

  /**
   * Writes coverage information using the current row.
   */
  void writeCoverage(int[] dashes) {
    final byte[] row = buildCoverage(dashes);
    // Uses the low byte (alpha) of the packed color for this row's slot. It relies on at least
    // rowIndex+1 colors already packed since the last writeFloat.
    final int texelEdgeAlpha = packer.values[rowIndex];
    for (byte b : row) {
      writeInt(PatternBuilder.modulate(b, texelEdgeAlpha));
    }
    ++rowIndex;
  }
}
