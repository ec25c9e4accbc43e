/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. It holds the header colours
 * that the navigation view paints.
 */
package com.google.android.libraries.navigation;

public class StylingOptions {
    Integer primaryDay;
    Integer secondaryDay;
    Integer primaryNight;
    Integer secondaryNight;

    public StylingOptions primaryDayModeThemeColor(int color) {
        primaryDay = color;
        return this;
    }

    public StylingOptions secondaryDayModeThemeColor(int color) {
        secondaryDay = color;
        return this;
    }

    public StylingOptions primaryNightModeThemeColor(int color) {
        primaryNight = color;
        return this;
    }

    public StylingOptions secondaryNightModeThemeColor(int color) {
        secondaryNight = color;
        return this;
    }
}
