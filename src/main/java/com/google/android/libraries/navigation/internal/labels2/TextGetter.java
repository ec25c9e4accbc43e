/*
 * Stateless singleton that returns the label title as the text view's text.
 * ContentVisibilityGetter hides that view when the same title is empty.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;

public final class TextGetter implements PropertyGetter {
    public static final TextGetter INSTANCE = new TextGetter();

    private TextGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        return ((LabelItem) chipItem).getTitle();
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
