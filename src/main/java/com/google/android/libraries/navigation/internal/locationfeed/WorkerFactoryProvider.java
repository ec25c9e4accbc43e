/*
 * Supplies a new WorkerFactory from the stored ThreadSpecs provider on each a() call through g_2;
 * the provider is kept as given and checked only by WorkerFactory's constructor.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

/** Factory that creates a WorkerFactory from its provider. */
public final class WorkerFactoryProvider implements g_2 {
  private final a_2<ThreadSpecs> threadSpecsProvider;

  private WorkerFactoryProvider(a_2<ThreadSpecs> threadSpecs) {
    this.threadSpecsProvider = threadSpecs;
  }

  public static WorkerFactoryProvider create(
          a_2<ThreadSpecs> threadSpecs) {
    return new WorkerFactoryProvider(threadSpecs);
  }

  @Override
  public final Object a() {
    // Each call builds a separate factory, all sharing the one provider.
    return newInstance(this.threadSpecsProvider);
  }

  private static WorkerFactory newInstance(a_2<ThreadSpecs> threadSpecs) {
    return new WorkerFactory(threadSpecs);
  }
}
