/*
 * Implements ContextFieldReaderBase by passing the item, cast to NavigationMessage, to
 * ReportCardLayouts.contentOf and returning that result.
 */
package com.google.android.libraries.navigation.internal.accessors;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.messages.NavigationMessage;

public final class ContextFieldReader implements ContextFieldReaderBase {

    public static final ContextFieldReader INSTANCE = new ContextFieldReader(0);

    private ContextFieldReader() {
    }

    @Override
    public final Object readWithContext(ChipItem chipItem, Context context) {
        // Only the message reaches contentOf; the Context parameter is ignored, so the same
        // message produces the same call whatever context is supplied.
        return ReportCardLayouts.contentOf((NavigationMessage) chipItem);
    }

    // Used to create the shared instance.
    public ContextFieldReader(int marker) {
    }
}
