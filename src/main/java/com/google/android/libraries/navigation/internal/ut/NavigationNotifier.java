/*
 * Declares start, update and stop calls; update carries stop and mute flags, a timestamp and a
 * PendingIntent.
 */
package com.google.android.libraries.navigation.internal.ut;

import android.app.PendingIntent;

public interface NavigationNotifier {
  void start();

  void update(boolean isStopping, long eventTimestamp, boolean isMuted, PendingIntent contentIntent);

  void stop();
}
