package com.google.android.libraries.navigation.internal.routing6;

/** Interface for being notified of a stop event. */
public interface StopListener {

  /** A stop event. */
  void onStop();
}
