/*
 * Lists five constants, each carrying a fixed number f from 0 to 4. The static a(int) maps a
 * number back to its constant, and b() hands out the shared as_2 check that is built on that
 * lookup.
 */
package com.google.android.libraries.navigation.internal.aic;

public enum at_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
    NONE(0),
    AC(1),
    USB(2),
    WIRELESS(3),
    DOCK(4);
    
    public final int f;

    private at_2(int i) {
        this.f = i;
    }

    @Override
    public final int a() {
        return this.f;
    }

    @Override
    public final String toString() {
        // The identity hash separates different objects, while number and name give the constant's
        // value.
        return "<" + at_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.f + " name=" + name() + '>';
    }

    public static at_2 a(int i) {
        if (i == 0) {
            return NONE;
        }
        if (i == 1) {
            return AC;
        }
        if (i == 2) {
            return USB;
        }
        if (i == 3) {
            return WIRELESS;
        }
        // Any number outside 0..4, such as 5 or -1, returns null rather than throwing, and as_2
        // turns that null into false.
        if (i != 4) {
            return null;
        }
        return DOCK;
    }

    public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
        return as_2.a;
    }
}
