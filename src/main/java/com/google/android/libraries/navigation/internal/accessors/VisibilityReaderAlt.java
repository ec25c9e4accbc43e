/*
 * A second visibility binding: get calls the same getVisibility() as VisibilityReader on the item
 * cast to NavigationMessage, and isStatic defers to BindingFactory.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class VisibilityReaderAlt implements PropertyBinding {

    /**
     * A shared instance kept separate by identity from VisibilityReader.INSTANCE, though both read
     * the same getter.
     */
    public static final VisibilityReaderAlt INSTANCE = new VisibilityReaderAlt(0);

    private VisibilityReaderAlt() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        return ((NavigationMessage) chipItem).getVisibility();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public VisibilityReaderAlt(int marker) {
    }
}
