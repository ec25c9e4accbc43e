/*
 * Clears an atomic reference to null only while it still holds an expected value.
 */
package com.google.android.libraries.navigation.internal.retry;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRefs {
    public static boolean clearIf(AtomicReference ref, Object expected, Object replacement) {
        while (true) {
            if (ref.compareAndSet(expected, null)) {
                return true;
            }
            // Identity (==) is compared, and the loop repeats only if the reference again holds
            // expected after a failed swap.
            if (ref.get() != expected) {
                return false;
            }
        }
    }
}
