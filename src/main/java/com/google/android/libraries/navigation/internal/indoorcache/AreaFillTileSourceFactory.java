/*
 * Holds a provider of IndoorState and, on each call to a(), builds a new IndoorTileManager from
 * whatever provider.a() returns at that moment. Instances come only from create(), because the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class AreaFillTileSourceFactory implements g_2 {
    private final a_2<IndoorState> provider;

    private AreaFillTileSourceFactory(a_2<IndoorState> provider) {
        this.provider = provider;
    }

    public static AreaFillTileSourceFactory create(a_2<IndoorState> provider) {
        return new AreaFillTileSourceFactory(provider);
    }

    @Override // com.google.android.libraries.navigation.internal.aih.g_2
    public final Object a() {
        return new IndoorTileManager(this.provider.a());
    }
}
