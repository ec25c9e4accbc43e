/*
 * A TransportProvider that creates no transport: createTransport ignores the message, startup
 * parameters and request builder, and returns null.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.startup.StartupParams;
import com.google.android.libraries.navigation.internal.transport.Launcher;
import com.google.android.libraries.navigation.internal.transport.TransportProvider;

final class NullInterceptorFactory implements TransportProvider {
  @Override
  public final <S extends cj_2> Launcher<S> createTransport(
      cj_2 message,
      StartupParams startupParams,
      RequestBuilderImpl requestBuilder) {
    // Callers receive null instead of a Launcher, whatever the arguments.
    return null;
  }
}
