package com.google.android.libraries.navigation.internal.flags2;

/**
 * Marker object; the factory ignores the value it is given.
 */
public final class EmptyMarker {
  private EmptyMarker(long value) {
  }

  public static EmptyMarker create(long value) {
    // The given value is always discarded and 0 is passed instead.
    return new EmptyMarker(0L);
  }
}
