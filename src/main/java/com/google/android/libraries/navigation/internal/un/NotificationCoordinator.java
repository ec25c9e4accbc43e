/*
 * Keeps the ongoing navigation notification in step with navigation state, route events and the
 * pause flag. onNavStateChanged picks the notification target for each state and swaps notifiers
 * through setNotifier. onRouteChanged stamps a start time and opens a ten-second active window
 * that is refreshed once per second on the main looper. Every refresh goes through updateNotifier,
 * which sends shouldShow, the start time or 0, the one-shot forceUpdate flag and the content
 * intent built from NotificationConfig. stop cancels both timers and resets route and timing
 * state.
 */
package com.google.android.libraries.navigation.internal.un;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.guidance2.aq_2;
import com.google.android.libraries.navigation.internal.routing4.bg_2;
import com.google.android.libraries.navigation.internal.metrics.s_2;

public class NotificationCoordinator {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 LOGGER = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/un/a");
    /**
     * Chosen once at class load from the SDK level: devices at level 26 or above get the first
     * value, older devices the second.
     */
    private static final int PENDING_INTENT_FLAGS = Build.VERSION.SDK_INT >= 26 ? 201326592 : 134217728;
    /**
     * An eligible route event sets this and expireTask clears it 10 seconds later; shouldShow and
     * periodicTask both read it.
     */
    private boolean active;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.uq.f> notificationManagerProvider;
    /**
     * Origin of the last eligible route event; onNavStateChanged drops the start time when the
     * current route state's origin is a different object.
     */
    private bg_2 origin;
    private boolean paused;
    private com.google.android.libraries.navigation.internal.ut.g_2 notifier;
    /**
     * Keeps the metrics callback in the guiding branch to at most one run for this coordinator.
     */
    private boolean flushed;
    private boolean flushEnabled;
    /**
     * An eligible route event sets this, and the next notifier call that passes it clears it, so
     * it travels with exactly one update.
     */
    private boolean forceUpdate;
    /**
     * Bound to the main looper, so both Runnables run on the main thread whichever thread posts
     * them.
     */
    private final Handler handler;
    private final com.google.android.libraries.navigation.internal.bp.o_2 session;
    private final NotificationConfig config;
    /**
     * Clock reading taken at the last eligible route event. 0 means no start time; pausing, stop
     * and an origin change all write 0.
     */
    private long startTime;
    /**
     * Route state of the current guided route; it is null outside GUIDING, after clearRoute and
     * after stop.
     */
    private com.google.android.libraries.navigation.internal.ta.a_2 routeState;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ur.a_2> controllerProvider;
    private final com.google.android.libraries.navigation.internal.lv.d_2 metricsSession;
    private final com.google.android.libraries.navigation.internal.lv.d_2.b_2 sessionCallback;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.up.d_2> sessionProvider;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ut.f> sinkProvider;
    private final com.google.android.libraries.navigation.internal.ob.a_2 clock;
    private final Service service;

    /**
     * Ends the active period started by a route event and refreshes the notifier.
     */
    private final Runnable expireTask = new Runnable() {
        @Override
        public void run() {
            active = false;
            updateNotifier();
        }
    };

