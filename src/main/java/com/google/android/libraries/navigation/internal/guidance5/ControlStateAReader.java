/*
 * Singleton property binding that reads the compass visibility from a MapControlsViewModel on each
 * get call. For isStatic it returns whatever BindingFactory.alwaysFalse() gives.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateAReader implements PropertyBinding {
    public static final ControlStateAReader INSTANCE = new ControlStateAReader();

    private ControlStateAReader() {
    }

    @Override
    public Object get(ChipItem controlState) {
        // The cast throws ClassCastException for any ChipItem that is not a MapControlsViewModel.
        // Nothing is cached.
        return ((MapControlsViewModel) controlState).getCompassVisibility();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
