/*
 * Turns navigation session callbacks into recording events and hands each one to c.a, building
 * every payload with a builder and storing it in the wrapper's d alongside a per-kind number in c.
 * b() registers the route listener a_2 and the prompt listener d_2 with j and k, and a(boolean,
 * Runnable) makes the matching one-argument calls and logs the stop. Most handlers first ask
 * a(String), which admits only DRIVE, TAXICAB, TWO_WHEELER and TRANSIT among other checks, and
 * fires a one-time session event on its first success. The aa_2 and ab_2 messages buffered in t
 * and v wait for the next admitted location pass and are logged only if still within b.a.f ms, and
 * assistant events that arrive while gated wait in x and y. a(boolean) hands out request ids and
 * parks snapshots in L, which later route-change and traffic callbacks consume by the route's v,
 * or which expire after five minutes.
 */
package com.google.android.libraries.navigation.internal.ul;

import android.accounts.Account;
import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.actions.ao_2;
import com.google.android.libraries.navigation.internal.navevents.aa_2;
import com.google.android.libraries.navigation.internal.navevents.ab_2;
import com.google.android.libraries.navigation.internal.navevents.ad_2;
import com.google.android.libraries.navigation.internal.navevents.ae;
import com.google.android.libraries.navigation.internal.navevents.aj_2;
import com.google.android.libraries.navigation.internal.navevents.ak_2;
import com.google.android.libraries.navigation.internal.navevents.aq_2;
import com.google.android.libraries.navigation.internal.navevents.at_2;
import com.google.android.libraries.navigation.internal.navevents.au_2;
import com.google.android.libraries.navigation.internal.navevents.ax_2;
import com.google.android.libraries.navigation.internal.navevents.az_2;
import com.google.android.libraries.navigation.internal.navevents.be_2;
import com.google.android.libraries.navigation.internal.navevents.bg_2;
import com.google.android.libraries.navigation.internal.navevents.h;
import com.google.android.libraries.navigation.internal.navevents.z_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.messages2.ey_2;
import com.google.android.libraries.navigation.internal.messages3.dn_2;
import com.google.android.libraries.navigation.internal.guidance2.ce_2;
import com.google.android.libraries.navigation.internal.guidance2.ck_2;
import com.google.android.libraries.navigation.internal.directions.w_2;
import com.google.android.libraries.navigation.internal.style.ac_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.bp.o_2;
import com.google.android.libraries.navigation.internal.routing4.ap_2;
import com.google.android.libraries.navigation.internal.navstate2.x_2;
import com.google.android.libraries.navigation.internal.clientparams.al_2;
import com.google.android.libraries.navigation.internal.sp.t_2;
import com.google.android.libraries.navigation.internal.sp.u_2;
import com.google.android.libraries.navigation.internal.ui.e_2;
import com.google.android.libraries.navigation.internal.um.y_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instances hold per-session state (pending records, buffers, flags), but g is static, so the
 * activity throttle in a(tv.b_2) is shared by every instance in the process.
 */
public class i_2 {
    public static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/ul/i");
    private static final String e = i_2.class.getSimpleName();
    // Pending reporting snapshots are dropped after five minutes.
    private static final long f_2 = TimeUnit.MINUTES.toMillis(5L);
    /**
     * Time of the last activity event that passed the throttle. Starting at Long.MIN_VALUE lets
     * the first event pass: MIN_VALUE plus a positive interval stays far below any real timestamp,
     * and the sum moves toward zero, so it cannot overflow.
     */
    private static long g = Long.MIN_VALUE;
    // Maps activity recognition codes to the logged activity types.
    private static final ef_2<Integer, h.b_2> h_3 = new eh_2<>().a(Integer.valueOf(0), h.b_2.IN_VEHICLE)
            .a(Integer.valueOf(1), h.b_2.ON_BICYCLE).a(Integer.valueOf(2), h.b_2.ON_FOOT)
            .a(Integer.valueOf(3), h.b_2.STILL).a(Integer.valueOf(4), h.b_2.UNKNOWN)
            .a(Integer.valueOf(5), h.b_2.TILTING).a(Integer.valueOf(6), h.b_2.EXITING_VEHICLE)
            .a(Integer.valueOf(7), h.b_2.WALKING).a(Integer.valueOf(8), h.b_2.RUNNING)
            .a(Integer.valueOf(9), h.b_2.OFF_BODY).a(Integer.valueOf(15), h.b_2.SLEEPING)
            .a(Integer.valueOf(16), h.b_2.IN_ROAD_VEHICLE).a(Integer.valueOf(17), h.b_2.IN_RAIL_VEHICLE)
            .a(Integer.valueOf(18), h.b_2.IN_TWO_WHEELER_VEHICLE).a(Integer.valueOf(19), h.b_2.IN_FOUR_WHEELER_VEHICLE)
            .a(Integer.valueOf(20), h.b_2.IN_CAR).a(Integer.valueOf(21), h.b_2.IN_BUS).c();
    /**
     * Route state from the last guidance progress or route change, assigned by a_2 after the outer
     * handler returns; the route-change handler reads it as the previous route for deltas, and it
     * is null until the first such callback.
     */
    public com.google.android.libraries.navigation.internal.ta.a_2 d;
    /**
     * Latest aa_2 built by a(uo.a_2); it waits here until c(long) logs or drops it on the next
     * admitted location pass.
     */
    private aa_2 t;
    /**
     * Latest ab_2 built by a(eh.d_2); d(long) logs or drops it the same way.
     */
    private ab_2 v;
    /**
     * n.c() time when t last changed content; Long.MIN_VALUE while nothing is buffered.
     */
    private long u = Long.MIN_VALUE;
    /**
     * n.c() time when v last changed content; Long.MIN_VALUE while nothing is buffered.
     */
    private long w = Long.MIN_VALUE;
    /**
     * Assistant events that arrived while a(String) rejected them. push() adds at the head and
     * b(long) reads from the tail, so draining runs oldest first.
     */
    private final ArrayDeque<com.google.android.libraries.navigation.internal.tv.a_2> x = new ArrayDeque<>();
    /**
     * Arrival times for x, kept in lockstep: every push and every removal touches both deques, so
     * the entries at the same end belong together.
     */
    private final ArrayDeque<Long> y = new ArrayDeque<>();
    private long z = Long.MIN_VALUE;
    /**
     * Whether D is registered; compareAndSet(false, true) in b() and compareAndSet(true, false) at
     * stop keep repeated start or stop calls from adding or removing it twice.
     */
    private final AtomicBoolean C = new AtomicBoolean(false);
    /**
     * Listener added to the value held by B while a session runs and removed at stop.
     */
    private final com.google.android.libraries.navigation.internal.wp.m_2<Boolean> D = new j_2(this);
    /**
     * Set from a route's u flag when an alternate is accepted or driven onto, cleared by traffic
     * updates and non-alternate route changes; a(boolean) ORs it with its argument to pick the
     * reset flag for the snapshots.
     */
    private boolean G = false;
    /**
     * Annotation set sent by the last a(ua.j_2) call; the next annotation event logs it as the
     * previous set, and stop resets it to empty.
     */
    private eb_2<String> H = eb_2.h();
    /**
     * Pending c_2 records from a(boolean), searched linearly by request id; a record leaves the
     * list when consumed by a(int) or expired by e(long).
     */
    private final ArrayList<c_2> L = new ArrayList<>();
    /**
     * Latch so c() dispatches its tv.h event at most once per instance.
     */
    private boolean M = false;
    /**
     * Cached result of P.a(), refreshed by d().
     */
    private boolean N = false;
    /**
     * n.c() time of the last P.a() read; 0 makes the first d() call read.
     */
    private long O = 0L;
    private final com.google.android.libraries.navigation.internal.je.d_2 i;
    private final com.google.android.libraries.navigation.internal.sp.f j;
    private final com.google.android.libraries.navigation.internal.tl.b_2 k;
    private final Executor l;
    private final com.google.android.libraries.navigation.internal.hl.b_2 m;
    private final com.google.android.libraries.navigation.internal.ob.a_2 n;
    private final com.google.android.libraries.navigation.internal.lv.d_2 s;
    private final com.google.android.libraries.navigation.internal.eh.a_2 A;
    private final x_2 E;
    /**
     * Request id source starting at 0; a(boolean) takes ids with getAndIncrement, and the same
     * counter object is also passed into n_2.a.
     */
    private final AtomicInteger I;
    public final q_2 b;
    private final et_2.i_2 J;
    private final et_2.j_2 K;
    /**
     * Its value is read with a() only after c() returns true, both when D is added in b() and when
     * it is removed at stop.
     */
    private final as_2<com.google.android.libraries.navigation.internal.fb.a_2> B;
    /**
     * Snapshot source for the first side of a(boolean) (the autoZoom flag); route and traffic
     * handlers restore it from a record's b or d.
     */
    private final s_2 q;
    /**
     * Snapshot source for the second side (the autoRecenter flag), restored from a record's c.
     */
    private final s_2 p;
    private final com.google.android.libraries.navigation.internal.ul.c_2 o;
    private final com.google.android.libraries.navigation.internal.ul.d_2 r;
    public final m_2 c;
    /**
     * Probe behind d(); the constructor builds it as a lambda over the context.
     */
    private final b_2 P;
    private final a_2 Q;
    private final d_2 R;
    private final as_2<Object> F;

