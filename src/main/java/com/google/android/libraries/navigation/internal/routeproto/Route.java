/*
 * Defines a route message holding a list steps_ of Step messages. Each Step carries an int
 * stepIndex_, a du_2 location_, an untyped value_ and a bitField0_, and Location2 pairs a
 * RoutingProtos.NavigationPlan startPoint_ with a RoutingProtos.Directions endPoint_. The Route
 * Builder grows the list through addStep, which calls ensureStepsIsMutable before adding so that
 * steps_ is replaced by the result of ap_2.a whenever its c() check fails. Every type here keeps a
 * shared default instance, a Builder seeded from it, and a dispatcher a keyed by request number.
 */
package com.google.android.libraries.navigation.internal.routeproto;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.du_2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

public final class Route extends ap_2<Route, Route.Builder> implements cl_2 {
    public static final Route DEFAULT_INSTANCE = new Route();
    private byte memoizedIsInitialized = 2;
    private static volatile ct_2<Route> PARSER;
    /**
     * Every Route begins with the same cx_2.a object here, which is why addStep runs
     * ensureStepsIsMutable before it adds anything.
     */
    public bk_2<Step> steps_ = (bk_2<Step>) (bk_2) cx_2.a;

    public static final class Location2 extends ap_2<Location2, Location2.Builder> implements cl_2 {
        public static final Location2 DEFAULT_INSTANCE = new Location2();
        private byte memoizedIsInitialized = 2;
        private static volatile ct_2<Location2> PARSER;
        public RoutingProtos.Directions endPoint_;
        public int bitField0_;
        public RoutingProtos.NavigationPlan startPoint_;

        public static final class Builder extends ap_2.b_2<Location2, Builder> implements cl_2 {
            Builder() {
                super(Location2.DEFAULT_INSTANCE);
            }
        }

        private Location2() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // The Location2 array holds three strings and no class, unlike the Step array.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 3:
                    return new Location2();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<Location2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Location2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ap_2.a(Location2.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Builder extends ap_2.b_2<Route, Builder> implements cl_2 {
        Builder() {
            super(Route.DEFAULT_INSTANCE);
        }

        /**
         * Returns this builder so calls can be chained, as in addStep(a).addStep(b).
         */
        public final Builder addStep(Step step) {
            // When b.y() is false, o() runs first; b is read again afterward, so the cast below
            // applies to whatever b holds once o() returns.
            if (!this.b.y()) {
                o();
            }
            Route route = (Route) this.b;
            // Throws NullPointerException for a null step before steps_ is touched, so the list is
            // not changed by a failed call.
            step.getClass();
            // Must come before add: it replaces steps_ whenever c() reports false, so the add
            // below goes to the list this call leaves in place.
            route.ensureStepsIsMutable();
            route.steps_.add(step);
            return this;
        }
    }

    public static final class Step extends ap_2<Step, Step.Builder> implements cl_2 {
        public static final Step DEFAULT_INSTANCE = new Step();
        private byte memoizedIsInitialized = 2;
        private static volatile ct_2<Step> PARSER;
        public du_2 location_;
        public int bitField0_;
        public Object value_;
        /**
         * Explicitly 0, which is also the Java default for an int field.
         */
        public int stepIndex_ = 0;

        public static final class Builder extends ap_2.b_2<Step, Builder> implements cl_2 {
            Builder() {
                super(Step.DEFAULT_INSTANCE);
            }
        }

        private Step() {
        }

        @Override
        protected final Object a(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                    return null;
                case 2:
                    // The array ends with Location2.class after four strings, the only place Step
                    // names Location2.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", Location2.class});
                case 3:
                    return new Step();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    ct_2<Step> parser = PARSER;
                    if (parser == null) {
                        synchronized (Step.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ap_2.a(Step.class, DEFAULT_INSTANCE);
        }
    }

    private Route() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request numbers 1 to 7 land in cases 0 to 6; for example, request 4 (case 3) returns a
        // new Route and request 6 (case 5) returns the shared DEFAULT_INSTANCE.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", Step.class});
            case 3:
                return new Route();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<Route> parser = PARSER;
                if (parser == null) {
                    synchronized (Route.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Package-private and called from Builder.addStep. When protobufList.c() returns true the
     * current list is kept; otherwise steps_ is reassigned to ap_2.a(protobufList), and later
     * calls keep that list for as long as its c() returns true.
     */
    final void ensureStepsIsMutable() {
        bk_2<Step> protobufList = this.steps_;
        if (!protobufList.c()) {
            this.steps_ = ap_2.a(protobufList);
        }
    }

    static {
        // Passes only Route itself; Step and Location2 each run their own static block when they
        // are first initialized.
        ap_2.a(Route.class, DEFAULT_INSTANCE);
    }
}
