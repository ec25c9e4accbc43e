/*
 * Value key for a built state color source: two instances are equal when their state sets match
 * element by element and their color sources are pairwise equal, and hashCode is built from the
 * same contents.
 */
package com.google.android.libraries.navigation.internal.resources2;

import java.util.Arrays;

final class DatePickerSpec {
  private final ColorSource[] values;
  private final int[][] stateSets;

  public DatePickerSpec(int[][] stateSets, ColorSource[] values) {
    this.values = values;
    this.stateSets = stateSets;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null || !DatePickerSpec.class.equals(obj.getClass())) {
      return false;
    }
    final DatePickerSpec other = (DatePickerSpec) obj;
    return Arrays.deepEquals(stateSets, other.stateSets) && Arrays.equals(values, other.values);
  }

  @Override
  public int hashCode() {
    int result = Arrays.deepHashCode(stateSets);
    result = 31 * result + Arrays.hashCode(values);
    return result;
  }
}
