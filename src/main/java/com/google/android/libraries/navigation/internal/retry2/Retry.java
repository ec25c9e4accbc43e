package com.google.android.libraries.navigation.internal.retry2;

import java.util.concurrent.Callable;

public final class Retry {
    /** Calls {@code call}, making at most two attempts before rethrowing the last failure. */
    public static <T> T callWithRetry(Callable<T> call, int numTries) throws Exception {
        int i = 0;
        while (true) {
            try {
                return call.call();
            } catch (Exception e) {
                i++;
                // The second failure ends the loop, so call runs at most twice whatever numTries
                // is, and that failure is rethrown.
                if (i >= 2) {
                    throw e;
                }
            }
        }
    }
}
