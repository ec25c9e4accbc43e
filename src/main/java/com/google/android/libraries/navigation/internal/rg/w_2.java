/*
 * Gives a score of 1 when the subclass's point projects inside the label bounds and 0 otherwise.
 */
package com.google.android.libraries.navigation.internal.rg;

import com.google.android.libraries.geo.mapcore.api.model.be_2;

public abstract class w_2 extends x_2 {

    w_2(aa_2 config) {
        super(config);
    }

    @Override
    protected final float a(com.google.android.libraries.navigation.internal.qt.a_2 bounds, be_2 screenPoint) {
        return bounds.b(screenPoint) ? 1.0f : 0.0f;
    }
}
