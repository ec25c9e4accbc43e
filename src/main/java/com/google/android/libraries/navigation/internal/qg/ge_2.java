/*
 * Factory whose a() returns a new gf_2 instance on every call.
 */
package com.google.android.libraries.navigation.internal.qg;

public final class ge_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    @Override
    public final Object a() {
        return new gf_2();
    }
}
