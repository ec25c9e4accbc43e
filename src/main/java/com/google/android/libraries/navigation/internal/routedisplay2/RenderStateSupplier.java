/*
 * Holds the LabelStyle given at construction and returns that same reference from get(), as a
 * DataProvider for MarkerManager.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.providers.DataProvider;
import com.google.android.libraries.navigation.internal.labels.LabelStyle;

public final class RenderStateSupplier implements DataProvider {
    private LabelStyle renderState;

    public RenderStateSupplier(LabelStyle renderState) {
        this.renderState = renderState;
    }

    @Override
    public final Object get() {
        return this.renderState;
    }
}
