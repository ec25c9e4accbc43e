/*
 * Produces SearchOptions for injection. create stores the display-options provider, and each get()
 * adapts it with Providers.of and passes it to ConfigBuilders.buildSearchFlags. The result is
 * returned through Providers2.wrap.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.search.SearchOptions;

/**
 * Provisions instances of {@link SearchOptions}.
 */
public final class SearchFlagsFactory implements Factory {
    private final Provider2<NavigationDisplayOptions> displayOptions;

    private SearchFlagsFactory(Provider2<NavigationDisplayOptions> displayOptions) {
        this.displayOptions = displayOptions;
    }

    @Override
    public final Object get() {
        // A new instance is built per call.
        return newSearchFlags(Providers.of(displayOptions));
    }

    public static SearchFlagsFactory create(Provider2<NavigationDisplayOptions> displayOptions) {
        return new SearchFlagsFactory(displayOptions);
    }

    private static SearchOptions newSearchFlags(
            DataProvider<NavigationDisplayOptions> displayOptions) {
        // buildSearchFlags returns disabled, cached SearchOptions and never reads the options, so
        // every get() gives the same settings.
        return Providers2.wrap(ConfigBuilders.buildSearchFlags(displayOptions));
    }
}
