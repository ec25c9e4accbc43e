package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.graphics.Typeface;

/** Provider of a {@link Typeface} value at runtime. */
public interface TypefaceSpec {

    /** Resolves this typeface using the given android context. */
    public Typeface resolveTypeface(Context context);
}
