package com.google.android.libraries.navigation.internal.labels;

// A value tagged with the generation in which it was last used.
final class StampedValue {
  public int stamp;
  private final int value;

  StampedValue(int stamp, int value) {
    this.stamp = stamp;
    this.value = value;
  }

  /**
   * Marks the value as used in newStamp and returns it.
   */
  public int touch(int newStamp) {
    this.stamp = newStamp;
    return value;
  }
}
