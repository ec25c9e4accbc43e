/*
 * Binds a chip item's icon: get casts the item to NavigationMessage and returns getIcon(), and
 * isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class IconReader implements PropertyBinding {

    public static final IconReader INSTANCE = new IconReader(0);

    private IconReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The icon object is handed back untyped and unchanged; an item that is not a
        // NavigationMessage throws ClassCastException at this cast.
        return ((NavigationMessage) chipItem).getIcon();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public IconReader(int marker) {
    }
}
