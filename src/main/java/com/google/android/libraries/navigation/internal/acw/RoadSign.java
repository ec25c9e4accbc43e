/*
 * Models one road sign as two int fields, signType_ and variant_, and maps sign numbers to the
 * named SignType constants. SignType.forNumber turns a number back into a constant, and
 * SignTypeVerifier, reached through internalGetVerifier, accepts a number exactly when forNumber
 * finds a constant for it. The a(int, Object) method answers numbered requests with one of these:
 * a fixed byte, null, an info object built from DEFAULT_INSTANCE and the verifier, a fresh
 * instance, a fresh builder, the default instance, or a parser it creates the first time one is
 * asked for. The static block hands the class and DEFAULT_INSTANCE to ap_2.a once, when the class
 * initializes.
 */
package com.google.android.libraries.navigation.internal.acw;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RoadSign extends ap_2<RoadSign, RoadSign.RoadSignBuilder> implements cl_2 {
    /**
     * Written once, under the class lock, in case 6 of a(). It is volatile so that a thread that
     * sees it non-null without taking the lock also sees the fully constructed parser, which
     * double-checked locking depends on.
     */
    private static volatile ct_2<RoadSign> PARSER;
    /**
     * Built by the private constructor, so both int fields are 0. Each RoadSignBuilder starts from
     * it, and case 5 of a() returns it. Its initializer runs before the static block below, so
     * that block never receives null.
     */
    public static final RoadSign DEFAULT_INSTANCE = new RoadSign();
    /**
     * Holds a SignType number, not the enum. As a plain int it can carry a number such as 14, for
     * which forNumber returns null, so code converting it must handle that null.
     */
    public int signType_;
    public int variant_;

    /**
     * Private, so outside code cannot call new RoadSign(). Instances come from DEFAULT_INSTANCE or
     * from case 3 of a().
     */
    private RoadSign() {
    }

    /**
     * Each constant carries an explicit number, running from 0 to 77 with 14, 21, 23, 29, 32, 33,
     * 37, 39 and 41 left unused. A new constant also needs a matching case in forNumber, or the
     * verifier will reject its number.
     */
    public enum SignType implements aw_2 {
        UNSPECIFIED(0),
        SPEED_LIMIT(1),
        STOP(2),
        YIELD(3),
        SCHOOL_ZONE(4),
        RAMP(5),
        END(6),
        ROAD_WORK(7),
        MONITORED_ZONE(8),
        YIELD_TO_ONCOMING_VEHICLES(9),
        TWO_WAY(10),
        THREE_WAY(11),
        FOUR_WAY(12),
        ALL_WAY(13),
        PRIORITY_ROAD(15),
        PRIORITY_OVER_ONCOMING_VEHICLES(16),
        EXPRESSWAY(17),
        MOTORWAY(18),
        BUILT_UP_AREA(19),
        RESIDENTIAL(20),
        NO_HEAVY_VEHICLE_OVERTAKING(22),
        NO_STOPPING(24),
        TWO_WAY_TRAFFIC(25),
        OPENING_BRIDGE(26),
        TRAM_CROSSING(27),
        SOFT_VERGE(28),
        PARKING(30),
        ONE_WAY(31),
        WARNING(34),
        ZONE(35),
        NAMED_AREA(36),
        FIRE_LANE(38),
        BICYCLE_LANE(40),
        PRIVATE_PROPERTY(42),
        NO_TRESPASSING(43),
        OVERTAKING_PASSING(44),
        END_ALL_RESTRICTIONS(45),
        APPLIES_AHEAD(46),
        APPLIES_LEFT(47),
        APPLIES_RIGHT(48),
        PROHIBITED(49),
        ACCESS_BY(50),
        RAIL_CROSSING(51),
        SINGLE_TRACK(52),
        THREE_TRACK(53),
        MULTI_TRACK(54),
        APPLIES_LEFT_AHEAD(55),
        APPLIES_RIGHT_AHEAD(56),
        APPLIES_ACROSS_ROAD(57),
        APPLIES_ACROSS_ROAD_LEFT(58),
        APPLIES_ACROSS_ROAD_RIGHT(59),
        ONLY(60),
        RIGHT_TURN_MANEUVER(61),
        LEFT_TURN_MANEUVER(62),
        STRAIGHT_AHEAD_MANEUVER(63),
        U_TURN_MANEUVER(64),
        TWO_WAY_CROSSING_TRAFFIC(65),
        REST_AREA(66),
        EXIT_LEFT(67),
        EXIT_RIGHT(68),
        EV_CHARGING(69),
        CHILDREN(70),
        PEDESTRIAN(71),
        RIGHT_HAND_PRIORITY_INTERSECTION(72),
        GATED(73),
        UNGATED(74),
        CROSSING(75),
        LANE_FROM_LEFT(76),
        LANE_FROM_RIGHT(77);
        
        private final int value;

        SignType(int value) {
            this.value = value;
        }

        /**
         * Returns the shared SignTypeVerifier, whose test is forNumber(n) != null. It therefore
         * accepts exactly the numbers that have a case below returning a constant, and rejects,
         * for example, 14 and -1.
         */
        public static ay_2 internalGetVerifier() {
            return SignTypeVerifier.INSTANCE;
        }

        /**
         * Returns the declared number, not the ordinal, and the two differ after the first gap:
         * PRIORITY_ROAD has ordinal 14 but number 15, so ordinal() must not be used in its place.
         */
        @Override
        public final int a() {
            return this.value;
        }

        /**
         * Produces text such as <...RoadSign$SignType@<hex> number=2 name=STOP>, giving the class
         * name, the identity hash in hex, the declared number and the constant name.
         */
        @Override
        public final String toString() {
            String name = SignType.class.getName();
            int identityHashCode = System.identityHashCode(this);
            int number = this.value;
            String constantName = name();
            // The initial capacity is only a sizing hint. StringBuilder grows if the appended text
            // exceeds it, so the constant 47 affects allocation and never the result.
            StringBuilder sb = new StringBuilder(name.length() + 47 + constantName.length());
            sb.append("<");
            sb.append(name);
            sb.append("@");
            sb.append(Integer.toHexString(identityHashCode));
            sb.append(" number=");
            sb.append(number);
            sb.append(" name=");
            sb.append(constantName);
            sb.append(">");
            return sb.toString();
        }

        /** Returns the constant with the given number, or null if there is none. */
        public static SignType forNumber(int number) {
            // The case labels are out of order. Case 14 shares its body with default, so 14, any
            // negative number and anything above 77 all return null, as do the explicit null cases
            // for 21, 23, 29, 32, 33, 37, 39 and 41. For example, forNumber(15) returns
            // PRIORITY_ROAD and forNumber(14) returns null.
            switch (number) {
                case 0:
                    return UNSPECIFIED;
                case 1:
                    return SPEED_LIMIT;
                case 2:
                    return STOP;
                case 3:
                    return YIELD;
                case 4:
                    return SCHOOL_ZONE;
                case 5:
                    return RAMP;
                case 6:
                    return END;
                case 7:
                    return ROAD_WORK;
                case 8:
                    return MONITORED_ZONE;
                case 9:
                    return YIELD_TO_ONCOMING_VEHICLES;
                case 10:
                    return TWO_WAY;
                case 11:
                    return THREE_WAY;
                case 12:
                    return FOUR_WAY;
                case 13:
                    return ALL_WAY;
                case 14:
                default:
                    return null;
                case 15:
                    return PRIORITY_ROAD;
                case 16:
                    return PRIORITY_OVER_ONCOMING_VEHICLES;
                case 17:
                    return EXPRESSWAY;
                case 18:
                    return MOTORWAY;
                case 19:
                    return BUILT_UP_AREA;
                case 20:
                    return RESIDENTIAL;
                case 21:
                    return null;
                case 22:
                    return NO_HEAVY_VEHICLE_OVERTAKING;
                case 23:
                    return null;
                case 24:
                    return NO_STOPPING;
                case 25:
                    return TWO_WAY_TRAFFIC;
                case 26:
                    return OPENING_BRIDGE;
                case 27:
                    return TRAM_CROSSING;
                case 28:
                    return SOFT_VERGE;
                case 29:
                    return null;
                case 30:
                    return PARKING;
                case 31:
                    return ONE_WAY;
                case 32:
                    return null;
                case 33:
                    return null;
                case 34:
                    return WARNING;
                case 35:
                    return ZONE;
                case 36:
                    return NAMED_AREA;
                case 37:
                    return null;
                case 38:
                    return FIRE_LANE;
                case 39:
                    return null;
                case 40:
                    return BICYCLE_LANE;
                case 41:
                    return null;
                case 42:
                    return PRIVATE_PROPERTY;
                case 43:
                    return NO_TRESPASSING;
                case 44:
                    return OVERTAKING_PASSING;
                case 45:
                    return END_ALL_RESTRICTIONS;
                case 46:
                    return APPLIES_AHEAD;
                case 47:
                    return APPLIES_LEFT;
                case 48:
                    return APPLIES_RIGHT;
                case 49:
                    return PROHIBITED;
                case 50:
                    return ACCESS_BY;
                case 51:
                    return RAIL_CROSSING;
                case 52:
                    return SINGLE_TRACK;
                case 53:
                    return THREE_TRACK;
                case 54:
                    return MULTI_TRACK;
                case 55:
                    return APPLIES_LEFT_AHEAD;
                case 56:
                    return APPLIES_RIGHT_AHEAD;
                case 57:
                    return APPLIES_ACROSS_ROAD;
                case 58:
                    return APPLIES_ACROSS_ROAD_LEFT;
                case 59:
                    return APPLIES_ACROSS_ROAD_RIGHT;
                case 60:
                    return ONLY;
                case 61:
                    return RIGHT_TURN_MANEUVER;
                case 62:
                    return LEFT_TURN_MANEUVER;
                case 63:
                    return STRAIGHT_AHEAD_MANEUVER;
                case 64:
                    return U_TURN_MANEUVER;
                case 65:
                    return TWO_WAY_CROSSING_TRAFFIC;
                case 66:
                    return REST_AREA;
                case 67:
                    return EXIT_LEFT;
                case 68:
                    return EXIT_RIGHT;
                case 69:
                    return EV_CHARGING;
                case 70:
                    return CHILDREN;
                case 71:
                    return PEDESTRIAN;
                case 72:
                    return RIGHT_HAND_PRIORITY_INTERSECTION;
                case 73:
                    return GATED;
                case 74:
                    return UNGATED;
                case 75:
                    return CROSSING;
                case 76:
                    return LANE_FROM_LEFT;
                case 77:
                    return LANE_FROM_RIGHT;
            }
        }
    }

    /**
     * The constructor is package-private, so builders are obtained through case 4 of a(). Each
     * builder is seeded with DEFAULT_INSTANCE.
     */
    public static final class RoadSignBuilder extends ap_2.b_2<RoadSign, RoadSignBuilder> implements cl_2 {
        RoadSignBuilder() {
            super(RoadSign.DEFAULT_INSTANCE);
        }
    }

    /**
     * Dispatches on method - 1, so method numbers 1 through 7 select cases 0 through 6. For
     * example, method 6 returns DEFAULT_INSTANCE and method 7 returns the parser, while 0, 8 or
     * any other number throws UnsupportedOperationException. The obj argument is never read.
     */
    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                // Answers with the byte 1 on every call, whatever obj holds.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Calls ap_2.a on every request, and nothing here caches the result. The array's
                // last element is the verifier from internalGetVerifier.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", SignType.internalGetVerifier()});
            case 3:
                return new RoadSign();
            case 4:
                return new RoadSignBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                ct_2<RoadSign> parser2 = PARSER;
                // The first read lets calls skip the lock once a parser exists. The second read,
                // inside the lock, stops two threads that both saw null from each storing a
                // parser, so all callers get the same instance.
                if (parser2 == null) {
                    synchronized (RoadSign.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs once, during class initialization. Static initializers run in source order, so
        // DEFAULT_INSTANCE has already been assigned by this point.
        ap_2.a(RoadSign.class, DEFAULT_INSTANCE);
    }
}
