/*
 * Hands a chip item's click listener to the binding layer: get casts the item to NavigationMessage
 * and returns getClickListener() untyped, and isStatic defers to BindingFactory.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class ClickListenerReader implements PropertyBinding {

    public static final ClickListenerReader INSTANCE = new ClickListenerReader(0);

    private ClickListenerReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The listener comes back as Object, so a caller needs its own cast to use it; a
        // non-NavigationMessage item throws ClassCastException.
        return ((NavigationMessage) chipItem).getClickListener();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public ClickListenerReader(int marker) {
    }
}
