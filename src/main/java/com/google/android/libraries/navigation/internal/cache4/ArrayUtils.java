package com.google.android.libraries.navigation.internal.cache4;

import java.lang.reflect.Array;
import java.util.List;

public final class ArrayUtils {

  /**
   * Returns a new array holding the elements of the list followed by those of the given array,
   * or the given array itself if the list is empty.
   */
  public static <T> T[] concat(Class<T> clazz, List<? extends T> processed, T[] original) {
    int valuesOffset = processed.size();
    // The original array is returned uncopied, so callers must not assume they get a fresh array.
    if (valuesOffset == 0) {
      return original;
    }
    int newCount = original.length + valuesOffset;
    @SuppressWarnings("unchecked") T[] newValues = (T[]) Array.newInstance(clazz, newCount);
    // toArray nulls the slot just past the list items when the array is larger, and the copy below
    // overwrites it. For example, two list items and three array items give five slots, with the
    // array items at indexes 2 to 4.
    processed.toArray(newValues);
    if (original.length > 0) {
      System.arraycopy(original, 0, newValues, valuesOffset, original.length);
    }
    return newValues;
  }
}
