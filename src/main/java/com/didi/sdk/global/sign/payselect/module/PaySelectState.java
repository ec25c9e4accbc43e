/*
 * Holds one process-wide enabled flag in a static field, read and written only through static
 * accessors.
 */
package com.didi.sdk.global.sign.payselect.module;

public final class PaySelectState {
    private static boolean enabled;

    public static final boolean getEnabled() {
        return enabled;
    }

    public static final void setEnabled(boolean enabled) {
        PaySelectState.enabled = enabled;
    }
}
