/*
 * Declares a generic interface whose single no-argument method returns a T.
 */
package com.google.android.libraries.navigation.internal.providers2;

public interface Provider2<T> {
    T get();
}
