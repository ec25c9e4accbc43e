package com.google.android.libraries.navigation.internal.up;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.annotation.ColorInt;

/** Supplies notification style information for different sdk versions. */
public interface NotificationStyle {

  /**
   * Returns the intent to resume navigation, or null.
   *
   * @param defaultComponentName the component taken from the summary
   */
  PendingIntent getResumeIntent(ComponentName defaultComponentName);

  /** Performs style refresh if applicable. */
  boolean refresh();

  /** Returns the style color to be used in notifications. */
  @ColorInt
  int getColor();
}
