/*
 * Receiver for a mute state, activation toggles and a NavSession; all four methods return nothing.
 */
package com.google.android.libraries.navigation.internal.navsession;

public interface NavigationCallback {

    void setMuted(boolean muted);

    void activate();
    void deactivate();

    /**
     * Sets navigation session.
     */
    void setSession(NavSession navSession);
}
