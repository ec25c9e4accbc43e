package com.google.android.libraries.navigation.internal.ve2;

/** Callback interface for a listener that is called with a boolean value. */
public interface BooleanListener {
  /**
   * Called with a boolean value.
   *
   * @param result the value passed to the listener
   */
  void onStateChanged(boolean result);
}
