/*
 * Builds a new CacheGate around a RouteCache fetched from the provider on each a() call. The
 * constructor is private, so create is the only way to get a factory.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

/** Factory that creates a {@link CacheGate} from a {@link RouteCache} provider. */
public final class CacheGateFactory implements g_2
{
  private final a_2<RouteCache> provider;

  private CacheGateFactory(a_2<RouteCache> providerValue)
  {
    provider = providerValue;
  }

  private static CacheGate wrap(RouteCache cache)
  {
    return new CacheGate(cache);
  }

  public static CacheGateFactory create(a_2<RouteCache> provider)
  {
    return new CacheGateFactory(provider);
  }

  @Override
  public final Object a()
  {
    return createGate();
  }

  private CacheGate createGate()
  {
    // provider.a() is called once per gate, so whether gates share one cache depends on what that
    // provider returns.
    return wrap(provider.a());
  }
}
