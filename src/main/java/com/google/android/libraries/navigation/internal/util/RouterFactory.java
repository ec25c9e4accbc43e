/*
 * Each call to a() reads a Context from the injected provider and builds a new ProcessInfoFetcher
 * from it, so nothing is cached between calls. Instances can only be made through create, because
 * the constructor is private.
 */
package com.google.android.libraries.navigation.internal.util;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;

/** Creates {@link ProcessInfoFetcher} instances from a {@link Context} provider. */
public final class RouterFactory implements g_2 {
  private final a_2<Context> contextProvider;

  private RouterFactory(
      a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  private static ProcessInfoFetcher createRouter(Context context) {
    return new ProcessInfoFetcher(context);
  }

  public static com.google.android.libraries.navigation.internal.util.RouterFactory create(
      a_2<Context> contextProvider) {
    return new RouterFactory(contextProvider);
  }

  @Override
  public final Object a() {
    return provideRouter();
  }

  private final ProcessInfoFetcher provideRouter() {
    return createRouter(contextProvider.a());
  }
}
