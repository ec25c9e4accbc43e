package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.requestbuilder.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.startup.StartupContext;
import com.google.android.libraries.navigation.internal.style.StyleMessage;

/**
 * Intended to abstract instantiating objects that implement the {@link Launcher} interface for a
 * certain transport type.
 */
public interface TransportProvider {

  <S extends StyleMessage> Launcher<S> createTransport(
      StyleMessage userOptions, StartupContext identity, RequestBuilderImpl requestType);
}
