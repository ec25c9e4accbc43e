/*
 * Singleton property binding that returns the view model's end inset. MapControlsController also
 * uses this inset for its visible bounds, mirrored in right-to-left layouts, and for the panel.
 * isStatic comes from BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateQReader implements PropertyBinding {
    public static final ControlStateQReader INSTANCE = new ControlStateQReader();

    private ControlStateQReader() {
    }

    @Override
    public Object get(ChipItem control) {
        // The cast throws ClassCastException for other ChipItem types. The value is read fresh on
        // every call.
        return ((MapControlsViewModel) control).getEndInset();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
