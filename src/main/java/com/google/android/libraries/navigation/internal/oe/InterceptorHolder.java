package com.google.android.libraries.navigation.internal.oe;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.abn.bf_2;

public final class InterceptorHolder {
    private final Source delegate;

    /**
     * The source is unwrapped once here; apply checks it for null on every call.
     */
    InterceptorHolder(Optional<Source> delegate) {
        this.delegate = delegate.b();
    }

    /** Returns the bound source's replacement, or the given value when no source is bound. */
    public final bf_2 apply(bf_2 executor) {
        // With a bound source the argument is ignored entirely.
        return delegate == null ? executor : delegate.create();
    }
}
