package com.google.android.libraries.navigation.internal.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Provides utility methods for working with deflate compressed data.
 */
public final class DeflateUtil {
  private static final byte[] PADDING = new byte[] {0};

  /**
   * Inflates raw deflate data, read from {@code sourceOffset} in {@code source}, into a collection.
   */
  public static void inflateInto(byte[] source, final int sourceOffset, final int sourceLength,
      final EventParamsFactory collection) throws DataFormatException {

    // Raw mode with no zlib header. In this mode the Inflater may need one extra dummy byte after
    // the data to report that it has finished.
    Inflater inflater = new Inflater(true /* raw deflate, no zlib header */);

    try {
      inflater.setInput(source, sourceOffset, sourceLength);

      int insertCursor = 0;
      boolean usedPadding = false;

      // First guess will be about four times the size of the
      // compressed blob. This guess can be fixed up later.
      collection.resize(sourceLength * 4);

      // Pull out the first uncompressed chunk into our collection.
      int bytesWritten = inflater.inflate(collection.array(),
          insertCursor, collection.size() - insertCursor);
      insertCursor += bytesWritten;

      // Keep checking for more data after that.
      while (!inflater.finished()) {
        // Each later guess doubles the current size.
        collection.resize(collection.size() * 2);

        bytesWritten = inflater.inflate(collection.array(), insertCursor,
            collection.size() - insertCursor);
        insertCursor += bytesWritten;

        // No progress was made. The padding byte is tried once. After that, or if no more input is
        // wanted, the loop stops and no exception is thrown.
        if (bytesWritten == 0) {
          if (inflater.needsInput()) {
            if (!usedPadding) {
              // Feed one padding byte once so the inflater can reach the end of the stream.
              inflater.setInput(PADDING);
              usedPadding = true;
            } else {
              break;
            }
          } else {
            break;
          }
        }
      }

      // Trims the collection to the bytes actually produced.
      collection.resize(insertCursor);

    } finally {
      // Frees the Inflater's native memory even when inflate throws.
      inflater.end();
    }
  }

  public static byte[] deflate(byte[] data, int length) throws IOException {
    Deflater deflater = new Deflater();
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      DeflaterOutputStream deflaterStream = new DeflaterOutputStream(out, deflater);
      deflaterStream.write(data, 0, length);
      // Closing finishes the zlib stream. Only then is the output complete.
      deflaterStream.close();
      return out.toByteArray();
    } finally {
      deflater.end();
    }
  }

  /**
   * Inflates deflate compressed data to get the original, uncompressed data.
   *
   * <p>This expects zlib-wrapped deflate data, such as produced by {@link #deflate}.
   *
   * @param data Deflate-compressed data, constructed through either usual methods such as {@link
   *     DeflaterOutputStream} or by calling {@link #deflate}.
   * @param offset The offset in {@code data} at which input starts.
   * @param length The number of input bytes to read from {@code data}.
   * @param uncompressedLength The length of the array returned by this method.
   * @return Decompressed data.
   * @throws IOException if the given data is malformed.
   */
  public static byte[] inflate(byte[] data, int offset, int length, int uncompressedLength)
      throws IOException {
    Inflater inflater = new Inflater();
    inflater.setInput(data, offset, length);
    try {
      byte[] result = new byte[uncompressedLength];
      // This is a single call. If uncompressedLength is smaller than the data, the rest is
      // dropped. If it is larger, the tail of the array stays zero.
      inflater.inflate(result);
      return result;
    } catch (DataFormatException e) {
      throw new IOException(e);
    } finally {
      inflater.end();
    }
  }
}
