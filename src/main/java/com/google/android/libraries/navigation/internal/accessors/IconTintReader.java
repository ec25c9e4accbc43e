/*
 * Binds a chip item's icon tint: get returns getIconTint() from the item cast to
 * NavigationMessage, and isStatic returns the result of BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class IconTintReader implements PropertyBinding {

    public static final IconTintReader INSTANCE = new IconTintReader(0);

    private IconTintReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The tint reaches the binding as Object, boxed if the getter is primitive; a null item
        // throws NullPointerException here.
        return ((NavigationMessage) chipItem).getIconTint();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public IconTintReader(int marker) {
    }
}
