/*
 * Factory whose get() builds a new NullInterceptorFactory on each call and returns it as the
 * TransportProvider, so createTransport yields null.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.dagger.Preconditions;
import com.google.android.libraries.navigation.internal.transport.TransportProvider;

public final class InterceptorFactoryProvider implements Factory {
  private static TransportProvider createInterceptorFactory() {
    return Preconditions.b(new NullInterceptorFactory());
  }

  @Override
  public final Object get() {
    return createInterceptorFactory();
  }
}
