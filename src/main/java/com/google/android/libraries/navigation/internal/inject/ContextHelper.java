/*
 * Static helpers that the factories in this package use to turn client objects into injected
 * values: contexts from a ClientApi, a Callback from a ProviderConfig, the MapDependencies built
 * by MapDependenciesFactory, a RequestEnvironment, and an Optional AppState wrapping a Context2's
 * state source.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.libraries.navigation.internal.add.ClientApi;
import com.google.android.libraries.navigation.internal.add.Context2;
import com.google.android.libraries.navigation.internal.add.RequestOptions2;
import com.google.android.libraries.navigation.internal.appservices.AppState;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.flags.FlagSet;
import com.google.android.libraries.navigation.internal.mapbuilder.MapDependenciesFactory;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.mapcore.MapEnvironment;
import com.google.android.libraries.navigation.internal.mapapi.Callback;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;

class ContextHelper {
  // Strips all wrappers before asking for the application context.
  private static Context unwrapContext(Context context) {
    // Unwrapping stops at the first context that is not a ContextWrapper; for example, an Activity
    // over a base context ends at that base context. If a wrapper has no base context, the loop
    // ends on null and getApplicationContext throws NullPointerException.
    while (context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context.getApplicationContext();
  }

  static Context getContext(ClientApi clientApi) {
    return unwrapContext(clientApi.context);
  }

  static Callback toDataSource(ProviderConfig config) {
    // The bound method reference captures this config instance, so each call on the returned
    // Callback goes to config.handleCallback; a null config throws here, not later.
    return config::handleCallback;
  }

  static MapDependencies createMapEngine(
      ClientApi config,
      Context context,
      MetricsSession logger,
      Optional<AppState> state,
      Context app,
      FlagSet flags,
      MapEnvironment environment) {
    // The package name is read from the ClientApi's own context, while context and app arrive as
    // separate arguments; the false flag and the null slots are the same for every engine built
    // here.
    MapDependencies mutableState =
        MapDependenciesFactory.create(
            context,
            config.context.getPackageName(),
            config.getClientId(),
            state,
            logger,
            false,
            null,
            app,
            null,
            null,
            null,
            null,
            null,
            flags,
            null,
            environment);
    return mutableState;
  }

  static MapEnvironment createEnvironment(RequestOptions2 request) {
    return new RequestEnvironment(request);
  }

  static Optional<AppState> wrapHolder(Context2 holder) {
    // The result is always present: the holder's stateSource is wrapped in a new TimeFormatter on
    // each call.
    return Optional.of(new TimeFormatter(holder.stateSource));
  }

  static Context getWrappedContext(ClientApi clientApi) {
    return new WrappedContext(clientApi);
  }
}
