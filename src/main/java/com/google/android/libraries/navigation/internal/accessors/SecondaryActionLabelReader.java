/*
 * Binds the label of a chip item's secondary action: get returns getSecondaryActionLabel() from
 * the item cast to NavigationMessage, and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class SecondaryActionLabelReader implements PropertyBinding {

    public static final SecondaryActionLabelReader INSTANCE = new SecondaryActionLabelReader(0);

    private SecondaryActionLabelReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The label is returned unchanged, including null if the getter yields it; a null item
        // throws NullPointerException on this call.
        return ((NavigationMessage) chipItem).getSecondaryActionLabel();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public SecondaryActionLabelReader(int marker) {
    }
}
