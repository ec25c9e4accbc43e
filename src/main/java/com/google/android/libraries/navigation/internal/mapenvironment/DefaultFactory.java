/*
 * Supplies a RequestDispatcher from MapEnvironmentFactory.createStubEventRecorder, passed through
 * Providers2.unwrap. The factory has no providers, so nothing is looked up before the call, and
 * get() makes the call again each time.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher;

public final class DefaultFactory implements Factory {
  private final MapEnvironmentFactory module;

  private DefaultFactory(MapEnvironmentFactory mapEnvironmentFactory) {
    this.module = mapEnvironmentFactory;
  }

  public static DefaultFactory create(MapEnvironmentFactory mapEnvironmentFactory) {
    return new DefaultFactory(mapEnvironmentFactory);
  }

  @Override
  public final Object get() {
    return provideDefault(this.module);
  }

  /**
   * createStubEventRecorder is static, so the dispatcher is obtained the same way whichever module
   * this factory holds.
   */
  private static RequestDispatcher provideDefault(MapEnvironmentFactory mapEnvironmentFactory) {
    return Providers2.unwrap(MapEnvironmentFactory.createStubEventRecorder());
  }
}
