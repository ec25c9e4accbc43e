/*
 * Builds a RouteCache on demand from five providers. a() pulls one value each from the bus, route
 * publisher, scheduler, clock and eviction-policy providers and passes them to the RouteCache
 * constructor in that order. The factory keeps only the providers, so each a() call yields a new
 * RouteCache from whatever they return at that moment.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.hl.b_2;

/** Factory that creates a {@link RouteCache} from its dependency providers. */
public final class RouteCacheFactory implements g_2
{
  /**
   * Each provider is stored unresolved; nothing is fetched until a() runs.
   */
  private final a_2<b_2> busProvider;
  private final a_2<com.google.android.libraries.navigation.internal.tl.a_2> routePublisherProvider;
  private final a_2<bf_2> schedulerProvider;
  private final a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProvider;
  private final a_2<com.google.android.libraries.navigation.internal.ug.a_2> evictionPolicyProvider;

  private RouteCacheFactory(
      a_2<b_2> busProviderValue,
      a_2<com.google.android.libraries.navigation.internal.tl.a_2> routePublisherProviderValue,
      a_2<bf_2> schedulerProviderValue,
      a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProviderValue,
      a_2<com.google.android.libraries.navigation.internal.ug.a_2> evictionPolicyProviderValue)
  {
    busProvider = busProviderValue;
    routePublisherProvider = routePublisherProviderValue;
    schedulerProvider = schedulerProviderValue;
    clockProvider = clockProviderValue;
    evictionPolicyProvider = evictionPolicyProviderValue;
  }

  private static RouteCache construct(
      b_2 eventBus,
      com.google.android.libraries.navigation.internal.tl.a_2 routePublisher,
      bf_2 scheduler,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      com.google.android.libraries.navigation.internal.ug.a_2 evictionPolicy)
  {
    return new RouteCache(eventBus, routePublisher, scheduler, clock, evictionPolicy);
  }

  /**
   * This is the only entry point, since the constructor is private; it stores the providers
   * without calling them.
   */
  public static RouteCacheFactory create(
      a_2<b_2> busProvider,
      a_2<com.google.android.libraries.navigation.internal.tl.a_2> routePublisherProvider,
      a_2<bf_2> schedulerProvider,
      a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProvider,
      a_2<com.google.android.libraries.navigation.internal.ug.a_2> evictionPolicyProvider)
  {
    return new RouteCacheFactory(
        busProvider,
        routePublisherProvider,
        schedulerProvider,
        clockProvider,
        evictionPolicyProvider);
  }

  /**
   * This is the untyped provider method, so callers get an Object and must cast it to RouteCache.
   */
  @Override
  public final Object a()
  {
    return createRouteCache();
  }

  private RouteCache createRouteCache()
  {
    // Each provider is called exactly once per cache. The new cache is not yet on the bus; it
    // registers its subscribers and resets its queue only when its own b(config) runs.
    return construct(
        busProvider.a(),
        routePublisherProvider.a(),
        schedulerProvider.a(),
        clockProvider.a(),
        evictionPolicyProvider.a());
  }
}
