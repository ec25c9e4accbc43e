/*
 * Property binding whose value is PlaceCardSpec.access$27500 applied to the card state; INSTANCE
 * is the copy callers share, and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class ScopedFieldReader implements PropertyBinding {
    public static final ScopedFieldReader INSTANCE = new ScopedFieldReader(0);

    private ScopedFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Passing a ChipItem that is not a CardState throws ClassCastException at this cast.
        return PlaceCardSpec.access$27500((CardState) chipItem);
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public ScopedFieldReader(int i) {
    }
}
