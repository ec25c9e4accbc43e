/*
 * Maps four compass modes to the fixed numbers 0 through 3 and back again. forNumber returns null
 * for any other number, and CompassModeVerifier turns that null into the range check handed to the
 * message runtime.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum CompassMode implements EnumLite {
    COMPASS_UNKNOWN(0),
    COMPASS_HEADING_UP(1),
    COMPASS_NORTH_UP(2),
    COMPASS_OVERVIEW(3);
    
    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Builds a debug string from the class name, the identity hash in hex, the number and the
        // name, for example ending in number=2 name=COMPASS_NORTH_UP.
        return "<" + CompassMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
    }

    CompassMode(int value) {
        this.value = value;
    }

    public static CompassMode forNumber(int number) {
        if (number == 0) {
            return COMPASS_UNKNOWN;
        }
        if (number == 1) {
            return COMPASS_HEADING_UP;
        }
        if (number == 2) {
            return COMPASS_NORTH_UP;
        }
        // Any number outside 0..3, such as 4 or -1, yields null rather than COMPASS_UNKNOWN, which
        // is matched only by 0.
        if (number != 3) {
            return null;
        }
        return COMPASS_OVERVIEW;
    }

    public static EnumVerifier getVerifier() {
        return CompassModeVerifier.INSTANCE;
    }
}
