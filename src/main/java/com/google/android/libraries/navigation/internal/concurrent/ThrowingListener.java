/*
 * Future listener that ignores successful values. For any failure other than cancellation, it
 * passes the throwable to ci_2.c and then throws it wrapped in GmmFutureException.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.aak.ci_2;
import com.google.android.libraries.navigation.internal.abn.aq_2;

import java.util.concurrent.CancellationException;

final class ThrowingListener<T> implements aq_2<T> {
    @Override
    public final void a(T value) {}

    @Override
    public final void a(Throwable t) {
        if (!(t instanceof CancellationException)) {
            ci_2.c(t);
            throw new GmmFutureException(t);
        }
    }
}
