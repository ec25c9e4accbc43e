/*
 * Two boolean getters: AdvancedMarkerFlags implements them, and FeatureFlags forwards its static
 * calls to them.
 */
package com.google.android.libraries.navigation.internal.flags4;

public interface BooleanFlags {
    boolean isFirstEnabled();

    boolean isSecondEnabled();
}
