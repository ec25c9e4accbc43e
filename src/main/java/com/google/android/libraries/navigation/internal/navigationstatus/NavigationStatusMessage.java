/*
 * A NotificationCategoryMap for navigation status, keyed by the code of the default
 * NotificationSettings2 for the NAVIGATION_STATUS id.
 */
package com.google.android.libraries.navigation.internal.navigationstatus;

import com.google.android.libraries.navigation.internal.session2.NotificationId;
import com.google.android.libraries.navigation.internal.notifications.NotificationSettings2;
import com.google.android.libraries.navigation.internal.notifications.NotificationCategoryMap;

/**
 * Notification type for navigation status notifications.
 */
public final class NavigationStatusMessage extends NotificationCategoryMap {

  /**
   * Each construction creates a new default settings object only to read its code.
   */
  public NavigationStatusMessage() {
    super(
        NotificationSettings2.createDefault(NotificationId.NAVIGATION_STATUS.value).getCode());
  }
}
