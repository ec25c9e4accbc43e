/*
 * Produces LoggingFlags for injection. create stores the display-options provider, and each get()
 * adapts it with Providers.of and passes it to ConfigBuilders.buildLoggingFlags. The result is
 * returned through Providers2.wrap.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.logflags.LoggingFlags;

/**
 * Provisions instances of {@link LoggingFlags}.
 */
public final class LoggingFlagsFactory implements Factory {
    private final Provider2<NavigationDisplayOptions> displayOptions;

    private LoggingFlagsFactory(Provider2<NavigationDisplayOptions> displayOptions) {
        this.displayOptions = displayOptions;
    }

    @Override
    public final Object get() {
        // A new instance is built on each call; nothing is cached.
        return newLoggingFlags(Providers.of(displayOptions));
    }

    public static LoggingFlagsFactory create(Provider2<NavigationDisplayOptions> displayOptions) {
        return new LoggingFlagsFactory(displayOptions);
    }

    private static LoggingFlags newLoggingFlags(
            DataProvider<NavigationDisplayOptions> displayOptions) {
        // buildLoggingFlags sets only enabled, to false, and never reads the options, so every
        // get() yields a disabled LoggingFlags.
        return Providers2.wrap(ConfigBuilders.buildLoggingFlags(displayOptions));
    }
}
