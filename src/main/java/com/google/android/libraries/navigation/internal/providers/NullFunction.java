/*
 * Function that ignores its input and always returns null; callers share INSTANCE, which is built
 * through the constructor whose int argument is unused.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Function;

public final class NullFunction implements Function {
    public static final NullFunction INSTANCE = new NullFunction(0);

    private NullFunction() {
    }

    @Override
    public final Object apply(Object v) {
        return null;
    }

    public NullFunction(int ignored) {
    }
}
