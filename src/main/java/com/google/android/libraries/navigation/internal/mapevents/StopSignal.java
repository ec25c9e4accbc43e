package com.google.android.libraries.navigation.internal.mapevents;

/** Singleton signal object passed to start listeners. */
public final class StopSignal {
  /**
   * The only instance, since the constructor is private, so identity checks hold.
   */
  public static final StopSignal INSTANCE = new StopSignal();

  private StopSignal() {}
}
