/*
 * Supplies module.name after as_2.b and then k_2.b. a() calls provideString directly, with no
 * provider involved, and create is the only way to build one.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

/** A factory for the optional name held by MapEnvironmentFactory. */
public final class StringFactory implements g_2 {
  private final MapEnvironmentFactory module;

  private StringFactory(MapEnvironmentFactory module) {
    this.module = module;
  }

  @Override
  public final Object a() {
    return provideString(this.module);
  }

  public static StringFactory create(MapEnvironmentFactory module) {
    return new StringFactory(module);
  }

  private static as_2<String> provideString(MapEnvironmentFactory module) {
    return k_2.b(as_2.b(module.name));
  }
}
