/*
 * Creates or updates Android notification channels from NotificationChannelSpec values, on API
 * level O and above. syncChannel resolves the channel's name and optional description from app
 * strings. It then rewrites an existing channel whose texts differ, moves the settings of a named
 * default channel into a new one, or creates a fresh channel from the spec. Every private builder
 * ends in buildChannel.
 */
package com.google.android.libraries.navigation.internal.notification;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.notifications.DefaultChannelSpec;
import com.google.android.libraries.navigation.internal.notifications.NotificationChannelSpec;

/**
 * A helper class that builds the structures required for notification channels.
 */
@TargetApi(Build.VERSION_CODES.O)
public final class NotificationChannelHelper {

  /**
   * Resolved once when the class loads and reused for every spec that has sound enabled.
   */
  private static final Uri defaultSoundUri =
      RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

  private static final AudioAttributes notificationAudioAttributes =
      new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

  /**
   * Group and description are set only when non-null, and badges are always turned off whatever
   * the spec or prototype says.
   */
  private static NotificationChannel buildChannel(
      String id,
      String groupId,
      String name,
      String description,
      int importance,
      Uri sound,
      AudioAttributes audioAttributes,
      boolean vibration) {
    NotificationChannel channel = new NotificationChannel(id, name, importance);
    if (groupId != null) {
      channel.setGroup(groupId);
    }
    if (description != null) {
      channel.setDescription(description);
    }
    channel.setSound(sound, audioAttributes);
    channel.setShowBadge(false);
    channel.enableVibration(vibration);
    return channel;
  }

  /**
   * Keeps the prototype's importance, sound, audio attributes and vibration, and replaces only the
   * id, group and texts.
   */
  private static NotificationChannel copyChannel(
      String id, String group, String name, String description, NotificationChannel prototype) {
    return buildChannel(id, group, name, description, prototype.getImportance(),
        prototype.getSound(), prototype.getAudioAttributes(), prototype.shouldVibrate());
  }
  /**
   * A spec with sound disabled gets a null sound and null attributes, which leaves the channel
   * silent.
   */
  private static NotificationChannel createChannelFromSpec(String group, String name,
      String description, NotificationChannelSpec spec) {
    return buildChannel(
        spec.getId(),
        group,
        name,
        description,
        spec.getImportance(),
        spec.isSoundEnabled() ? defaultSoundUri : null,
        spec.isSoundEnabled() ? notificationAudioAttributes : null,
        spec.shouldVibrate()
    );
  }

  private static NotificationChannel updateChannelFromSpec(
      String group,
      String name,
      String description,
      NotificationChannelSpec spec,
      NotificationChannel prototype) {
    // getDefaultChannel().a() is read here without a check; syncChannel only calls this method
    // after getDefaultChannel().c() returned true.
    DefaultChannelSpec defaultChannelSpec = spec.getDefaultChannel().a();
    // If the old channel's importance still equals the default spec's, the new channel takes all
    // of its settings from the spec. Otherwise importance, sound and vibration carry over from the
    // old channel.
    return prototype.getImportance() == defaultChannelSpec.getImportance()
        ? createChannelFromSpec(group, name, description, spec)
        : copyChannel(spec.getId(), group, name, description, prototype);
  }

  /**
   * Ensures the channel described by {@code spec} exists.
   *
   * <p>An existing channel is re-created when its name or description changed. When the channel
   * does not exist yet but the spec names a default channel that exists, the default channel is
   * replaced by the new one.
   */
  public static void syncChannel(Application app, NotificationChannelSpec spec, String group,
      NotificationManager manager) {
    NotificationChannel channel = manager.getNotificationChannel(spec.getId());
    String name = app.getString(spec.getNameRes());
    String description =
        spec.getDescriptionRes().c() ? app.getString(spec.getDescriptionRes().a())
            : null;
    // Name or description changed: re-create the channel with the new texts.
    if (channel != null
        && (!ap_2.a(channel.getName(), name)
        || !ap_2.a(channel.getDescription(), description))) {
      // Group is passed as null. Calling createNotificationChannel again with an existing id
      // updates that channel's name and description in place.
      NotificationChannel copy = copyChannel(channel.getId(), null, name, description, channel);
      manager.createNotificationChannel(copy);
    } else if (channel == null && spec.getDefaultChannel().c()) {
      NotificationChannel defaultChannel =
          manager.getNotificationChannel(spec.getDefaultChannel().a().getChannelId());
      if (defaultChannel != null) {
        NotificationChannel updated =
            updateChannelFromSpec(null, name, description, spec, defaultChannel);
        // The old default channel is deleted before the new one is created, and the early return
        // skips the fallback creation below.
        manager.deleteNotificationChannel(defaultChannel.getId());
        manager.createNotificationChannel(updated);
        return;
      }
    }
    // Reached with a null channel when the spec names no default channel, or when that default
    // channel does not exist.
    if (channel == null) {
      manager.createNotificationChannel(createChannelFromSpec(null, name, description, spec));
    }
  }
}
