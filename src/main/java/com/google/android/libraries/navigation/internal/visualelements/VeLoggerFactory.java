/*
 * Injection factory that makes a fresh VeLogger on each get() call. Each logger is wired to
 * whatever listener the Provider2 returns at that moment. The constructor is private, so instances
 * come only from of(), which wraps the given provider.
 */
package com.google.android.libraries.navigation.internal.visualelements;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

/** Supports creating new instances of the {@link VeLogger}. */
public final class VeLoggerFactory implements Factory {
  /**
   * The provider is queried on each get() rather than at construction, so the listener is resolved
   * only when a logger is made.
   */
  private final Provider2<VeListener> listenerProvider;

  private VeLoggerFactory(Provider2<VeListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    // Returns Object to satisfy Factory, and two calls yield two separate loggers.
    return newInstance(listenerProvider.get());
  }

  /** Returns a new {@link VeLogger} instance. */
  private static VeLogger newInstance(final VeListener listener) {
    return new VeLogger(listener);
  }

  public static VeLoggerFactory of(Provider2<VeListener> listenerProvider) {
    return new VeLoggerFactory(listenerProvider);
  }
}
