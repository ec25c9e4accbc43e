package com.google.android.libraries.navigation.internal.util;

import java.util.Arrays;

/**
 * A growable array of {@code short} values.
 */
@Deprecated
public final class ShortList {
  /**
   * Public for direct access; only the first size entries hold values.
   */
  public short[] data;

  public int size;

  /**
   * Creates an empty list with the given initial capacity.
   */
  public ShortList(int capacity) {
    // A capacity of zero becomes 1, because doubling zero in add and ensureCapacity would never
    // grow the array.
    this.data = new short[capacity == 0 ? 1 : capacity];
  }

  /**
   * Creates an empty list with a capacity of 16 elements.
   */
  public ShortList() {
    this(16);
  }

  /**
   * Adds a new {@code short} to the list, doubling the capacity when it is full.
   */
  public final void add(short newShort) {
    if (size >= data.length) {
      short temp[] = new short[data.length * 2];
      System.arraycopy(data, 0, temp, 0, data.length);
      data = temp;
    }
    data[size++] = newShort;
  }

  /**
   * Ensure that the list's capacity is such that it can be extended by the specified
   * amount.
   * @return The internal array, directly.
   */
  public final short[] ensureCapacity(int extensionSize) {
    // Doubles until the extension fits. Example: size 10, capacity 16, extension 30 needs 40, so
    // 16 becomes 32, then 64.
    while (size + extensionSize > data.length) {
      data = java.util.Arrays.copyOf(data, data.length * 2);
    }
    return data;
  }

  /**
   * Returns a compact array based on the current contents of the list.
   */
  public final short[] toArray() {
    short[] shortArray = new short[size];
    System.arraycopy(data, 0, shortArray, 0, size);
    return shortArray;
  }

}
