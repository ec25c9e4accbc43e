package com.google.android.libraries.navigation.internal.util;

import java.io.DataInput;
import java.io.IOException;

/** Utilities for reading variable-length encoded data, such as varints. */
public final class VarIntReader {

  /**
   * Reads a varint from {@code in}. After the fifth byte, further bytes are skipped until one
   * without the continuation bit has been read.
   *
   * @param in the stream to read from
   * @return read value.
   * @throws IOException if the underlying stream throws it.
   */
  public static int readVarInt(DataInput in) throws IOException {
    int value;
    // Each byte carries 7 value bits, least significant first; a set high bit means another byte
    // follows. Example: 0xAC 0x02 gives 44 | 2 << 7 = 300. Throws EOFException if the stream ends
    // mid-value.
    int b = in.readUnsignedByte();
    if (b < 128) {
      value = b;
    } else {
      value = (b & 0x7f);
      b = in.readUnsignedByte();
      value |= (b & 0x7f) << 7;
      if (b < 128) {
        // 2 bytes total.
      } else {
        b = in.readUnsignedByte();
        value |= (b & 0x7f) << 14;
        if (b < 128) {
          // 3 bytes total.
        } else {
          b = in.readUnsignedByte();
          value |= (b & 0x7f) << 21;
          if (b < 128) {
            // 4 bytes total.
          } else {
            b = in.readUnsignedByte();
            // Only the low 4 bits of the fifth byte fit in an int; its higher bits shift out.
            value |= (b & 0x7f) << 28;
            if (b < 128) {
              // 5 bytes total.
            } else {
              // These extra bytes are consumed but add nothing to the value.
              do {
                // Malformed input: skip bytes until the continuation bit is clear.
                b = in.readUnsignedByte();
              } while (b >= 128);
            }
          }
        }
      }
    }
    return value;
  }
}
