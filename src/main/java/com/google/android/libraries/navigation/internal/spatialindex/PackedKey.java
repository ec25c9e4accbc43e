package com.google.android.libraries.navigation.internal.spatialindex;

import java.util.Arrays;

/**
 * Holds a 64-bit key split into an int, a byte and a high int; equality and hashing use only the
 * recombined long.
 */
public final class PackedKey {
  private int lowBits;
  private byte lowByte;
  private int highBits;

  public PackedKey() {
    this(0);
  }

  public long toLong() {
    // The mask drops the low eight bits of lowBits so lowByte alone supplies them; lowBits is
    // sign-extended first, so the mask also clears the upper 32 bits a negative lowBits sets.
    return (lowBits & 0x0_0000_0000_FFFF_FF00L) | (lowByte & 0x00_0000_0000_0000_00FFL)
        | ((long) highBits << 32);
  }

  public boolean hasFlag(MarkerFlag flag) {
    return (lowBits & flag.bits) != 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof PackedKey) {
      return toLong() == ((PackedKey) o).toLong();
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Boxing the long in an array keeps hashCode consistent with equals, which also compares
    // toLong.
    return Arrays.hashCode(new Object[] {toLong()});
  }

  public PackedKey(long packed) {
    // The cast keeps only the low 32 bits, with the low byte cleared.
    lowBits = (int) (packed & 0x0_FFFF_FFFF_FFFF_FF00L);
    lowByte = (byte) (packed & 0x00_0000_0000_0000_00FFL);
    // Arithmetic shift keeps the top 32 bits of packed unchanged.
    highBits = (int) (packed >> 32);
  }
}
