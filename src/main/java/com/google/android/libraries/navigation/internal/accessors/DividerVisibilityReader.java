/*
 * Binds a chip item's divider visibility: get returns getDividerVisibility() from the item cast to
 * NavigationMessage, and isStatic returns what BindingFactory.alwaysFalse() gives.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class DividerVisibilityReader implements PropertyBinding {

    public static final DividerVisibilityReader INSTANCE = new DividerVisibilityReader(0);

    private DividerVisibilityReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The value is passed on without mapping or range check, so whatever the message holds
        // reaches the binding; wrong item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getDividerVisibility();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public DividerVisibilityReader(int marker) {
    }
}
