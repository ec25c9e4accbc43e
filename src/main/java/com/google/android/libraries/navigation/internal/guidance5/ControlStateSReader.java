/*
 * Singleton property binding that returns the view model's top inset. MapControlsController uses
 * this inset as the starting top edge of its visible bounds. isStatic is delegated to
 * BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateSReader implements PropertyBinding {

    public static final ControlStateSReader INSTANCE = new ControlStateSReader();

    private ControlStateSReader() {}

    @Override
    public Object get(ChipItem controlState) {
        // The cast throws ClassCastException for other ChipItem types. The value is read fresh on
        // every call.
        return ((MapControlsViewModel) controlState).getTopInset();
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
