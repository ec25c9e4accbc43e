/*
 * Enum of three constants numbered 0, 1 and 2, with lookups in both directions and an ay_2 check
 * for valid numbers.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum k_2 implements aw_2 {
    UNKNOWN_FRAMEWORK(0),
    CURVULAR(1),
    GIL(2);

    public final int b;

    private k_2(int i) {
        this.b = i;
    }

    @Override
    public final int a() {
        return this.b;
    }

    @Override
    public final String toString() {
        // Shows the class name, the identity hash in hex, the number and the name, for example
        // number=1 name=CURVULAR.
        return "<" + k_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.b + " name=" + name() + ">";
    }

    public static k_2 a(int i) {
        if (i == 0) {
            return UNKNOWN_FRAMEWORK;
        }
        if (i == 1) {
            return CURVULAR;
        }
        // Any int other than 0, 1 or 2 yields null rather than an exception.
        if (i != 2) {
            return null;
        }
        return GIL;
    }

    public static ay_2 b() {
        return j_2.a;
    }
}
