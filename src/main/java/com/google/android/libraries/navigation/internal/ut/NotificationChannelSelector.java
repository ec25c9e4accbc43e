/*
 * Chooses a notification channel id for a NotificationCompat.Builder from the channel settings
 * stored under the NAVIGATION_STATUS key, looked up by notification type.
 */
package com.google.android.libraries.navigation.internal.ut;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.navigation.internal.session2.m_2;
import com.google.android.libraries.navigation.internal.notifications.v_2;

public final class NotificationChannelSelector {
  private final com.google.android.libraries.navigation.internal.fu.a_2 status;
  private final com.google.android.libraries.navigation.internal.ft.a_2 channels;

  NotificationChannelSelector(
      com.google.android.libraries.navigation.internal.fu.a_2 status,
      com.google.android.libraries.navigation.internal.ft.a_2 channels) {
    this.status = status;
    this.channels = channels;
  }

  /**
   * Returns false and leaves the builder unchanged only when no settings exist for that key.
   * Otherwise it always sets some channel id and returns true.
   */
  public final boolean applyChannel(NotificationCompat.Builder builder, int notificationType) {
    status.a();
    v_2 settingsResources = channels.a(m_2.NAVIGATION_STATUS.bW);
    if (settingsResources == null) {
      return false;
    }
    String notificationChannelId = settingsResources.a().a(notificationType);
    if (notificationChannelId != null) {
      builder.setChannelId(notificationChannelId);
    } else {
      // A type with no mapped id is logged and given the fixed "OtherChannel" id rather than
      // failing.
      com.google.android.libraries.navigation.internal.jm.m_2.b(
          "ChannelId for the navigation status notification type should be non null.");
      builder.setChannelId("OtherChannel");
    }
    return true;
  }
}
