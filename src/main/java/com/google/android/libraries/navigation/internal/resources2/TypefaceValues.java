package com.google.android.libraries.navigation.internal.resources2;

import android.graphics.Typeface;

/** Factory for {@link TypefaceSpec}s. */
public final class TypefaceValues {

    /** Returns a TypefaceSpec that always resolves to the given value. */
    public static TypefaceSpec of(Typeface typeface) {
        // The same Typeface is returned for every context.
        return new FixedTypeface(typeface);
    }
}
