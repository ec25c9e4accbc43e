/*
 * Supplier that always yields the empty string; the int constructor ignores its argument, and
 * EMPTY is the shared instance.
 */
package com.google.android.libraries.navigation.internal.usage3;

import com.google.android.libraries.navigation.internal.base.Supplier;

public final class EmptyUrlSupplier implements Supplier {
    public static final EmptyUrlSupplier EMPTY = new EmptyUrlSupplier(0);

    private EmptyUrlSupplier() {
    }

    @Override
    public final Object get() {
        return "";
    }

    public EmptyUrlSupplier(int unused) {
    }
}
