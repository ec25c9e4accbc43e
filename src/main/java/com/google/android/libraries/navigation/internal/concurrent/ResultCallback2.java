/*
 * Single-method callback that receives a value of type T through accept.
 */
package com.google.android.libraries.navigation.internal.concurrent;

public interface ResultCallback2<T> {
    void accept(T t);
}
