/*
 * Binds a chip item's elevation: get casts to NavigationMessage and returns getElevation(), with
 * isStatic deferring to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class ElevationReader implements PropertyBinding {

    public static final ElevationReader INSTANCE = new ElevationReader(0);

    private ElevationReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // No scaling or unit conversion happens here; the getter's value is returned as Object,
        // boxed if primitive, and other item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getElevation();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public ElevationReader(int marker) {
    }
}
