/*
 * Produces a TracerFactory through the camera-flags path. create stores the display-options
 * provider, and each get() adapts it with Providers.of and builds the value with
 * ConfigBuilders.buildCameraFlags. The result passes through Providers2.wrap before it is
 * returned.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.session4.TracerFactory;

/**
 * Provisions instances of {@link TracerFactory}.
 */
public final class CameraFlagsFactory implements Factory {
    private final Provider2<NavigationDisplayOptions> displayOptions;

    private CameraFlagsFactory(Provider2<NavigationDisplayOptions> displayOptions) {
        this.displayOptions = displayOptions;
    }

    @Override
    public final Object get() {
        return newCameraFlags(Providers.of(displayOptions));
    }

    public static CameraFlagsFactory create(Provider2<NavigationDisplayOptions> displayOptions) {
        return new CameraFlagsFactory(displayOptions);
    }

    private static TracerFactory newCameraFlags(
            DataProvider<NavigationDisplayOptions> displayOptions) {
        // buildCameraFlags sets enabled to false and reads nothing from the options, so each call
        // yields a disabled TracerFactory.
        return Providers2.wrap(ConfigBuilders.buildCameraFlags(displayOptions));
    }
}
