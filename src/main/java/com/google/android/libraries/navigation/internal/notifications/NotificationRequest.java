/*
 * Declares a final request type built from a request type, a numeric code, a priority, a delay,
 * channel settings and a limit lower bound.
 */
package com.google.android.libraries.navigation.internal.notifications;

import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.notificationconfig.NotificationConfig;
import com.google.android.libraries.navigation.internal.requests.RequestType;

public final class NotificationRequest {
    public NotificationRequest(RequestType type, int code, int priority, int delay, NotificationConfig.Channel.Settings settings, SerializableIdentifiable limitLowerBound) {
    }
}
