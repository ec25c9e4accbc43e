/*
 * Property binding that reads isClickable() from the card state; callers share INSTANCE, whose int
 * constructor argument is ignored, and isStatic returns BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class IndexFieldReader implements PropertyBinding {
    public static final IndexFieldReader INSTANCE = new IndexFieldReader(0);

    private IndexFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The ChipItem must be a CardState, or the cast throws ClassCastException.
        return ((CardState) chipItem).isClickable();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public IndexFieldReader(int i) {
    }
}
