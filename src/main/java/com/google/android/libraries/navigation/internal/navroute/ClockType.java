/*
 * Maps three clock kinds to fixed integers and back: each constant stores its number, a() returns
 * it, and fromNumber reverses the mapping, giving null for unknown numbers. validator() exposes
 * ClockTypeValidator, which accepts exactly the numbers fromNumber knows.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;

public enum ClockType implements aw_2 {
    /**
     * <code>UNDEFINED = 0;</code>
     */
    UNDEFINED(0),
    /**
     * <code>GALILEO_FNAV_CLOCK = 1;</code>
     */
    GALILEO_FNAV_CLOCK(1),
    /**
     * <code>GALILEO_INAV_CLOCK = 2;</code>
     */
    GALILEO_INAV_CLOCK(2),
    ;

    @Override
    public final String toString() {
        // Produces text shaped like "<...ClockType@hexhash number=2 name=GALILEO_INAV_CLOCK>"; the
        // hash part differs per object and per run.
        return "<" + ClockType.class.getName() + '@' + Integer
                .toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
    }

    public static ClockType fromNumber(int number) {
        switch (number) {
            case 0: {
                return UNDEFINED;
            }
            case 1: {
                return GALILEO_FNAV_CLOCK;
            }
            case 2: {
                return GALILEO_INAV_CLOCK;
            }
        }
        // Any number other than 0, 1 or 2, such as 3 or -1, yields null rather than an exception.
        return null;
    }

    public static ay_2 validator() {
        return ClockTypeValidator.INSTANCE;
    }

    @Override
    public final int a() {
        return number;
    }

    private ClockType(int number) {
        this.number = number;
    }

    private final int number;
}
