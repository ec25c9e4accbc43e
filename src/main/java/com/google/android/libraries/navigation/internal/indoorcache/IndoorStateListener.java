/*
 * Listener notified with an IndoorState when the state changes, and with event parameters on
 * updates.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.events.EventParamsFactory;

public interface IndoorStateListener {
  void onStateChanged(IndoorState state);

  void onUpdate(EventParamsFactory params);
}
