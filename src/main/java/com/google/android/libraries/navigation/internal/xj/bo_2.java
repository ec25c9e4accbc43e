/*
 * Holds a volatile flag that a() sets to true; this class never clears it, so calls after the
 * first have no further effect.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aao.g_2;

public final class bo_2 {
    private static final g_2 b = g_2.a("com/google/android/libraries/navigation/internal/xj/bo");
    public volatile boolean a;

    public final void a() {
        if (this.a) {
            return;
        }
        this.a = true;
    }

    bo_2() {
    }
}
