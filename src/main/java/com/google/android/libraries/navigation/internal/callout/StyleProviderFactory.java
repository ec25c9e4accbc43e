/*
 * Creates a StyleProvider from a Supplier that yields LegendStyles instances.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.base.Supplier;

public interface StyleProviderFactory {
    StyleProvider createProvider(Supplier<LegendStyles> supplier);
}
