/*
 * Declares three integer alert modes, short through long, and builds a private array of them in
 * ascending order.
 */
package com.google.android.libraries.navigation.internal.speech;

public final class AlertConstants {
    public static final int MODE_LONG = 3;
    public static final int MODE_MEDIUM = 2;
    public static final int MODE_SHORT = 1;
    private static final int[] ALL_MODES = buildAllModes();

    private static int[] buildAllModes() {
        return new int[]{MODE_SHORT, MODE_MEDIUM, MODE_LONG};
    }
}
