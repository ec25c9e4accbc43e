/*
 * Client interceptor that, when its enabled supplier yields true, attaches a StreamFactory to the
 * call options to collect per-call stats. It wraps the call in DelegatingCall so the close status
 * reaches that factory. setPeerDistance is the helper StatsListener uses to mark a peer as
 * in-process or inter-process, based on the transport address type.
 */
package com.google.android.libraries.navigation.internal.ws;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.ain.au_2;
import com.google.android.libraries.navigation.internal.ain.ci_2;
import com.google.android.libraries.navigation.internal.ain.l_2;
import com.google.android.libraries.navigation.internal.ain.m_2;
import com.google.android.libraries.navigation.internal.tracing2.s_2;
import com.google.android.libraries.navigation.internal.providers.aq_2;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/** An interceptor that decorates grpc streams with a stats tracing listener. */
public final class PeerDistanceInterceptor implements m_2 {
  private final cc_2<Boolean> enabled;

  /**
   * Created lazily by the synchronized getInstance and then shared by every caller, including
   * SharedInterceptor.
   */
  private static PeerDistanceInterceptor instance;

  private PeerDistanceInterceptor(cc_2<Boolean> supplier) {
    this.enabled = supplier;
  }

  /**
   * Returns an instance of the interceptor that always enables stats tracing.
   */
  public static synchronized PeerDistanceInterceptor getInstance() {
    if (instance == null) {
      instance = new PeerDistanceInterceptor(TrueSupplier.INSTANCE);
    }
    return instance;
  }

  @Override
  public final <ReqT, RespT> l_2<ReqT, RespT> a(
      ci_2<ReqT, RespT> method,
      com.google.android.libraries.navigation.internal.ain.g_2 callOptions,
      com.google.android.libraries.navigation.internal.ain.h next) {
    // When tracing is disabled, the call passes through unchanged and no stats are collected.
    if (!enabled.a().booleanValue()) {
      return next.a(method, callOptions);
    }
    final aq_2 spanName =
        callOptions.a(com.google.android.libraries.navigation.internal.wt.a_2.a);
    final StreamFactory statsHandler;
    if (spanName == null) {
      statsHandler = new StreamFactory(next.a(), method.b);
    } else {
      statsHandler = new StreamFactory(next.a(), spanName);
    }
    l_2<ReqT, RespT> call =
        next.a(
            method, callOptions.a(statsHandler));
    return new DelegatingCall(call, statsHandler);
  }

  static void setPeerDistance(
      com.google.android.libraries.navigation.internal.ain.a_2 attributes,
      com.google.android.libraries.navigation.internal.ya.g_2 channelBuilder) {
    // A null or unrecognised address matches none of the checks, so o keeps whatever value it had.
    SocketAddress address = attributes.a(au_2.a);
    // IP socket addresses leave the peer distance unset.
    if (!(address instanceof InetSocketAddress)) {
      if (address instanceof com.google.android.libraries.navigation.internal.ais.a_2) {
        channelBuilder.o = s_2.PEER_DISTANCE_IN_PROCESS;
        return;
      }
      if (address instanceof com.google.android.libraries.navigation.internal.aiq.a_2) {
        channelBuilder.o = s_2.PEER_DISTANCE_INTER_PROCESS;
      }
    }
  }
}
