/*
 * Property binding that yields Boolean.TRUE for every card state, shared through INSTANCE, which
 * is made by the int constructor; that constructor ignores its argument, and isStatic just returns
 * BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class ConstantTrueReader implements PropertyBinding {
    public static final ConstantTrueReader INSTANCE = new ConstantTrueReader(0);

    @Override
    public final Object get(ChipItem chipItem) {
        // The cast still runs, so an item that is not a CardState throws ClassCastException
        // instead of yielding TRUE.
        CardState cardState = (CardState) chipItem;
        return Boolean.TRUE;
    }

    private ConstantTrueReader() {
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public ConstantTrueReader(int i) {
    }
}
