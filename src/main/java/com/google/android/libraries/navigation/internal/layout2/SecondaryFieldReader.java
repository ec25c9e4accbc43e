/*
 * Property binding whose value is whatever PlaceCardSpec.buildStyle makes from the card state;
 * INSTANCE is the shared copy, built by the int constructor that ignores its argument, and
 * isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class SecondaryFieldReader implements PropertyBinding {
    public static final SecondaryFieldReader INSTANCE = new SecondaryFieldReader(0);

    private SecondaryFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The cast throws ClassCastException for any item that is not a CardState.
        return PlaceCardSpec.buildStyle((CardState) chipItem);
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public SecondaryFieldReader(int i) {
    }
}
