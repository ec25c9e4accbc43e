/*
 * Executor that posts each runnable to the wrapped Handler, so tasks run later on that handler's
 * looper thread in posting order.
 */
package com.google.android.libraries.navigation.internal.qg;

import android.os.Handler;

import java.util.concurrent.Executor;

final class es_2 implements Executor {

    private final Handler a;

    es_2(Handler handler) {
        this.a = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        a.post(runnable);
    }
}
