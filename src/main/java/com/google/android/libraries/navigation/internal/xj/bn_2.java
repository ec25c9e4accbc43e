/*
 * Returns a new bo_2 on every a() call, so callers never share an instance through it.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class bn_2 implements g_2 {
    @Override
    public final Object a() {
        return new bo_2();
    }
}
