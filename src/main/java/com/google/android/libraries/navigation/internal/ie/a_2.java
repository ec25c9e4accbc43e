/*
 * A factory whose a() builds and returns a new b_2 on every call, so no instance is shared.
 */
package com.google.android.libraries.navigation.internal.ie;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class a_2 implements g_2 {
    @Override
    public final Object a() {
        return new b_2();
    }
}
