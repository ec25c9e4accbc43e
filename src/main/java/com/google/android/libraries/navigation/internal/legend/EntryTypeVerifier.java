/*
 * Accepts an integer exactly when PolylineStyle.CapType.forNumber maps it to a constant, so any
 * number without a mapped constant yields false.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class EntryTypeVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new EntryTypeVerifier();

    @Override
    public final boolean a(int i) {
        return PolylineStyle.CapType.forNumber(i) != null;
    }

    private EntryTypeVerifier() {
    }
}
