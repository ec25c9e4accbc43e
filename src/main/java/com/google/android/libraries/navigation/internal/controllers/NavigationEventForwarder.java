/*
 * Links a guidance state source to NavigationControllers. attach registers a GuidanceStateListener
 * on the ClockSource, to run on the given executor, and starts forwarding right away if the source
 * is already GUIDING. start tells the controllers that navigation started and then tells the
 * guidance controller; stop does the same with the stopped calls, in the same order. While
 * forwarding, header state changes received as a MapModel listener are passed to the controllers;
 * at other times they are dropped. attach must run before any start or stop, or checkNotNull
 * throws.
 */
package com.google.android.libraries.navigation.internal.controllers;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.headerstate.HeaderState;
import com.google.android.libraries.navigation.internal.navstate.ClockSource;

import java.util.concurrent.Executor;

public final class NavigationEventForwarder implements com.google.android.libraries.navigation.internal.viewmodel.MapModel.TimeFormatter {
    private NavigationControllers controller;
    private com.google.android.libraries.navigation.internal.guidance.TimeFormatter guidanceController;
    /**
     * Guards start and stop so each runs only on a real transition; it also gates onStateChanged.
     */
    private boolean forwarding = false;
    private final ClockSource stateSource;
    private final GuidanceStateListener stateListener;
    private final Executor executor;

    public NavigationEventForwarder(ClockSource clockSource, Executor executor) {
        this.stateSource = clockSource;
        this.executor = executor;
        // Created here but registered with the source only in attach.
        this.stateListener = new GuidanceStateListener(this);
    }

    final void start() {
        // Already forwarding, so a repeated GUIDING notice causes no second start call.
        if (this.forwarding) {
            return;
        }
        this.forwarding = true;
        // The start notice runs inline, as stop does; the controllers must
        // be attached by then or checkNotNull throws.
        Checks.checkNotNull(this.controller).onNavigationStarted();
        com.google.android.libraries.navigation.internal.guidance.TimeFormatter timeFormatter = Checks.checkNotNull(this.guidanceController);
        timeFormatter.onGuidanceStarted();
    }

    final void stop() {
        if (!this.forwarding) {
            return;
        }
        this.forwarding = false;
        // Controllers are stopped before the guidance controller, matching the order used in
        // start.
        NavigationControllers navigationControllers = Checks.checkNotNull(this.controller);
        navigationControllers.onNavigationStopped();
        com.google.android.libraries.navigation.internal.guidance.TimeFormatter timeFormatter = Checks.checkNotNull(this.guidanceController);
        timeFormatter.onGuidanceStopped();
    }

    public final void attach(NavigationControllers navigationControllers, com.google.android.libraries.navigation.internal.guidance.TimeFormatter timeFormatter) {
        this.controller = navigationControllers;
        this.guidanceController = timeFormatter;
        // Registers the listener before reading the current state, so guidance that is already in
        // progress is caught by the check below and later changes reach the listener.
        this.stateSource.addListener(this.stateListener, this.executor);
        if (this.stateSource.getState() == ClockSource.TimeFormatter.GUIDING) {
            start();
        }
    }

    @Override
    public final void onStateChanged(HeaderState headerState, HeaderState headerState2) {
        com.google.android.libraries.navigation.internal.tracing.TraceScope traceScope = com.google.android.libraries.navigation.internal.tracing.Tracing.begin("NavigationEventForwarder.onFragmentStateChanged");
        try {
            // Changes received while not forwarding are dropped and not replayed when forwarding
            // begins.
            if (this.forwarding) {
                Checks.checkNotNull(this.controller).onStateChanged(headerState, headerState2);
            }
        } catch (Throwable th) {
            if (traceScope != null) {
                try {
                    traceScope.close();
                } catch (Throwable th2) {
                    ThrowableUtils.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceScope != null) {
            traceScope.close();
        }
    }

    @Override
    public final void onInitialState(HeaderState headerState) {
    }

    public final void detach() {
        // Only unregisters the listener. Forwarding stays on and the controllers stay attached if
        // guidance was active.
        this.stateSource.removeListener(this.stateListener);
    }
}
