/*
 * A reader that ignores the item and Context and returns the ChipIcon it was built with.
 */
package com.google.android.libraries.navigation.internal.chip;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.resources.ChipIcon;

public final class ConstantChipFunction implements ContextFieldReaderBase {
    private ChipIcon value;

    public ConstantChipFunction(ChipIcon value) {
        this.value = value;
    }

    /**
     * Implements the raw interface, so the return type is Object. Every call returns the same
     * stored reference, including null when the instance was constructed with null.
     */
    @Override // com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase
    public final Object get(ChipItem item, Context context) {
        return this.value;
    }
}
