/*
 * Builds a new ContentInfoProvider on every a() call. The configuration provider is resolved at
 * that moment, so each instance gets what the provider returns then. The private constructor
 * leaves create() as the only way to obtain a factory, and a() returns the instance typed as
 * Object.
 */
package com.google.android.libraries.navigation.internal.notificationservice;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.un.d_2;

public final class ContentInfoProviderFactory implements g_2 {
    private final a_2<d_2> configFactory;

    private ContentInfoProviderFactory(a_2<d_2> configFactory) {
        this.configFactory = configFactory;
    }

    private static ContentInfoProvider newInstance(d_2 config) {
        return new ContentInfoProvider(config);
    }

    public static ContentInfoProviderFactory create(a_2<d_2> configFactory) {
        return new ContentInfoProviderFactory(configFactory);
    }

    @Override // com.google.android.libraries.navigation.internal.aih.g_2
    public final Object a() {
        return provide();
    }

    private ContentInfoProvider provide() {
        return newInstance(this.configFactory.a());
    }
}
