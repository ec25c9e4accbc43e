/*
 * Binds the label of a chip item's primary action: get returns getPrimaryActionLabel() from the
 * item cast to NavigationMessage, and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class PrimaryActionLabelReader implements PropertyBinding {

    public static final PrimaryActionLabelReader INSTANCE = new PrimaryActionLabelReader(0);

    private PrimaryActionLabelReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Mirrors SecondaryActionLabelReader but reads the primary getter; a non-NavigationMessage
        // item throws ClassCastException here, a null item NullPointerException.
        return ((NavigationMessage) chipItem).getPrimaryActionLabel();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public PrimaryActionLabelReader(int marker) {
    }
}
