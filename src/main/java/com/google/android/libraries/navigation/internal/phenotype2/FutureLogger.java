/*
 * Watches a future and, when it fails with an ExecutionException, passes a RuntimeException
 * wrapping the cause to yv.f.a. The listener runs on ab_2.INSTANCE. Success is ignored, and only
 * ExecutionException is caught.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import com.google.android.libraries.navigation.internal.abn.ab_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class FutureLogger
{
    static void reportFailures(final bb_2<?> listenableFuture) {
        listenableFuture.addListener(() -> {
            try {
                ap_2.a((Future) listenableFuture);
            }
            catch (ExecutionException ex) {
                // The throw happens inside the supplied lambda, so it does not escape the listener
                // itself.
                com.google.android.libraries.navigation.internal.yv.f.a(() -> {
                    throw new RuntimeException(ex.getCause());
                });
            }
        }, ab_2.INSTANCE);
    }
}
