/*
 * Makes the inner frame background for a titled label: a chip icon built from the label's getSize
 * color value, with 8 dp passed as the dimension. InfoWindowStyle picks it only when the title is
 * non-empty.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;
import com.google.android.libraries.navigation.internal.values.ChipIcons;
import com.google.android.libraries.navigation.internal.values.DimensionValue;

public final class MarginGetter implements PropertyGetter {
    public static final MarginGetter INSTANCE = new MarginGetter();

    private MarginGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        return ChipIcons.fromColorValue(((LabelItem) chipItem).getSize(), DimensionValue.dp(8.0d));
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
