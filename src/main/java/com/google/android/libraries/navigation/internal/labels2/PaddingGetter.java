/*
 * Makes the inner frame background for an untitled label: a chip icon built from the getSize color
 * value, with 3 dp passed as the dimension. This pairs with the 6 dp dot InfoWindowStyle draws in
 * that case, and the cast requires a LabelItem.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;
import com.google.android.libraries.navigation.internal.values.ChipIcons;
import com.google.android.libraries.navigation.internal.values.DimensionValue;

public final class PaddingGetter implements PropertyGetter {
    public static final PaddingGetter INSTANCE = new PaddingGetter();

    private PaddingGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        return ChipIcons.fromColorValue(((LabelItem) chipItem).getSize(), DimensionValue.dp(3.0d));
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
