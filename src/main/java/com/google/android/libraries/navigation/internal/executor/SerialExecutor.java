/*
 * Forwards every runnable to one aq_2, built once in the constructor from the given executor
 * passed through bi_2.a, with the flag set to true.
 */
package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.abn.bi_2;
import com.google.android.libraries.navigation.internal.jo.aq_2;

import java.util.concurrent.Executor;

public final class SerialExecutor {
    public final aq_2 delegate;

    SerialExecutor(Executor executor) {
        this.delegate = new aq_2(bi_2.a(executor), true);
    }

    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}
