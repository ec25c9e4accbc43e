/*
 * Packs the stroke widths of up to four segments of one style into two ints and writes both to the
 * texture. The first int holds the high bytes and the second holds the low bytes, with segment 0
 * in the top byte of each.
 */
package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.navigation.internal.spatialindex.LabelRule;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

/**
 * Writes value data for a single value row.
 */
final class ValueRowWriter extends RowWriter {
  private final PatternBuilder owner;

  ValueRowWriter(PatternBuilder owner) {
    super(2);
    this.owner = owner;
  }

  @Override
  final void writeRow(TextureWriter w, int styleCount,
                      StyleSpec styleAtZoom) {
    values[0] = 0;
    values[1] = 0;
    for (int k = 0; k < 4; ++k) {
      values[0] <<= 8;
      values[1] <<= 8;
      int v = 0;
      if (k < styleCount) {
        int max = 65535;
        LabelRule segment = owner.segments.segmentAt(styleAtZoom, k);
        // Example: a strokeWidth of 127.5 gives floor(0.5 * 65535) = 32767, which is split into a
        // high byte of 127 and a low byte of 255. The cap of 65535 keeps each part within one
        // byte.
        int e = (int) Math.min(max, Math.floor(segment.strokeWidth / 255.0f * max));
        v = e;
      }
      values[0] |= v / 256;
      values[1] |= (v % 256);
    }
    w.writeInts(values);
  }
}
