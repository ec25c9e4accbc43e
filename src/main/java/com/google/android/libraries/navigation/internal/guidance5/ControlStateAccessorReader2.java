/*
 * Singleton property binding whose get returns what CompassButtonLayout.getAccessor2 derives from
 * the view model. isStatic is delegated to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;

public final class ControlStateAccessorReader2 implements PropertyBinding {
    public static final ControlStateAccessorReader2 INSTANCE = new ControlStateAccessorReader2();

    private ControlStateAccessorReader2() {
    }

    @Override
    public Object get(ChipItem control) {
        // A ChipItem that is not a MapControlsViewModel fails the cast with ClassCastException
        // before the helper is reached.
        return CompassButtonLayout.getAccessor2((MapControlsViewModel) control);
    }

    @Override
    public boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }
}
