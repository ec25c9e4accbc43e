/*
 * Concrete immutable BasisContext holding five final fields, created by ContextBuilder.build().
 * equals and hashCode cover all five fields in the same order, and toString lists them. Every
 * field must be non-null, because each of these methods dereferences it; the builder supplies
 * defaults for the Optional fields and rejects a null context.
 */
package com.google.android.libraries.navigation.internal.of;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.concurrent.Executor;

final class BasisContextValue extends BasisContext {

    private final Context context;
    private final Optional<eb_2<String>> accountNames;
    private final Optional<Throwable> stacktrace;
    private final boolean googlerOverrides;
    private final Optional<Executor> executor;

    private BasisContextValue(
            Context context,
            Optional<eb_2<String>> accountNames,
            Optional<Throwable> stacktrace,
            boolean googlerOverridesCheckbox,
            Optional<Executor> executor
    ) {
        this.context = context;
        this.accountNames = accountNames;
        this.stacktrace = stacktrace;
        this.googlerOverrides = googlerOverridesCheckbox;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object object) {
        // A reference to the same object returns true at once. Otherwise the other object may be
        // any BasisContext and is read through its accessors, so a different subclass holding
        // equal values also compares equal.
        if (object == this) {
            return true;
        } else {
            if (object instanceof BasisContext) {
                BasisContext other = (BasisContext) object;
                if (this.context.equals(other.context())
                        && this.accountNames.equals(other.accountNames())
                        && this.stacktrace.equals(other.stacktrace())
                        && this.googlerOverrides == other.googlerOverrides()
                        && this.executor.equals(other.executor())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields in equals order: it starts with the context hash XOR 1000003, then
        // for each later field multiplies by 1000003 and XORs in that field's hash. The flag
        // contributes 1231 when true and 1237 when false, as Boolean.hashCode does. Because
        // multiplying by an odd number loses no bits, two contexts that differ only in the flag
        // always get different hashes.
        return ((((this.context.hashCode() ^ 1000003) * 1000003
                ^ this.accountNames.hashCode())
                * 1000003
                ^ this.stacktrace.hashCode())
                * 1000003
                ^ (this.googlerOverrides ? 1231 : 1237))
                * 1000003
                ^ this.executor.hashCode();
    }

    /**
     * Package-private entry point for ContextBuilder. The byte argument is ignored and only keeps
     * this overload distinct from the private constructor. The raw Optional arguments are passed
     * on without type checks.
     */
    BasisContextValue(Context context, Optional accountNames, Optional stacktrace,
                      boolean googlerOverridesCheckbox, Optional executor, byte unused) {
        this(context, accountNames, stacktrace, googlerOverridesCheckbox, executor);
    }

    @Override
    public final Context context() {
        return this.context;
    }

    @Override
    public final Optional<eb_2<String>> accountNames() {
        return this.accountNames;
    }

    @Override
    public final Optional<Executor> executor() {
        return this.executor;
    }

    @Override
    public final Optional<Throwable> stacktrace() {
        return this.stacktrace;
    }

    @Override
    public final boolean googlerOverrides() {
        return this.googlerOverrides;
    }

    @Override
    public final String toString() {
        // The output labels the flag googlerOverridesCheckbox and uses the prefix
        // CollectionBasisContext, so the text differs from the field and class names used in code.
        String contextText = String.valueOf(this.context);
        String accountNamesText = String.valueOf(this.accountNames);
        String stacktraceText = String.valueOf(this.stacktrace);
        boolean overrides = this.googlerOverrides;
        String executorText = String.valueOf(this.executor);
        String result = "CollectionBasisContext{context=" + contextText + ", accountNames=" + accountNamesText + ", stacktrace=" + stacktraceText + ", googlerOverridesCheckbox=" + overrides + ", executor=" + executorText + "}";

        return result;
    }
}
