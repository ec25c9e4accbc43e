/*
 * Builds RerouteEtaController instances that combine four per-call arguments with fifteen shared
 * services. The constructor keeps one provider per service and rejects any null provider. Each
 * create call fetches a value from every provider and null-checks each argument. It then passes
 * all of them to the controller constructor.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.client.EventBusClient;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ClientSettings;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.map.MapState;
import com.google.android.libraries.navigation.internal.model.ProtoMessage;
import com.google.android.libraries.navigation.internal.network.NetworkClient;
import com.google.android.libraries.navigation.internal.prefs.Preferences;
import com.google.android.libraries.navigation.internal.prompt.PromptProvider;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.viewmodel.ViewBase;

import java.util.concurrent.Executor;

public final class RerouteEtaControllerFactory {
  private final Provider2<EventBus2> eventBusProvider;
  private final Provider2<Preferences> preferencesProvider;
  private final Provider2<Clock> clockProvider;
  private final Provider2<Context> contextProvider;
  private final Provider2<NavState> navStateProvider;
  private final Provider2<MapController> mapControllerProvider;
  private final Provider2<ViewBinderProvider> viewBinderProviderProvider;
  private final Provider2<NavigationSession> sessionProvider;
  private final Provider2<ScheduledExecutor> scheduledExecutorProvider;
  private final Provider2<Executor> executorProvider;
  private final Provider2<NetworkClient> networkClientProvider;
  private final Provider2<EventBusClient> eventBusClientProvider;
  private final Provider2<Boolean> isGm3Provider;
  private final Provider2<MapState> mapStateProvider;
  private final Provider2<ClientSettings> clientSettingsProvider;

  /**
   * Providers are kept rather than their values, so every service is looked up again on each
   * create call.
   */
  public RerouteEtaControllerFactory(Provider2<EventBus2> eventBusProvider,
		  Provider2<Preferences> preferencesProvider,
		  Provider2<Clock> clockProvider,
		  Provider2<Context> contextProvider,
		  Provider2<NavState> navStateProvider,
		  Provider2<MapController> mapControllerProvider,
		  Provider2<ViewBinderProvider> viewBinderProviderProvider,
		  Provider2<NavigationSession> sessionProvider,
		  Provider2<ScheduledExecutor> scheduledExecutorProvider,
		  Provider2<Executor> executorProvider,
		  Provider2<NetworkClient> networkClientProvider,
		  Provider2<EventBusClient> eventBusClientProvider,
		  Provider2<Boolean> isGm3Provider,
		  Provider2<MapState> mapStateProvider,
		  Provider2<ClientSettings> clientSettingsProvider) {
    // The count is 15 because only the providers are checked here; index n names the nth
    // constructor parameter.
    this.eventBusProvider = checkNotNull(eventBusProvider, 1, 15);
    this.preferencesProvider = checkNotNull(preferencesProvider, 2, 15);
    this.clockProvider = checkNotNull(clockProvider, 3, 15);
    this.contextProvider = checkNotNull(contextProvider, 4, 15);
    this.navStateProvider = checkNotNull(navStateProvider, 5, 15);
    this.mapControllerProvider = checkNotNull(mapControllerProvider, 6, 15);
    this.viewBinderProviderProvider = checkNotNull(viewBinderProviderProvider, 7, 15);
    this.sessionProvider = checkNotNull(sessionProvider, 8, 15);
    this.scheduledExecutorProvider = checkNotNull(scheduledExecutorProvider, 9, 15);
    this.executorProvider = checkNotNull(executorProvider, 10, 15);
    this.networkClientProvider = checkNotNull(networkClientProvider, 11, 15);
    this.eventBusClientProvider = checkNotNull(eventBusClientProvider, 12, 15);
    this.isGm3Provider = checkNotNull(isGm3Provider, 13, 15);
    this.mapStateProvider = checkNotNull(mapStateProvider, 14, 15);
    this.clientSettingsProvider = checkNotNull(clientSettingsProvider, 15, 15);
  }

  /**
   * promptProvider, protoSource and viewBase are supplied per controller, and controllerId tags
   * the new instance.
   */
  public final RerouteEtaController create(PromptProvider promptProvider,
				      ProtoMessage.ProtoSource protoSource,
				      long controllerId,
				      Optional<ViewBase> viewBase) {
    // Java evaluates the arguments left to right, so the first null stops the build and no later
    // provider is queried. The numbering runs 1 to 19 and skips 3, because controllerId is a
    // primitive long and cannot be null. The isGm3 Boolean is null-checked before it is unboxed,
    // so a null gives a NullPointerException with the usual message instead of an unboxing
    // failure. For example, if clockProvider.get() returns null, the message ends "Argument 7 of
    // 19".
    RerouteEtaController result = new RerouteEtaController(
							   checkNotNull(promptProvider, 1, 19),
							   checkNotNull(protoSource, 2, 19),
							   controllerId,
							   checkNotNull(viewBase, 4, 19),
							   checkNotNull(this.eventBusProvider.get(), 5, 19),
							   checkNotNull(this.preferencesProvider.get(), 6, 19),
							   checkNotNull(this.clockProvider.get(), 7, 19),
							   checkNotNull(this.contextProvider.get(), 8, 19),
							   checkNotNull(this.navStateProvider.get(), 9, 19),
							   checkNotNull(this.mapControllerProvider.get(), 10, 19),
							   checkNotNull(this.viewBinderProviderProvider.get(), 11, 19),
							   checkNotNull(this.sessionProvider.get(), 12, 19),
							   checkNotNull(this.scheduledExecutorProvider.get(), 13, 19),
							   checkNotNull(this.executorProvider.get(), 14, 19),
							   checkNotNull(this.networkClientProvider.get(), 15, 19),
							   checkNotNull(this.eventBusClientProvider.get(), 16, 19),
							   checkNotNull(this.isGm3Provider.get(), 17, 19).booleanValue(),
							   checkNotNull(this.mapStateProvider.get(), 18, 19),
							   checkNotNull(this.clientSettingsProvider.get(), 19, 19)
							   );
    return result;
  }

  // Rejects a null argument, reporting its position among all arguments.
  private static <T> T checkNotNull(T value, int index, int count) {
    // Returns the value unchanged, so it can wrap an expression inline, as in every call above.
    if (value == null) {
      // The index and count let a caller find the offending parameter without a stack trace of the
      // argument list.
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + index + " of " + count);
    }
    return value;
  }
}
