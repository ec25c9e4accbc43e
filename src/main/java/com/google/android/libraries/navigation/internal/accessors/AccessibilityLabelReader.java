/*
 * Adapts a chip item's accessibility label to the PropertyBinding interface: get casts the item to
 * NavigationMessage and returns getAccessibilityLabel(), while isStatic returns whatever
 * BindingFactory.alwaysFalse() yields.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class AccessibilityLabelReader implements PropertyBinding {

    public static final AccessibilityLabelReader INSTANCE = new AccessibilityLabelReader(0);

    private AccessibilityLabelReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // A non-NavigationMessage item throws ClassCastException here, and a null item throws
        // NullPointerException on the call.
        return ((NavigationMessage) chipItem).getAccessibilityLabel();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public AccessibilityLabelReader(int marker) {
    }
}
