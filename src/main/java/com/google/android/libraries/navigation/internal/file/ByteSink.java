package com.google.android.libraries.navigation.internal.file;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A target that accepts byte data.
 */
public interface ByteSink {
  /** Write the complete contents of {@code buf} to the sink. */
  void write(ByteBuffer buf) throws IOException;

  /** Write {@code size} bytes of {@code data}, starting at {@code offset}, to the sink. */
  void write(byte[] data, int offset, int size) throws IOException;
}
