package com.google.android.libraries.navigation.internal.file;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A view onto a finite extent of a file, able to read or export the data contained therein.
 *
 * <p>An extent can be sliced to create {@code FileView}s referencing smaller chunks of the same
 * file.
 */
public interface FileView {
  /** Returns the size of this view. */
  long size();

  /**
   * Creates a new view that refers to a portion of this one.
   */
  FileView slice(long offset, long size);

  /** Reads and returns a fresh buffer containing {@code size} bytes starting at {@code offset}. */
  ByteBuffer read(long offset, int size) throws IOException;

  /**
   * Transfers {@code size} bytes starting at {@code offset} to {@code sink}.
   *
   * @param sink Target to transfer data into.
   */
  void copyTo(long offset, long size, ByteSink sink) throws IOException;
}
