/*
 * Builds a new LogEventHandler on each a() call from the service map its provider returns at that
 * time. Construction goes only through the static create method.
 */
package com.google.android.libraries.navigation.internal.xb;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

@SuppressWarnings("all")
public final class LogEventHandlerFactory implements g_2 {
  private final a_2<ef_2<String, az0.e_2<?>>>
      serviceMapProvider;

  private LogEventHandlerFactory(
      a_2<ef_2<String, az0.e_2<?>>>
          serviceMapProvider) {
    this.serviceMapProvider = serviceMapProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  private LogEventHandler provide() {
    // The map is fetched per call, so each handler holds whichever map the provider supplied when
    // it was built.
    return newHandler(serviceMapProvider.a());
  }

  private static LogEventHandler newHandler(ef_2<String, az0.e_2<?>> serviceMap) {
    return new LogEventHandler(serviceMap);
  }

  public static LogEventHandlerFactory create(
      a_2<ef_2<String, az0.e_2<?>>>
          serviceMap) {
    return new LogEventHandlerFactory(serviceMap);
  }
}
