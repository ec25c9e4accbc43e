package com.google.android.libraries.navigation.internal.route8;

/** A segment of a route overlay. */
public final class Segment {
  /**
   * Public mutable fields. Callers set them directly.
   */
  public int index;

  public int offset;

  public int count;

  @Override
  public String toString() {
    throw new NoSuchMethodError();
  }
}
