package com.google.android.libraries.navigation.internal.render2;

/** Selector for the unit space of coordinates and offsets. */
public enum CoordinateUnits {
    /** Pixel units */
    PIXEL,
    /** World units */
    WORLD;
}
