/*
 * Abstract description of how one notification category is enabled for inbox, incognito and
 * foreground-location-only use. create is the entry point and returns the package-private
 * NotificationTypeFields implementation.
 */
package com.google.android.libraries.navigation.internal.notificationtypes;

import com.google.android.libraries.navigation.internal.notifications.NotificationCategoryMap;

public abstract class
NotificationTypeSpec {
  /**
   * The three flags are positional booleans, so callers must keep this order: inbox, incognito,
   * foreground-location-only.
   */
  public static NotificationTypeSpec create(
      NotificationCategoryMap notificationType,
      boolean isEnabledForInbox,
      boolean isEnabledForIncognito,
      boolean isEnabledForForegroundLocationOnly) {
    return new NotificationTypeFields(
        notificationType, isEnabledForInbox, isEnabledForIncognito,
        isEnabledForForegroundLocationOnly);
  }

  public abstract NotificationCategoryMap notificationType();

  public abstract boolean isEnabledForForegroundLocationOnly();

  public abstract boolean isEnabledForInbox();

  public abstract boolean isEnabledForIncognito();
}