    /**
     * Stores collaborators and builds helpers only; nothing is registered until b() runs. n_2.a
     * receives q, p, o, options and I, so those are created before c is assigned.
     */
    public i_2(Context context, com.google.android.libraries.navigation.internal.hk.r_2 hardwareConfig,
            com.google.android.libraries.navigation.internal.to.g_2 trafficTextServer,
            com.google.android.libraries.navigation.internal.je.d_2 clientSettings, al_2 alarmScheduler,
            com.google.android.libraries.navigation.internal.sp.f routeEventSource,
            com.google.android.libraries.navigation.internal.tl.b_2 routeListenerRegistry, Executor executor,
            com.google.android.libraries.navigation.internal.hl.b_2 eventDispatcher,
            com.google.android.libraries.navigation.internal.ob.a_2 clock, bf_2 executorService,
            com.google.android.libraries.navigation.internal.lv.d_2 navigationStore,
            com.google.android.libraries.navigation.internal.et.c_2 directionsFeature, Account account,
            com.google.android.libraries.navigation.internal.mp.q_2 metadataFactory,
            com.google.android.libraries.navigation.internal.nk.a_2 appConfig, boolean questManager,
            com.google.android.libraries.navigation.internal.eh.a_2 locationSource, o_2 navigationClock,
            com.google.android.libraries.navigation.internal.ld.c_2 featureFactory, x_2 audioController,
            dn_2 reportStatus, et_2.i_2 provider, et_2.j_2 taskQueue,
            q_2 sessionConfig, com.google.android.libraries.navigation.internal.hy.h categoryRegistry,
            as_2<com.google.android.libraries.navigation.internal.fb.a_2> uiStateChecker) {
        i = clientSettings;
        j = routeEventSource;
        k = routeListenerRegistry;
        this.l = executor;
        m = eventDispatcher;
        n = clock;
        s = navigationStore;
        A = locationSource;
        E = audioController;
        I = new AtomicInteger(0);
        b = sessionConfig;
        J = provider;
        K = taskQueue;
        B = uiStateChecker;
        f options = new f(directionsFeature.a(), navigationStore, executorService, sessionConfig, categoryRegistry, alarmScheduler);
        if (metadataFactory != null) {
            directionsFeature.a();
        }
        q = new s_2();
        p = new s_2();
        o = new com.google.android.libraries.navigation.internal.ul.c_2(clock, sessionConfig);
        r = new com.google.android.libraries.navigation.internal.ul.d_2(clientSettings, hardwareConfig, context, trafficTextServer, navigationClock, featureFactory, audioController);
        c = n_2.a(clientSettings, clock, executorService, sessionConfig, q, p, o, options, null, navigationStore, I, false);
        // Each P.a() call asks jm.a_2.b(context) afresh; d() limits how often that happens.
        P = () -> com.google.android.libraries.navigation.internal.jm.a_2.b(context);
        Q = new a_2();
        R = new d_2();
        F = com.google.android.libraries.navigation.internal.aak.a_2.a;
    }

    /**
     * Removes and returns the first record whose a equals requestId, or null if none. Because the
     * record is removed, a second lookup for the same id returns null, so a record restores
     * snapshots at most once.
     */
    private c_2 a(int requestId) {
        for (int index = 0; index < L.size(); index++) {
            c_2 pendingReport = L.get(index);
            if (pendingReport.a == requestId) {
                L.remove(index);
                return pendingReport;
            }
        }
        return null;
    }

    /**
     * Subtracts route.c().d from route.c().g; for g = 1200 and d = 200 the result is 1000. The
     * step-changed callback passes it to c(int), where it is compared with b.d.
     */
    private static int b(com.google.android.libraries.navigation.internal.um.k_2 route) {
        int last = route.c().d;
        return route.c().g - last;
    }

    /**
     * Sends a tv.h event carrying e() and b.a() to m the first time it runs and does nothing
     * afterwards; a(String) calls it on every admitted event, so it goes out with the first one.
     */
    private final void c() {
        if (!M) {
            M = true;
            m.a(new com.google.android.libraries.navigation.internal.tv.h(e(), b.a()));
        }
    }

    /**
     * Logs the buffered ab_2 under number 19 if it is at most b.a.f ms old at timestamp, then
     * clears v and w either way. With w = 10,000, b.a.f = 5,000 and timestamp = 14,000 the age
     * 4,000 passes; at 16,000 it is dropped unlogged.
     */
    private final void d(long timestamp) {
        ab_2 toFlush = v;
        if (toFlush != null) {
            if (timestamp - w <= b.a.f) {
                com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
                if (!builder.b.y()) {
                    builder.o();
                }
                com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder.b;
                recordingEvent.d = toFlush;
                recordingEvent.c = 19;
                c.a(builder);
            }
            // With v cleared, the next a(eh.d_2) call stores a fresh message and time even if it
            // equals the one just handled, since the comparison there is against null.
            v = null;
            w = Long.MIN_VALUE;
        }
    }

    /**
     * Drops every record whose expiry f is at or before now. The index steps back after each
     * removal because ArrayList shifts the next element into the freed slot; with expired records
     * at 0 and 1, both go instead of the second being skipped.
     */
    private void e(long now) {
        for (int index = 0; index < L.size(); index++) {
            if (now >= L.get(index).f) {
                L.remove(index);
                index--;
            }
        }
    }

    /**
     * Maps by ordinal, so the result follows the declaration order of to.b_2: ordinals 0 to 3 give
     * the four named outcomes and any later ordinal gives UNKNOWN.
     */
    private static ad_2.a_2 a(com.google.android.libraries.navigation.internal.to.b_2 audioEventType) {
        switch (audioEventType.ordinal()) {
            case 0:
                return ad_2.a_2.NEVER_PLAYED;
            case 1:
                return ad_2.a_2.CANCELLED;
            case 2:
                return ad_2.a_2.FINISHED_AUDIO;
            case 3:
                return ad_2.a_2.FINISHED_NON_AUDIO;
            default:
                return ad_2.a_2.UNKNOWN;
        }
    }

    /**
     * Looks the code up in h_3; codes missing from it, such as 10 to 14, 22 or a negative value,
     * come back as UNKNOWN, as does code 4 by its own entry.
     */
    private static h.b_2 b(int activityCode) {
        return h_3.getOrDefault(activityCode, h.b_2.UNKNOWN);
    }

    /**
     * True when b.a.B and b.e are set and b.f is not; the value travels once in the tv.h event
     * sent by c().
     */
    private final boolean e() {
        q_2 config = b;
        return config.a.B && config.e && !config.f;
    }

    /**
     * Maps by ordinal, so the 32 cases follow the declaration order of r_2.a_2, and any ordinal of
     * 32 or more yields UNKNOWN. d_2 writes the result's H into the prompt message.
     */
    private static aq_2.a_2 b(com.google.android.libraries.navigation.internal.um.r_2.a_2 promptKind) {
        switch (promptKind.ordinal()) {
            case 0:
                return aq_2.a_2.BETTER_ROUTE;
            case 1:
                return aq_2.a_2.ENROUTE_SEARCH_RESULT_UPGRADE;
            case 2:
                return aq_2.a_2.ENROUTE_SEARCH_RESULT_LIST;
            case 3:
                return aq_2.a_2.FREE_NAV_DESTINATION_EXPLICIT;
            case 4:
                return aq_2.a_2.FREE_NAV_DESTINATION_OPPORTUNISTIC;
            case 5:
                return aq_2.a_2.JRNY_PENDING;
            case 6:
                return aq_2.a_2.JRNY_PEOPLE_PICKER;
            case 7:
                return aq_2.a_2.JRNY_CONFIRMATION;
            case 8:
                return aq_2.a_2.NAVIGATION_AD;
            case 9:
                return aq_2.a_2.NAV_CORE_ARRIVAL;
            case 10:
                return aq_2.a_2.NAV_CORE_EXIT;
            case 11:
                return aq_2.a_2.NAVIGATION_POI;
            case 12:
                return aq_2.a_2.NAVIGATION_POPUP;
            case 13:
                return aq_2.a_2.OFFLINE_TO_ONLINE_TRANSITION;
            case 14:
                return aq_2.a_2.OPTIONS_CHANGE;
            case 15:
                return aq_2.a_2.REPORT_INCIDENT;
            case 16:
                return aq_2.a_2.SUGGEST_TRAVEL_MODE_CHANGE;
            case 17:
                return aq_2.a_2.TRAFFIC_INCIDENT;
            case 18:
                return aq_2.a_2.TRAFFIC_REPORT;
            case 19:
                return aq_2.a_2.WAYPOINT_ALERT;
            case 20:
                return aq_2.a_2.INCIDENT_CALLOUT;
            case 21:
                return aq_2.a_2.MODERATABLE_TRAFFIC_INCIDENT;
            case 22:
                return aq_2.a_2.CHEVRON_PICKER;
            case 23:
                return aq_2.a_2.SPEED_LIMIT_MODERATION;
            case 24:
                return aq_2.a_2.ASSISTANT_ROUTINE;
            case 25:
                return aq_2.a_2.ASSISTIVE_PICKUP_SHARING_CONFIRMATION;
            case 26:
                return aq_2.a_2.ASSISTIVE_PICKUP_SHARING_NAV_EXIT;
            case 27:
                return aq_2.a_2.REMOVE_WAYPOINT_OR_EXIT_NAVIGATION;
            case 28:
                return aq_2.a_2.ASSISTIVE_PICKUP_SHARING_NOTICE;
            case 29:
                return aq_2.a_2.BETTER_TRIP_PLAN;
            case 30:
                return aq_2.a_2.THERMAL_NIGHT_MODE;
            case 31:
                return aq_2.a_2.MAPS_SUGGESTS_CHARGING_WHEN_BATTERY_IS_LOW;
            default:
                return aq_2.a_2.UNKNOWN;
        }
    }

    /**
     * Same flush as d(long) for the aa_2 in t with its time u, logged under number 20. Stored at u
     * = 2,000 with b.a.f = 3,000, it is logged at timestamp 5,000, since an age equal to the
     * window passes, and dropped at 5,001.
     */
    private final void c(long timestamp) {
        aa_2 toFlush = this.t;
        if (toFlush != null) {
            if (timestamp - u <= b.a.f) {
                com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
                if (!builder.b.y()) {
                    builder.o();
                }
                com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder.b;
                recordingEvent.d = toFlush;
                recordingEvent.c = 20;
                c.a(builder);
            }
            this.t = null;
            u = Long.MIN_VALUE;
        }
    }

