/*
 * Binds a chip item's minimum height: get returns getMinHeight() from the item cast to
 * NavigationMessage, and isStatic answers with BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class MinHeightReader implements PropertyBinding {

    public static final MinHeightReader INSTANCE = new MinHeightReader(0);

    private MinHeightReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The height is returned without unit conversion, boxed if primitive; a null item throws
        // NullPointerException on this call.
        return ((NavigationMessage) chipItem).getMinHeight();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public MinHeightReader(int marker) {
    }
}
