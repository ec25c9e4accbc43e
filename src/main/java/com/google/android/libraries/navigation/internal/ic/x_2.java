/*
 * A factory whose a() returns cw_2.b_2.LOGGING passed through k_2.b. It keeps no state and takes
 * no input, so every call does the same work.
 */
package com.google.android.libraries.navigation.internal.ic;

import com.google.android.libraries.navigation.internal.messages6.cw_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class x_2 implements g_2 {
    @Override
    public final Object a() {
        return b();
    }

    private static cw_2.b_2 b() {
        return k_2.b(cw_2.b_2.LOGGING);
    }
}
