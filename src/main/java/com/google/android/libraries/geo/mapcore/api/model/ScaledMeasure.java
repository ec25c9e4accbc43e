/*
 * Measures a value by integer-dividing its b() result by the subclass's unit size, which truncates
 * toward zero and throws ArithmeticException for a unit size of zero.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.style.q_2;

public abstract class ScaledMeasure extends TessellationOptions {

    @Override // com.google.android.libraries.geo.mapcore.api.model.TessellationOptions
    public final int measure(q_2 value) {
        return value.b() / getUnitSize();
    }

    public abstract int getUnitSize();
}
