/*
 * Maps three join constants to the fixed ints 0, 1 and 2 and back. forNumber turns an int into a
 * constant, and internalGetVerifier returns a shared checker built on that lookup.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum LineJoin implements aw_2 {
    BEVEL(0),
    MITER(1),
    ROUND(2);

    public final int number;

    /**
     * Any other value, such as 3 or -1, yields null instead of throwing, so an unknown number
     * comes back as null.
     */
    public static LineJoin forNumber(int value) {
        if (value == 0) return BEVEL;
        else if (value == 1) return MITER;
        else if (value == 2) return ROUND;
        else return null;
    }

    @Override
    public final int a() {
        return this.number;
    }

    LineJoin(int number) {
        this.number = number;
    }

    @Override
    public final String toString() {
        return "<" + LineJoin.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this.name() + '>';
    }

    public static ay_2 internalGetVerifier() {
        return LineJoinVerifier.INSTANCE;
    }
}
