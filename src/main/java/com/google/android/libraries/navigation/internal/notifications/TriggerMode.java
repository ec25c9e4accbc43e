/*
 * Lists how a notification fires: never, manually or automatically.
 */
package com.google.android.libraries.navigation.internal.notifications;

public enum TriggerMode {
    DISABLED,
    MANUALLY_TRIGGERED,
    AUTO_TRIGGERED
}
