/*
 * Declares refresh, show-a-Notification and dismiss operations.
 */
package com.google.android.libraries.navigation.internal.ut;

import android.app.Notification;

public interface NotificationSink {
  void refresh();

  void show(Notification notification);

  void dismiss();
}