    /**
     * Refreshes the notifier every second while the coordinator is active.
     */
    private final Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            if (active) {
                updateNotifier();
                // The task reschedules only while active, which ends the loop. For an event at
                // time t, ticks come about once a second until expireTask runs near t+10 s, and
                // the first tick after that posts nothing.
                handler.postDelayed(periodicTask, 1000L);
            }
        }
    };

    NotificationCoordinator(Service service, com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.bp.o_2 session,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.uq.f> notificationManagerProvider,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.up.d_2> sessionProvider,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ur.a_2> controllerProvider,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ut.f> sinkProvider,
            com.google.android.libraries.navigation.internal.lv.d_2 metricsSession, NotificationConfig config) {
        this.service = service;
        this.clock = clock;
        this.session = session;
        this.notificationManagerProvider = notificationManagerProvider;
        this.sessionProvider = sessionProvider;
        this.controllerProvider = controllerProvider;
        this.sinkProvider = sinkProvider;
        this.metricsSession = metricsSession;
        // Both timers share this one handler's queue, so stop can cancel them with
        // removeCallbacks.
        this.handler = new Handler(Looper.getMainLooper());
        // The metrics callback is fetched once here and reused for the one-time call in the
        // guiding branch.
        this.sessionCallback = metricsSession.b();
        this.config = config;
    }

    /**
     * Clears the route state and calls a() on the current notifier, if there is one; the notifier
     * itself is kept.
     */
    public void clearRoute() {
        this.routeState = null;
        startNotifier();
    }

    public void onNavStateChanged(com.google.android.libraries.navigation.internal.sp.j_2.b_2 event) {
        com.google.android.libraries.navigation.internal.sp.j_2.a_2 state = event.a();
        boolean guiding = state == com.google.android.libraries.navigation.internal.sp.j_2.a_2.GUIDING;
        boolean cruising = state == com.google.android.libraries.navigation.internal.sp.j_2.a_2.CRUISING;
        if (state == com.google.android.libraries.navigation.internal.sp.j_2.a_2.OFF) {
            com.google.android.libraries.navigation.internal.aao.g_2.b.a("onNavUiStateChangedEvent: %s", guiding ? "guided" : "free");
        }
        // Any non-guiding state drops the route state. First, though, leaving a route for CRUISING
        // while session.a().b() is true calls a() on the still-current notifier before it is
        // swapped.
        if (!guiding) {
            com.google.android.libraries.navigation.internal.ta.a_2 currentRoute = this.routeState;
            if (currentRoute != null && cruising && this.session.a().b()) {
                startNotifier();
            }
            this.routeState = null;
        }
        if (guiding) {
            com.google.android.libraries.navigation.internal.um.g_2 guidance = av_2.a(event.c());
            this.routeState = guidance.i.c();
            // A route from a different origin than the last eligible event drops the stale start
            // time, so the manager receives 0.
            if (this.origin != this.routeState.b) {
                this.startTime = 0;
            }
            com.google.android.libraries.navigation.internal.uq.f manager = this.notificationManagerProvider.a();
            // The manager gets the guidance plus the same visibility, start time, force flag and
            // intent that updateNotifier sends, and then becomes the notifier.
            manager.a(guidance, shouldShow(), hasStartTime() ? this.startTime : 0, this.forceUpdate, contentIntent());
            setNotifier(manager);
            this.forceUpdate = false;
            if (!this.flushed && this.flushEnabled) {
                com.google.android.libraries.navigation.internal.lu.n_2 timer = (com.google.android.libraries.navigation.internal.lu.n_2) this.metricsSession.a(s_2.h);
                this.sessionCallback.a();
                this.flushed = true;
            }
        } else if (cruising) {
            // While cruising, the session provider's object receives the event's b() value and the
            // intent and replaces the notifier; the previous notifier, if it differs, gets b().
            com.google.android.libraries.navigation.internal.up.d_2 notificationSession = this.sessionProvider.a();
            notificationSession.a(av_2.a(event.b()), contentIntent());
            setNotifier(notificationSession);
        } else {
            // Covers OFF and any other state: the current notifier only gets a() and is kept.
            startNotifier();
        }
    }

    public void stop() {
        // Both timers are cancelled first, so neither can call updateNotifier after the notifier's
        // a() call below.
        this.handler.removeCallbacks(this.periodicTask);
        this.handler.removeCallbacks(this.expireTask);
        com.google.android.libraries.navigation.internal.ut.g_2 navigationNotifier = this.notifier;
        if (navigationNotifier != null) {
            navigationNotifier.a();
        }
        this.sinkProvider.a().a();
        // After this reset, updates send 0 as the start time until a new eligible route event
        // stamps one.
        this.startTime = 0;
        this.routeState = null;
    }

    /**
     * Does nothing before the first notifier is set; forceUpdate is cleared only once it has
     * actually been sent.
     */
    final void updateNotifier() {
        com.google.android.libraries.navigation.internal.ut.g_2 navigationNotifier = this.notifier;
        if (navigationNotifier != null) {
            navigationNotifier.a(shouldShow(), hasStartTime() ? this.startTime : 0, this.forceUpdate, contentIntent());
            this.forceUpdate = false;
        }
    }

    void onRouteChanged(com.google.android.libraries.navigation.internal.sz.a_2 event) {
        if (isEligible(event)) {
            // For example, if the clock returns 5000 here, updates send 5000 as the start time
            // until a pause, stop or origin change writes 0.
            this.startTime = this.clock.c();
            this.origin = event.a.a();
            // When session.a().b() is true, shouldShow is false anyway, so one refresh is sent and
            // no timers are armed or reset.
            if (this.session.a().b()) {
                updateNotifier();
                return;
            }
            this.forceUpdate = true;
            this.active = true;
            updateNotifier();
            // Removing before posting restarts both timers on each eligible event instead of
            // stacking them. A second event 4 s after the first moves expiry to 10 s after the
            // second.
            this.handler.removeCallbacks(this.expireTask);
            this.handler.postDelayed(this.expireTask, 10000);
            this.handler.removeCallbacks(this.periodicTask);
            this.handler.postDelayed(this.periodicTask, 1000);
        }
    }

    private final boolean isEligible(com.google.android.libraries.navigation.internal.sz.a_2 event) {
        // While paused, no route event is eligible, so origin, start time and the active window
        // are left untouched.
        if (this.paused) {
            return false;
        }
        aq_2.a_2 phase = event.a.a;
        // Only the ACT and PREPARE phases count; every other phase is ignored.
        if (phase == aq_2.a_2.ACT || phase == aq_2.a_2.PREPARE) {
            return true;
        }
        return false;
    }

    void setPaused(boolean paused) {
        this.paused = paused;
        // Pausing clears the start time, so after resuming, updates send 0 until the next eligible
        // route event stamps a new one.
        if (paused) {
            this.startTime = 0;
        }
    }

    private final PendingIntent contentIntent() {
        // With no intent configured, the notifier gets null; otherwise the PendingIntent uses
        // request code 0 and the SDK-dependent flags.
        Intent intent = this.config.intent;
        if (intent != null) {
            return AssitHookUtil.getPendingIntent_Activity(this.service, 0, intent, PENDING_INTENT_FLAGS);
        }
        return null;
    }

    private final boolean hasStartTime() {
        // 0 is the unset marker, and a paused coordinator reports no start time even when one is
        // stored.
        return this.startTime != 0 && !this.paused;
    }

    private final void startNotifier() {
        com.google.android.libraries.navigation.internal.ut.g_2 navigationNotifier = this.notifier;
        if (navigationNotifier != null) {
            navigationNotifier.a();
        }
    }

    private final void setNotifier(com.google.android.libraries.navigation.internal.ut.g_2 navigationNotifier) {
        com.google.android.libraries.navigation.internal.ut.g_2 previousNotifier = this.notifier;
        // The old notifier gets b() only when it exists and differs from the new one, so setting
        // the same object twice does not trigger it.
        if (!(previousNotifier == null || previousNotifier == navigationNotifier)) {
            previousNotifier.b();
        }
        this.notifier = navigationNotifier;
    }

    private final boolean shouldShow() {
        // Visible only inside an active window, while not paused, and while session.a().b() is
        // false.
        return this.active && !this.paused && !this.session.a().b();
    }
}
