/*
 * Fluent builder contract for BasisContext: each setter returns the builder for chaining, and
 * build() produces the value, which ContextBuilder requires to have a context and an explicitly
 * set override flag.
 */
package com.google.android.libraries.navigation.internal.of;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class ContextBuilderBase {
    public abstract ContextBuilderBase setContext(Context context);

    public abstract ContextBuilderBase setExecutor(Executor executor);

    public abstract ContextBuilderBase setGooglerOverrides(boolean googlerOverridesCheckbox);

    public abstract ContextBuilderBase setStacktrace(Throwable stacktrace);

    public abstract BasisContext build();
}
