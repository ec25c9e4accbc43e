/*
 * Supplies a value of a message type T through a no-argument get().
 */
package com.google.android.libraries.navigation.internal.hz;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;

public interface Provider2<T extends MessageLiteOrBuilder> {
    T get();
}
