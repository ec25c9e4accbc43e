/*
 * Supplies a Dependency by fetching seven collaborators from their providers and passing them to
 * MapEnvironmentFactory.createRenderLoop, with the result passed through Providers2.unwrap. It
 * holds no module instance. create and the constructor only store the providers, and all
 * resolution happens in buildEngine on each get() call. Values, not providers, are passed on, so
 * every provider is asked for its value before createRenderLoop runs.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provide.Provider2;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.api.UserInfoApi;
import com.google.android.libraries.navigation.internal.core.Context2;
import com.google.android.libraries.navigation.internal.core.Dependency;
import com.google.android.libraries.navigation.internal.navstate2.Subscribable;
import com.google.android.libraries.navigation.internal.navstate2.TripInfo;
import com.google.android.libraries.navigation.internal.client.ClientSettings;

import java.util.concurrent.Executor;

public final class EngineFactory2 implements Factory {
  /**
   * Each field is matched to its constructor parameter by position. What it yields is given by its
   * type argument, not its name; for example, configProvider yields a Context2 and
   * locationProvider a ClientSettings.
   */
  private final Provider2<UserInfoApi> sessionProvider;
  private final Provider2<Context2> configProvider;
  private final Provider2<EventBus2> helperProvider;
  private final Provider2<ClientSettings> locationProvider;
  private final Provider2<Runnable> callbackProvider;
  private final Provider2<Subscribable<TripInfo>> listenerProvider;
  private final Provider2<Executor> executorProvider;

  private EngineFactory2(
      Provider2<UserInfoApi> provider,
      Provider2<Context2> provider2,
      Provider2<EventBus2> provider3,
      Provider2<ClientSettings> provider4,
      Provider2<Runnable> provider5,
      Provider2<Subscribable<TripInfo>> provider6,
      Provider2<Executor> provider7) {
    this.sessionProvider = provider;
    this.configProvider = provider2;
    this.helperProvider = provider3;
    this.locationProvider = provider4;
    this.callbackProvider = provider5;
    this.listenerProvider = provider6;
    this.executorProvider = provider7;
  }

  /**
   * A pure pass-through: the seven arguments reach createRenderLoop in the same order they are
   * received.
   */
  private static Dependency provideEngine(
      UserInfoApi userSession,
      Context2 config,
      EventBus2 eventBus,
      ClientSettings clientSettings,
      Runnable runnable,
      Subscribable<TripInfo> tripInfoSubscribable,
      Executor executor) {
    return Providers2.unwrap(
        MapEnvironmentFactory.createRenderLoop(
            userSession,
            config,
            eventBus,
            clientSettings,
            runnable,
            tripInfoSubscribable,
            executor));
  }

  public static EngineFactory2 create(
      Provider2<UserInfoApi> provider,
      Provider2<Context2> provider2,
      Provider2<EventBus2> provider3,
      Provider2<ClientSettings> provider4,
      Provider2<Runnable> provider5,
      Provider2<Subscribable<TripInfo>> provider6,
      Provider2<Executor> provider7) {
    return new EngineFactory2(
        provider, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  @Override
  public final Object get() {
    return buildEngine();
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order, session
   * first and executor last. If one throws, the later ones are never asked and createRenderLoop is
   * not called.
   */
  private final Dependency buildEngine() {
    return provideEngine(
        this.sessionProvider.get(),
        this.configProvider.get(),
        this.helperProvider.get(),
        this.locationProvider.get(),
        this.callbackProvider.get(),
        this.listenerProvider.get(),
        this.executorProvider.get());
  }
}
