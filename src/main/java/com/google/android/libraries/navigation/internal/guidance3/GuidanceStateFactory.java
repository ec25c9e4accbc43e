/*
 * Builds a new GuidanceState on each a() call around the guidance listener the provider returns at
 * that moment. The constructor is private, so create is the only entry point.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.geo.navcore.guidance.impl.i_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

/** Factory that creates a {@link GuidanceState} from a guidance listener provider. */
public final class GuidanceStateFactory implements g_2
{
  private final a_2<i_2> provider;

  private GuidanceStateFactory(a_2<i_2> providerValue)
  {
    provider = providerValue;
  }

  private static GuidanceState wrap(i_2 guidance)
  {
    return new GuidanceState(guidance);
  }

  public static GuidanceStateFactory create(a_2<i_2> provider)
  {
    return new GuidanceStateFactory(provider);
  }

  @Override
  public final Object a()
  {
    return createState();
  }

  private GuidanceState createState()
  {
    // Each state gets whatever provider.a() yields, so states may or may not share a listener.
    return wrap(provider.a());
  }
}
