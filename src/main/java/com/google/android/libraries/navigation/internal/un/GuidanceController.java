/*
 * Wires listeners for the navigation session, event bus, clock source and route registry to a
 * shared NotificationCoordinator and guidance handler. start registers four callbacks, on the
 * executor or the bus, and stop unregisters them, then calls a() on the handler and stops the
 * coordinator. Clock events arrive through ClockSourceListener and reach onNavStateChanged or
 * reset, which keep the handler's route id in step with the coordinator. routeActive is shared
 * state: ControllerEvents writes it and RouteEventCallback reads it.
 */
package com.google.android.libraries.navigation.internal.un;

import android.content.Intent;

import androidx.annotation.UiThread;

import com.google.android.libraries.navigation.internal.aak.av_2;

import java.util.concurrent.Executor;

public final class GuidanceController implements com.google.android.libraries.navigation.internal.uo.b_2 {
    public final o_2 guidanceHandler;
    public final NotificationCoordinator coordinator;
    private final NotificationConfig config;
    private final ClockSourceListener clockListener;
    private final com.google.android.libraries.navigation.internal.sp.j_2 clockSource;
    private final Executor executor;
    private final ControllerEvents controllerCallback = new ControllerEvents(this);
    /**
     * Stays false until a route-flag event sets it; while it is true, RouteEventCallback drops
     * non-null prompts.
     */
    public boolean routeActive = false;
    private final RouteEventCallback promptCallback = new RouteEventCallback(this);
    private final com.google.android.libraries.navigation.internal.hl.b_2 eventBus;
    private final com.google.android.libraries.navigation.internal.bp.o_2 session;
    /**
     * Only the session subscription is guarded by this flag; stop unsubscribes the other listeners
     * whether or not start ran.
     */
    private boolean started;
    private final SessionEventCallback sessionEventCallback = new SessionEventCallback(this);

    GuidanceController(com.google.android.libraries.navigation.internal.bp.o_2 navigationSession,
            com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
            com.google.android.libraries.navigation.internal.sp.j_2 clockSource,
            com.google.android.libraries.navigation.internal.tl.b_2 routeRegistry, Executor executor,
            NotificationCoordinator coordinator, o_2 guidanceHandler, NotificationConfig config) {
        this.session = navigationSession;
        this.eventBus = eventBus;
        this.clockSource = clockSource;
        this.clockListener = new ClockSourceListener(this);
        this.routeRegistry = routeRegistry;
        this.executor = executor;
        this.guidanceHandler = guidanceHandler;
        this.coordinator = coordinator;
        this.config = config;
    }

    @UiThread
    public final void start() {
        this.session.b().c(this.sessionEventCallback, this.executor);
        // The flag is set only after the session subscription, so stop undoes only a subscription
        // that was actually made.
        this.started = true;
        this.clockSource.a(this.clockListener, this.executor);
        m_2.a(this.eventBus, this.controllerCallback);
        this.routeRegistry.a(this.promptCallback, this.executor);
    }

    @UiThread
    public final void stop() {
        if (this.started) {
            this.session.b().a(this.sessionEventCallback);
        }
        this.eventBus.a(this.controllerCallback);
        this.clockSource.a(this.clockListener);
        this.routeRegistry.a(this.promptCallback);
        this.guidanceHandler.a();
        this.coordinator.stop();
    }

    final void onNavStateChanged(com.google.android.libraries.navigation.internal.sp.j_2.b_2 event) {
        // -1 marks no guided route; only GUIDING takes the id from the guidance's route state, so
        // CRUISING and every other state write -1.
        int routeStateId = -1;
        if (event.a() == com.google.android.libraries.navigation.internal.sp.j_2.a_2.GUIDING) {
            routeStateId = av_2.a(event.c()).i.c().c();
        }
        this.guidanceHandler.a = routeStateId;
        this.coordinator.onNavStateChanged(event);
    }

    final void reset() {
        // Writes the same -1 as a non-guiding state change, but the coordinator clears its route
        // and calls a() on its notifier instead of choosing a new one.
        this.guidanceHandler.a = -1;
        this.coordinator.clearRoute();
    }

    @Override
    public final boolean a(Intent intent) {
        return this.guidanceHandler.a(intent);
    }

    private final com.google.android.libraries.navigation.internal.tl.b_2 routeRegistry;
}
