/*
 * Turns a function that reads a message of type T from a NavState into a Provider2 of T;
 * CachedProviderFactory is one implementation.
 */
package com.google.android.libraries.navigation.internal.hz;

import com.google.android.libraries.navigation.internal.aak.Function;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.navstate2.NavState;

public interface ProviderFactory {
    <T extends MessageLiteOrBuilder> Provider2<T> create(Function<NavState, T> function);
}
