/*
 * Exposes the isExpanded flag of a HeaderState as a binding value: get casts the item and returns
 * that boolean boxed as a Boolean, and isStatic defers to the default from BindingConfig. Callers
 * share the single INSTANCE.
 */
package com.google.android.libraries.navigation.internal.header2;

import com.google.android.libraries.navigation.internal.bindings.BindingConfig;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.navui.HeaderState;

public final class NameFetcher implements PropertyBinding {
    public static final NameFetcher INSTANCE = new NameFetcher();
    private NameFetcher() {}
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final Object get(ChipItem item) {
        // Any ChipItem that is not a HeaderState makes the cast throw ClassCastException.
        return ((HeaderState) item).isExpanded();
    }
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final boolean isStatic() {
        return BindingConfig.isStaticByDefault();
    }

    public NameFetcher(int i) {}
}
