/*
 * Enumerates how targets are matched, with wire numbers 0 to 2. forNumber converts a number back
 * to a constant or null, and TargetMatchModeVerifier builds on it. TargetList's default match mode
 * of 2 selects TARGET_MATCHES_ALL.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum TargetMatchMode implements EnumLite {
    TARGET_MATCHES_UNDEFINED(0),
    TARGET_MATCHES_ANY(1),
    TARGET_MATCHES_ALL(2);

    private final int value;

    TargetMatchMode(int value) {
        this.value = value;
    }

    @Override // com.google.android.libraries.navigation.internal.style.EnumLite
    public final int getNumber() {
        return this.value;
    }

    /**
     * Prints class name, identity hash in hex, number and name, for example number=2
     * name=TARGET_MATCHES_ALL.
     */
    public final String toString() {
        return "<" + TargetMatchMode.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
    }

    /**
     * Values 0, 1 and 2 map to constants; anything else, such as 3, returns null.
     */
    public static TargetMatchMode forNumber(int value) {
        if (value == 0) {
            return TARGET_MATCHES_UNDEFINED;
        }
        if (value == 1) {
            return TARGET_MATCHES_ANY;
        }
        if (value != 2) {
            return null;
        }
        return TARGET_MATCHES_ALL;
    }

    public static EnumVerifier internalGetVerifier() {
        return TargetMatchModeVerifier.INSTANCE;
    }
}
