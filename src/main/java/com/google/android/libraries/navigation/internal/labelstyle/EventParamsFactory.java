package com.google.android.libraries.navigation.internal.labelstyle;

import java.nio.ByteBuffer;

/** Generates rows of pixels. */
interface EventParamsFactory {

  /** The number of rows this object generates. */
  int rowCount(int width);

  /**
   * Generates a color for each of width pixels in each of rowCount rows, and writes the colors to
   * the given {@link ByteBuffer}.
   *
   * @param outputBuffer The output buffer where pixel maps will be written to.
   * @param width The width of a row of pixels for this object.
   */
  void write(ByteBuffer outputBuffer, int width);
}
