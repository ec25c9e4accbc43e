/*
 * Produces AnimationFlags for injection. create stores the display-options provider, and each
 * get() wraps it with Providers.of into a DataProvider and passes it to
 * ConfigBuilders.buildAnimationFlags. The result goes through Providers2.wrap before it is
 * returned.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.animation.AnimationFlags;

/**
 * Provisions instances of {@link AnimationFlags}.
 */
public final class AnimationFlagsFactory implements Factory {
    private final Provider2<NavigationDisplayOptions> displayOptions;

    private AnimationFlagsFactory(Provider2<NavigationDisplayOptions> displayOptions) {
        this.displayOptions = displayOptions;
    }

    @Override
    public final Object get() {
        return newAnimationFlags(Providers.of(displayOptions));
    }

    public static AnimationFlagsFactory create(Provider2<NavigationDisplayOptions> displayOptions) {
        return new AnimationFlagsFactory(displayOptions);
    }

    private static AnimationFlags newAnimationFlags(
            DataProvider<NavigationDisplayOptions> displayOptions) {
        // buildAnimationFlags sets only enabled, to false, whatever the options hold, so every
        // instance produced here is disabled.
        return Providers2.wrap(ConfigBuilders.buildAnimationFlags(displayOptions));
    }
}
