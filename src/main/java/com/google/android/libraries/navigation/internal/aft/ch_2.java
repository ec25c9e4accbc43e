/*
 * Defines a message type with four public fields and two nested number-backed enums, each with a
 * number-to-constant lookup and a validator object. The static initializer creates and registers
 * the single default instance a. The runtime calls a(int, Object) for initialization status, for a
 * field table that carries each enum's validator, for new instances and builders, and for a lazily
 * created shared parser. This type always reports itself initialized and ignores requests to
 * record that state.
 */
package com.google.android.libraries.navigation.internal.aft;

public final class ch_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<ch_2, ch_2.a_2>
        implements com.google.android.libraries.navigation.internal.agt.cl_2 {
    public static final ch_2 a;
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<ch_2> f;
    public int b;
    public int d;
    public int e;
    /**
     * c starts as the shared q_2.a constant, so it is never null on a fresh instance.
     */
    public com.google.android.libraries.navigation.internal.agt.q_2 c = com.google.android.libraries.navigation.internal.agt.q_2.a;

    public enum c_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
        UNKNOWN_TRIP_TRAFFIC_REPORT_MODE(0),
        TRIP_TRAFFIC_REPORT_DISABLED(1),
        TRIP_TRAFFIC_REPORT_NAVIGATION(2),
        TRIP_TRAFFIC_REPORT_TRAFFIC_ANSWER_TO_DESTINATION(3);

        /**
         * Each constant keeps its number in b, which a() returns.
         */
        public final int b;

        c_2(int value) {
            this.b = value;
        }

        @Override
        public final int a() {
            return this.b;
        }

        @Override
        public final String toString() {
            // The text holds the class name, the identity hash in hex, the number and the name,
            // for example "number=2 name=TRIP_TRAFFIC_REPORT_NAVIGATION".
            return "<" + c_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.b + " name=" + name() + '>';
        }

        /**
         * Maps 0 through 3 to constants; any other number, negative ones included, returns null,
         * which cj_2 uses to reject it.
         */
        public static c_2 a(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_TRIP_TRAFFIC_REPORT_MODE;
                case 1:
                    return TRIP_TRAFFIC_REPORT_DISABLED;
                case 2:
                    return TRIP_TRAFFIC_REPORT_NAVIGATION;
                case 3:
                    return TRIP_TRAFFIC_REPORT_TRAFFIC_ANSWER_TO_DESTINATION;
                default:
                    return null;
            }
        }

        /**
         * Returns cj_2.a, which accepts a number only when a(int) finds a constant for it.
         */
        public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
            return cj_2.a;
        }
    }

    public enum b_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
        UNKNOWN_TRAFFIC_TREND_OPTIONS(0),
        TREND_ONLY(1),
        TREND_WITH_CHART(2),
        TREND_DISABLED(3);

        /**
         * Unlike c_2, the number is private here and can be read only through a().
         */
        private final int f;

        b_2(int value) {
            this.f = value;
        }

        @Override
        public final int a() {
            return this.f;
        }

        @Override
        public final String toString() {
            return "<" + b_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.f + " name=" + name() + '>';
        }

        /**
         * Same mapping shape as c_2.a: 1 gives TREND_ONLY, while 4 or -1 give null.
         */
        public static b_2 a(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_TRAFFIC_TREND_OPTIONS;
                case 1:
                    return TREND_ONLY;
                case 2:
                    return TREND_WITH_CHART;
                case 3:
                    return TREND_DISABLED;
                default:
                    return null;
            }
        }

        /**
         * Returns ci_2.a, which accepts exactly the numbers 0 through 3.
         */
        public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
            return ci_2.a;
        }
    }

    static {
        ch_2 instance = new ch_2();
        a = instance;
        com.google.android.libraries.navigation.internal.agt.ap_2.a(ch_2.class, instance);
    }

    private ch_2() {
    }

    // Answers the message runtime's requests, selected by operation index.
    @Override
    protected final Object a(int method, Object argument) {
        // Operation numbers are 1-based, so method 1 lands on case 0; values outside 1..7 throw.
        switch (method - 1) {
            case 0:
                // Always answers 1 (initialized), since no per-instance state is kept for this.
                return (byte) 1;
            case 1:
                // Recording the initialization result does nothing here, because case 0 never
                // changes its answer.
                return null;
            case 2:
                // Six slots: the validators sit at index 3 (c_2) and index 5 (b_2), so the runtime
                // gets each enum's number check together with the field data.
                Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = c_2.b();
                objects[4] = "";
                objects[5] = b_2.b();
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
            case 3:
                return new ch_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile f: the unlocked read skips the lock once
                // set, and the re-read under the class lock ensures a single parser is built.
                com.google.android.libraries.navigation.internal.agt.ct_2<ch_2> parser = f;
                if (parser == null) {
                    synchronized (ch_2.class) {
                        parser = f;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                            f = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<ch_2, ch_2.a_2>
            implements com.google.android.libraries.navigation.internal.agt.cl_2 {
        /**
         * Every builder starts from the default instance a.
         */
        a_2() {
            super(ch_2.a);
        }
    }
}
