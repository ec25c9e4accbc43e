/*
 * Declares a chainable builder contract: each setter returns a DeviceCapability so calls can be
 * strung together, and subclasses decide how values are stored and what getCategory reports.
 */
package com.google.android.libraries.navigation.internal.notifications;

public abstract class DeviceCapability {
    public abstract DeviceCapability setEnabled(boolean enabled);

    public abstract DeviceCapability setRepeatable(boolean repeatable);

    public abstract DeviceCapability setLimit(int limit);

    public abstract DeviceCapability setCode(int code);

    public abstract DeviceCapability setTitle(String title);

    public abstract StatusBarComponent getCategory();

    public abstract DeviceCapability setPriority(LoginInfo priority);

    /**
     * Package-private, so only code in this package can set the delay.
     */
    abstract DeviceCapability setDelay(int delay);
}
