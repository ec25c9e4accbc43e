/*
 * buildLogger starts a builder from the application and name, attaches a processor only when one
 * is given, and builds the logger. buildEventMap sets up the t_2 runtime from the context, then
 * makes one transport per tag from its "cct" factory and keys each one by that tag.
 */
package com.google.android.libraries.navigation.internal.xb;

import android.app.Application;
import android.content.Context;

import az0.d_2;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.ml.g_2;
import com.google.android.libraries.navigation.internal.ml.j_2;
import com.google.android.libraries.navigation.internal.ml.k_2;

import cz0.t_2;

/** Builds the logger and the transports for each log source name. */
public class LoggingModule {

  static g_2 buildLogger(
      Application application,
      k_2 processor,
      String name) {
    j_2 builder = g_2.a(application, name);
    if (processor != null) {
      builder.a(processor);
    }
    return builder.a();
  }

  static ef_2<String, az0.e_2<?>>
      buildEventMap(Context context, String shadowServiceTag, String statsServiceTag, String realtimeServiceTag) {

    // The context is handed to t_2.f before t_2.c() is read, an order kept on every call.
    t_2.f(context);
    az0.f factory = t_2.c().h("cct");
    // One serialiser, q_2::j, turns each message into bytes and is shared by all three transports;
    // each transport declares a "proto" encoding.
    d_2<q_2, byte[]> toBytes = q_2::j;
    return ef_2.a(
        shadowServiceTag,
        factory.a(
            shadowServiceTag, q_2.class, az0.b_2.b("proto"), toBytes),
        statsServiceTag,
        factory.a(
            statsServiceTag, q_2.class, az0.b_2.b("proto"), toBytes),
        realtimeServiceTag,
        factory.a(
            realtimeServiceTag, q_2.class, az0.b_2.b("proto"), toBytes));
  }
}
