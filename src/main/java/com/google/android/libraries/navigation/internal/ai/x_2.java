/*
 * Supplies an al_2 taken from an as_2<al_2> by handing it to r_2.a and passing the result through
 * k_2.b. Each a() call reads the provider again.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.geo.mapcore.renderer.al_2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class x_2 implements g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<as_2<al_2>> a;

    private x_2(com.google.android.libraries.navigation.internal.ajg.a_2<as_2<al_2>> rendererProvider) {
        this.a = rendererProvider;
    }

    public static x_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<as_2<al_2>> rendererProvider) {
        return new x_2(rendererProvider);
    }

    /**
     * Private, so outside code reaches this conversion only through an instance's a().
     */
    private static al_2 a(as_2<al_2> optional) {
        return k_2.b(r_2.a(optional));
    }

    @Override
    public final Object a() {
        return b();
    }

    private final al_2 b() {
        return a(this.a.a());
    }
}
