/*
 * Models lane guidance as a list of Lane entries plus flags and a sequence int, where each Lane
 * carries an index, a width and a recommended flag. LaneGuidance and Lane each build one
 * defaultInstance in a static block and register it with ap_2.a. Each dispatch method a returns a
 * new instance, a builder, that default, a lazily created parser, or the result of ap_2.a over an
 * argument array that ties in Lane and the RouteStatus or LaneTurnType verifier.
 * LaneGuidanceBuilder.addLanes appends a lane after ensureLanesMutable has swapped lanes for a
 * copy whenever c() reports false.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class LaneGuidance extends ap_2<LaneGuidance, LaneGuidance.LaneGuidanceBuilder> implements cl_2 {
    public static final LaneGuidance defaultInstance;
    /**
     * Written once by case 6 of a under the class lock but read without it, so volatile makes the
     * finished parser visible to other threads.
     */
    private static volatile ct_2<LaneGuidance> PARSER;
    public int flags;
    public bk_2<Lane> lanes;
    public int sequence;

    static {
        // Keeps the new object in a local for the registration call; case 5 returns this same
        // object and LaneGuidanceBuilder starts from it.
        final LaneGuidance defaultRequest = defaultInstance = new LaneGuidance();
        ap_2.a(LaneGuidance.class, defaultRequest);
    }

    private LaneGuidance() {
        // Every instance, defaultInstance included, starts with lanes pointing at the same static
        // cx_2.a object, which is why addLanes runs ensureLanesMutable before adding instead of
        // adding to this reference directly.
        this.lanes = (bk_2<Lane>) (bk_2) cx_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request i selects case i - 1: i = 1 gives the byte 1, i = 2 null, i = 3 the ap_2.a
        // result, i = 4 a new LaneGuidance, i = 5 a new builder, i = 6 defaultInstance and i = 7
        // the parser, while i = 0 or i = 8 reaches the UnsupportedOperationException.
        switch (i -1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                // Index 2 holds the RouteStatus verifier and index 4 the Lane class that lanes
                // holds; the other slots are strings.
                Object args[] = new Object[5];
                args[0] = "";
                args[1] = "";
                args[2] = LaneGuidance.RouteStatus.getVerifier();
                args[3] = "";
                args[4] = Lane.class;
                return ap_2.a(defaultInstance, "", args);
            }
            case 3: {
                return new LaneGuidance();
            }
            case 4: {
                return new LaneGuidanceBuilder();
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                // Reads the volatile field once, so no lock is taken once PARSER is set; the
                // second read inside the lock lets only the first thread to get the lock create
                // the parser, and every later caller returns that one.
                ct_2 localPARSER = PARSER;
                if (localPARSER == null) {
                    Class localClass = LaneGuidance.class;
                    synchronized (localClass) {
                        localPARSER = PARSER;
                        if (localPARSER == null) {
                            PARSER = localPARSER = new ap_2.a_2<>(defaultInstance);
                        }
                    }
                }
                return localPARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    // Replaces the lane list with a mutable copy before it is written to.
    final void ensureLanesMutable() {
        bk_2<Lane> list = this.lanes;
        // lanes is reassigned to ap_2.a(list) only when c() is false; when c() is true the
        // existing list stays in place and is written directly.
        if (!list.c()) {
            this.lanes = ap_2.a(list);
        }
    }

    /**
     * Holds one lane's index, width and recommended flag, with the same default-instance, dispatch
     * and builder layout as LaneGuidance.
     */
    public static final class Lane extends ap_2<Lane, Lane.LaneBuilder> implements cl_2 {
        public static final Lane defaultInstance;
        private static volatile ct_2<Lane> PARSER;
        public int laneIndex;
        public int widthMeters;
        public boolean recommended;

        static {
            final Lane defaultRequest = defaultInstance = new Lane();
            ap_2.a(Lane.class, defaultRequest);
        }

        @Override
        protected final Object a(int i, Object obj) {
            // Same i - 1 dispatch as LaneGuidance.a, except that its case 2 array carries the
            // LaneTurnType verifier at index 2 and names no nested class.
            switch (i -1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2: {
                    Object args[] = new Object[4];
                    args[0] = "";
                    args[1] = "";
                    args[2] = LaneTurnType.getVerifier();
                    args[3] = "";
                    return ap_2.a(defaultInstance, "", args);
                }
                case 3: {
                    return new Lane();
                }
                case 4: {
                    return new LaneBuilder();
                }
                case 5: {
                    return defaultInstance;
                }
                case 6: {
                    ct_2 localPARSER = PARSER;
                    if (localPARSER == null) {
                        Class localClass = Lane.class;
                        synchronized (localClass) {
                            localPARSER = PARSER;
                            if (localPARSER == null) {
                                PARSER = localPARSER = new ap_2.a_2<>(defaultInstance);
                            }
                        }
                    }
                    return localPARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Numbers 0 to 5 run from STRAIGHT to MERGE in declaration order; a() returns the number
         * and forNumber maps it back.
         */
        public enum LaneTurnType implements aw_2 {
            STRAIGHT(0),
            SLIGHT(1),
            NORMAL(2),
            SHARP(3),
            UTURN(4),
            MERGE(5);

            public final int number;

            LaneTurnType(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                return this.number;
            }

            @Override
            public final String toString() {
                // Produces text like <...LaneTurnType@hex number=3 name=SHARP>, where the hex part
                // comes from identityHashCode and so can differ between runs.
                final StringBuilder sb = new StringBuilder();
                sb.append("<");
                sb.append(LaneTurnType.class.getName());
                sb.append("@");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" number=");
                sb.append(this.number);
                sb.append(" name=");
                sb.append(this.name());
                sb.append(">");
                return sb.toString();
            }

            /**
             * forNumber(3) returns SHARP, while 6, -1 or any other number outside 0 to 5 returns
             * null, so callers must check the result.
             */
            public static LaneTurnType forNumber(int number) {
                if (number == 0) {
                    return STRAIGHT;
                }
                if (number == 1) {
                    return SLIGHT;
                }
                if (number == 2) {
                    return NORMAL;
                }
                if (number == 3) {
                    return SHARP;
                }
                if (number == 4) {
                    return UTURN;
                }
                if (number == 5) {
                    return MERGE;
                }
                return null;
            }

            /**
             * The shared verifier answers forNumber(n) != null, and Lane.a places it in its
             * argument array.
             */
            public static ay_2 getVerifier() {
                return LaneTurnTypeVerifier.INSTANCE;
            }
        }

        private Lane() {
        }

        public static final class LaneBuilder extends ap_2.b_2<Lane, LaneBuilder> implements cl_2 {
            LaneBuilder() {
                super(defaultInstance);
            }
        }
    }

    public static final class LaneGuidanceBuilder extends ap_2.b_2<LaneGuidance, LaneGuidanceBuilder> implements cl_2 {
        LaneGuidanceBuilder() {
            super(defaultInstance);
        }

        public final LaneGuidanceBuilder addLanes(Lane value) {
            // Calls o() when b.y() is false, before b is cast and changed, so the lane goes into b
            // as it stands after that call.
            if (!this.b.y()) {
                this.o();
            }
            LaneGuidance laneGuidance = (LaneGuidance) this.b;
            // Null check on the added lane.
            value.getClass();
            // Runs after the null check, so a null lane throws before lanes is copied or grown;
            // the add then writes to whichever list ensureLanesMutable left in lanes.
            laneGuidance.ensureLanesMutable();
            laneGuidance.lanes.add(value);
            // Returning this lets calls chain, so builder.addLanes(x).addLanes(y) appends x and
            // then y.
            return this;
        }
    }

    /**
     * Numbers 0 to 3 cover RECOMMENDED, ONROUTE, OFFROUTE and FORBIDDEN in that order; a() and
     * forNumber convert between constant and number.
     */
    public enum RouteStatus implements aw_2 {
        RECOMMENDED(0),
        ONROUTE(1),
        OFFROUTE(2),
        FORBIDDEN(3);

        public final int number;

        RouteStatus(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("<");
            sb.append(RouteStatus.class.getName());
            sb.append("@");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" number=");
            sb.append(this.number);
            sb.append(" name=");
            sb.append(this.name());
            sb.append(">");
            return sb.toString();
        }

        /**
         * forNumber(2) returns OFFROUTE, while 4 or any negative number returns null.
         */
        public static RouteStatus forNumber(int number) {
            if (number == 0) {
                return RECOMMENDED;
            }
            if (number == 1) {
                return ONROUTE;
            }
            if (number == 2) {
                return OFFROUTE;
            }
            if (number == 3) {
                return FORBIDDEN;
            }
            return null;
        }

        /**
         * LaneGuidance.a puts this verifier at index 2 of its argument array.
         */
        public static ay_2 getVerifier() {
            return RouteStatusVerifier.INSTANCE;
        }
    }
}
