/*
 * Supplies the tag-to-transport map that LogEventHandler looks events up in. On each a() call it
 * pulls a context and three tag strings from its providers and passes them to
 * LoggingModule.buildEventMap. The result goes through aih.k_2.b before being returned.
 */
package com.google.android.libraries.navigation.internal.xb;

import android.content.Context;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

@SuppressWarnings("all")
public final class LogEventMapProvider implements g_2 {
  private final a_2<Context> contextProvider;

  /**
   * Feeds the shadowServiceTag argument; the second and third providers feed the stats and
   * realtime tags, matched purely by position.
   */
  private final a_2<String> firstStringProvider;

  private final a_2<String> secondStringProvider;

  private final a_2<String> thirdStringProvider;

  private LogEventMapProvider(
      a_2<Context> contextProvider,
      a_2<String> firstStringProvider,
      a_2<String> secondStringProvider,
      a_2<String> thirdStringProvider) {
    this.contextProvider = contextProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.thirdStringProvider = thirdStringProvider;
  }

  @Override
  public Object a() {
    return provide();
  }

  private ef_2<String, az0.e_2<?>> provide() {
    // Providers are asked in argument order, context first and then the three tags, and are asked
    // again on every call.
    return buildEventMap(
        contextProvider.a(),
        firstStringProvider.a(),
        secondStringProvider.a(),
        thirdStringProvider.a());
  }

  private static ef_2<String, az0.e_2<?>> buildEventMap(
      Context context, String shadowServiceTag, String statsServiceTag, String realtimeServiceTag) {
    // Each of the three tags becomes both a map key and the name of its transport.
    return k_2.b(
        LoggingModule.buildEventMap(context, shadowServiceTag, statsServiceTag, realtimeServiceTag));
  }

  public static LogEventMapProvider create(
      a_2<Context> contextProvider,
      a_2<String> firstStringProvider,
      a_2<String> secondStringProvider,
      a_2<String> thirdStringProvider) {
    return new LogEventMapProvider(
        contextProvider,
        firstStringProvider,
        secondStringProvider,
        thirdStringProvider);
  }
}
