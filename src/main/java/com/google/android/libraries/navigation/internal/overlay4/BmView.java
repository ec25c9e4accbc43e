/*
 * A final Android View whose draw, measure and RTL-change callbacks each throw NoSuchMethodError,
 * so none of them can complete.
 */
package com.google.android.libraries.navigation.internal.overlay4;

import android.graphics.Canvas;
import android.view.View;

public final class BmView extends View {
    /**
     * The class is final, so the protected constructor limits creation to this package; it passes
     * a null Context to View.
     */
    protected BmView() {
        super(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        throw new NoSuchMethodError();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        throw new NoSuchMethodError();
    }

    @Override
    public final void onRtlPropertiesChanged(int i) {
        throw new NoSuchMethodError();
    }
}
