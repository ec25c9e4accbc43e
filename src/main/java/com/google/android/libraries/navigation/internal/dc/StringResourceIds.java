/*
 * Holds integer resource identifiers named for the directions title, subtitle and button strings.
 */
package com.google.android.libraries.navigation.internal.dc;

public final class StringResourceIds {
    public static final int DIRECTIONS_TITLE = 2131755028;
    public static final int DIRECTIONS_SUBTITLE = 2131755029;
    public static final int DIRECTIONS_BUTTON = 2131755048;
}
