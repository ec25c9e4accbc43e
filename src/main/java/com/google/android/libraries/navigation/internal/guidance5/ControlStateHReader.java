/*
 * Singleton property binding that returns the recenter button visibility of a MapControlsViewModel
 * on each get call. isStatic is delegated to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateHReader implements PropertyBinding {
    public static final ControlStateHReader INSTANCE = new ControlStateHReader();

    private ControlStateHReader() {
    }

    @Override
    public Object get(ChipItem control) {
        // The cast throws ClassCastException for other ChipItem types. The value is read fresh on
        // every call.
        return ((MapControlsViewModel) control).getRecenterButtonVisibility();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
