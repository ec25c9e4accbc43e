/*
 * Log event for a location timeout, recording only whether the app was known to be in the
 * background, under "location-timeout".
 */
package com.google.android.libraries.navigation.internal.sensing;

public final class LocationTimeoutEvent extends com.google.android.libraries.navigation.internal.mc.LoggableEvent {
  private final boolean knownBackground;

  /**
   * Without an argument, knownBackground is false.
   */
  public LocationTimeoutEvent() {
    this.knownBackground = false;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.mc.EventLogEntry toLogEntry() {
    return new com.google.android.libraries.navigation.internal.mc.EventLogEntryBuilder("location-timeout").add("knownBackground", this.knownBackground);
  }

  public LocationTimeoutEvent(boolean knownBackground) {
    this.knownBackground = knownBackground;
  }
}
