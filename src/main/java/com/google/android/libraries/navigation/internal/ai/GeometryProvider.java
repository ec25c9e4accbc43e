/*
 * Returns services.getNavigationState() passed through k_2.b, typed as SpatialIndex, from a static
 * method; a() throws NoSuchMethodError on every call, so callers must go through the static method
 * instead.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.session8.SessionServices;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialIndex;

public final class GeometryProvider implements g_2 {

    public static SpatialIndex provideGeometry(SessionServices services) {
        return k_2.b(services.getNavigationState());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
