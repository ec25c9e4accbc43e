/*
 * Binds a chip item's background color: get casts the item to NavigationMessage and returns
 * getBackgroundColor(), and isStatic returns whatever BindingFactory.alwaysFalse() yields.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class BackgroundColorReader implements PropertyBinding {

    public static final BackgroundColorReader INSTANCE = new BackgroundColorReader(0);

    private BackgroundColorReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Any item that is not a NavigationMessage throws ClassCastException; a primitive result
        // from the getter would be boxed to fit the Object return type.
        return ((NavigationMessage) chipItem).getBackgroundColor();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public BackgroundColorReader(int marker) {
    }
}
