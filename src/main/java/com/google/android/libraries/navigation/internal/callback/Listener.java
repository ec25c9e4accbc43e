package com.google.android.libraries.navigation.internal.callback;

/** Callback for unary events. */
public interface Listener {
  /** Singleton instance that does not respond to events. */
  Listener NO_OP = new NoOpListener();

  /** Invoked on an event. */
  void onEvent();
}
