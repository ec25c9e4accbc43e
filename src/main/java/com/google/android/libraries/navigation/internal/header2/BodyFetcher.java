/*
 * Reads one property for a binding: get casts the bound item to HeaderState and returns its
 * primary style, and isStatic defers to the default from BindingConfig. Callers share the single
 * INSTANCE wherever a PropertyBinding is wanted.
 */
package com.google.android.libraries.navigation.internal.header2;

import com.google.android.libraries.navigation.internal.bindings.BindingConfig;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.navui.HeaderState;

public final class BodyFetcher implements PropertyBinding {
    public static final BodyFetcher INSTANCE = new BodyFetcher();
    private BodyFetcher() {}
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final Object get(ChipItem item) {
        // Any ChipItem that is not a HeaderState makes the cast throw ClassCastException.
        return ((HeaderState) item).getPrimaryStyle();
    }
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final boolean isStatic() {
        return BindingConfig.isStaticByDefault();
    }

    public BodyFetcher(int i) {}
}
