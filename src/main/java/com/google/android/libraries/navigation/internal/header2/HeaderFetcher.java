/*
 * A binding whose value does not depend on the item: get ignores its argument and returns whatever
 * ManeuverHeaderBuilder.access$21500 yields, and isStatic defers to the default from
 * BindingConfig. Callers share the single INSTANCE.
 */
package com.google.android.libraries.navigation.internal.header2;

import com.google.android.libraries.navigation.internal.bindings.BindingConfig;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class HeaderFetcher implements PropertyBinding {
    public static final HeaderFetcher INSTANCE = new HeaderFetcher();
    private HeaderFetcher() {}
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final Object get(ChipItem item) {
        // The item is never read, so every ChipItem, null included, leads to the same call.
        return ManeuverHeaderBuilder.access$21500();
    }
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final boolean isStatic() {
        return BindingConfig.isStaticByDefault();
    }

    public HeaderFetcher(int i) {}
}
