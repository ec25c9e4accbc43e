/*
 * Binds a chip item's visibility: get returns getVisibility() from the item cast to
 * NavigationMessage, and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class VisibilityReader implements PropertyBinding {

    public static final VisibilityReader INSTANCE = new VisibilityReader(0);

    private VisibilityReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Reads the message's own visibility, not getDividerVisibility(); the value is returned
        // unmapped, and wrong item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getVisibility();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public VisibilityReader(int marker) {
    }
}