    /**
     * Compares stored progress state with a route. e gets route.a() minus state.g unless state.g
     * is -1; c gets route.E minus the rounded state.h.a unless that is -1.0 or route.E is not
     * positive; d gets the traffic difference; f and g take state.a.u().e and route.u().e. Each
     * field also sets its bit in b.
     */
    private static bg_2 a(com.google.android.libraries.navigation.internal.ta.a_2 state, ap_2 route) {
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 progress = (bg_2.a_2) bg_2.a.o();
        int startIndex = state.g;
        int currentTimeSeconds = route.a();
        if (startIndex != -1) {
            // For state.g = 120 and route.a() = 150 the stored value is 30.
            int timeSeconds = currentTimeSeconds - startIndex;
            if (!progress.b.y()) {
                progress.o();
            }
            bg_2 counterState = (bg_2) progress.b;
            counterState.b |= 4;
            counterState.e = timeSeconds;
        }
        double oldSeconds = state.h.a;
        int newSeconds = route.E;
        if (oldSeconds != -1.0 && newSeconds > 0) {
            // Rounding applies to the stored side only: with state.h.a = 600.4 and route.E = 660,
            // Math.round gives 600 and a(long) converts the difference of 60.
            ac_2 durationRemaining = a(newSeconds - Math.round(oldSeconds));
            if (!progress.b.y()) {
                progress.o();
            }
            bg_2 counterState2 = (bg_2) progress.b;
            durationRemaining.getClass();
            counterState2.c = durationRemaining;
            counterState2.b |= 1;
        }
        // The d field is skipped when state.h.b holds no value and also when route.b() is zero or
        // negative, so bit 2 stays clear in those cases.
        if (state.h.b.c()) {
            double oldTraffic = state.h.b();
            int newTraffic = route.b();
            if (newTraffic > 0) {
                ac_2 trafficRemaining = a(newTraffic - Math.round(oldTraffic));
                if (!progress.b.y()) {
                    progress.o();
                }
                bg_2 counterState3 = (bg_2) progress.b;
                trafficRemaining.getClass();
                counterState3.d = trafficRemaining;
                counterState3.b |= 2;
            }
        }
        // f and g are written with no condition, so bits 8 and 0x10 are set in every result.
        ce_2.b_2 remainingLanes = state.a.u();
        if (!progress.b.y()) {
            progress.o();
        }
        bg_2 counterState4 = (bg_2) progress.b;
        counterState4.f = remainingLanes.e;
        counterState4.b |= 8;
        ce_2.b_2 totalLanes = route.u();
        if (!progress.b.y()) {
            progress.o();
        }
        bg_2 counterState5 = (bg_2) progress.b;
        counterState5.g = totalLanes.e;
        counterState5.b |= 0x10;
        return (bg_2) progress.m();
    }

    /**
     * Refreshes the cached answer when more than 1,000 ms of n.c() time have passed since the last
     * read. After a read at 5,000, calls at 5,800 and 6,000 reuse it and a call at 6,001 reads
     * again.
     */
    private final boolean d() {
        // The foreground state is re-read at most once per second.
        if (n.c() - O > 1000L) {
            O = n.c();
            N = P.a();
        }
        return N;
    }

    /**
     * True when o.i() holds or streamId is below b.d; handlers pass it as the third argument of
     * c.a. For b.d = 500, 499 gives true and 500 gives false unless o.i() is true.
     */
    private final boolean c(int streamId) {
        return o.i() || streamId < b.d;
    }

    // Dispatches queued assistant events, oldest first, while they are still within the reporting window.
    private void b(long currentTime) {
        x.size();
        if (x.isEmpty()) {
            return;
        }
        // Each pass removes the tail pair from both deques before acting, so x and y never drift
        // apart; pairs with a null side or older than b.a.f ms are discarded. With b.a.f = 5,000
        // and currentTime = 20,000, an event queued at 14,000 is dropped and one queued at 17,000
        // is dispatched.
        while (!x.isEmpty()) {
            com.google.android.libraries.navigation.internal.tv.a_2 lastEvent = x.peekLast();
            Long lastEventTime = y.peekLast();
            if (lastEvent == null || lastEventTime == null) {
                x.removeLast();
                y.removeLast();
                continue;
            }
            if (currentTime - lastEventTime.longValue() > b.a.f) {
                x.removeLast();
                y.removeLast();
                continue;
            }
            x.removeLast();
            y.removeLast();
            b(lastEvent);
        }
    }

    /**
     * Starts a session: in guided-nav mode it first calls ul.a_2.a.a(b.a()), then registers this
     * through k_2.a, Q with j and R with k on executor l, sends a tv.c_2 through m, and adds D
     * when C flips from false to true and B holds a value. A null mode reads as UNKNOWN_MODE.
     */
    public void b() {
        ax_2.c_2 mode = ax_2.c_2.a(b.a.F);
        if ((mode == null ? ax_2.c_2.UNKNOWN_MODE : mode) == ax_2.c_2.GUIDED_NAV_MODE) {
            com.google.android.libraries.navigation.internal.ul.a_2.a.a(b.a());
        }
        k_2.a(m, this);
        j.a(Q, l);
        k.a(R, l);
        m.a(new com.google.android.libraries.navigation.internal.tv.c_2());
        if (C.compareAndSet(false, true) && B.c()) {
            B.a().a().c(D, l);
        }
    }

    /**
     * Builds differences between two stored route states. e is new.g minus old.g when neither is
     * -1, so 40 then 55 gives 15; c is the rounded change in h.a when neither is -1.0; d is the
     * rounded change in traffic when both h.b values are present; f and g take old and new
     * a.u().e.
     */
    private static bg_2 a(com.google.android.libraries.navigation.internal.ta.a_2 oldRoute,
            com.google.android.libraries.navigation.internal.ta.a_2 newRoute) {
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 delta = (bg_2.a_2) bg_2.a.o();
        int oldIndex = oldRoute.g;
        int newIndex = newRoute.g;
        if (oldIndex != -1 && newIndex != -1) {
            int progressDelta = newIndex - oldIndex;
            if (!delta.b.y()) {
                delta.o();
            }
            bg_2 counterState = (bg_2) delta.b;
            counterState.b |= 4;
            counterState.e = progressDelta;
        }
        double oldSeconds = oldRoute.h.a;
        double newSeconds = newRoute.h.a;
        if (oldSeconds != -1.0 && newSeconds != -1.0) {
            // Rounding happens after subtracting: 900.0 then 840.6 gives Math.round(-59.4), which
            // is -59.
            ac_2 durationDelta = a(Math.round(newSeconds - oldSeconds));
            if (!delta.b.y()) {
                delta.o();
            }
            bg_2 counterState2 = (bg_2) delta.b;
            durationDelta.getClass();
            counterState2.c = durationDelta;
            counterState2.b |= 1;
        }
        if (oldRoute.h.b.c() && newRoute.h.b.c()) {
            double oldTraffic = oldRoute.h.b();
            ac_2 durationDelta2 = a(Math.round(newRoute.h.b() - oldTraffic));
            if (!delta.b.y()) {
                delta.o();
            }
            bg_2 counterState3 = (bg_2) delta.b;
            durationDelta2.getClass();
            counterState3.d = durationDelta2;
            counterState3.b |= 2;
        }
        ce_2.b_2 oldLanes = oldRoute.a.u();
        if (!delta.b.y()) {
            delta.o();
        }
        bg_2 counterState4 = (bg_2) delta.b;
        counterState4.f = oldLanes.e;
        counterState4.b |= 8;
        ce_2.b_2 newLanes = newRoute.a.u();
        if (!delta.b.y()) {
            delta.o();
        }
        bg_2 counterState5 = (bg_2) delta.b;
        counterState5.g = newLanes.e;
        counterState5.b |= 0x10;
        return (bg_2) delta.m();
    }

    private void b(com.google.android.libraries.navigation.internal.tv.a_2 event) {
        com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
        throw new NoSuchMethodError();
    }

    /**
     * Converts seconds with agw.a_2.b; a value it rejects with IllegalArgumentException is
     * replaced by the constant agw.a_2.a, so the builders above receive a value instead of an
     * exception.
     */
    private static ac_2 a(long durationSeconds) {
        try {
            return com.google.android.libraries.navigation.internal.agw.a_2.b(durationSeconds);
        } catch (IllegalArgumentException e) {
            return com.google.android.libraries.navigation.internal.agw.a_2.a;
        }
    }

