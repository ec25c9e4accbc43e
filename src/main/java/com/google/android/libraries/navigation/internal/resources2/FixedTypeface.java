package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.graphics.Typeface;

/** Basic implementation of {@link TypefaceSpec} that always returns the same value. */
final class FixedTypeface implements TypefaceSpec {

    FixedTypeface(Typeface value) {
        this.typeface = value;
    }

    @Override
    public Typeface resolveTypeface(Context context) {
        // The context is ignored; a null typeface given at construction is returned as null.
        return typeface;
    }

    private final Typeface typeface;
}
