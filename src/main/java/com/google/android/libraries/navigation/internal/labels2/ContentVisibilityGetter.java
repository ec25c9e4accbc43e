/*
 * Reports whether a label item's title is empty; InfoWindowStyle feeds this to hiddenWhenTrue, so
 * the title text view is hidden when there is nothing to show.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetter;
import com.google.android.libraries.navigation.internal.bindings.PropertyGetterDefaults;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;

public final class ContentVisibilityGetter implements PropertyGetter {
    public static final ContentVisibilityGetter INSTANCE = new ContentVisibilityGetter();

    private ContentVisibilityGetter() {
    }

    @Override
    public Object get(ChipItem chipItem) {
        // The cast requires every item passed in to be a LabelItem; any other ChipItem throws
        // ClassCastException.
        return ViewProperties.isEmpty(((LabelItem) chipItem).getTitle());
    }

    @Override
    public boolean isStatic() {
        return PropertyGetterDefaults.isStatic();
    }
}
