/*
 * Property binding that reads isShowingSecond() from the card state; callers share INSTANCE, built
 * by the int constructor that ignores its argument, and isStatic returns
 * BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class OptionalFieldReader implements PropertyBinding {
    public static final OptionalFieldReader INSTANCE = new OptionalFieldReader(0);

    private OptionalFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // A ChipItem that is not a CardState throws ClassCastException at this cast.
        return ((CardState) chipItem).isShowingSecond();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public OptionalFieldReader(int i) {
    }
}
