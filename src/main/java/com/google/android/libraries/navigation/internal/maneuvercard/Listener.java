package com.google.android.libraries.navigation.internal.maneuvercard;

/** Callback invoked without arguments. */
public interface Listener {
    /**
     * This is called with no arguments and carries no payload.
     */
    void onEvent();
}
