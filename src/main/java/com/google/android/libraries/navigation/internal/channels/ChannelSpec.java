/*
 * Declares a shared spec constant for the channel named OtherChannel, built with
 * NotificationChannelSpec.builder, and a refresh method for implementers.
 */
package com.google.android.libraries.navigation.internal.channels;

import com.google.android.libraries.navigation.internal.notifications.NotificationChannelSpec;
import com.google.android.libraries.navigation.internal.res.ResourceIds;

public interface ChannelSpec {

  // Spec of the "OtherChannel" notification channel.
  NotificationChannelSpec otherChannel = NotificationChannelSpec.builder(2)
      .name("OtherChannel")
      .description(ResourceIds.OTHER_CHANNEL)
      .build();

  void refresh();
}
