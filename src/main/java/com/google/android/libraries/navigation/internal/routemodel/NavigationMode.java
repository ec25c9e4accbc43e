/*
 * Lists the two navigation modes, free and guided, each built with a short string label.
 */
package com.google.android.libraries.navigation.internal.routemodel;

public enum NavigationMode {
    FREE_NAV("free"),
    GUIDED_NAV("guided");

    private NavigationMode(String value) {
    }
}
