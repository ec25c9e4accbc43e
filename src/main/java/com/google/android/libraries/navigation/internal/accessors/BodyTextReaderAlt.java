/*
 * A second body-text binding: get calls the same getBodyText() as BodyTextReader on the same item,
 * and isStatic gives the same BindingFactory answer.
 */
package com.google.android.libraries.navigation.internal.accessors;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class BodyTextReaderAlt implements PropertyBinding {

    /**
     * One stateless shared instance that callers reuse without allocating; its identity is
     * distinct from BodyTextReader.INSTANCE.
     */
    public static final BodyTextReaderAlt INSTANCE = new BodyTextReaderAlt(0);

    private BodyTextReaderAlt() {
    }

    @Override
    public final Object get(ChipItem chipItem) {
        return ((NavigationMessage) chipItem).getBodyText();
    }

    @Override
    public final boolean isStatic() {
        return BindingFactory.alwaysFalse();
    }

    // Used to create the shared instance.
    public BodyTextReaderAlt(int marker) {
    }
}
