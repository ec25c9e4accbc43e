/*
 * Binds a chip item's maximum line count: get casts the item to NavigationMessage and returns
 * getMaxLines(), and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class MaxLinesReader implements PropertyBinding {

    public static final MaxLinesReader INSTANCE = new MaxLinesReader(0);

    private MaxLinesReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // No range check is applied here, so the binding gets the message's count exactly, boxed
        // if primitive; wrong item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getMaxLines();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public MaxLinesReader(int marker) {
    }
}
