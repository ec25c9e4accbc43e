/*
 * Models a reroute request as a message type on ap_2 with a priority that defaults to 2, flags, a
 * forced flag and a nested RerouteDecision. Two enums, RequeryResult and
 * RerouteDecision.DecisionAction, map numbers to constants and expose verifiers that the field
 * tables pass to ap_2.a. Unlike the simpler messages here, both RerouteRequest and RerouteDecision
 * keep a memoized initialization byte that operation 2 writes and operation 1 reads. Each class
 * builds its own default instance in a static initializer and serves instances, builders, field
 * tables and a lazily built parser through its numbered dispatch method a.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.navtypes.ManeuverType;

public final class RerouteRequest extends ap_2<RerouteRequest, RerouteRequest.RerouteRequestBuilder>
        implements cl_2 {
    /**
     * A fresh request starts with priority 2 rather than the int default of 0.
     */
    public int priority = 2;
    public int flags;
    public boolean forced;
    public RerouteDecision decision;

    private static volatile ct_2<RerouteRequest> parser;
    public static final RerouteRequest DEFAULT_INSTANCE;
    /**
     * Three states: 2 before anything is stored, then 0 or 1 as written by operation 2; operation
     * 1 hands it back unchanged.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * Numbering starts at 1, so 0 has no constant and forNumber(0) returns null.
     */
    public enum RequeryResult implements aw_2 {
        REQUERY_SUCCEEDED(1),
        REQUERY_FAILED(2),
        BETTER_ROUTE_PROMPT(3);

        public final int number;

        RequeryResult(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            return "<" + RequeryResult.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + this.number
                    + " name=" + name()
                    + ">";
        }

        /**
         * Any number outside 1 to 3 returns null; for example forNumber(4) is null, so
         * RequeryResultVerifier rejects 4.
         */
        public static RequeryResult forNumber(int number) {
            switch (number) {
                case 1:
                    return REQUERY_SUCCEEDED;
                case 2:
                    return REQUERY_FAILED;
                case 3:
                    return BETTER_ROUTE_PROMPT;
                default:
                    return null;
            }
        }

        public static ay_2 internalGetVerifier() {
            return RequeryResultVerifier.INSTANCE;
        }
    }

    public static final class RerouteRequestBuilder extends ap_2.b_2<RerouteRequest, RerouteRequestBuilder>
            implements cl_2 {
        RerouteRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before ap_2.a receives it, so RerouteRequestBuilder and
        // case 5 find it set.
        RerouteRequest defaultInstance = new RerouteRequest();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(RerouteRequest.class, defaultInstance);
    }

    private RerouteRequest() {
    }

    // Runtime dispatch, keyed by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Operation 1 returns the memo byte and operation 2 stores it. The other operations match
        // the simpler messages: 3 builds the field table, 4 a new instance, 5 a builder, 6 returns
        // the default and 7 the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) this.memoizedIsInitialized;
            case 1:
                // A null argument records 0 and any non-null argument records 1; for example a(2,
                // null) makes a following a(1, null) return 0, while before any such call it
                // returns 2.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // Five entries in order, with the RequeryResult verifier third, so moving it
                // changes what ap_2.a receives at that position.
                Object[] fieldInfo = {"", "", RequeryResult.internalGetVerifier(), "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new RerouteRequest();
            case 4:
                return new RerouteRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on RerouteRequest.class, so at most one parser is stored
                // and later calls skip the lock.
                ct_2<RerouteRequest> p = parser;
                if (p == null) {
                    synchronized (RerouteRequest.class) {
                        p = parser;
                        if (p == null) {
                            ct_2<RerouteRequest> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            p = p4;
                            parser = p4;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class RerouteDecision extends ap_2<RerouteDecision, RerouteDecision.RerouteDecisionBuilder>
            implements cl_2 {
        /**
         * Both start at 1 rather than 0, so a fresh decision does not carry the int default.
         */
        public int status = 1;
        public int kind = 1;
        /**
         * fallback and optionsValue start as the shared q_2.a value instead of null.
         */
        public q_2 fallback = q_2.a;
        public int flags;
        public q_2 optionsValue = q_2.a;
        public AlertSettings details;

        private static volatile ct_2<RerouteDecision> parser;
        public static final RerouteDecision DEFAULT_INSTANCE;
        /**
         * Same three-state memo as the outer request: 2 until operation 2 stores 0 or 1.
         */
        private byte memoizedIsInitialized = 2;

        public enum DecisionAction implements aw_2 {
            REJECT(1),
            ACCEPT(2),
            FORCE(3);

            private final int number;

            DecisionAction(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                return "<" + DecisionAction.class.getName() + "@"
                        + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + this.number
                        + " name=" + name()
                        + ">";
            }

            /**
             * Maps 1 to REJECT, 2 to ACCEPT and 3 to FORCE; for example forNumber(0) returns null,
             * so DecisionActionVerifier rejects 0.
             */
            public static DecisionAction forNumber(int number) {
                switch (number) {
                    case 1:
                        return REJECT;
                    case 2:
                        return ACCEPT;
                    case 3:
                        return FORCE;
                    default:
                        return null;
                }
            }

            public static ay_2 internalGetVerifier() {
                return DecisionActionVerifier.INSTANCE;
            }
        }

        public static final class RerouteDecisionBuilder extends ap_2.b_2<RerouteDecision, RerouteDecisionBuilder>
                implements cl_2 {
            RerouteDecisionBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            // The nested default is registered on its own, apart from the outer class, and is set
            // before ap_2.a receives it.
            RerouteDecision defaultInstance = new RerouteDecision();
            DEFAULT_INSTANCE = defaultInstance;
            ap_2.a(RerouteDecision.class, defaultInstance);
        }

        private RerouteDecision() {
        }

        // Runtime dispatch, keyed by operation number.
        @Override
        protected final Object a(int methodToInvoke, Object arg) {
            // Uses the outer numbering: operation n lands on case n-1, with the same memo handling
            // in cases 0 and 1.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    // Eight entries, with the ManeuverType verifier third and the DecisionAction
                    // verifier fifth; moving either changes what ap_2.a receives at that position.
                    Object[] fieldInfo = {"", "", ManeuverType.internalGetVerifier(), "", DecisionAction.internalGetVerifier(), "", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", fieldInfo);
                case 3:
                    return new RerouteDecision();
                case 4:
                    return new RerouteDecisionBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Keeps its own parser and lock on RerouteDecision.class, independent of the
                    // outer request's parser.
                    ct_2<RerouteDecision> p = parser;
                    if (p == null) {
                        synchronized (RerouteDecision.class) {
                            p = parser;
                            if (p == null) {
                                ct_2<RerouteDecision> p4 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                p = p4;
                                parser = p4;
                            }
                        }
                    }
                    return p;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
