package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

/** A dimension that scales the pixels of another dimension by a fixed factor. */
final class ScaledDimension extends Dimensions {

    ScaledDimension(Object[] keyArgs, Dimension base, Float scale) {
        super(keyArgs);
        this.base = base;
        this.scale = scale;
    }

    @Override
    public final float resolvePixels(Context c) {
        // A null base resolves to zero pixels. If base is set, scale is unboxed, so a null scale
        // throws.
        return base != null ? base.resolvePixels(c) * scale : 0.0f;
    }

    private final Dimension base;
    private final Float scale;
}
