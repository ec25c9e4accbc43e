/*
 * Enumerates five states, each carrying a fixed number from 0 to 4 that a() returns and the static
 * a(int) maps back. b() hands out k_2.a, which accepts exactly the numbers that lookup recognizes.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum i_2 implements aw_2 {
    UNKNOWN(0),
    CHARGING(1),
    NOT_CHARGING(2),
    DISCHARGING(3),
    FULL(4);

    public final int c;

    public static ay_2 b() {
        return k_2.a;
    }

    i_2(int i) {
        this.c = i;
    }

    @Override
    public final int a() {
        return this.c;
    }

    @Override
    public final String toString() {
        // Includes the identity hash, so the text differs between instances and runs and cannot
        // stand in for name().
        return "<" + i_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.c + " name=" + name() + '>';
    }

    public static i_2 a(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return CHARGING;
            case 2:
                return NOT_CHARGING;
            case 3:
                return DISCHARGING;
            case 4:
                return FULL;
            default:
                // Any number outside 0 to 4, such as 5 or -1, yields null rather than an
                // exception.
                return null;
        }
    }
}
