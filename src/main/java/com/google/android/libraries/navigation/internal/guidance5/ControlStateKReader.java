/*
 * Singleton property binding that returns the panel visibility of a MapControlsViewModel on each
 * get call. isStatic is delegated to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateKReader implements PropertyBinding {
    public static final ControlStateKReader INSTANCE = new ControlStateKReader();

    private ControlStateKReader() {
    }

    @Override
    public Object get(ChipItem control) {
        // The cast throws ClassCastException for other ChipItem types. The value is read fresh on
        // every call.
        return ((MapControlsViewModel) control).getPanelVisibility();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
