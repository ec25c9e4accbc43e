/*
 * Creates an EngineImpl on every a() call, passes it through k_2.b and returns it typed as Object.
 * The class holds no state, and FactoryHolder keeps one shared instance of it.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.engine.Engine;
import com.google.android.libraries.navigation.internal.engine.EngineImpl;

/** A factory that creates a new EngineImpl for each request. */
public final class EngineFactory implements g_2 {
  @Override
  public final Object a() {
    return provideSource();
  }

  private static Engine provideSource() {
    // new EngineImpl() runs on each call; nothing is cached here.
    return k_2.b(new EngineImpl());
  }
}
