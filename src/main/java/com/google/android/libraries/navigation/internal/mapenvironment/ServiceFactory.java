/*
 * Turns a Source into a ServiceResult. a() calls provideInstance, which calls a() on the provider
 * and passes the Source to the static MapEnvironmentFactory.createService. The result goes through
 * k_2.b. No module is held because creation is static.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.service.ServiceResult;
import com.google.android.libraries.navigation.internal.sources.Source;

/** A factory for the ServiceResult created from a Source. */
public final class ServiceFactory implements g_2 {
  private final a_2<Source> provider;

  private ServiceFactory(a_2<Source> provider) {
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return provideInstance();
  }

  private final ServiceResult provideInstance() {
    // createService runs again on every request.
    return provideService(this.provider.a());
  }

  public static ServiceFactory create(a_2<Source> provider) {
    return new ServiceFactory(provider);
  }

  private static ServiceResult provideService(Source source) {
    return k_2.b(MapEnvironmentFactory.createService(source));
  }
}
