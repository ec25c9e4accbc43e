/*
 * Singleton that decides whether a verdict allows a BasisContext, by passing both to a
 * ConditionProvider and returning that provider's isAllowed result.
 */
package com.google.android.libraries.navigation.internal.of;

import com.google.android.libraries.navigation.internal.agx.VerdictProto.VerdictMessage;
import com.google.android.libraries.navigation.internal.gate.ConditionDispatcher;
import com.google.android.libraries.navigation.internal.gate.ConditionProvider;

public final class Checker {
    public static final Checker instance = new Checker();
    /**
     * Starts as ConditionDispatcher.INSTANCE, and check() reads it on every call.
     */
    private ConditionProvider delegate = ConditionDispatcher.INSTANCE;

    private Checker() {
    }

    public final boolean check(VerdictMessage verdict, BasisContext basisContext) {
        return delegate.resolve(verdict, basisContext).isAllowed();
    }
}
