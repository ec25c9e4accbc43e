/*
 * Builds the outer frame's background for elevated labels: a chip icon tinted from the label's
 * theme color. It passes 3 dp when the title is empty and 8 dp when a title is present.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.values.ChipIcons;
import com.google.android.libraries.navigation.internal.values.DimensionValue;

public final class IconGetter implements PropertyGetter {
    public static final IconGetter INSTANCE = new IconGetter();

    private IconGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        LabelItem labelItem = (LabelItem) chipItem;
        if (labelItem.isElevated()) {
            return ChipIcons.fromThemeColor(labelItem.getIcon(), ViewProperties.isEmpty(labelItem.getTitle()) ? DimensionValue.dp(3.0d) : DimensionValue.dp(8.0d));
        }
        // Non-elevated labels get null here, so their outer frame receives no icon background
        // value.
        return null;
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
