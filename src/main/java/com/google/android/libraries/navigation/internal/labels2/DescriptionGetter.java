/*
 * Stateless singleton that returns a label item's description, which InfoWindowStyle binds as the
 * outer frame's content description.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;

public final class DescriptionGetter implements PropertyGetter {
    public static final DescriptionGetter INSTANCE = new DescriptionGetter();

    private DescriptionGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        // Casting to LabelItem means only label items may be passed in.
        return ((LabelItem) chipItem).getDescription();
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
