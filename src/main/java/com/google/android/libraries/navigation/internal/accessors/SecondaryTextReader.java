/*
 * Binds a chip item's secondary text: get casts the item to NavigationMessage and returns
 * getSecondaryText(), and isStatic returns what BindingFactory.alwaysFalse() gives.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class SecondaryTextReader implements PropertyBinding {

    public static final SecondaryTextReader INSTANCE = new SecondaryTextReader(0);

    private SecondaryTextReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Calls a different getter from BodyTextReader and SubtitleReader, so swapping these
        // bindings changes which message field is read; wrong item types throw ClassCastException.
        return ((NavigationMessage) chipItem).getSecondaryText();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public SecondaryTextReader(int marker) {
    }
}
