/*
 * Binds a chip item's padding: get casts the item to NavigationMessage and returns getPadding(),
 * while isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class PaddingReader implements PropertyBinding {

    public static final PaddingReader INSTANCE = new PaddingReader(0);

    private PaddingReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Whatever getPadding() returns, single value or composite, goes out unchanged as Object;
        // other item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getPadding();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public PaddingReader(int marker) {
    }
}
