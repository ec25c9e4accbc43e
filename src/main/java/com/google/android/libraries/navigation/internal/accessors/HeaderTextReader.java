/*
 * Binds a chip item's header text: get returns getHeaderText() from the item cast to
 * NavigationMessage, and isStatic answers with BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class HeaderTextReader implements PropertyBinding {

    public static final HeaderTextReader INSTANCE = new HeaderTextReader(0);

    private HeaderTextReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Unlike AccessorFieldReader, which goes through HeaderSpec.headerContentOf, this reads
        // the message's getter directly; wrong item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getHeaderText();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public HeaderTextReader(int marker) {
    }
}
