/*
 * Binds a chip item's text color: get casts to NavigationMessage and returns getTextColor(), and
 * isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class TextColorReader implements PropertyBinding {

    public static final TextColorReader INSTANCE = new TextColorReader(0);

    private TextColorReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // TextColorReaderAlt and TextColorReaderSecond call this same getter; wrong item types
        // throw ClassCastException at the cast.
        return ((NavigationMessage) chipItem).getTextColor();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public TextColorReader(int marker) {
    }
}
