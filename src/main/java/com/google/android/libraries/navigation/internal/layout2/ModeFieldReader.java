/*
 * Property binding whose value comes from PlaceCardSpec.access$21500 on the card state; INSTANCE
 * is the shared copy, and isStatic answers with BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class ModeFieldReader implements PropertyBinding {
    public static final ModeFieldReader INSTANCE = new ModeFieldReader(0);

    private ModeFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The cast requires a CardState; any other ChipItem throws ClassCastException here.
        return PlaceCardSpec.access$21500((CardState) chipItem);
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public ModeFieldReader(int i) {
    }
}
