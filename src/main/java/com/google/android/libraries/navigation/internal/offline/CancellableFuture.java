package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.abn.bb_2;

/** With this implementation, calls can be canceled by the calling code. */
final class CancellableFuture implements com.google.android.libraries.navigation.internal.il.c_2 {

    private final bb_2<?> future;

    public CancellableFuture(bb_2<?> future) {
        this.future = future;
    }

    @Override
    public boolean a() {
        // Passing false means a running task is not interrupted. The return value is false if the
        // task had already finished or been cancelled.
        return future.cancel(/* mayInterruptIfRunning */ false);
    }
}
