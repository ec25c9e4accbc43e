/*
 * Holds a value that can be read three ways: as an Optional right away, through Observer2
 * listeners that receive this Subscribable (optionally on a given Executor), or as a
 * ListenableFuture.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface Subscribable<T> {
   Optional<T> getValue();

   void addListener(Observer2<T> listener);

   void addListener(Observer2<T> listener, Executor executor);

   ListenableFuture<T> getFuture();
}
