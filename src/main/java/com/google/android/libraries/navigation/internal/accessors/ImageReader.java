/*
 * Binds a chip item's image: get casts the item to NavigationMessage and returns getImage(), while
 * isStatic defers to BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class ImageReader implements PropertyBinding {

    public static final ImageReader INSTANCE = new ImageReader(0);

    private ImageReader() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        // Returned as is, with no loading or conversion here; any item of another type fails with
        // ClassCastException at this cast.
        return ((NavigationMessage) chipItem).getImage();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public ImageReader(int marker) {
    }
}
