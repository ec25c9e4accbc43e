/*
 * Binds a chip item's text size: get casts to NavigationMessage and returns getTextSize(), and
 * isStatic returns the result of BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class TextSizeReader implements PropertyBinding {

    public static final TextSizeReader INSTANCE = new TextSizeReader(0);

    private TextSizeReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // No unit conversion or scaling is done here; the size is returned as Object, boxed if
        // primitive, and wrong item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getTextSize();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public TextSizeReader(int marker) {
    }
}
