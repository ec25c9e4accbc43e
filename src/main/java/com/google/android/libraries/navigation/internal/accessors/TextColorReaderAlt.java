/*
 * A second text-color binding: get calls the same getTextColor() as TextColorReader on the item
 * cast to NavigationMessage, and isStatic defers to BindingFactory.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class TextColorReaderAlt implements PropertyBinding {

    /**
     * Its own shared instance, distinct by identity from TextColorReader.INSTANCE and
     * TextColorReaderSecond.INSTANCE even though get reads the same getter.
     */
    public static final TextColorReaderAlt INSTANCE = new TextColorReaderAlt(0);

    private TextColorReaderAlt() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        return ((NavigationMessage) chipItem).getTextColor();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public TextColorReaderAlt(int marker) {
    }
}
