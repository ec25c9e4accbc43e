package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

/** Provides the Resources held by MapEnvironmentFactory; only the static method is usable. */
public final class ResourcesFactory implements g_2 {
  @Override
  public final Object a() {
    // This factory has no module to read from, so the instance method always throws; use
    // provideResources instead.
    throw new NoSuchMethodError();
  }

  public static Resources provideResources(MapEnvironmentFactory module) {
    return k_2.b(module.resources);
  }
}
