/*
 * Binds a chip item's corner radius: get casts the item to NavigationMessage and returns
 * getCornerRadius() as Object, and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class CornerRadiusReader implements PropertyBinding {

    public static final CornerRadiusReader INSTANCE = new CornerRadiusReader(0);

    private CornerRadiusReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // If the getter returns a primitive it is autoboxed here; items of any other type throw
        // ClassCastException at the cast.
        return ((NavigationMessage) chipItem).getCornerRadius();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public CornerRadiusReader(int marker) {
    }
}
