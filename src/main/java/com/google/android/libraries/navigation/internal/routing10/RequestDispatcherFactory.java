/*
 * Injection factory that produces RequestDispatcher instances. It holds five providers, one for
 * each constructor argument. Every get() call resolves all five and constructs a new dispatcher,
 * so each result reflects what the providers return at that moment. The constructor is private, so
 * create() is the only way to build the factory.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.panel.AudioPromptFactory;
import com.google.android.libraries.navigation.internal.panel.BetterRoutePromptFactory;
import com.google.android.libraries.navigation.internal.panel.TrafficPromptComponent;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.viewmodel.ViewBase;

public final class RequestDispatcherFactory implements Factory {
    private final Provider2<NavState> handlerProvider;
    private final Provider2<TrafficPromptComponent> routeSourceProvider;
    private final Provider2<AudioPromptFactory> pathProviderProvider;
    private final Provider2<BetterRoutePromptFactory> dispatchRouterProvider;
    /**
     * Supplies the optional view that is handed to better-route panels.
     */
    private final Provider2<Optional<ViewBase>> listenerSetProvider;

    @Override
    public Object get() {
        // Nothing is cached, so two calls give two separate dispatchers.
        return buildDispatcher();
    }

    /**
     * Arguments are kept in this order: nav state, traffic prompt component, audio prompt factory,
     * better-route prompt factory, optional view.
     */
    public static RequestDispatcherFactory create(Provider2<NavState> concreteNavstate, Provider2<TrafficPromptComponent> concreteRouteSource, Provider2<AudioPromptFactory> concretePathProvider, Provider2<BetterRoutePromptFactory> concreteDispatchRouter, Provider2<Optional<ViewBase>> concreteListenerSet) {
        return new RequestDispatcherFactory(concreteNavstate, concreteRouteSource, concretePathProvider, concreteDispatchRouter, concreteListenerSet);
    }

    private RequestDispatcherFactory(Provider2<NavState> concreteNavstate, Provider2<TrafficPromptComponent> concreteRouteSource, Provider2<AudioPromptFactory> concretePathProvider, Provider2<BetterRoutePromptFactory> concreteDispatchRouter, Provider2<Optional<ViewBase>> concreteListenerSet) {
        this.handlerProvider = concreteNavstate;
        this.routeSourceProvider = concreteRouteSource;
        this.pathProviderProvider = concretePathProvider;
        this.dispatchRouterProvider = concreteDispatchRouter;
        this.listenerSetProvider = concreteListenerSet;
    }

    private RequestDispatcher buildDispatcher() {

        // The providers are resolved left to right, each once per build. If any of them throws,
        // the build stops and no dispatcher is created.
        return RequestDispatcherFactory.createDispatcher(
            this.handlerProvider.get(),
            this.routeSourceProvider.get(),
            this.pathProviderProvider.get(),
            this.dispatchRouterProvider.get(),
            this.listenerSetProvider.get());
    }

    /**
     * A plain constructor call, kept apart from provider resolution.
     */
    private static RequestDispatcher createDispatcher(NavState handler, TrafficPromptComponent routeSource, AudioPromptFactory pathProvider, BetterRoutePromptFactory dispatchRouter, Optional<ViewBase> listenerSet) {
        return new RequestDispatcher(handler, routeSource, pathProvider, dispatchRouter, listenerSet);
    }
}
