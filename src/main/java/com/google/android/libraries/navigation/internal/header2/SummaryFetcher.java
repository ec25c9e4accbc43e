package com.google.android.libraries.navigation.internal.header2;

import com.google.android.libraries.navigation.internal.bindings.BindingConfig;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.navui.HeaderState;

/**
 * Binding that passes the item, cast to HeaderState, to ManeuverHeaderBuilder.access$16000. Any
 * other ChipItem type fails with ClassCastException before that call is reached.
 */
public final class SummaryFetcher implements PropertyBinding {
    public static final SummaryFetcher INSTANCE = new SummaryFetcher();
    private SummaryFetcher() {}
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final Object get(ChipItem item) {
        return ManeuverHeaderBuilder.access$16000((HeaderState) item);
    }
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final boolean isStatic() {
        return BindingConfig.isStaticByDefault();
    }

    public SummaryFetcher(int i) {}
}
