/*
 * Forwards each icon the callout registry delivers to the controller given at construction.
 */
package com.google.android.libraries.navigation.internal.vx;

import com.google.android.libraries.navigation.internal.ot.ad_2;

final class x_2 implements com.google.android.libraries.navigation.internal.cs.a_2.c_2 {
    private final m_2 a;

    x_2(m_2 controller) {
        this.a = controller;
    }

    @Override
    public final void a(ad_2 icon) {
        this.a.a(icon);
    }
}
