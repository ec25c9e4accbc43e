/*
 * Returns services.getLaneGuidance() passed through k_2.b, typed as CacheLookup, from a static
 * method; a() throws NoSuchMethodError on every call, so callers go through the static method
 * instead.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.cache.CacheLookup;
import com.google.android.libraries.navigation.internal.session8.SessionServices;

public final class LabelProvider implements g_2 {

    public static CacheLookup provideLabels(SessionServices services) {
        return k_2.b(services.getLaneGuidance());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
