/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls, here the night mode listener
 * type that SupportNavigationFragment takes.
 */
package com.google.android.libraries.navigation;

public final class NavigationView {

    private NavigationView() {
    }

    public interface OnNightModeChangedListener {
        void onNightModeChanged(NightModeChangedEvent event);
    }
}
