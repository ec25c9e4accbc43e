/*
 * Builds an add.f each time a() is called. Both providers are read at that moment,
 * add.f.a(context, data) creates the object, and k_2.b is applied to the result before it is
 * returned. Instances come only from create, which stores the providers without reading them.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.requestlog.d_2;

/** Factory that builds the service from a context and a {@link d_2}. */
public final class ServiceFactory implements g_2 {
  private final a_2<Context> contextProvider;

  private final a_2<d_2> dataProvider;

  private ServiceFactory(final a_2<Context> contextProvider, a_2<d_2> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * The context is read before the data. Nothing is cached here, so each a() call reaches add.f.a
   * again.
   */
  private final com.google.android.libraries.navigation.internal.add.f provideService() {
    return ServiceFactory.buildService(
        this.contextProvider.a(),
        this.dataProvider.a());
  }

  @Override
  public final Object a() {
    return this.provideService();
  }

  public static ServiceFactory create(a_2<Context> contextProvider, a_2<d_2> dataProvider) {
    return new ServiceFactory(contextProvider, dataProvider);
  }

  private static com.google.android.libraries.navigation.internal.add.f buildService(final Context context,
      final d_2 data) {
    return k_2
        .b(
            com.google.android.libraries.navigation.internal.add.f.a(context, data));
  }
}
