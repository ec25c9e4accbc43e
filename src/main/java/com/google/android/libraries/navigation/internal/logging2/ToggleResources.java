package com.google.android.libraries.navigation.internal.logging2;

/**
 * ShapeHelper copies iconResId once at class initialization, so later reassignment doesn't reach
 * it.
 */
public final class ToggleResources {
    // Resource id used as a view tag key
    public static int iconResId = 2130837504; 
}
