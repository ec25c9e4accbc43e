/*
 * Singleton property binding that returns the header visibility of a MapControlsViewModel on each
 * get call. isStatic is delegated to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateDReader implements PropertyBinding {

    public static final ControlStateDReader INSTANCE = new ControlStateDReader();

    private ControlStateDReader() {}

    @Override
    public Object get(ChipItem controlState) {
        // The cast throws ClassCastException for other ChipItem types. The value is read fresh on
        // every call.
        return ((MapControlsViewModel) controlState).getHeaderVisibility();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
