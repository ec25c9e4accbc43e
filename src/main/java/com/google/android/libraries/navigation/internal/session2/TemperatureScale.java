/*
 * Enum of temperature scales with wire numbers 0 to 2. Unlike the incident enums, it has no
 * fromNumber lookup or verifier, so numbers here only go from constant to int.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.style.EnumLite;

public enum TemperatureScale implements EnumLite {
    UNKNOWN_TEMPERATURE_SCALE(0),
    FAHRENHEIT(1),
    CELSIUS(2);

    private final int number;

    TemperatureScale(int number) {
        this.number = number;
    }

    @Override
    public final String toString() {
        // Shows the class name, the identity hash, the wire number and the constant name.
        return "<" + TemperatureScale.class.getName() + '@' + Integer
                .toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + this
                .name() + '>';
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
