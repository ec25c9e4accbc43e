/*
 * Registers four advanced-marker flags with one FlagFactory scoped to
 * "com.google.android.gms.maps" and given two log sources. It then answers the BooleanFlags
 * queries from two of those four flags. Registration happens once, in the static initializer,
 * before any instance method can run.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.featureflags.Flag;
import com.google.android.libraries.navigation.internal.featureflags.FlagFactory;

public final class AdvancedMarkerFlags implements BooleanFlags {
    private static final Flag<Boolean> iconViewFlag;
    private static final Flag<Boolean> pinCustomizationFlag;

    static {
        // withDefaults is applied before any createFlag call, so all four flags come from the same
        // configured factory.
        FlagFactory factory =
                new FlagFactory("com.google.android.gms.maps")
                        .withLogSources(ImmutableSet.of("MAPS_API", "GMM_REALTIME_COUNTERS"))
                        .withDefaults();
        // Registered with the factory but not read by this class.
        factory.createFlag("AdvancedMarker__altitude_enabled_nav_safe", false);
        factory.createFlag("AdvancedMarker__collision_behavior_enabled", false);
        // This flag backs isFirstEnabled, and like the other three it is passed false as its
        // second argument.
        iconViewFlag = factory.createFlag("AdvancedMarker__icon_view_enabled", false);
        // This flag backs isSecondEnabled.
        pinCustomizationFlag = factory.createFlag("AdvancedMarker__pin_customization_enabled", false);
    }

    @Override
    public final boolean isFirstEnabled() {
        // Unboxes the Boolean from the flag, so a null from get would throw NullPointerException.
        return iconViewFlag.get().booleanValue();
    }

    @Override
    public final boolean isSecondEnabled() {
        return pinCustomizationFlag.get().booleanValue();
    }
}
