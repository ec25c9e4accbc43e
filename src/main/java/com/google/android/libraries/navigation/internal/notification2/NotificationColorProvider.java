/*
 * Supplies the packed ARGB color int that NavigationNotification uses to tint its notification.
 */
package com.google.android.libraries.navigation.internal.notification2;

import androidx.annotation.ColorInt;

public interface NotificationColorProvider {
    @ColorInt
    int color();
}
