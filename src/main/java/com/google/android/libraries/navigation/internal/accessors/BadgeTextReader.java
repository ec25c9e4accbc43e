/*
 * Binds a chip item's badge text through the PropertyBinding contract, reading getBadgeText() from
 * the item cast to NavigationMessage.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class BadgeTextReader implements PropertyBinding {

    public static final BadgeTextReader INSTANCE = new BadgeTextReader(0);

    private BadgeTextReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        return ((NavigationMessage) chipItem).getBadgeText();
    }

    @Override
    public final boolean isStatic() {
        // Static-ness is decided by BindingFactory.alwaysFalse() rather than a literal, so this
        // answer moves with that factory method.
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public BadgeTextReader(int marker) {
    }
}
