/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. The day or night state that
 * the navigation view reports to its listeners.
 */
package com.google.android.libraries.navigation;

public final class NightModeChangedEvent {
    private final boolean inNightMode;

    public NightModeChangedEvent(boolean inNightMode) {
        this.inNightMode = inNightMode;
    }

    public boolean inNightMode() {
        return inNightMode;
    }
}
