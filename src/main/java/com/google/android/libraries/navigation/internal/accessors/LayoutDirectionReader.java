/*
 * Binds a chip item's layout direction: get returns getLayoutDirection() from the item cast to
 * NavigationMessage, and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class LayoutDirectionReader implements PropertyBinding {

    public static final LayoutDirectionReader INSTANCE = new LayoutDirectionReader(0);

    private LayoutDirectionReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The message's value is passed on with no mapping to other direction constants; items
        // that are not NavigationMessage throw ClassCastException.
        return ((NavigationMessage) chipItem).getLayoutDirection();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public LayoutDirectionReader(int marker) {
    }
}
