/*
 * Callback pair called when something starts and when it stops.
 */
package com.google.android.libraries.navigation.internal.db;

public interface StartStopListener {
  void onStart();

  void onStop();
}
