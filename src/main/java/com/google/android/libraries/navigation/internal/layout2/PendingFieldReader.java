/*
 * Property binding that reads isSelectable() from the card state; callers share INSTANCE, built by
 * the int constructor that ignores its argument, and isStatic returns
 * BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class PendingFieldReader implements PropertyBinding {
    public static final PendingFieldReader INSTANCE = new PendingFieldReader(0);

    private PendingFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The cast throws ClassCastException for any item that is not a CardState.
        return ((CardState) chipItem).isSelectable();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public PendingFieldReader(int i) {
    }
}
