/*
 * Binds a chip item's content description: get casts the item to NavigationMessage and returns
 * getContentDescription(), while isStatic returns the value of BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class ContentDescriptionReader implements PropertyBinding {

    public static final ContentDescriptionReader INSTANCE = new ContentDescriptionReader(0);

    private ContentDescriptionReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The getter's result passes through unchanged; an item of another type fails here with
        // ClassCastException, a null item with NullPointerException.
        return ((NavigationMessage) chipItem).getContentDescription();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public ContentDescriptionReader(int marker) {
    }
}
