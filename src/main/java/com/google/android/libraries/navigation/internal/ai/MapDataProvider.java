/*
 * Returns services.getInputHandler() passed through k_2.b, typed as MapData, from a static method;
 * a() throws NoSuchMethodError on every call, so callers go through the static method instead.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.mapdata.MapData;
import com.google.android.libraries.navigation.internal.session8.SessionServices;

public final class MapDataProvider implements g_2 {

    public static MapData provideMapData(SessionServices services) {
        return k_2.b(services.getInputHandler());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
