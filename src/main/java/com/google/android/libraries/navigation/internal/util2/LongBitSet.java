package com.google.android.libraries.navigation.internal.util2;

import com.google.android.libraries.navigation.internal.primitives.LongComparison;

import java.io.Serializable;

/**
 * An immutable set of bits that can be represented as a long.
 */
public final class LongBitSet
    implements Serializable, Comparable<LongBitSet> {
  private final long bits;

  private LongBitSet(long bits) {
    this.bits = bits;
  }

  /** Creates a LongBitSet containing only some specific numbers. */
  public static LongBitSet of(long... numbers) {
    return new LongBitSet(toBits(numbers));
  }

  /** Tests whether a number is matched by this bit set. */
  public boolean contains(long number) {
    // Java masks a long shift count to its low six bits, so 64 tests bit 0 and -1 tests bit 63.
    return (bits & (1L << number)) != 0;
  }

  private static long toBits(long... numbers) {
    long bits = 0;
    for (final long number : numbers) {
      // The same six-bit masking applies here, so 64 and 0 set the same bit. Duplicates have no
      // further effect.
      bits |= 1L << number;
    }
    return bits;
  }

  @Override
  public int hashCode() {
    // Compute the XOR of the two 32-bit halves of the long.
    return (int) (bits ^ (bits >>> 32));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LongBitSet && ((LongBitSet) o).bits == this.bits;
  }

  @Override
  public int compareTo(LongBitSet o) {
    return compareBits(o);
  }

  private int compareBits(LongBitSet o) {
    // Ordering follows LongComparison applied to the raw bit patterns, not to set sizes.
    return LongComparison.compare(bits, o.bits);
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("{");
    boolean first = true;
    // Lists members in ascending order. For example, of(3, 1) prints "{1, 3}" and EMPTY prints
    // "{}".
    for (long i = 0; i <= 63; i++) {
      if (contains(i)) {
        if (first) {
          first = false;
        } else {
          builder.append(", ");
        }
        builder.append(i);
      }
    }
    builder.append("}");
    return builder.toString();
  }

  /** A bit set that contains nothing. */
  public static final LongBitSet EMPTY = LongBitSet.of();

  /** A bit set that contains every number from 0 to 63. */
  public static final LongBitSet ALL = new LongBitSet(0xffffffffffffffffL);
}
