/*
 * Supplies one boolean, the content-description flag, through the ZoomFlagValues interface. The
 * flag is built once when the class loads, with the same package name and log sources as
 * AdvancedMarkerFlags.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.featureflags.Flag;
import com.google.android.libraries.navigation.internal.featureflags.FlagFactory;

public final class MarkerAccessibilityFlags implements ZoomFlagValues {
    /**
     * Unlike the advanced-marker flags, this one is passed true rather than false.
     */
    private static final Flag<Boolean> flag =
            new FlagFactory("com.google.android.gms.maps")
                    .withLogSources(ImmutableSet.of("MAPS_API", "GMM_REALTIME_COUNTERS"))
                    .withDefaults()
                    .createFlag("MarkerAccessibility__content_description_enabled", true);

    @Override
    public final boolean isZoomFlagEnabled() {
        return flag.get().booleanValue();
    }
}
