/*
 * Property binding that passes its wrapped binding together with the card state to
 * PlaceCardSpec.access$29000 and returns the result; isStatic answers with
 * BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class WrappingValueReader implements PropertyBinding {
    /**
     * Set once by the constructor and handed unchanged to every get call.
     */
    private PropertyBinding delegate;

    public WrappingValueReader(PropertyBinding propertyBinding) {
        this.delegate = propertyBinding;
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The item must be a CardState, or the cast throws ClassCastException before the delegate
        // is reached.
        return PlaceCardSpec.access$29000(this.delegate, (CardState) chipItem);
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
