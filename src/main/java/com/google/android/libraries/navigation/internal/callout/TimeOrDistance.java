package com.google.android.libraries.navigation.internal.callout;

/**
 * An enum of display modes for various map labels.
 */
public enum TimeOrDistance
{
    /**
     * Use duration labels.
     */
    TIME,
    /**
     * Use distance labels.
     */
    DISTANCE
}
