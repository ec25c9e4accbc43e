/*
 * Takes a NotificationId in its constructor but stores nothing from it.
 */
package com.google.android.libraries.navigation.internal.notifications2;

import com.google.android.libraries.navigation.internal.session2.NotificationId;

final class ConfigHolder {

  ConfigHolder(NotificationId strings) {
  }
}
