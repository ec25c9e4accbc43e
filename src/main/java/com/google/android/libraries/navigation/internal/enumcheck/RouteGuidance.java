/*
 * Models route guidance as nested types: RouteGuidance holds a version, a timestamp and a list of
 * GuidanceStep; each step holds flags, a Measurement position and a list of GuidanceSegment; each
 * segment holds a list of GuidanceManeuver; and each maneuver holds distance, duration and
 * step-index ints. Each of the four classes registers a statically built defaultInstance and
 * dispatches numbered requests in a, returning instances, builders, that default, a lazily built
 * parser, or an ap_2.a result over an argument array naming the nested class or the maneuver's two
 * enum verifiers.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.telemetry.Measurement;

public final class RouteGuidance extends ap_2<RouteGuidance, RouteGuidance.RouteGuidanceBuilder> implements cl_2 {
    public static final RouteGuidance defaultInstance;
    /**
     * Volatile because case 6 writes it under the class lock while other threads read it without
     * the lock.
     */
    private static volatile ct_2<RouteGuidance> PARSER;
    public int version;
    public bk_2<GuidanceStep> steps;
    public long timestampMs;

    static {
        // Keeps the new object in a local for the registration call; case 5 returns it and
        // RouteGuidanceBuilder starts from it.
        final RouteGuidance defaultRequest = defaultInstance = new RouteGuidance();
        ap_2.a(RouteGuidance.class, defaultRequest);
    }

    private RouteGuidance() {
        // Every instance, defaultInstance included, starts with steps pointing at the same static
        // cx_2.a object.
        this.steps = (bk_2<GuidanceStep>) (bk_2) cx_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request i selects case i - 1: i = 1 gives the byte 1, i = 2 null, i = 3 the ap_2.a
        // result, i = 4 a new instance, i = 5 a builder, i = 6 defaultInstance and i = 7 the
        // parser, while i = 0 or i = 8 throws.
        switch (i -1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                // Index 2 names GuidanceStep, the element class of steps; the other three slots
                // are strings.
                Object args[] = new Object[4];
                args[0] = "";
                args[1] = "";
                args[2] = GuidanceStep.class;
                args[3] = "";
                return ap_2.a(defaultInstance, "",args);
            }
            case 3: {
                return new RouteGuidance();
            }
            case 4: {
                return new RouteGuidanceBuilder();
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                // Lazily creates the parser, double-checked under the class lock.
                ct_2 localPARSER = PARSER;
                if (localPARSER == null) {
                    Class localClass = RouteGuidance.class;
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
     * One step of the guidance, holding flags, a Measurement position and a list of segments, with
     * the same static-default and dispatch layout as its parent.
     */
    public static final class GuidanceStep extends ap_2<GuidanceStep, GuidanceStep.GuidanceStepBuilder> implements cl_2 {
        public static final GuidanceStep defaultInstance;
        /**
         * Volatile for the same reason as RouteGuidance.PARSER: it is written under the lock and
         * read outside it.
         */
        private static volatile ct_2<GuidanceStep> PARSER;
        public int flags;
        public Measurement position;
        public bk_2<GuidanceSegment> segments;

        static {
            // Builds the step default that case 5 returns and GuidanceStepBuilder starts from.
            final GuidanceStep defaultRequest = defaultInstance = new GuidanceStep();
            ap_2.a(GuidanceStep.class, defaultRequest);
        }

        private GuidanceStep() {
            // Like the parent's steps list, segments begins as the shared static cx_2.a object in
            // every instance.
            this.segments = (bk_2<GuidanceSegment>) (bk_2) cx_2.a;
        }

        @Override
        protected final Object a(int i, Object obj) {
            // Same i - 1 mapping as RouteGuidance.a; only the case 2 array differs.
            switch (i -1) {
                case 0:
                    return Byte.valueOf((byte) 1);
                case 1:
                    return null;
                case 2: {
                    // Index 2 names GuidanceSegment, the element class of segments.
                    Object args[] = new Object[4];
                    args[0] = "";
                    args[1] = "";
                    args[2] = GuidanceSegment.class;
                    args[3] = "";
                    return ap_2.a(defaultInstance, "",args);
                }
                case 3: {
                    return new GuidanceStep();
                }
                case 4: {
                    return new GuidanceStepBuilder();
                }
                case 5: {
                    return defaultInstance;
                }
                case 6: {
                    // Creates the parser at most once per class, because the null check is
                    // repeated inside the class lock.
                    ct_2 localPARSER = PARSER;
                    if (localPARSER == null) {
                        Class localClass = GuidanceStep.class;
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
         * A segment holds only a list of maneuvers, so its argument array is the shortest of the
         * four.
         */
        public static final class GuidanceSegment extends ap_2<GuidanceSegment, GuidanceSegment.GuidanceSegmentBuilder> implements cl_2 {
            public static final GuidanceSegment defaultInstance;
            private static volatile ct_2<GuidanceSegment> PARSER;
            public bk_2<GuidanceManeuver> maneuvers;

            static {
                final GuidanceSegment defaultRequest = defaultInstance = new GuidanceSegment();
                ap_2.a(GuidanceSegment.class, defaultRequest);
            }

            private GuidanceSegment() {
                // Every segment, defaultInstance included, starts with maneuvers pointing at the
                // same static cx_2.a object.
                this.maneuvers = (bk_2<GuidanceManeuver>) (bk_2) cx_2.a;
            }

            @Override
            protected final Object a(int i, Object obj) {
                // Same i - 1 mapping as the enclosing classes, so i = 7 returns the segment parser
                // and i = 8 throws.
                switch (i -1) {
                    case 0:
                        return Byte.valueOf((byte) 1);
                    case 1:
                        return null;
                    case 2: {
                        // Two slots: one string, then GuidanceManeuver as the element class of
                        // maneuvers at index 1.
                        Object args[] = new Object[2];
                        args[0] = "";
                        args[1] = GuidanceManeuver.class;
                        return ap_2.a(defaultInstance, "",args);
                    }
                    case 3: {
                        return new GuidanceSegment();
                    }
                    case 4: {
                        return new GuidanceSegmentBuilder();
                    }
                    case 5: {
                        return defaultInstance;
                    }
                    case 6: {
                        // Double-checked creation guarded by the GuidanceSegment class lock,
                        // separate from the locks of the other three classes.
                        ct_2 localPARSER = PARSER;
                        if (localPARSER == null) {
                            Class localClass = GuidanceSegment.class;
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
             * The innermost type, holding distance, duration and step-index ints, with two nested
             * enums whose verifiers appear in its argument array.
             */
            public static final class GuidanceManeuver extends ap_2<GuidanceManeuver, GuidanceManeuver.GuidanceManeuverBuilder> implements cl_2 {
                public static final GuidanceManeuver defaultInstance;
                private static volatile ct_2<GuidanceManeuver> PARSER;
                public int distanceMeters;
                public int durationSeconds;
                public int stepIndex;

                static {
                    // Builds the maneuver default that case 5 returns and GuidanceManeuverBuilder
                    // starts from.
                    final GuidanceManeuver defaultRequest = defaultInstance = new GuidanceManeuver();
                    ap_2.a(GuidanceManeuver.class, defaultRequest);
                }

                @Override
                protected final Object a(int i, Object obj) {
                    // Same i - 1 dispatch; case 2 is the only branch that touches the nested
                    // enums.
                    switch (i -1) {
                        case 0:
                            return Byte.valueOf((byte) 1);
                        case 1:
                            return null;
                        case 2: {
                            // Index 2 gets the RecommendationStatus verifier and index 4 the
                            // TurnDirection verifier, with strings in between; swapping them would
                            // place each verifier in the other's slot.
                            Object args[] = new Object[5];
                            args[0] = "";
                            args[1] = "";
                            args[2] = RouteGuidance.GuidanceStep.GuidanceSegment.GuidanceManeuver.RecommendationStatus.getVerifier();
                            args[3] = "";
                            args[4] = RouteGuidance.GuidanceStep.GuidanceSegment.GuidanceManeuver.TurnDirection.getVerifier();
                            return ap_2.a(defaultInstance, "",args);
                        }
                        case 3: {
                            return new GuidanceManeuver();
                        }
                        case 4: {
                            return new GuidanceManeuverBuilder();
                        }
                        case 5: {
                            return defaultInstance;
                        }
                        case 6: {
                            // Double-checked creation under the GuidanceManeuver class lock; the
                            // volatile read avoids the lock once PARSER is set.
                            ct_2 localPARSER = PARSER;
                            if (localPARSER == null) {
                                Class localClass = GuidanceManeuver.class;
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
                 * Numbers 0 to 2 cover RECOMMENDED, ON_ROUTE and OFF_ROUTE; a() and forNumber
                 * convert between constant and number.
                 */
                public enum RecommendationStatus implements aw_2 {
                    RECOMMENDED(0),
                    ON_ROUTE(1),
                    OFF_ROUTE(2);

                    private final int value;

                    RecommendationStatus(int value) {
                        this.value = value;
                    }

                    @Override
                    public final int a() {
                        return this.value;
                    }

                    @Override
                    public final String toString() {
                        final StringBuilder sb = new StringBuilder();
                        // The text has no brackets or separator, so ON_ROUTE prints as the class
                        // name directly followed by its hex identity hash, then " number=1
                        // name=ON_ROUTE".
                        sb.append(RecommendationStatus.class.getName());
                        sb.append("");
                        sb.append(Integer.toHexString(System.identityHashCode(this)));
                        sb.append(" number=");
                        sb.append(this.value);
                        sb.append(" name=");
                        sb.append(this.name());
                        sb.append("");
                        return sb.toString();
                    }

                    /**
                     * forNumber(1) returns ON_ROUTE, while 3 or any negative value returns null,
                     * which the verifier reports as false.
                     */
                    public static RecommendationStatus forNumber(int value) {
                        if (value == 0) {
                            return RECOMMENDED;
                        }
                        if (value == 1) {
                            return ON_ROUTE;
                        }
                        if (value == 2) {
                            return OFF_ROUTE;
                        }
                        return null;
                    }

                    /**
                     * GuidanceManeuver.a places this verifier at index 2 of its argument array.
                     */
                    public static ay_2 getVerifier() {
                        return RecommendationStatusVerifier.INSTANCE;
                    }
                }

                /**
                 * Numbers 0 to 11, with UNKNOWN at 0 and STRAIGHT at 1; from 2 on, left turns take
                 * even numbers and right turns odd ones, e.g. SHARP_LEFT 6 and SHARP_RIGHT 7.
                 */
                public enum TurnDirection implements aw_2 {
                    UNKNOWN(0),
                    STRAIGHT(1),
                    SLIGHT_LEFT(2),
                    SLIGHT_RIGHT(3),
                    NORMAL_LEFT(4),
                    NORMAL_RIGHT(5),
                    SHARP_LEFT(6),
                    SHARP_RIGHT(7),
                    U_TURN_LEFT(8),
                    U_TURN_RIGHT(9),
                    MERGE_LEFT(10),
                    MERGE_RIGHT(11);

                    private final int value;

                    TurnDirection(int value) {
                        this.value = value;
                    }

                    @Override
                    public final int a() {
                        return this.value;
                    }

                    @Override
                    public final String toString() {
                        final StringBuilder sb = new StringBuilder();
                        // Same layout as RecommendationStatus.toString: the class name, the hex
                        // identity hash, then the number and the name, e.g. " number=10
                        // name=MERGE_LEFT".
                        sb.append(TurnDirection.class.getName());
                        sb.append("");
                        sb.append(Integer.toHexString(System.identityHashCode(this)));
                        sb.append(" number=");
                        sb.append(this.value);
                        sb.append(" name=");
                        sb.append(this.name());
                        sb.append("");
                        return sb.toString();
                    }

                    /**
                     * Checks values one by one: forNumber(9) returns U_TURN_RIGHT, while 12, -1 or
                     * any other value outside 0 to 11 returns null.
                     */
                    public static TurnDirection forNumber(int value) {
                        if (value == 0) {
                            return UNKNOWN;
                        }
                        if (value == 1) {
                            return STRAIGHT;
                        }
                        if (value == 2) {
                            return SLIGHT_LEFT;
                        }
                        if (value == 3) {
                            return SLIGHT_RIGHT;
                        }
                        if (value == 4) {
                            return NORMAL_LEFT;
                        }
                        if (value == 5) {
                            return NORMAL_RIGHT;
                        }
                        if (value == 6) {
                            return SHARP_LEFT;
                        }
                        if (value == 7) {
                            return SHARP_RIGHT;
                        }
                        if (value == 8) {
                            return U_TURN_LEFT;
                        }
                        if (value == 9) {
                            return U_TURN_RIGHT;
                        }
                        if (value == 10) {
                            return MERGE_LEFT;
                        }
                        if (value == 11) {
                            return MERGE_RIGHT;
                        }
                        return null;
                    }

                    /**
                     * GuidanceManeuver.a places this verifier at index 4 of its argument array.
                     */
                    public static ay_2 getVerifier() {
                        return TurnDirectionVerifier.INSTANCE;
                    }
                }

                private GuidanceManeuver() {
                }

                /**
                 * Created by case 4 of GuidanceManeuver.a and started from the maneuver
                 * defaultInstance.
                 */
                public static final class GuidanceManeuverBuilder extends ap_2.b_2<GuidanceManeuver, GuidanceManeuverBuilder> implements cl_2 {
                    GuidanceManeuverBuilder() {
                        super(defaultInstance);
                    }
                }
            }

            /**
             * Created by case 4 of GuidanceSegment.a and started from the segment defaultInstance.
             */
            public static final class GuidanceSegmentBuilder extends ap_2.b_2<GuidanceSegment, GuidanceSegmentBuilder> implements cl_2 {
                GuidanceSegmentBuilder() {
                    super(defaultInstance);
                }
            }
        }

        /**
         * Created by case 4 of GuidanceStep.a and started from the step defaultInstance.
         */
        public static final class GuidanceStepBuilder extends ap_2.b_2<GuidanceStep, GuidanceStepBuilder> implements cl_2 {
            GuidanceStepBuilder() {
                super(defaultInstance);
            }
        }
    }

    /**
     * Created by case 4 of RouteGuidance.a and started from the top-level defaultInstance.
     */
    public static final class RouteGuidanceBuilder extends ap_2.b_2<RouteGuidance, RouteGuidanceBuilder> implements cl_2 {
        RouteGuidanceBuilder() {
            super(defaultInstance);
        }
    }
}
