/*
 * Turns a label's elevated flag into a dimension: 2 dp when elevated and 0 dp otherwise.
 * InfoWindowStyle applies it to all four paddings of the outer frame, so an elevated label is
 * inset 2 dp on every side.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;
import com.google.android.libraries.navigation.internal.values.DimensionValue;

public final class ElevationGetter implements PropertyGetter {
    public static final ElevationGetter INSTANCE = new ElevationGetter();

    private ElevationGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        return DimensionValue.dp(((LabelItem) chipItem).isElevated() ? 2.0d : 0.0d);
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
