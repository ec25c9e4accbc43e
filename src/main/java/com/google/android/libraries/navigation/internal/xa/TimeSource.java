package com.google.android.libraries.navigation.internal.xa;

/** Source of time values in milliseconds. */
public interface TimeSource {
  /** The current time in milliseconds. */
  long nowMillis();

  /** The uptime in milliseconds. */
  long uptimeMillis();
}
