/*
 * Creates a RouteStep on each a() call by fetching a Placeholder2 from the provider given to of()
 * and handing it to the RouteStep constructor. Because the constructor is private, instances come
 * only from of(), and the provider is queried once per a() call.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

/**
 * Generates a {@link RouteStep}.
 */
public final class RouteStepFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Placeholder2> provider;

  private RouteStepFactory(com.google.android.libraries.navigation.internal.ajg.a_2<Placeholder2> provider) {
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return newStep();
  }

  private final RouteStep newStep() {
    return createStep(provider.a());
  }

  private static RouteStep createStep(Placeholder2 placeholder) {
    return new RouteStep(placeholder);
  }

  public static RouteStepFactory of(com.google.android.libraries.navigation.internal.ajg.a_2<Placeholder2> provider) {
    return new RouteStepFactory(provider);
  }
}
