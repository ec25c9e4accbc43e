package com.google.android.libraries.navigation.internal.clientconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

/**
 * Broadcast receiver for notification of locale changes.
 */
final class LocaleReceiver extends BroadcastReceiver {

  LocaleReceiver(ClientParametersUpdater.LocaleListener listener) {
    this.listener = listener;
  }

  private final ClientParametersUpdater.LocaleListener listener;

  // Synchronization is handled by the listener.
  @Override
  public final void onReceive(Context context, Intent intent) {
    // The intent contents are ignored. The current default locale is passed on, and the listener
    // ignores a locale that has not changed.
    listener.onLocaleChanged(Locale.getDefault());
  }
}
