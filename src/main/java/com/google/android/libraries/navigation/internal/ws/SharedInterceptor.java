/*
 * Lazily created singleton interceptor. It adds the private Marker instance to each call's options
 * through air.e_2.a, then hands the call to the shared PeerDistanceInterceptor.
 */
package com.google.android.libraries.navigation.internal.ws;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.ain.ci_2;
import com.google.android.libraries.navigation.internal.ain.l_2;
import com.google.android.libraries.navigation.internal.ain.m_2;

/**
 * A singleton {@link m_2} that tags the call options with a marker and hands the call to
 * {@link PeerDistanceInterceptor}.
 */
public final class SharedInterceptor implements m_2 {
  private static volatile SharedInterceptor instance;
  /**
   * There is one Marker instance per class, so every call made through this interceptor is given
   * the same object.
   */
  private static final Marker lock = new Marker();

  private final PeerDistanceInterceptor delegate;

  private SharedInterceptor(PeerDistanceInterceptor delegate) {
    this.delegate = av_2.a(delegate);
  }

  /** Returns the lazily created shared instance. */
  public static SharedInterceptor getInstance() {
    // Double-checked locking: the volatile field is read once into a local, then read again under
    // the class lock so that two racing threads cannot both create an instance.
    SharedInterceptor instance = SharedInterceptor.instance;
    if (instance == null) {
      synchronized (SharedInterceptor.class) {
        instance = SharedInterceptor.instance;
        if (instance == null) {
          instance = new SharedInterceptor(PeerDistanceInterceptor.getInstance());
          SharedInterceptor.instance = instance;
        }
      }
    }
    return instance;
  }

  @Override
  public final <ReqT, RespT> l_2<ReqT, RespT> a(
      ci_2<ReqT, RespT> method,
      com.google.android.libraries.navigation.internal.ain.g_2 callOptions,
      com.google.android.libraries.navigation.internal.ain.h next) {
    return delegate.a(
        method, com.google.android.libraries.navigation.internal.air.e_2.a(callOptions, lock), next);
  }

  private static final class Marker {}
}
