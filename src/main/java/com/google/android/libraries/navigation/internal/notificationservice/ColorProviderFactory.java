/*
 * Builds a new ColorProviderImpl each time a() is called. The configuration provider is resolved
 * through its a() at that moment, not when the factory is created. The constructor is private, so
 * create() is the only entry point.
 */
package com.google.android.libraries.navigation.internal.notificationservice;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.un.d_2;

public final class ColorProviderFactory implements g_2 {
    private final a_2<d_2> configFactory;

    private ColorProviderFactory(a_2<d_2> configFactory) {
        this.configFactory = configFactory;
    }

    private static ColorProviderImpl newInstance(d_2 config) {
        return new ColorProviderImpl(config);
    }

    public static ColorProviderFactory create(a_2<d_2> configFactory) {
        return new ColorProviderFactory(configFactory);
    }

    @Override // com.google.android.libraries.navigation.internal.aih.g_2
    public final Object a() {
        return provide();
    }

    private ColorProviderImpl provide() {
        return newInstance(this.configFactory.a());
    }
}
