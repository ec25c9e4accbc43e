package com.google.android.libraries.navigation.internal.carsignal;

import kotlin.enums.EnumEntriesKt;

/**
 * Three connection states, from disconnected to connected with an active display.
 */
public enum ConnectionStatus {
    DISCONNECTED,
    CONNECTED,
    CONNECTED_AND_DISPLAY_ACTIVE;

    static {
        EnumEntriesKt.enumEntries(values());
    }

    /**
     * Both connected states count as connected; only DISCONNECTED returns false.
     */
    public final boolean isConnected() {
        return CONNECTED == this || CONNECTED_AND_DISPLAY_ACTIVE == this;
    }

    /**
     * Only CONNECTED_AND_DISPLAY_ACTIVE returns true.
     */
    public final boolean isDisplayActive() {
        return CONNECTED_AND_DISPLAY_ACTIVE == this;
    }
}
