/*
 * Implements ContextFieldReaderBase by handing the item, cast to NavigationMessage, to
 * ReportCardLayouts.accessoryOf and returning its result.
 */
package com.google.android.libraries.navigation.internal.accessors;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class ContextAccessorReader implements ContextFieldReaderBase {

    public static final ContextAccessorReader INSTANCE = new ContextAccessorReader(0);

    private ContextAccessorReader() {
    }

    @Override
    public final Object readWithContext(ChipItem chipItem, Context context) {
        // The Context argument is not consulted, so the result depends only on the message and on
        // accessoryOf; a null context makes no difference to this method.
        return ReportCardLayouts.accessoryOf((NavigationMessage) chipItem);
    }

    // Used to create the shared instance.
    public ContextAccessorReader(int marker) {
    }
}
