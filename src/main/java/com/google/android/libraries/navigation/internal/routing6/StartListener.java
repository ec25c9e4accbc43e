package com.google.android.libraries.navigation.internal.routing6;

/** Interface for being notified of a start event. */
public interface StartListener {

  /** A start event. */
  void onStart();
}
