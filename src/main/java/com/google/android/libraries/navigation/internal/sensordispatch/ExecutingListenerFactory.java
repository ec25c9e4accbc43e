/*
 * Builds a new ExecutingListener on each get call, asking the provider for the executor at that
 * moment rather than when the factory is created.
 */
package com.google.android.libraries.navigation.internal.sensordispatch;

import com.google.android.libraries.navigation.internal.factories.InstanceFactory;
import com.google.android.libraries.navigation.internal.inject.InstanceProvider;

import java.util.concurrent.Executor;

/** Factory for {@link ExecutingListener}. */
public final class ExecutingListenerFactory implements InstanceFactory {

  private final InstanceProvider<Executor> executorProvider;

  private ExecutingListenerFactory(InstanceProvider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  private static ExecutingListener newListener(Executor executor) {
    return new ExecutingListener(executor);
  }

  public static ExecutingListenerFactory create(InstanceProvider<Executor> executorProvider) {
    return new ExecutingListenerFactory(executorProvider);
  }

  /**
   * Each call creates a fresh listener; nothing is cached between calls.
   */
  @Override
  public final Object get() {
    return provideListener();
  }

  private final ExecutingListener provideListener() {
    return newListener(this.executorProvider.get());
  }
}
