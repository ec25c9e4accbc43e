/*
 * Reads a chip item's body text for the binding layer: get casts to NavigationMessage and returns
 * getBodyText(); isStatic defers to BindingFactory.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class BodyTextReader implements PropertyBinding {

    public static final BodyTextReader INSTANCE = new BodyTextReader(0);

    private BodyTextReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // A null item throws NullPointerException on this call, and an item of another type throws
        // ClassCastException at the cast.
        return ((NavigationMessage) chipItem).getBodyText();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public BodyTextReader(int marker) {
    }
}
