/*
 * Describes a notification setting by its code, an enabled flag and a trigger mode.
 */
package com.google.android.libraries.navigation.internal.notifications;

public abstract class NotificationSettings2 {
    /**
     * Returns a builder already set to the given code, disabled and DISABLED, so callers change
     * only what differs.
     */
    public static MappingConfigBuilder createDefault(int type) {
        return new PickUpTipsHandler()
                .setCode(type)
                .setEnabled(false)
                .setOption(TriggerMode.DISABLED);
    }

    public abstract int getCode();

    public abstract boolean isEnabled();

    public abstract TriggerMode getTriggerMode();
}
