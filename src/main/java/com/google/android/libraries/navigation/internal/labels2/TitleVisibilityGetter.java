/*
 * Returns true when the label title is empty. InfoWindowStyle uses it as the ifThenElse condition,
 * so true selects the 6 dp dot and false selects the wrap-content text bubble; the test matches
 * ContentVisibilityGetter.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;

public final class TitleVisibilityGetter implements PropertyGetter {
    public static final TitleVisibilityGetter INSTANCE = new TitleVisibilityGetter();

    private TitleVisibilityGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        return ViewProperties.isEmpty(((LabelItem) chipItem).getTitle());
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
