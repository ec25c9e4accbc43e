/*
 * Binds a chip item's subtitle: get returns getSubtitle() from the item cast to NavigationMessage,
 * and isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class SubtitleReader implements PropertyBinding {

    public static final SubtitleReader INSTANCE = new SubtitleReader(0);

    private SubtitleReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The subtitle passes through unchanged; an item of another type throws
        // ClassCastException, and a null item throws NullPointerException.
        return ((NavigationMessage) chipItem).getSubtitle();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public SubtitleReader(int marker) {
    }
}
