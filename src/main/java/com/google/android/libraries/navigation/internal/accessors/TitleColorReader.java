/*
 * Binds a chip item's title color: get returns getTitleColor() from the item cast to
 * NavigationMessage, and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class TitleColorReader implements PropertyBinding {

    public static final TitleColorReader INSTANCE = new TitleColorReader(0);

    private TitleColorReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Reads getTitleColor(), not getTextColor(); a null item throws NullPointerException and
        // other item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getTitleColor();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public TitleColorReader(int marker) {
    }
}
