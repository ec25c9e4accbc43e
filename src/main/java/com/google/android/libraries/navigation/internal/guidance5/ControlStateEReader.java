/*
 * Singleton property binding that returns the view model's panel supplier. This is the same getter
 * that MapControlsController.refreshOverlayViews calls get on to obtain a panel. isStatic comes
 * from BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateEReader implements PropertyBinding {
    public static final ControlStateEReader INSTANCE = new ControlStateEReader();

    private ControlStateEReader() {
    }

    @Override
    public Object get(ChipItem control) {
        // The cast throws ClassCastException for other ChipItem types. The value is read fresh on
        // every call.
        return ((MapControlsViewModel) control).getPanelSupplier();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
