/*
 * Reports true only for numbers that LodgingType.fromNumber maps to a constant; the private
 * constructor leaves INSTANCE as the one shared object.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ResultTypeValidator implements ay_2 {
    public static final ay_2 INSTANCE = new ResultTypeValidator();

    private ResultTypeValidator() {
    }

    @Override
    public final boolean a(int number) {
        return LodgingType.fromNumber(number) != null;
    }
}
