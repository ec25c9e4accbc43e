/*
 * Turns a ThemeSource into the rows of the step list: get casts the item and delegates to
 * StepListSpec.buildSteps, and isStatic defers to the default from BindingConfig.
 * StepListSpec.getLayoutModel passes INSTANCE to its recycler pipeline, so the recycler gets its
 * items here.
 */
package com.google.android.libraries.navigation.internal.header2;

import com.google.android.libraries.navigation.internal.bindings.BindingConfig;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.theme.ThemeSource;

public final class StepListFetcher implements PropertyBinding {
    public static final StepListFetcher INSTANCE = new StepListFetcher();
    private StepListFetcher() {}
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final Object get(ChipItem item) {
        // The item must be a ThemeSource, or the cast throws ClassCastException.
        return StepListSpec.buildSteps((ThemeSource) item);
    }
    @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
    public final boolean isStatic() {
        return BindingConfig.isStaticByDefault();
    }

    public StepListFetcher(int i) {}
}
