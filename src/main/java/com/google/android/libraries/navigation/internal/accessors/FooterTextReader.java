/*
 * Binds a chip item's footer text: get reads getFooterText() from the item cast to
 * NavigationMessage, and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class FooterTextReader implements PropertyBinding {

    public static final FooterTextReader INSTANCE = new FooterTextReader(0);

    private FooterTextReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The text is returned unchanged, null included if the getter yields null; a null item
        // throws NullPointerException.
        return ((NavigationMessage) chipItem).getFooterText();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public FooterTextReader(int marker) {
    }
}
