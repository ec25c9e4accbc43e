/*
 * Property binding that reads isRounded() from the card state; callers share INSTANCE, whose int
 * constructor argument is ignored, and isStatic returns BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class MemberFieldReader implements PropertyBinding {
    public static final MemberFieldReader INSTANCE = new MemberFieldReader(0);

    private MemberFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // A non-CardState item makes the cast throw ClassCastException before isRounded runs.
        return ((CardState) chipItem).isRounded();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    public MemberFieldReader(int i) {
    }
}
