package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;

/** Abstract interface to handle a row of special values. */
abstract class RowWriter {
  /** Values to hold while building the row. */
  public final int[] values = new int[2];

  RowWriter(int size) {
  }

  /** Writes the current row of data to the builder. */
  abstract void writeRow(TextureWriter w, int size, StyleSpec styleAtZoom);
}
