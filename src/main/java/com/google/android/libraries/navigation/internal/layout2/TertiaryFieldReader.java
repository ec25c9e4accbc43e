/*
 * Property binding whose value is PlaceCardSpec.access$27600 applied to the card state; callers
 * share INSTANCE, made with an ignored int argument, and isStatic defers to
 * BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class TertiaryFieldReader implements PropertyBinding {
    public static final TertiaryFieldReader INSTANCE = new TertiaryFieldReader(0);

    private TertiaryFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // A ChipItem that is not a CardState fails here with ClassCastException.
        return PlaceCardSpec.access$27600((CardState) chipItem);
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public TertiaryFieldReader(int i) {
    }
}
