package com.google.android.libraries.navigation.internal.themestyle;

import com.google.android.libraries.navigation.internal.resources2.w_2;
import com.google.android.libraries.navigation.internal.resources2.y_2;

/**
 * Mutable builder for {@link FillStyleSet}.
 */
public final class FillStyleBuilder {

    /**
     * Both fields already start at DEFAULT_FILL, so useDefaults only matters after a setter ran or
     * a field was assigned directly.
     */
    public w_2 fillA = FillStyleSet.DEFAULT_FILL;
    public w_2 fillB = FillStyleSet.DEFAULT_FILL;

    /**
     * Reset to default values.
     */
    public FillStyleBuilder useDefaults() {
        fillA = FillStyleSet.DEFAULT_FILL;
        fillB = FillStyleSet.DEFAULT_FILL;
        return this;
    }

    /**
     * Set fill color B.
     */
    public FillStyleBuilder setFillB(int color) {
        fillB = y_2.a(color);
        return this;
    }

    /**
     * Create a FillStyle immutable with the given state.
     */
    public FillStyleSet build() {
        return new FillStyleSet(this);
    }

    /**
     * Set fill color A.
     */
    public FillStyleBuilder setFillA(int color) {
        fillA = y_2.a(color);
        return this;
    }
}
