/*
 * Returns services.getStyleSet() passed through k_2.b, typed as DefaultTileSelectorFactory, from a
 * static method; a() throws NoSuchMethodError on every call, so callers use the static method
 * instead.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.session8.SessionServices;
import com.google.android.libraries.navigation.internal.tiles.DefaultTileSelectorFactory;

public final class TrafficProvider implements g_2 {

    public static DefaultTileSelectorFactory provideTraffic(
            SessionServices services) {
        return k_2.b(services.getStyleSet());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
