/*
 * Answers whether a notification identifier's numeric value is one of four fixed navigation,
 * transit guidance and live-trip status values, held in a set built once when the class
 * initializes.
 */
package com.google.android.libraries.navigation.internal.notifications2;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.session2.NotificationId;

public final class NavigationNotificationTypes {
    private static final ImmutableSet<Integer> types = ImmutableSet.of(
        Integer.valueOf(NotificationId.NAVIGATION_STATUS.value), 
        Integer.valueOf(NotificationId.TRANSIT_GUIDANCE.value), 
        Integer.valueOf(NotificationId.LIVE_TRIPS_STATUS.value), 
        Integer.valueOf(NotificationId.LIVE_TRIPS_END_TRIP.value));

    /**
     * True only for those four values; any other int, known or not, gives false.
     */
    public static boolean isListed(int notificationType) {
        return types.contains(Integer.valueOf(notificationType));
    }
}
