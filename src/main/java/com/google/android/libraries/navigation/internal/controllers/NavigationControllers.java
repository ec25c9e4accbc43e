/*
 * Builds one fixed list of ModelObserver controllers and passes host lifecycle calls to all of
 * them in list order. Controllers start only once both the host has started (onStart) and
 * navigation has started (onNavigationStarted), and they stop as soon as either flag is cleared.
 * State changes whose second argument is non-null are merged per controller in a queue and
 * delivered one per task on the executor. State changes with a null second argument go straight to
 * every controller. The static create method builds the whole object graph from a
 * NavigationComponent and returns the instance that coordinates it.
 */
package com.google.android.libraries.navigation.internal.controllers;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.bindings.ViewProvider;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.callout.TimeOrDistance;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.maneuver.JsonUtils;
import com.google.android.libraries.navigation.internal.maneuver.TripControllerFactory;
import com.google.android.libraries.navigation.internal.navi.GenericNaviController;
import com.google.android.libraries.navigation.internal.panel.AudioPromptFactory;
import com.google.android.libraries.navigation.internal.panel.PromptViewFactory;
import com.google.android.libraries.navigation.internal.panel.TrafficPromptComponent;
import com.google.android.libraries.navigation.internal.panel.TrafficPromptFactory;
import com.google.android.libraries.navigation.internal.prompt.LogUtils;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.routing.IoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class NavigationControllers implements com.google.android.libraries.navigation.internal.viewmodel.ModelObserver {
    /**
     * True from the moment startControllers has called onStart on every controller until
     * stopControllers has called onStop on them; it keeps both from running twice.
     */
    private boolean controllersStarted;
    /**
     * Iteration order here is the order of every start, stop, save, create, destroy and state
     * callback, so reordering the list in create changes who hears each event first.
     */
    private final List<com.google.android.libraries.navigation.internal.viewmodel.ModelObserver> controllers;
    public final com.google.android.libraries.navigation.internal.events.TimeProvider eventSink;
    private final Executor executor;
    /**
     * Also a member of controllers; it is told after all controllers start, and its controller is
     * set to null after they stop.
     */
    private final com.google.android.libraries.navigation.internal.viewmodel.MapModel host;
    private boolean hostStarted;
    private boolean navigationStarted;
    public final GenericNaviController navigator;
    private final com.google.android.libraries.navigation.internal.viewmodel.NavigationMapController dispatcher;
    /**
     * One entry per controller with its latest undelivered state change. Insertion order sets
     * delivery order. This map and dispatching are read and written only while holding this map's
     * lock.
     */
    private final LinkedHashMap<com.google.android.libraries.navigation.internal.viewmodel.ModelObserver, PendingEvent> pendingEvents = new LinkedHashMap<>();
    /**
     * True while a drain chain is scheduled or running. Because only drainPendingEvents clears it,
     * and only when the map is empty, the map is empty whenever this is false.
     */
    private boolean dispatching;

    private NavigationControllers(List<com.google.android.libraries.navigation.internal.viewmodel.ModelObserver> list, com.google.android.libraries.navigation.internal.viewmodel.MapModel mapModel, Executor executor, GenericNaviController genericNaviController, com.google.android.libraries.navigation.internal.events.TimeProvider timeProvider, com.google.android.libraries.navigation.internal.viewmodel.NavigationMapController navigationMapController) {
        this.navigationStarted = false;
        this.hostStarted = false;
        this.controllersStarted = false;
        // Copied so that later changes to the caller's list do not change which controllers are
        // notified.
        this.controllers = new ArrayList<>(list);
        this.host = mapModel;
        this.executor = executor;
        this.navigator = genericNaviController;
        this.eventSink = timeProvider;
        this.dispatcher = navigationMapController;
    }

    /**
     * Builds the collaborators in dependency order and returns them wrapped in a new instance. The
     * header view model needs the header item factory and the maneuver adapter. The prompt
     * coordinator needs the selector and LogUtils. The navigator needs both. The mapModel argument
     * serves as the host and is also the first controller in the list.
     */
    public static NavigationControllers create(Context context, com.google.android.libraries.navigation.internal.headerbinding.NavigationComponent component, com.google.android.libraries.navigation.internal.viewmodel.ViewHost viewHost, com.google.android.libraries.navigation.internal.toast.ToastManager toastManager, com.google.android.libraries.navigation.internal.ah.MapOverlay mapOverlay, com.google.android.libraries.navigation.internal.contexts.Context2 context2, com.google.android.libraries.navigation.internal.events.EventDispatcher eventDispatcher, com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer turnArrowDrawer, com.google.android.libraries.navigation.internal.routing.SearchRouteCallback searchRouteCallback, com.google.android.libraries.navigation.internal.routing.GenericNaviController genericNaviController, com.google.android.libraries.navigation.internal.routing.ToastManager toastManager2, IoUtils ioUtils, com.google.android.libraries.navigation.internal.viewmodel.MapModel mapModel, com.google.android.libraries.navigation.internal.events.TimeProvider timeProvider, com.google.android.libraries.navigation.internal.recording.MetricsSession metricsSession, com.google.android.libraries.navigation.internal.runtime.RuntimeOptions runtimeOptions) {
        // Built with a NoOpCallback, so any completion signal from this formatter is ignored; it
        // reaches NavigationMapController through an instance supplier.
        com.google.android.libraries.navigation.internal.format.TimeFormatter timeFormatter = new com.google.android.libraries.navigation.internal.format.TimeFormatter(new NoOpCallback(), component.eventBus(), toastManager, component.settings(), component.resources(), component.navigationSession(), null, com.google.android.libraries.navigation.internal.formatting.FormatStyle.DEFAULT);
        // The route, location and traffic states are passed as lambdas, so each is read from the
        // navigation session when the lambda runs, not while this constructor runs.
        com.google.android.libraries.navigation.internal.viewmodel.NavigationMapController navigationMapController = new com.google.android.libraries.navigation.internal.viewmodel.NavigationMapController(viewHost, toastManager.handler, component.clock(), component.application(), component.eventBus(), component.viewTracker(), mapModel, timeProvider, metricsSession, com.google.android.libraries.navigation.internal.lazy.TimeFormatter.of(Suppliers.ofInstance(timeFormatter)), toastManager, mapOverlay, context2,
                com.google.android.libraries.navigation.internal.lazy.TimeFormatter.of(() -> component.navigationSession().routeState()),
                com.google.android.libraries.navigation.internal.lazy.TimeFormatter.of(() -> component.navigationSession().locationState()),
                com.google.android.libraries.navigation.internal.lazy.TimeFormatter.of(() -> component.navigationSession().trafficState()),
                com.google.android.libraries.navigation.internal.config.ConfigKeys.NAVIGATION_CONTROLLERS, true, component.features());
        // Each Provider2 wraps an instance that already exists. The same provider objects are
        // shared by all the prompt factories below, so they all receive identical collaborators.
        Provider2 routeRepositoryProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.routeRepository());
        Provider2 routeOptionsProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(com.google.android.libraries.navigation.internal.routing.RoutingModule.provideRouteOptions(component.tripSettings()));
        Provider2 notificationControllerProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create((com.google.android.libraries.navigation.internal.to.TimeFormatter) component.notificationControllers().get());
        Provider2 navigationSessionProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.navigationSession());
        Provider2 resourcesProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.resources());
        Provider2 contextProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(context);
        Provider2 activityProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.activity());
        Provider2 lifecycleProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.lifecycle());
        Provider2 applicationProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.application());
        // Hands Boolean.FALSE to every prompt factory that takes this flag.
        Provider2 falseProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(Boolean.FALSE);
        Provider2 turnArrowDrawerProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(turnArrowDrawer);
        Provider2 cameraControllerProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.cameraController());
        Provider2 mapControllerProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.mapController());
        Provider2 eventBusProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.eventBus());
        // A null mapModel becomes an absent Optional here, and PromptSelector receives that
        // Optional.
        Provider2 mapModelOptionalProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(Optional.fromNullable(mapModel));
        Provider2 settingsProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.settings());
        Provider2 viewTrackerProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.viewTracker());
        // The background executor from this provider is also the one stored in the new instance,
        // so pending state changes are drained on it.
        Provider2 executorProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.backgroundExecutor());
        Provider2 preferencesProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.preferences());
        Provider2 viewProviderProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.viewProvider());
        Provider2 storageProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.storage());
        Provider2 runtimeOptionsProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(runtimeOptions);
        Provider2 accessibilityProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(component.accessibility());
        // Uses its own context provider rather than contextProvider, and passes the routing-side
        // navi controller, toast manager and IoUtils received by create.
        com.google.android.libraries.navigation.internal.header.HeaderItemFactory headerItemFactory = new com.google.android.libraries.navigation.internal.header.HeaderItemFactory(com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(context), routeRepositoryProvider, lifecycleProvider, activityProvider, routeOptionsProvider, genericNaviController, toastManager2, ioUtils, turnArrowDrawerProvider, searchRouteCallback, com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(null), navigationSessionProvider, com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(null));
        com.google.android.libraries.navigation.internal.maneuverview.ManeuverFormatterAdapter maneuverFormatterAdapter = new com.google.android.libraries.navigation.internal.maneuverview.ManeuverFormatterAdapter(new com.google.android.libraries.navigation.internal.maneuver.TimeFormatter(new TripControllerFactory(component.routeRepository(), component.tripSettings()), new JsonUtils(component.routeParser(), component.distanceFormatter()), component.tripSettings()));
        // The header view model receives the background executor and view provider by calling get
        // on their providers at this point.
        com.google.android.libraries.navigation.internal.header.HeaderViewModel2 headerViewModel2 = new com.google.android.libraries.navigation.internal.header.HeaderViewModel2(viewHost, mapModel, context, headerItemFactory, component.navigationSession(), component.notificationControllers(), (Executor) executorProvider.get(), (ViewProvider) viewProviderProvider.get(), component.eventBus(), component.lifecycle(), maneuverFormatterAdapter);
        Provider2 voiceSettingsProvider = com.google.android.libraries.navigation.internal.inject.TimeFormatter.create(com.google.android.libraries.navigation.internal.prompt.PromptModule.provideVoiceSettings(component.tripSettings()));
        // Three factories built from the shared providers are combined, together with the session
        // and the optional map model, into one PromptSelector.
        com.google.android.libraries.navigation.internal.prompt.PromptSelector promptSelector = new com.google.android.libraries.navigation.internal.prompt.PromptSelector(component.navigationSession(),
                new TrafficPromptComponent(applicationProvider, navigationSessionProvider, notificationControllerProvider, contextProvider, resourcesProvider, settingsProvider, viewTrackerProvider, activityProvider, executorProvider, preferencesProvider, voiceSettingsProvider, storageProvider, falseProvider, runtimeOptionsProvider),
                new AudioPromptFactory(contextProvider, applicationProvider, navigationSessionProvider, notificationControllerProvider, resourcesProvider, settingsProvider, viewTrackerProvider, executorProvider, preferencesProvider, voiceSettingsProvider, falseProvider, runtimeOptionsProvider),
                new PromptViewFactory(applicationProvider, notificationControllerProvider, resourcesProvider, contextProvider, navigationSessionProvider, settingsProvider, viewTrackerProvider, cameraControllerProvider, executorProvider, preferencesProvider, voiceSettingsProvider, activityProvider, falseProvider, runtimeOptionsProvider, eventBusProvider),
                (Optional) mapModelOptionalProvider.get());
        // A TrafficPromptFactory wrapped in LogUtils forms the second half of the
        // PromptCoordinator built below.
        LogUtils logUtils = new LogUtils(new TrafficPromptFactory(applicationProvider, notificationControllerProvider, contextProvider, resourcesProvider, settingsProvider, viewTrackerProvider, executorProvider, preferencesProvider, voiceSettingsProvider, mapControllerProvider, lifecycleProvider, falseProvider, viewProviderProvider, navigationSessionProvider, runtimeOptionsProvider, accessibilityProvider));
        com.google.android.libraries.navigation.internal.prompt.PromptCoordinator promptCoordinator = new com.google.android.libraries.navigation.internal.prompt.PromptCoordinator(promptSelector, logUtils);
        com.google.android.libraries.navigation.internal.prompt.PromptConfig promptConfig = new com.google.android.libraries.navigation.internal.prompt.PromptConfig(mapModel, component.promptSettings(), component.features(), component.application());
        com.google.android.libraries.navigation.internal.prompt.PromptLifecycle promptLifecycle = new com.google.android.libraries.navigation.internal.prompt.PromptLifecycle(promptConfig);
        // Built last because it takes the header view model and prompt coordinator. It is also
        // stored as the public navigator field.
        GenericNaviController genericNaviController2 = new GenericNaviController(viewHost, mapModel, context, component.viewTracker(), component.application(), component.lifecycle(), component.resources(), com.google.android.libraries.navigation.internal.routing.RoutingModule.provideDefaultRouteOptions(), headerViewModel2, promptCoordinator, (Executor) executorProvider.get(), component.clock());
        // Controller order is fixed here: map model, time provider, map controller, prompt
        // lifecycle, navigator, event dispatcher.
        ImmutableList controllerList = ImmutableList.of(mapModel, timeProvider, navigationMapController, promptLifecycle, genericNaviController2, eventDispatcher);
        return new NavigationControllers(controllerList, mapModel, (Executor) executorProvider.get(), genericNaviController2, timeProvider, navigationMapController);
    }

    /**
     * Acts only when controllers are running and at least one of the two flags is off. Its callers
     * clear a flag first, so a single onStop or onNavigationStopped is enough to stop everything.
     */
    private final void stopControllers() {
        if (this.controllersStarted) {
            if (!this.hostStarted || !this.navigationStarted) {
                Iterator<com.google.android.libraries.navigation.internal.viewmodel.ModelObserver> it = this.controllers.iterator();
                while (it.hasNext()) {
                    it.next().onStop();
                }
                // Runs after every controller's onStop, so the host keeps its controller until all
                // controllers have stopped.
                this.host.setController(null);
                this.controllersStarted = false;
            }
        }
    }

    // Delivers one pending event, then schedules itself again until the queue is empty.
    final void drainPendingEvents() {
        PendingEvent pendingEvent;
        // The lock is held only long enough to take one entry. Delivery happens outside it, so
        // other threads can keep queuing while a controller handles its event.
        synchronized (this.pendingEvents) {
            Iterator<Map.Entry<com.google.android.libraries.navigation.internal.viewmodel.ModelObserver, PendingEvent>> it = this.pendingEvents.entrySet().iterator();
            // dispatching is cleared under the same lock that onStateChanged uses to test it. A
            // change queued right after this therefore sees false and schedules a new chain, and
            // the change is never stranded.
            if (!it.hasNext()) {
                this.dispatching = false;
                return;
            }
            // Takes the oldest queued controller. Removing it before delivery means a change for
            // that controller arriving during delivery creates a fresh entry at the end instead of
            // mutating one already taken.
            Map.Entry<com.google.android.libraries.navigation.internal.viewmodel.ModelObserver, PendingEvent> next = it.next();
            com.google.android.libraries.navigation.internal.viewmodel.ModelObserver key = next.getKey();
            pendingEvent = next.getValue();
            this.pendingEvents.remove(key);
        }
        pendingEvent.deliver();
        // Schedules the next delivery as a new executor task instead of looping, so each task
        // delivers at most one event.
        this.executor.execute(this::drainPendingEvents);
    }

    private final void startControllers() {
        // Both the host and navigation must be started. For example, onStart alone with
        // navigationStarted still false returns here without starting anything.
        if (!this.hostStarted || !this.navigationStarted) {
            return;
        }
        if (!this.controllersStarted) {
            Iterator<com.google.android.libraries.navigation.internal.viewmodel.ModelObserver> it = this.controllers.iterator();
            while (it.hasNext()) {
                it.next().onStart();
            }
            // Sent only after every controller's onStart has returned.
            this.host.notifyControllersStarted();
            this.controllersStarted = true;
        }
    }

    /**
     * The trace scope is closed on both the normal and the exceptional path. If closing fails
     * while an exception is in flight, that failure is attached as suppressed and the original
     * exception is rethrown.
     */
    public final void onNavigationStarted() {
        com.google.android.libraries.navigation.internal.tracing.TraceScope traceScope = com.google.android.libraries.navigation.internal.tracing.Tracing.begin("NavigationControllers.onNavigationStarted");
        try {
            this.navigationStarted = true;
            startControllers();
        } catch (Throwable th) {
            if (traceScope != null) {
                try {
                    traceScope.close();
                } catch (Throwable th2) {
                    ThrowableHelper.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceScope != null) {
            traceScope.close();
        }
    }

    public final void onNavigationStopped() {
        // Clearing the flag first is what lets stopControllers pass its check.
        this.navigationStarted = false;
        stopControllers();
    }

    @Override
    public void onStart() {
        // Same trace handling as onNavigationStarted; the hostStarted flag set here is the other
        // half of startControllers' condition.
        com.google.android.libraries.navigation.internal.tracing.TraceScope traceScope = com.google.android.libraries.navigation.internal.tracing.Tracing.begin("NavigationControllers.onHostStarted()");
        try {
            this.hostStarted = true;
            startControllers();
        } catch (Throwable th) {
            if (traceScope != null) {
                try {
                    traceScope.close();
                } catch (Throwable th2) {
                    ThrowableHelper.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceScope != null) {
            traceScope.close();
        }
    }

    @Override
    public void onStop() {
        // Clearing the flag first lets stopControllers act, even while navigation is still
        // running.
        this.hostStarted = false;
        stopControllers();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Every controller writes into the same bundle, in list order.
        for (com.google.android.libraries.navigation.internal.viewmodel.Lifecycle2 lifecycle2 : this.controllers) {
            lifecycle2.onSaveInstanceState(bundle);
        }
    }

    /**
     * Passed directly to the NavigationMapController kept in dispatcher.
     */
    public final void setDisplayModeOverride(AlternatesDisplayMode alternatesDisplayMode) {
        this.dispatcher.setDisplayModeOverride(alternatesDisplayMode);
    }

    public final void setTripOrderOverride(TimeOrDistance timeOrDistance) {
        this.dispatcher.setTripOrderOverride(timeOrDistance);
    }

    @Override
    public void onStateChanged(com.google.android.libraries.navigation.internal.headerstate.HeaderState headerState, com.google.android.libraries.navigation.internal.headerstate.HeaderState headerState2) {
        if (headerState2 == null) {
            for (com.google.android.libraries.navigation.internal.viewmodel.ModelObserver modelObserver : this.controllers) {
                modelObserver.onStateChanged(headerState, null);
            }
        } else {
            // Coalesces events per controller; only the newest state is kept until delivery.
            synchronized (this.pendingEvents) {
                for (com.google.android.libraries.navigation.internal.viewmodel.ModelObserver modelObserver : this.controllers) {
                    // Merging keeps the queued second state and replaces only the first. For
                    // example, queuing (A, X) and then (B, Y) before delivery leads to one call
                    // with (B, X).
                    PendingEvent pendingEvent = this.pendingEvents.get(modelObserver);
                    if (pendingEvent == null) {
                        this.pendingEvents.put(modelObserver, new PendingEvent(modelObserver, headerState, headerState2));
                    } else {
                        pendingEvent.newState = headerState;
                    }
                }
                // A chain is already scheduled and will pick up the entries just added.
                if (this.dispatching) {
                    return;
                }
                this.dispatching = true;
            }
            // Scheduled outside the lock. Exactly one chain starts, because dispatching was set to
            // true under the lock.
            this.executor.execute(this::drainPendingEvents);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        for (com.google.android.libraries.navigation.internal.viewmodel.Lifecycle2 lifecycle2 : this.controllers) {
            lifecycle2.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        for (com.google.android.libraries.navigation.internal.viewmodel.Lifecycle2 lifecycle2 : this.controllers) {
            lifecycle2.onCreate(bundle);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (this.pendingEvents) {
            // When a chain is active, its remaining entries are discarded, and its next run finds
            // the map empty and clears dispatching. When no chain is active the map is already
            // empty.
            if (this.dispatching) {
                this.pendingEvents.clear();
            }
        }
        // Runs after the queue is cleared, so no change queued before this point is delivered by a
        // later drain run.
        for (com.google.android.libraries.navigation.internal.viewmodel.Lifecycle2 lifecycle2 : this.controllers) {
            lifecycle2.onDestroy();
        }
    }

    /**
     * One queued state change for a single controller. Only newState changes after creation, which
     * is how later changes are merged into it.
     */
    private static final class PendingEvent {
        private final com.google.android.libraries.navigation.internal.viewmodel.ModelObserver listener;
        public com.google.android.libraries.navigation.internal.headerstate.HeaderState newState;
        private final com.google.android.libraries.navigation.internal.headerstate.HeaderState oldState;

        PendingEvent(com.google.android.libraries.navigation.internal.viewmodel.ModelObserver modelObserver, com.google.android.libraries.navigation.internal.headerstate.HeaderState headerState, com.google.android.libraries.navigation.internal.headerstate.HeaderState headerState2) {
            this.listener = modelObserver;
            // The constructor's second state argument is stored as oldState and its first as
            // newState.
            this.oldState = headerState2;
            this.newState = headerState;
        }

        final void deliver() {
            // Passes newState first and oldState second, restoring the argument order that
            // onStateChanged received.
            this.listener.onStateChanged(this.newState, this.oldState);
        }
    }
}
