/*
 * Returns services.getNightModeFlag() passed through k_2.b, typed as cc_2<Boolean>, from a static
 * method; a() throws NoSuchMethodError on every call, so callers go through the static method
 * instead.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.session8.SessionServices;

public final class FlagProvider implements g_2 {

    public static cc_2<Boolean> provideFlags(SessionServices services) {
        return k_2.b(services.getNightModeFlag());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
