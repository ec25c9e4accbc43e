/*
 * Produces DisplayFlags for injection. create stores the display-options provider, and each get()
 * adapts it with Providers.of and passes it to ConfigBuilders.buildDisplayFlags. The result is
 * wrapped with Providers2.wrap before it is returned.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.display.DisplayFlags;

/**
 * Provisions instances of {@link DisplayFlags}.
 */
public final class DisplayFlagsFactory implements Factory {
    private final Provider2<NavigationDisplayOptions> displayOptions;

    private DisplayFlagsFactory(Provider2<NavigationDisplayOptions> displayOptions) {
        this.displayOptions = displayOptions;
    }

    @Override
    public final Object get() {
        // Each call runs buildDisplayFlags anew, which reads showCameras and showWeather from the
        // provider. The flags come out disabled, with gesture overlays on only when both options
        // are true.
        return newDisplayFlags(Providers.of(displayOptions));
    }

    public static DisplayFlagsFactory create(Provider2<NavigationDisplayOptions> displayOptions) {
        return new DisplayFlagsFactory(displayOptions);
    }

    private static DisplayFlags newDisplayFlags(
            DataProvider<NavigationDisplayOptions> displayOptions) {
        return Providers2.wrap(ConfigBuilders.buildDisplayFlags(displayOptions));
    }
}
