/*
 * Property binding that hands its wrapped binding and the card state together to
 * PlaceCardSpec.access$28700 and returns the result; isStatic answers with
 * BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class WrappingFieldReader implements PropertyBinding {
    /**
     * Set once in the constructor and passed unchanged into each get call.
     */
    private PropertyBinding delegate;

    public WrappingFieldReader(PropertyBinding propertyBinding) {
        this.delegate = propertyBinding;
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The cast runs before the delegate is used, so a non-CardState item throws
        // ClassCastException.
        return PlaceCardSpec.access$28700(this.delegate, (CardState) chipItem);
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
