/*
 * Singleton property binding that returns the view model's header height listener. This is the
 * same getter that MapControlsController.setControl uses to report the top view's height. isStatic
 * comes from BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateCReader implements PropertyBinding {
    public static final ControlStateCReader INSTANCE = new ControlStateCReader();

    private ControlStateCReader() {
    }

    @Override
    public Object get(ChipItem control) {
        // The cast throws ClassCastException for other ChipItem types. The value is read fresh on
        // every call.
        return ((MapControlsViewModel) control).getHeaderHeightListener();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
