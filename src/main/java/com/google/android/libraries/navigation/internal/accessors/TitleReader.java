/*
 * Binds a chip item's title: get casts the item to NavigationMessage and returns getTitle(), while
 * isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class TitleReader implements PropertyBinding {

    public static final TitleReader INSTANCE = new TitleReader(0);

    private TitleReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The title goes out unchanged as Object; items of another type throw ClassCastException
        // at the cast.
        return ((NavigationMessage) chipItem).getTitle();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public TitleReader(int marker) {
    }
}
