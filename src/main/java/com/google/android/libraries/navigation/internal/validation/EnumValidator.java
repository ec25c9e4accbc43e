/*
 * Accepts an int exactly when Kind.fromNumber maps it to a non-null value, through one shared
 * stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.validation;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class EnumValidator implements ay_2 {
    public static final ay_2 INSTANCE;

    private EnumValidator() {
    }
    
    @Override
    public final boolean a(final int n) {
        return Kind.fromNumber(n) != null;
    }
    
    static {
        INSTANCE = new EnumValidator();
    }
}
