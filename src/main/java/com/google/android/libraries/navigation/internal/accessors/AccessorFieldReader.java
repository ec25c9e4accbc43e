/*
 * Supplies a message's header content as a PropertyBinding value; instead of calling a getter, get
 * passes the cast NavigationMessage to ReportCardLayouts.HeaderSpec.headerContentOf.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class AccessorFieldReader implements PropertyBinding {

    public static final AccessorFieldReader INSTANCE = new AccessorFieldReader(0);

    private AccessorFieldReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // The cast runs before the helper, so an item of another type fails with
        // ClassCastException without reaching headerContentOf.
        return ReportCardLayouts.HeaderSpec.headerContentOf((NavigationMessage) chipItem);
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public AccessorFieldReader(int marker) {
    }
}
