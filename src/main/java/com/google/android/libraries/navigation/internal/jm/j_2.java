/*
 * Each a() call returns a new h instance through the aih.g_2 interface.
 */
package com.google.android.libraries.navigation.internal.jm;

public final class j_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    @Override
    public final Object a() {
        return new h();
    }
}
