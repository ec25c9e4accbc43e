/*
 * Abstract value that describes a caller: an Android Context, optional account names, executor and
 * stack trace, and a required override flag.
 */
package com.google.android.libraries.navigation.internal.of;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.concurrent.Executor;

public abstract class BasisContext {
    /**
     * Presets the flag to false, so callers need only call setContext before build().
     */
    public static ContextBuilderBase builder() {
        return (new ContextBuilder()).setGooglerOverrides(false);
    }

    public abstract Context context();

    public abstract Optional<eb_2<String>> accountNames();

    public abstract Optional<Executor> executor();

    public abstract Optional<Throwable> stacktrace();

    public abstract boolean googlerOverrides();
}
