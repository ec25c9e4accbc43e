/*
 * Singleton property binding that returns the secondary header visibility of a
 * MapControlsViewModel on each get call. isStatic is delegated to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateLReader implements PropertyBinding {
    public static final ControlStateLReader INSTANCE = new ControlStateLReader();

    private ControlStateLReader() {
    }

    @Override
    public Object get(ChipItem control) {
        // The cast throws ClassCastException for other ChipItem types. The value is read fresh on
        // every call, so it reflects the latest shown flag.
        return ((MapControlsViewModel) control).getSecondaryHeaderVisibility();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
