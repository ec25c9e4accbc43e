/*
 * Calls the consumer with the value held by the as_2 only when its c() returns true.
 */
package com.google.android.libraries.navigation.internal.jm;

import androidx.core.util.Consumer;

import com.google.android.libraries.navigation.internal.aak.as_2;

public final class p_2 {
    public static <T> void a(as_2<T> optional, Consumer<? super T> consumer) {
        if (optional.c()) {
            consumer.accept(optional.a());
        }
    }
}