    // Builds the reporting parameters and keeps the counter snapshots under the new request id.
    public et_2.g_2 a(boolean memoryInconsistencyDiscovered) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        long now2 = n.c();
        // Expired records are pruned before the gate, so L is trimmed even when this call returns
        // null.
        e(now2);
        ax_2.c_2 mode = ax_2.c_2.a(b.a.F);
        av_2.b((mode == null ? ax_2.c_2.UNKNOWN_MODE : mode) == ax_2.c_2.GUIDED_NAV_MODE);
        // When the gate rejects, no id is consumed and nothing is added to L.
        if (!a("getReportingParams")) {
            return null;
        }
        ax_2 settings = b.a;
        boolean autoZoom = settings.e;
        // The second side needs b.a.d, a positive b.a.l and o.i() false.
        boolean autoRecenter = settings.d && settings.l > 0 && !this.o.i();
        // With both sides off the method returns before touching I, so ids are drawn only for
        // requests that are built.
        if (!autoZoom && !autoRecenter) {
            return null;
        }
        // Ids run 0, 1, 2 and so on per counter; route-change and traffic handlers later match
        // them against route.c().a.v to find the record.
        int requestId = I.getAndIncrement();
        // Stored as the record's e; -1 when o.h() is false. The traffic handler compares it with
        // o.e().
        int routeId = this.o.h() ? this.o.e() : -1;
        // G, set when an alternate was accepted or driven onto, forces the reset path even when
        // the argument is false.
        boolean midnightResetRequired = memoryInconsistencyDiscovered || G;
        // The enabled side's snapshot comes from calling a with the reset flag on the live object;
        // the disabled side gets a clone, so its live object is not passed through a.
        s_2 snapshot = autoZoom ? q.a(midnightResetRequired) : (s_2) q.clone();
        s_2 snapshot2 = autoRecenter ? p.a(midnightResetRequired) : (s_2) p.clone();
        // The third snapshot, which a silent reroute restores into q, is snapshot.a(true) only
        // when the first side is on and no reset is required; otherwise it is a clone of snapshot.
        a(now2, requestId, snapshot, snapshot2, autoZoom && !midnightResetRequired ? snapshot.a(true) : (s_2) snapshot.clone(), routeId);
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 detailsBuilder = (ey_2.c_2.a_2) ey_2.c_2.a.o();
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage = (ey_2.c_2) detailsBuilder.b;
        detailsMessage.b |= 1;
        detailsMessage.e = autoZoom;
        boolean alternates = b.e;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage2 = (ey_2.c_2) detailsBuilder.b;
        detailsMessage2.b |= 2;
        detailsMessage2.f = alternates;
        boolean enableSuffixLite = b.f;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage3 = (ey_2.c_2) detailsBuilder.b;
        detailsMessage3.b |= 4;
        detailsMessage3.g = enableSuffixLite;
        // A null travel mode reads as DRIVE, so only an explicit TRANSIT sets the flag.
        w_2 travelMode = w_2.a(b.a.G);
        boolean traverseAsRail = (travelMode == null ? w_2.DRIVE : travelMode) == w_2.TRANSIT;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage4 = (ey_2.c_2) detailsBuilder.b;
        // This pair writes c = 12 together with d and leaves the bit mask b untouched, unlike the
        // other fields.
        detailsMessage4.c = 12;
        detailsMessage4.d = traverseAsRail;
        // The first-side snapshot supplies both values in the details message; the second-side
        // snapshot feeds the options message below.
        int metricDurationSeconds = snapshot.a;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage5 = (ey_2.c_2) detailsBuilder.b;
        detailsMessage5.b |= 0x80;
        detailsMessage5.l = metricDurationSeconds;
        int metricMeters = snapshot.b;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage6 = (ey_2.c_2) detailsBuilder.b;
        detailsMessage6.b |= 0x100;
        detailsMessage6.m = metricMeters;
        long timestamp = c.b;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage7 = (ey_2.c_2) detailsBuilder.b;
        detailsMessage7.b |= 8;
        detailsMessage7.h = timestamp;
        int rerouteCount = b.a.o;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage8 = (ey_2.c_2) detailsBuilder.b;
        detailsMessage8.b |= 0x10;
        detailsMessage8.i = rerouteCount;
        int displayMode = b.a.z;
        if (!detailsBuilder.b.y()) {
            detailsBuilder.o();
        }
        ey_2.c_2 detailsMessage9 = (ey_2.c_2) detailsBuilder.b;
        detailsMessage9.b |= 0x400;
        detailsMessage9.n = displayMode;
        ey_2.c_2 details = (ey_2.c_2) detailsBuilder.m();
        // Options carry autoRecenter, the second-side snapshot's a and b, and a nested message
        // built from b.a.l, b.a.m and b.a.n.
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder3 = (ey_2.b_2.a_2) ey_2.b_2.a.o();
        if (!builder3.b.y()) {
            builder3.o();
        }
        ey_2.b_2 optionsMessage = (ey_2.b_2) builder3.b;
        optionsMessage.b |= 1;
        optionsMessage.c = autoRecenter;
        int durationSeconds = snapshot2.a;
        if (!builder3.b.y()) {
            builder3.o();
        }
        ey_2.b_2 optionsMessage2 = (ey_2.b_2) builder3.b;
        optionsMessage2.b |= 4;
        optionsMessage2.e = durationSeconds;
        int distanceMeters = snapshot2.b;
        if (!builder3.b.y()) {
            builder3.o();
        }
        ey_2.b_2 optionsMessage3 = (ey_2.b_2) builder3.b;
        optionsMessage3.b |= 8;
        optionsMessage3.f = distanceMeters;
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 nestedBuilder = (ey_2.b_2.b_3.a_2) ey_2.b_2.b_3.a.o();
        int prioritizedRoutes = b.a.l;
        if (!nestedBuilder.b.y()) {
            nestedBuilder.o();
        }
        ey_2.b_2.b_3 nestedOptions = (ey_2.b_2.b_3) nestedBuilder.b;
        nestedOptions.b |= 1;
        nestedOptions.c = prioritizedRoutes;
        int maxDistance = b.a.m;
        if (!nestedBuilder.b.y()) {
            nestedBuilder.o();
        }
        ey_2.b_2.b_3 nestedOptions2 = (ey_2.b_2.b_3) nestedBuilder.b;
        nestedOptions2.b |= 2;
        nestedOptions2.d = maxDistance;
        int minDistance = b.a.n;
        if (!nestedBuilder.b.y()) {
            nestedBuilder.o();
        }
        ey_2.b_2.b_3 nestedOptions3 = (ey_2.b_2.b_3) nestedBuilder.b;
        nestedOptions3.b |= 4;
        nestedOptions3.e = minDistance;
        if (!builder3.b.y()) {
            builder3.o();
        }
        ey_2.b_2 optionsMessage4 = (ey_2.b_2) builder3.b;
        ey_2.b_2.b_3 nestedOptions4 = (ey_2.b_2.b_3) nestedBuilder.m();
        nestedOptions4.getClass();
        optionsMessage4.g = nestedOptions4;
        optionsMessage4.b |= 0x10;
        ey_2.b_2 options = (ey_2.b_2) builder3.m();
        // The outer parameters carry b.a(), b.b, the request id, the container holding details and
        // options, o.a(memoryInconsistencyDiscovered) and b.d.
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 reportingParamsBuilder = (et_2.g_2.a_2) et_2.g_2.a.o();
        long missedWindows = b.a();
        if (!reportingParamsBuilder.b.y()) {
            reportingParamsBuilder.o();
        }
        et_2.g_2 stepDetails = (et_2.g_2) reportingParamsBuilder.b;
        stepDetails.b |= 2;
        stepDetails.d = missedWindows;
        long last = b.b;
        if (!reportingParamsBuilder.b.y()) {
            reportingParamsBuilder.o();
        }
        et_2.g_2 stepDetails2 = (et_2.g_2) reportingParamsBuilder.b;
        stepDetails2.b |= 4;
        stepDetails2.e = last;
        if (!reportingParamsBuilder.b.y()) {
            reportingParamsBuilder.o();
        }
        et_2.g_2 stepDetails3 = (et_2.g_2) reportingParamsBuilder.b;
        stepDetails3.b |= 0x80;
        stepDetails3.i = requestId;
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 logTagBuilder = (ey_2.a_2) ey_2.a.o();
        if (!logTagBuilder.b.y()) {
            logTagBuilder.o();
        }
        ey_2 containerMessage = (ey_2) logTagBuilder.b;
        details.getClass();
        containerMessage.c = details;
        containerMessage.b |= 1;
        if (!logTagBuilder.b.y()) {
            logTagBuilder.o();
        }
        ey_2 containerMessage2 = (ey_2) logTagBuilder.b;
        options.getClass();
        containerMessage2.d = options;
        containerMessage2.b |= 2;
        if (!reportingParamsBuilder.b.y()) {
            reportingParamsBuilder.o();
        }
        et_2.g_2 stepDetails4 = (et_2.g_2) reportingParamsBuilder.b;
        ey_2 logTagMessage = (ey_2) logTagBuilder.m();
        logTagMessage.getClass();
        stepDetails4.c = logTagMessage;
        stepDetails4.b |= 1;
        int metricAlternateLimit = this.o.a(memoryInconsistencyDiscovered);
        if (!reportingParamsBuilder.b.y()) {
            reportingParamsBuilder.o();
        }
        et_2.g_2 stepDetails5 = (et_2.g_2) reportingParamsBuilder.b;
        stepDetails5.b |= 0x20;
        stepDetails5.g = metricAlternateLimit;
        int duration = b.d;
        if (!reportingParamsBuilder.b.y()) {
            reportingParamsBuilder.o();
        }
        et_2.g_2 stepDetails6 = (et_2.g_2) reportingParamsBuilder.b;
        stepDetails6.b |= 0x40;
        stepDetails6.h = duration;
        // A null value leaves f unset and bit 8 clear instead of storing null.
        String gaiaTag = b.d();
        if (gaiaTag != null) {
            if (!reportingParamsBuilder.b.y()) {
                reportingParamsBuilder.o();
            }
            et_2.g_2 stepDetails7 = (et_2.g_2) reportingParamsBuilder.b;
            stepDetails7.b |= 8;
            stepDetails7.f = gaiaTag;
        }
        return (et_2.g_2) reportingParamsBuilder.m();
    }

    /**
     * Appends a record that lives f_2 ms: at now = 1,000,000 it expires at 1,300,000, and e(long)
     * drops it on the first prune at or after that. Ids are not checked for duplicates; a(int)
     * returns the earliest match.
     */
    private void a(long now, int requestId, s_2 primaryCounters, s_2 alternateCounters, s_2 reroutePrimaryCounters, int trafficVersion) {
        long expiresAt = now + f_2;
        L.add(new c_2(requestId, primaryCounters, alternateCounters, reroutePrimaryCounters, trafficVersion, expiresAt));
    }

    /**
     * Logs an ae message under number 5 only when at least one of m().k, m().l or m().n is true.
     * The three flags go in with bits 2, 4 and 8, m().q is added with bit 1 unless it is -1, and
     * c.a receives location.j() as its second argument.
     */
    private final void a(com.google.android.libraries.navigation.internal.el.n_2 location) {
        if (location.m().k || location.m().l || location.m().n) {
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (ae.a_2) ae.a.o();
            boolean flagK = location.m().k;
            if (!builder.b.y()) {
                builder.o();
            }
            ae locationFlags = (ae) builder.b;
            locationFlags.b |= 2;
            locationFlags.d = flagK;
            boolean flagL = location.m().l;
            if (!builder.b.y()) {
                builder.o();
            }
            ae locationFlags2 = (ae) builder.b;
            locationFlags2.b |= 4;
            locationFlags2.e = flagL;
            boolean flagN = location.m().n;
            if (!builder.b.y()) {
                builder.o();
            }
            ae locationFlags3 = (ae) builder.b;
            locationFlags3.b |= 8;
            locationFlags3.f = flagN;
            long value = location.m().q;
            if (value != -1L) {
                if (!builder.b.y()) {
                    builder.o();
                }
                ae locationFlags4 = (ae) builder.b;
                locationFlags4.b |= 1;
                locationFlags4.c = value;
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 event = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!event.b.y()) {
                event.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) event.b;
            ae message = (ae) builder.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 5;
            c.a(event, Long.valueOf(location.j()), false, null, null);
        }
    }

    public final void a(et_2.i_2 plan, et_2.j_2 directions) {
        a("onNavigationOfflineDirectionsResponseEvent");
    }

    /**
     * Logs recognized activities under number 27 after the gate. It returns early when b.a.L is
     * not positive, when b.a.K seconds gives a non-positive interval, or when the event time is
     * less than 90 percent of that interval after g. For K = 60 the interval is 60,000 ms and an
     * event must come at least 54,000 ms after g.
     */
    public void a(com.google.android.libraries.navigation.internal.tv.b_2 event) {
        if (a("onActivityRecognitionEvent")) {
            ax_2 settings = b.a;
            int maxActivities = settings.L;
            if (maxActivities <= 0) {
                return;
            }
            long reportIntervalMillis = TimeUnit.SECONDS.toMillis(settings.K);
            if (reportIntervalMillis <= 0L) {
                return;
            }
            long timestamp = event.a.c;
            if (timestamp < g + reportIntervalMillis * 9L / 10L) {
                return;
            }
            // g moves before the activity list is examined, so an event with no activities still
            // restarts the throttle although nothing is logged.
            g = timestamp;
            h.a_2 builder = (h.a_2) h.a.o();
            int type = event.a.d;
            if (!builder.b.y()) {
                builder.o();
            }
            h activityMessage = (h) builder.b;
            activityMessage.b |= 1;
            activityMessage.e = type;
            // Adds entries until b.a.L is used up: with L = 2 and three activities, the first two
            // are added and the loop breaks.
            for (com.google.android.libraries.navigation.internal.ni.i_2 activity : event.a.a) {
                builder.a(b(com.google.android.libraries.navigation.internal.ni.i_2.a(activity.a)));
                builder.a(activity.b);
                if (--maxActivities <= 0) {
                    break;
                }
            }
            // Nothing is logged when no activity was added.
            if (((h) builder.b).c.size() == 0) {
                return;
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            h message = (h) builder.m();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 27;
            ((h) builder.b).c.size();
            c.a(builder2);
        }
    }

    /**
     * Handles an accepted alternate. When event.b is non-null it returns before touching G;
     * otherwise G takes the negation of event.a.u even if the gate then rejects. The empty g_2
     * message is logged under number 13 with event.a as the fourth argument.
     */
    final void a(com.google.android.libraries.navigation.internal.ui.c_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        if (event.b != null) {
            return;
        }
        G = !event.a.u;
        if (a("onAlternateRouteAccepted")) {
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.g_2.a_2) com.google.android.libraries.navigation.internal.abe.g_2.a.o();
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            com.google.android.libraries.navigation.internal.abe.g_2 message = (com.google.android.libraries.navigation.internal.abe.g_2) builder.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 13;
            c.a(builder2, null, false, event.a, null);
        }
    }

    /**
     * Sends the event straight to b(event) when the gate admits it; otherwise it is queued with
     * the current n.c() time and replayed by b(long) on a later admitted location pass if it is
     * still within b.a.f.
     */
    void a(com.google.android.libraries.navigation.internal.tv.a_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        if (a("onAssistantEvent")) {
            b(event);
            return;
        }
        x.push(event);
        y.push(n.c());
    }

    /**
     * Logs the outcome of a better-route prompt under number 12. The route's p() info e is copied
     * first when action.c is non-null and p() holds a value.
     */
    final void a(com.google.android.libraries.navigation.internal.ua.b_2 action) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        if (a("onBetterRoutePromptActionHandled")) {
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.d_2.b_2) com.google.android.libraries.navigation.internal.abe.d_2.a.o();
            ap_2 route = action.c;
            if (route != null && route.p().c()) {
                com.google.android.libraries.navigation.internal.agc.n_2 info = (com.google.android.libraries.navigation.internal.agc.n_2) route.p()
                        .a();
                if (!builder.b.y()) {
                    builder.o();
                }
                com.google.android.libraries.navigation.internal.abe.d_2 message = (com.google.android.libraries.navigation.internal.abe.d_2) builder.b;
                message.d = info.e;
                message.b |= 2;
            }
            // action.a is one-based: 1 maps to accepted, 2 to rejected and 3 to stale, and any
            // other value leaves the status unset. action.b picks the timeout variant for accepted
            // and rejected.
            switch (action.a - 1) {
                case 0:
                    // Only the accept case changes G: true when there is no route or the route's u
                    // is false.
                    G = route == null || !route.u;
                    if (action.b) {
                        com.google.android.libraries.navigation.internal.abe.d_2.a_2 status = com.google.android.libraries.navigation.internal.abe.d_2.a_2.TIMEOUT_ACCEPTED;
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        com.google.android.libraries.navigation.internal.abe.d_2 message = (com.google.android.libraries.navigation.internal.abe.d_2) builder.b;
                        message.c = status.f;
                        message.b |= 1;
                    } else {
                        com.google.android.libraries.navigation.internal.abe.d_2.a_2 status = com.google.android.libraries.navigation.internal.abe.d_2.a_2.ACCEPTED;
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        com.google.android.libraries.navigation.internal.abe.d_2 message = (com.google.android.libraries.navigation.internal.abe.d_2) builder.b;
                        message.c = status.f;
                        message.b |= 1;
                    }
                    break;
                case 1:
                    if (action.b) {
                        com.google.android.libraries.navigation.internal.abe.d_2.a_2 status = com.google.android.libraries.navigation.internal.abe.d_2.a_2.TIMEOUT_REJECTED;
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        com.google.android.libraries.navigation.internal.abe.d_2 message = (com.google.android.libraries.navigation.internal.abe.d_2) builder.b;
                        message.c = status.f;
                        message.b |= 1;
                    } else {
                        com.google.android.libraries.navigation.internal.abe.d_2.a_2 status = com.google.android.libraries.navigation.internal.abe.d_2.a_2.REJECTED;
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        com.google.android.libraries.navigation.internal.abe.d_2 message = (com.google.android.libraries.navigation.internal.abe.d_2) builder.b;
                        message.c = status.f;
                        message.b |= 1;
                    }
                    break;
                case 2: {
                    com.google.android.libraries.navigation.internal.abe.d_2.a_2 status = com.google.android.libraries.navigation.internal.abe.d_2.a_2.STALE;
                    if (!builder.b.y()) {
                        builder.o();
                    }
                    com.google.android.libraries.navigation.internal.abe.d_2 message = (com.google.android.libraries.navigation.internal.abe.d_2) builder.b;
                    message.c = status.f;
                    message.b |= 1;
                    break;
                }
                default:
                    break;
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            com.google.android.libraries.navigation.internal.abe.d_2 message = (com.google.android.libraries.navigation.internal.abe.d_2) builder.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 12;
            c.a(builder2, null, false, action.c, null);
        }
    }

    /**
     * o.a(event.b) runs before the gate, so it is called even when nothing is logged, and its
     * result reaches c.a afterwards either way. When admitted, the deltas from a(ta.a_2, ap_2)
     * between event.b.c() and event.a are logged under number 11, with the route's p() info when
     * present.
     */
    final void a(com.google.android.libraries.navigation.internal.ua.d_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        boolean primary = o.a(event.b);
        if (a("onBetterRoutePromptNavigation")) {
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.f.a_2) com.google.android.libraries.navigation.internal.abe.f.a.o();
            bg_2 deltas = a(event.b.c(), event.a);
            if (!builder.b.y()) {
                builder.o();
            }
            com.google.android.libraries.navigation.internal.abe.f message = (com.google.android.libraries.navigation.internal.abe.f) builder.b;
            deltas.getClass();
            message.c = deltas;
            message.b |= 1;
            if (event.a.p().c()) {
                com.google.android.libraries.navigation.internal.agc.n_2 info = (com.google.android.libraries.navigation.internal.agc.n_2) event.a.p()
                        .a();
                if (!builder.b.y()) {
                    builder.o();
                }
                com.google.android.libraries.navigation.internal.abe.f message2 = (com.google.android.libraries.navigation.internal.abe.f) builder.b;
                message2.d = info.e;
                message2.b |= 2;
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            com.google.android.libraries.navigation.internal.abe.f built = (com.google.android.libraries.navigation.internal.abe.f) builder.m();
            built.getClass();
            recordingEvent.d = built;
            recordingEvent.c = 11;
            c.a(builder2, null, false, event.a, null);
        }
        c.a(primary);
    }

    final void a() {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
    }

    /**
     * Handles driving onto an alternate: G takes the negation of route.u before the gate, then an
     * empty z_2 message is logged under number 15 with the route as the fourth argument.
     */
    private final void a(ap_2 route) {
        G = !route.u;
        if (a("onDrivenOntoAlternateRoute")) {
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (z_2.a_2) z_2.a.o();
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            z_2 message = (z_2) builder.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 15;
            c.a(builder2, null, false, route, null);
        }
    }

    /**
     * Buffers an ab_2 with the event's two flags instead of logging it; d(long) logs it on the
     * next admitted location pass. w moves only when the content changes, so repeats do not
     * refresh it: stored at 1,000 and repeated at 4,000, it is dropped by a flush at 7,000 when
     * b.a.f is 5,000.
     */
    void a(com.google.android.libraries.navigation.internal.eh.d_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (ab_2.a_2) ab_2.a.o();
        boolean enabled = event.a;
        if (!builder.b.y()) {
            builder.o();
        }
        ab_2 settings = (ab_2) builder.b;
        settings.b |= 1;
        settings.c = enabled;
        boolean visible = event.b;
        if (!builder.b.y()) {
            builder.o();
        }
        ab_2 settings2 = (ab_2) builder.b;
        settings2.b |= 2;
        settings2.d = visible;
        ab_2 updated = (ab_2) builder.m();
        com.google.android.libraries.navigation.internal.agt.ap_2 previous = v;
        if (previous == null || !previous.equals(updated)) {
            v = updated;
            w = n.c();
        }
    }

    /**
     * Logs an ended alert under number 7 with the id from wk.b_2.a(event.d) and the status from
     * a(to.b_2), passing c(event.c) as the third argument and event.b as the fifth.
     */
    final void a(com.google.android.libraries.navigation.internal.tp.b_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        if (a("onGuidanceAlertEndedEvent")) {
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (ad_2.b_2) ad_2.a.o();
            int id = com.google.android.libraries.navigation.internal.wk.b_2.a(event.d);
            if (!builder.b.y()) {
                builder.o();
            }
            ad_2 alertSettings = (ad_2) builder.b;
            alertSettings.b |= 1;
            alertSettings.c = id;
            ad_2.a_2 audioStatus = a(event.a);
            if (!builder.b.y()) {
                builder.o();
            }
            ad_2 alertSettings2 = (ad_2) builder.b;
            alertSettings2.d = audioStatus.f;
            alertSettings2.b |= 2;
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            ad_2 message = (ad_2) builder.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 7;
            int streamId = event.c;
            c.a(builder2, null, c(streamId), null, event.b);
        }
    }

    /**
     * Logs a started alert under number 6. The duration from event.a is set on every admitted
     * call; the text id is added only when event.d is non-null.
     */
    void a(com.google.android.libraries.navigation.internal.tp.d_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        if (a("onGuidanceAlertStartedEvent")) {
            String text = event.d;
            event.b.c.i();
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.ac_2.a_2) com.google.android.libraries.navigation.internal.abe.ac_2.a.o();
            ac_2 durationProto = com.google.android.libraries.navigation.internal.agw.a_2.a(event.a);
            if (!builder.b.y()) {
                builder.o();
            }
            com.google.android.libraries.navigation.internal.abe.ac_2 alertMessage = (com.google.android.libraries.navigation.internal.abe.ac_2) builder.b;
            durationProto.getClass();
            alertMessage.d = durationProto;
            alertMessage.b |= 4;
            if (text != null) {
                int id = com.google.android.libraries.navigation.internal.wk.b_2.a(text);
                if (!builder.b.y()) {
                    builder.o();
                }
                com.google.android.libraries.navigation.internal.abe.ac_2 alertMessage2 = (com.google.android.libraries.navigation.internal.abe.ac_2) builder.b;
                alertMessage2.b |= 1;
                alertMessage2.c = id;
            }
            int streamId = event.c;
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            com.google.android.libraries.navigation.internal.abe.ac_2 message = (com.google.android.libraries.navigation.internal.abe.ac_2) builder.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 6;
            c.a(builder2, null, c(streamId), null, event.b);
        }
    }

    /**
     * Skips guided-nav mode and events without an n_2 payload; the guidance-progress callback in
     * a_2 feeds the same helper with its own location. o.a(location) runs before the gate, so it
     * is called even when nothing is logged.
     */
    final void a(com.google.android.libraries.navigation.internal.el.s_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        ax_2.c_2 mode = ax_2.c_2.a(b.a.F);
        if ((mode == null ? ax_2.c_2.UNKNOWN_MODE : mode) == ax_2.c_2.GUIDED_NAV_MODE) {
            return;
        }
        com.google.android.libraries.navigation.internal.el.n_2 location = (com.google.android.libraries.navigation.internal.el.n_2) event.b();
        if (location == null) {
            return;
        }
        o.a(location);
        a("onLocationChanged", location, false);
    }

    /**
     * Shared by onLocationChanged and the guidance-progress callback. When admitted, it logs
     * location flags, flushes t and v and drains x, all timed by location.j(), and then hands the
     * location to c.a; c.a(isEventLoggerSynced) runs in both branches.
     */
    private void a(String eventName, com.google.android.libraries.navigation.internal.el.n_2 location, boolean isEventLoggerSynced) {
        if (a(eventName)) {
            a(location);
            // The flushes and the drain come before c.a(location, false), so buffered messages
            // reach c ahead of this location.
            c(location.j());
            d(location.j());
            b(location.j());
            location.j();
            c.a(location, false);
        } else {
            double latitudeDegrees = location.b;
        }
        c.a(isEventLoggerSynced);
    }

    /**
     * When r.a returns null for this status nothing is logged.
     */
    final void a(com.google.android.libraries.navigation.internal.eh.k_2 status) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        if (a("onLocationProviderStatus")) {
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder = r.a(status.a);
            if (builder != null) {
                c.a(builder);
            }
        }
    }

    /**
     * After the gate, obtains a builder from event.a through its own a(...) call, feeds event.a
     * back into it with a(proto), and passes the result to c.a.
     */
    public void a(e_2 event) {
        if (a("onLoggerEvent")) {
            com.google.android.libraries.navigation.internal.agt.ap_2 proto = event.a;
            c.a((com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) ((com.google.android.libraries.navigation.internal.agt.ap_2.b_2) proto.a(com.google.android.libraries.navigation.internal.agt.ap_2.g_2.e,
                    null)).a(proto));
        }
    }

    /**
     * d() is checked first, so when it is false the gate is not consulted and c()'s one-time event
     * is not fired by this call. When admitted, event.a is logged inside an aj_2 under number 33
     * with true as the third argument.
     */
    final void a(com.google.android.libraries.navigation.internal.eh.n_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        if (d() && a("onMapVersusSensorInconsistencyEvent")) {
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder2 = (aj_2.a_2) aj_2.a.o();
            ao_2 gnssSample = event.a;
            if (!builder2.b.y()) {
                builder2.o();
            }
            aj_2 inconsistency = (aj_2) builder2.b;
            gnssSample.getClass();
            inconsistency.c = gnssSample;
            inconsistency.b |= 1;
            if (!builder.b.y()) {
                builder.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder.b;
            aj_2 message = (aj_2) builder2.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 33;
            c.a(builder, null, true, null, null);
        }
    }

    /**
     * Not gated: the ak_2 from the event is logged under number 41 whatever the travel mode.
     */
    public final void a(com.google.android.libraries.navigation.internal.tv.g_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
        ak_2 state = event.a();
        if (!builder.b.y()) {
            builder.o();
        }
        com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder.b;
        state.getClass();
        recordingEvent.d = state;
        recordingEvent.c = 41;
        c.a(builder);
    }

    final void a(com.google.android.libraries.navigation.internal.ui.f event) {
        throw new NoSuchMethodError();
    }

    /**
     * Ends the session. The one-argument calls on j, k and m mirror the registrations in b() and
     * run before the gate. When admitted, it logs isRouteCompleted under number 21 and passes A's
     * last location, if any, to c.a with true. D is removed only if C was true; then c.a(callback)
     * runs and H is reset so a later session starts with no previous annotations.
     */
    public final void a(boolean isRouteCompleted, Runnable callback) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        j.a(Q);
        k.a(R);
        m.a(this);
        if (a("onSessionStop")) {
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (au_2.a_2) au_2.a.o();
            if (!builder.b.y()) {
                builder.o();
            }
            au_2 stopMessage = (au_2) builder.b;
            stopMessage.b |= 1;
            stopMessage.c = isRouteCompleted;
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            au_2 message = (au_2) builder.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 21;
            c.a(builder2);
            com.google.android.libraries.navigation.internal.el.n_2 location = A.c();
            if (location != null) {
                c.a(location, true);
            }
        }
        if (C.compareAndSet(true, false) && B.c()) {
            B.a().a().a(D);
        }
        c.a(callback);
        H = eb_2.h();
    }

    /**
     * Buffers an aa_2 holding event.c for c(long), refreshing u only when the content differs, the
     * same rule as a(eh.d_2).
     */
    void a(com.google.android.libraries.navigation.internal.uo.a_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (aa_2.a_2) aa_2.a.o();
        boolean enabled = event.c;
        if (!builder.b.y()) {
            builder.o();
        }
        aa_2 flag1 = (aa_2) builder.b;
        flag1.b |= 1;
        flag1.c = enabled;
        aa_2 flag = (aa_2) builder.m();
        com.google.android.libraries.navigation.internal.agt.ap_2 oldFlag = this.t;
        if (oldFlag == null || !oldFlag.equals(flag)) {
            this.t = flag;
            u = n.c();
        }
    }

    /**
     * Not gated. Calls c.a(true), hands the set to b.a, then logs the previous set H and the new
     * set under number 36; H is replaced only after logging so the message carries the old value.
     */
    void a(com.google.android.libraries.navigation.internal.ua.j_2 event) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        eb_2<String> annotations = event.a;
        c.a(true);
        b.a(annotations);
        com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = ((com.google.android.libraries.navigation.internal.abe.bf_2.a_2) com.google.android.libraries.navigation.internal.abe.bf_2.a.o())
                .b(H).a(annotations);
        com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
        if (!builder2.b.y()) {
            builder2.o();
        }
        com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
        com.google.android.libraries.navigation.internal.abe.bf_2 message = (com.google.android.libraries.navigation.internal.abe.bf_2) builder.m();
        message.getClass();
        recordingEvent.d = message;
        recordingEvent.c = 36;
        c.a(builder2);
        H = annotations;
    }

    /**
     * Acts only when mapUpdated is true. o.a(route) runs before the gate; logging needs the gate
     * plus a non-negative route.c().a.v or a route whose H is not ONLINE.
     */
    void a(com.google.android.libraries.navigation.internal.um.k_2 route, u_2 changeType, boolean mapUpdated) {
        com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
        if (!mapUpdated) {
            return;
        }
        boolean changed = o.a(route);
        int routeIndex = route.c().a.v;
        boolean isOffline = route.c().a.H != ap_2.b_2.ONLINE;
        if (a("onRouteChanged") && (routeIndex >= 0 || isOffline)) {
            // Snapshots are restored only for changes other than alternate selection and driving
            // onto an alternate; driving onto one instead logs its own event through a(ap_2).
            if (changeType != u_2.ALTERNATE_SELECTED) {
                if (changeType == u_2.ALTERNATE_DRIVEN_INTO) {
                    a(route.c().a);
                } else if (routeIndex >= 0) {
                    c_2 pendingReport = a(routeIndex);
                    if (pendingReport != null) {
                        // A silent reroute restores q from the record's d, other changes from b.
                        // Because a(int) removed the record, a repeated change with the same v
                        // finds nothing.
                        q.a(changeType == u_2.SILENT_REROUTE ? pendingReport.d : pendingReport.b);
                        p.a(pendingReport.c);
                        o.e();
                    }
                }
            }
            com.google.android.libraries.navigation.internal.abe.b_2.b_3 rerouteMessageReason = com.google.android.libraries.navigation.internal.abe.b_2.b_3.REROUTE;
            // Ordinals 1 and 2 log the reason ALTERNATE. Ordinal 4 returns at once, skipping the
            // log, the G reset and c.a(changed) below.
            switch (changeType.ordinal()) {
                case 1:
                case 2:
                    rerouteMessageReason = com.google.android.libraries.navigation.internal.abe.b_2.b_3.ALTERNATE;
                    break;
                case 4:
                    return;
                default:
                    break;
            }
            com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.b_2.a_2) com.google.android.libraries.navigation.internal.abe.b_2.a.o();
            if (!builder.b.y()) {
                builder.o();
            }
            com.google.android.libraries.navigation.internal.abe.b_2 rerouteMessage = (com.google.android.libraries.navigation.internal.abe.b_2) builder.b;
            rerouteMessage.d = rerouteMessageReason.c;
            rerouteMessage.b |= 2;
            // d still holds the state from before this change because a_2 assigns it after this
            // method returns, so the deltas compare old with new.
            com.google.android.libraries.navigation.internal.ta.a_2 previousRoute = d;
            if (previousRoute != null) {
                bg_2 counterState = a(previousRoute, route.c());
                if (!builder.b.y()) {
                    builder.o();
                }
                com.google.android.libraries.navigation.internal.abe.b_2 rerouteMessage2 = (com.google.android.libraries.navigation.internal.abe.b_2) builder.b;
                counterState.getClass();
                rerouteMessage2.c = counterState;
                rerouteMessage2.b |= 1;
            }
            // The index e is written only for non-alternate changes.
            if (changeType != u_2.ALTERNATE_SELECTED && changeType != u_2.ALTERNATE_DRIVEN_INTO) {
                if (!builder.b.y()) {
                    builder.o();
                }
                com.google.android.libraries.navigation.internal.abe.b_2 rerouteMessage3 = (com.google.android.libraries.navigation.internal.abe.b_2) builder.b;
                rerouteMessage3.b |= 4;
                rerouteMessage3.e = routeIndex;
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
            if (!builder2.b.y()) {
                builder2.o();
            }
            com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
            com.google.android.libraries.navigation.internal.abe.b_2 message = (com.google.android.libraries.navigation.internal.abe.b_2) builder.m();
            message.getClass();
            recordingEvent.d = message;
            recordingEvent.c = 9;
            c.a(builder2);
        }
        // Runs even when the gate rejected the event, so a non-alternate change clears G whatever
        // the travel mode.
        if (changeType != u_2.ALTERNATE_SELECTED && changeType != u_2.ALTERNATE_DRIVEN_INTO) {
            G = false;
        }
        c.a(changed);
    }

    /**
     * Gate for most handlers. It returns false when o.a is outside the six modes of a(w_2), when
     * it is WALK or BICYCLE (after calling E.Y() or E.S()), in guided-nav mode while o.h() is
     * false, and when b.a.e is off while o.i() holds. Otherwise it calls c() and returns true, so
     * DRIVE, TAXICAB, TWO_WHEELER and TRANSIT are the modes that can pass.
     */
    private boolean a(String eventName) {
        w_2 travelMode = o.a;
        if (!a(travelMode)) {
            return false;
        }
        if (travelMode == w_2.WALK) {
            E.Y();
            return false;
        }
        if (travelMode == w_2.BICYCLE) {
            E.S();
            return false;
        }
        ax_2.c_2 cameraMode = ax_2.c_2.a(b.a.F);
        if ((cameraMode == null ? ax_2.c_2.UNKNOWN_MODE : cameraMode) == ax_2.c_2.GUIDED_NAV_MODE && !o.h()) {
            return false;
        }
        if (!b.a.e && o.i()) {
            return false;
        }
        c();
        return true;
    }

    /**
     * A null mode matches none of the six and yields false.
     */
    private static boolean a(w_2 travelMode) {
        return travelMode == w_2.DRIVE || travelMode == w_2.TAXICAB || travelMode == w_2.TWO_WHEELER || travelMode == w_2.TRANSIT || travelMode == w_2.WALK
                || travelMode == w_2.BICYCLE;
    }

    /**
     * Static accessors give other classes in this package access to a reporter's private members
     * and methods.
     */
    static com.google.android.libraries.navigation.internal.ul.c_2 a(i_2 reporter) {
        return reporter.o;
    }

    static c_2 a(i_2 reporter, int requestId) {
        return reporter.a(requestId);
    }

    static void a(i_2 reporter, String eventName, com.google.android.libraries.navigation.internal.el.n_2 location, boolean isEventLoggerSynced) {
        reporter.a(eventName, location, isEventLoggerSynced);
    }

    static void a(i_2 reporter, boolean value) {
        reporter.G = false;
    }

    static boolean a(i_2 reporter, String eventName) {
        return reporter.a(eventName);
    }

    static m_2 b(i_2 reporter) {
        return reporter.c;
    }

    static s_2 c(i_2 reporter) {
        return reporter.p;
    }

    static s_2 d(i_2 reporter) {
        return reporter.q;
    }

    static as_2 e(i_2 reporter) {
        return reporter.B;
    }

    /**
     * Single boolean probe; the constructor supplies one backed by jm.a_2.b(context), and d()
     * caches its answer.
     */
    public interface b_2 {
        boolean a();
    }

    /**
     * Route listener registered with j in b(). Most callbacks call o.a(route) before the gate, log
     * through the outer instance and pass that call's result to c.a.
     */
    private final class a_2 implements com.google.android.libraries.navigation.internal.sp.e_2,
            com.google.android.libraries.navigation.internal.sp.i_2,
            com.google.android.libraries.navigation.internal.sp.q_2,
            com.google.android.libraries.navigation.internal.sp.r_2,
            com.google.android.libraries.navigation.internal.sp.s_2, t_2 {
        /**
         * Logs completion under number 17 with an empty j_2 message, then passes o.a(route)'s
         * result to c.a whether or not the gate admitted.
         */
        @Override
        public final void a(com.google.android.libraries.navigation.internal.um.k_2 route) {
            boolean changed = i_2.this.o.a(route);
            if (i_2.this.a("onRouteCompletedSuccessfully")) {
                com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (com.google.android.libraries.navigation.internal.abe.j_2.a_2) com.google.android.libraries.navigation.internal.abe.j_2.a.o();
                com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
                if (!builder2.b.y()) {
                    builder2.o();
                }
                com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
                com.google.android.libraries.navigation.internal.abe.j_2 message = (com.google.android.libraries.navigation.internal.abe.j_2) builder.m();
                message.getClass();
                recordingEvent.d = message;
                recordingEvent.c = 17;
                i_2.this.c.a(builder2);
            }
            i_2.this.c.a(changed);
        }

        /**
         * When the gate admits and route.c().a.v is non-negative, consumes the matching record,
         * captures q's a and b and the record's e, restores q from b and p from c, and logs a be_2
         * under number 10 with the index. G is cleared afterwards whether or not anything was
         * logged.
         */
        @Override
        public final void b(com.google.android.libraries.navigation.internal.um.k_2 route) {
            boolean changed = i_2.this.o.a(route);
            int routeIndex = route.c().a.v;
            if (i_2.this.a("onTrafficUpdated") && routeIndex >= 0) {
                c_2 pendingReport = i_2.this.a(routeIndex);
                if (pendingReport != null) {
                    // Captured before restoring so the check below compares the restored values
                    // with the live ones they replaced.
                    int oldDurationSeconds = i_2.this.q.a;
                    int oldDistanceMeters = i_2.this.q.b;
                    int oldTrafficVersion = pendingReport.e;
                    i_2.this.q.a(pendingReport.b);
                    i_2.this.p.a(pendingReport.c);
                    i_2.this.o.e();
                    com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (be_2.a_2) be_2.a.o();
                    if (!builder.b.y()) {
                        builder.o();
                    }
                    be_2 timingConfig = (be_2) builder.b;
                    timingConfig.b |= 8;
                    timingConfig.f = routeIndex;
                    // The previous values are only logged when the restored counters do not line up.
                    if (i_2.this.q.a != oldDurationSeconds || i_2.this.q.b != oldDistanceMeters + 1 || i_2.this.o.e() != oldTrafficVersion) {
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        be_2 timingConfig2 = (be_2) builder.b;
                        timingConfig2.b |= 1;
                        timingConfig2.c = oldDurationSeconds;
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        be_2 timingConfig3 = (be_2) builder.b;
                        timingConfig3.b |= 2;
                        timingConfig3.d = oldDistanceMeters;
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        be_2 timingConfig4 = (be_2) builder.b;
                        timingConfig4.b |= 4;
                        timingConfig4.e = oldTrafficVersion;
                    }
                    com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
                    if (!builder2.b.y()) {
                        builder2.o();
                    }
                    com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
                    be_2 message = (be_2) builder.m();
                    message.getClass();
                    recordingEvent.d = message;
                    recordingEvent.c = 10;
                    i_2.this.c.a(builder2);
                }
            }
            i_2.this.c.a(changed);
            i_2.this.G = false;
        }

        /**
         * Passes the location and route to o first, runs the shared helper with o.a(route)'s
         * result as its sync flag, and stores route.c() in d last, so the next route change
         * compares against this state.
         */
        @Override
        public final void a(com.google.android.libraries.navigation.internal.um.k_2 route,
                com.google.android.libraries.navigation.internal.el.n_2 location) {
            com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
            i_2.this.o.a(location);
            boolean changed = i_2.this.o.a(route);
            i_2.this.a("onGuidanceProgressed", location, changed);
            i_2.this.d = route.c();
        }

        /**
         * Logs a reroute request under number 14. REQUERY_FAILED and OFF_ROUTE get their own
         * reasons and anything else, including null because equals is called on the constant, maps
         * to OPTIONS_CHANGED. c.a(false) runs whether or not the gate admits.
         */
        @Override
        public final void a(com.google.android.libraries.navigation.internal.sp.m_2 reason) {
            com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
            if (i_2.this.a("onRerouteRequested")) {
                com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (at_2.b_2) at_2.a.o();
                if (com.google.android.libraries.navigation.internal.sp.m_2.REQUERY_FAILED.equals(reason)) {
                    at_2.a_2 rerouteReason = at_2.a_2.REQUERY_FAILED;
                    if (!builder.b.y()) {
                        builder.o();
                    }
                    at_2 rerouteMessage = (at_2) builder.b;
                    rerouteMessage.c = rerouteReason.d;
                    rerouteMessage.b |= 1;
                } else if (com.google.android.libraries.navigation.internal.sp.m_2.OFF_ROUTE.equals(reason)) {
                    at_2.a_2 rerouteReason = at_2.a_2.OFFROUTE_REROUTE;
                    if (!builder.b.y()) {
                        builder.o();
                    }
                    at_2 rerouteMessage = (at_2) builder.b;
                    rerouteMessage.c = rerouteReason.d;
                    rerouteMessage.b |= 1;
                } else {
                    at_2.a_2 rerouteReason = at_2.a_2.OPTIONS_CHANGED;
                    if (!builder.b.y()) {
                        builder.o();
                    }
                    at_2 rerouteMessage = (at_2) builder.b;
                    rerouteMessage.c = rerouteReason.d;
                    rerouteMessage.b |= 1;
                }
                com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
                if (!builder2.b.y()) {
                    builder2.o();
                }
                com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
                at_2 message = (at_2) builder.m();
                message.getClass();
                recordingEvent.d = message;
                recordingEvent.c = 14;
                i_2.this.c.a(builder2);
            }
            i_2.this.c.a(false);
        }

        /**
         * Logs a step change under number 8 when the gate admits and route.c().b is non-null,
         * carrying alwaysDeliver and passing c(b(route)) as the third argument.
         */
        @Override
        public final void a(com.google.android.libraries.navigation.internal.um.k_2 route, boolean alwaysDeliver) {
            com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
            com.google.android.libraries.navigation.internal.cu.bg_2 step = route.c().b;
            boolean changed = i_2.this.o.a(route);
            if (i_2.this.a("onStepChanged") && step != null) {
                int remainingDistance = i_2.b(route);
                com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (az_2.a_2) az_2.a.o();
                if (!builder.b.y()) {
                    builder.o();
                }
                az_2 toggleMessage = (az_2) builder.b;
                toggleMessage.b |= 1;
                toggleMessage.c = alwaysDeliver;
                az_2 message = (az_2) builder.m();
                com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
                if (!builder2.b.y()) {
                    builder2.o();
                }
                com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
                message.getClass();
                recordingEvent.d = message;
                recordingEvent.c = 8;
                i_2.this.c.a(builder2, null, i_2.this.c(remainingDistance), null, null);
            }
            i_2.this.c.a(changed);
        }

        /**
         * Delegates to the outer route-change handler, then stores route.c() in d; this order lets
         * that handler read the previous state from d.
         */
        @Override
        public final void a(com.google.android.libraries.navigation.internal.um.k_2 route, u_2 changeType, boolean mapUpdated) {
            i_2.this.a(route, changeType, mapUpdated);
            i_2.this.d = route.c();
        }

        a_2() {}
    }

    /**
     * Prompt listener registered with k in b(); each non-null prompt the gate admits is logged
     * under number 16.
     */
    private final class d_2
            implements com.google.android.libraries.navigation.internal.wp.m_2<com.google.android.libraries.navigation.internal.um.r_2> {
        @Override
        public final void a(com.google.android.libraries.navigation.internal.wp.h<com.google.android.libraries.navigation.internal.um.r_2> event) {
            com.google.android.libraries.navigation.internal.jo.bg_2.NAVIGATION_INTERNAL.a(true);
            com.google.android.libraries.navigation.internal.um.r_2 prompt = event.d();
            // A null prompt still reaches the gate as onShowPrompt(null), so it can fire c()'s
            // one-time event, but nothing is logged for it.
            String promptName = prompt == null ? "null" : prompt.getClass().getSimpleName();
            if (i_2.this.a("onShowPrompt(" + promptName + ")") && prompt != null) {
                com.google.android.libraries.navigation.internal.agt.ap_2.b_2 builder = (aq_2.b_2) aq_2.a.o();
                aq_2.a_2 promptType = i_2.b(prompt.e());
                if (!builder.b.y()) {
                    builder.o();
                }
                aq_2 promptMessage = (aq_2) builder.b;
                promptMessage.c = promptType.H;
                promptMessage.b |= 1;
                // For y_2 prompts with bit 0x20 set in settings.b, the alert's type and volume are
                // added; a null alert reads as ax_2.a, and numbers with no matching constant fall
                // back to INFORMATION and UNKNOWN.
                if (prompt instanceof y_2) {
                    ck_2 settings = ((y_2) prompt).a;
                    if ((settings.b & 0x20) != 0) {
                        com.google.android.libraries.navigation.internal.aft.ax_2 alert = settings.i;
                        if (alert == null) {
                            alert = com.google.android.libraries.navigation.internal.aft.ax_2.a;
                        }
                        com.google.android.libraries.navigation.internal.aft.ax_2.d_2 audioType = com.google.android.libraries.navigation.internal.aft.ax_2.d_2.a(alert.f);
                        if (audioType == null) {
                            audioType = com.google.android.libraries.navigation.internal.aft.ax_2.d_2.INFORMATION;
                        }
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        aq_2 promptMessage2 = (aq_2) builder.b;
                        promptMessage2.d = audioType.e;
                        promptMessage2.b |= 2;
                        com.google.android.libraries.navigation.internal.aft.ax_2.k_2 audioVolume = com.google.android.libraries.navigation.internal.aft.ax_2.k_2.a(alert.g);
                        if (audioVolume == null) {
                            audioVolume = com.google.android.libraries.navigation.internal.aft.ax_2.k_2.UNKNOWN;
                        }
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        aq_2 promptMessage3 = (aq_2) builder.b;
                        promptMessage3.e = audioVolume.f;
                        promptMessage3.b |= 4;
                    }
                } else if (prompt instanceof com.google.android.libraries.navigation.internal.um.w_2) {
                    // um.w_2 is the prompt class, not the travel-mode w_2 imported from
                    // directions; its splash value v is added only when m() returns non-null.
                    com.google.android.libraries.navigation.internal.aft.as_2 splashScreenProtoOrNull = ((com.google.android.libraries.navigation.internal.um.w_2) prompt).b
                            .m();
                    if (splashScreenProtoOrNull != null) {
                        if (!builder.b.y()) {
                            builder.o();
                        }
                        aq_2 promptMessage4 = (aq_2) builder.b;
                        promptMessage4.f = splashScreenProtoOrNull.v;
                        promptMessage4.b |= 8;
                    }
                }
                com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2 builder2 = (com.google.android.libraries.navigation.internal.abe.al_2.a_2.b_2) com.google.android.libraries.navigation.internal.abe.al_2.a_2.a.o();
                if (!builder2.b.y()) {
                    builder2.o();
                }
                com.google.android.libraries.navigation.internal.abe.al_2.a_2 recordingEvent = (com.google.android.libraries.navigation.internal.abe.al_2.a_2) builder2.b;
                aq_2 message = (aq_2) builder.m();
                message.getClass();
                recordingEvent.d = message;
                recordingEvent.c = 16;
                i_2.this.c.a(builder2);
            }
        }

        d_2() {}
    }

    // Counter snapshots taken for one reporting request, kept until they expire.
    private static final class c_2 {
        /**
         * Request id from I, matched against route.c().a.v by a(int).
         */
        public final int a;
        /**
         * First-side snapshot, restored into q on ordinary reroutes and on traffic updates.
         */
        public final s_2 b;
        /**
         * Second-side snapshot, restored into p.
         */
        public final s_2 c;
        /**
         * Snapshot restored into q instead of b when the change is SILENT_REROUTE.
         */
        public final s_2 d;
        /**
         * o.e() at request time, or -1 when o.h() was false; the traffic handler compares it with
         * o.e().
         */
        public final int e;
        /**
         * Absolute expiry in n.c() milliseconds; e(long) removes the record once now reaches it.
         */
        public final long f;

        c_2(int requestId, s_2 primaryCounters, s_2 alternateCounters, s_2 silentRerouteCounters, int trafficVersion, long expiresAt) {
            a = requestId;
            b = primaryCounters;
            c = alternateCounters;
            d = silentRerouteCounters;
            this.e = trafficVersion;
            f = expiresAt;
        }
    }
}
