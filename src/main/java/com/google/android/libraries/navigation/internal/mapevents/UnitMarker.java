package com.google.android.libraries.navigation.internal.mapevents;

/** Singleton marker object passed to stop listeners. */
public final class UnitMarker {
  /**
   * The only instance, since the constructor is private, so identity checks hold.
   */
  public static final UnitMarker INSTANCE = new UnitMarker();

  private UnitMarker() {}
}
