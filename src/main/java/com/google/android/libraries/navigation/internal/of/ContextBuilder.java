/*
 * Collects the fields of a BasisContext and builds a BasisContextValue from them. The three
 * Optional fields start as Absent.a and need not be set. Context and the override flag are
 * required, and build() checks both and names each missing one in its exception. Builders from
 * BasisContext.builder() already have the flag set.
 */
package com.google.android.libraries.navigation.internal.of;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.Objects;
import java.util.concurrent.Executor;

final class ContextBuilder extends ContextBuilderBase {
    private Context context;
    private Optional<eb_2<String>> accountNames;
    private Optional<Executor> executor;
    private Optional<Throwable> stacktrace;
    private boolean googlerOverrides;
    /**
     * Bit 0 records that setGooglerOverrides was called, which separates an explicit false from a
     * flag that was never set. No other bit is ever set, so build() can test initFlags == 1.
     */
    private byte initFlags;

    {
        // All three Optionals share the one Absent.a object through unchecked casts, so build()
        // never hands a null Optional to BasisContextValue. accountNames has no setter here, so
        // every built context carries this value for it.
        accountNames = (Optional<eb_2<String>>) (Optional) Absent.a;
        executor = (Optional<Executor>) (Optional) accountNames;
        stacktrace = (Optional<Throwable>) (Optional) accountNames;
    }

    @Override
    public final ContextBuilderBase setContext(Context context) {
        // A null argument fails here with a NullPointerException, not later in build().
        Objects.requireNonNull(context, "Null context");
        this.context = context;

        return this;
    }

    @Override
    public final ContextBuilderBase setExecutor(Executor executor) {
        this.executor = Optional.c(executor);

        return this;
    }

    @Override
    public final ContextBuilderBase setGooglerOverrides(boolean googlerOverridesCheckbox) {
        this.googlerOverrides = googlerOverridesCheckbox;
        this.initFlags = (byte) (initFlags | 1);

        return this;
    }

    @Override
    public final ContextBuilderBase setStacktrace(Throwable stacktrace) {
        this.stacktrace = Optional.c(stacktrace);

        return this;
    }

    @Override
    public final BasisContext build() {
        // Both required properties are present; the trailing byte selects the package-private
        // BasisContextValue constructor.
        if (initFlags == 1 && context != null) {
            return new BasisContextValue(
                    context,
                    accountNames,
                    stacktrace,
                    googlerOverrides,
                    executor,
                    (byte) 0);
        } else {
            // Lists each missing property. For example, a new builder with neither property set
            // throws "Missing required properties: context googlerOverridesCheckbox", while a
            // builder from BasisContext.builder() without setContext reports only " context".
            StringBuilder stringBuilder = new StringBuilder();
            if (context == null) {
                stringBuilder.append(" context");
            }

            if ((1 & initFlags) == 0) {
                stringBuilder.append(" googlerOverridesCheckbox");
            }

            String string = stringBuilder.toString();
            throw new IllegalStateException("Missing required properties:" + string);
        }
    }
}
