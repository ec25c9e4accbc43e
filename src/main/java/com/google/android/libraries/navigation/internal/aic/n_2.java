/*
 * Defines a field-less type together with two nested number-coded enums, its builder-style b_2,
 * and two nested field-carrying types that follow the same pattern. Each of the three ap_2
 * subclasses creates one default instance in its static initializer, passes it to ap_2.a, and
 * serves an integer-coded dispatch returning that instance, fresh copies, a b_2 or a_2, or a
 * lazily cached ap_2.a_2. The enums map each constant to a fixed number and back, returning null
 * for unknown numbers, and expose checkers that accept exactly the known numbers.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class n_2
    extends ap_2<n_2, n_2.b_2>
    implements cl_2 {

    public static final n_2 a;
    private static volatile ct_2<n_2> b;

    static {
        n_2 instance = new n_2();
        a = instance;
        // The unqualified a here resolves to the static two-argument a inherited from ap_2, not to
        // the field a.
        a(n_2.class, instance);
    }

    private n_2() {}

    /**
     * Numbers run 0 through 15 with no gaps. Because each constant's number is set in its
     * constructor and a(int) is an explicit switch, reordering the constants would not change
     * which number maps to which constant.
     */
    public enum a_2 implements aw_2 {
        UNKNOWN(0),
        GMM_ANDROID(1),
        GMM_IOS(2),
        MAPS_ANDROID_API(3),
        MAPS_IOS_SDK(4),
        NAV_API_ANDROID(5),
        NAV_API_IOS(6),
        GSA_IOS(7),
        GMM_ANDROID_EMBEDDED(8),
        NAV_GO(9),
        NAV_CORE_ANDROID(10),
        MAP_CORE_ANDROID(11),
        GMM_WEAR_ANDROID(12),
        ADAS_ANDROID(13),
        VMS_SDK_OR_TOOLS_ANDROID(14),
        GEO_APIS_FOR_AUTOMOTIVE_ANDROID(15);

        public final int k;

        /**
         * Returns o_2.a, a separate top-level checker whose answer comes from this enum's a(int).
         */
        public static ay_2 b() {
            return o_2.a;
        }

        a_2(int i) {
            this.k = i;
        }

        @Override
        public final int a() {
            return this.k;
        }

        @Override
        public final String toString() {
            // Includes the identity hash in hex, so the output differs between runs and is not
            // just the constant's name.
            return "<" + a_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.k + " name=" + name() + '>';
        }

        /**
         * Maps a number back through the switch; 16, -1 or any other unlisted number gives null,
         * so callers must check before use.
         */
        public static a_2 a(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return GMM_ANDROID;
                case 2:
                    return GMM_IOS;
                case 3:
                    return MAPS_ANDROID_API;
                case 4:
                    return MAPS_IOS_SDK;
                case 5:
                    return NAV_API_ANDROID;
                case 6:
                    return NAV_API_IOS;
                case 7:
                    return GSA_IOS;
                case 8:
                    return GMM_ANDROID_EMBEDDED;
                case 9:
                    return NAV_GO;
                case 10:
                    return NAV_CORE_ANDROID;
                case 11:
                    return MAP_CORE_ANDROID;
                case 12:
                    return GMM_WEAR_ANDROID;
                case 13:
                    return ADAS_ANDROID;
                case 14:
                    return VMS_SDK_OR_TOOLS_ANDROID;
                case 15:
                    return GEO_APIS_FOR_AUTOMOTIVE_ANDROID;
                default:
                    return null;
            }
        }
    }

    /**
     * Four states numbered 0 to 3; a(int) maps them back and returns null for anything else, such
     * as 4.
     */
    public enum d_2 implements aw_2 {
        UNKNOWN_LOCATION_SHARING_STATE(0),
        NOT_SHARING(1),
        SHARING_BUT_NOT_REPORTING(2),
        SHARING_AND_REPORTING(3);

        public final int a;

        public static ay_2 b() {
            // Inside d_2 the name a_2 resolves to d_2's own nested checker class below, which
            // shadows the outer enum n_2.a_2. So this returns the checker for d_2's numbers, not
            // o_2.a.
            return a_2.a;
        }

        d_2(int i) {
            this.a = i;
        }

        @Override
        public final int a() {
            return this.a;
        }

        @Override
        public final String toString() {
            return "<" + d_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.a + " name=" + name() + '>';
        }

        public static d_2 a(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_LOCATION_SHARING_STATE;
                case 1:
                    return NOT_SHARING;
                case 2:
                    return SHARING_BUT_NOT_REPORTING;
                case 3:
                    return SHARING_AND_REPORTING;
                default:
                    return null;
            }
        }

        /**
         * Reachable only through d_2.b(); it accepts 0 to 3 by testing d_2.a(int) for null.
         */
        private static final class a_2 implements ay_2 {
            public static final ay_2 a = new a_2();

            @Override
            public final boolean a(int number) {
                return d_2.a(number) != null;
            }
        }
    }

    /**
     * Named b_2 because a_2 in this class already names the enum; the second type parameter of
     * ap_2 in the class header points at it.
     */
    public static final class b_2
        extends ap_2.b_2<n_2, n_2.b_2>
        implements cl_2 {
        b_2() {
            super(n_2.a);
        }
    }

    @Override
    protected final Object a(int method, Object arg1) {
        n_2 defaultInstance = a;
        // Codes 1 to 7 map to cases 0 to 6; anything else throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[0];
                // n_2 itself declares no instance fields and passes an empty array.
                return a(defaultInstance, "", objects);
            }
            case 3:
                return new n_2();
            case 4:
                return new b_2();
            case 5:
                return defaultInstance;
            case 6: {
                ct_2 parser2 = b;
                if (parser2 == null) {
                    // The re-read inside the lock keeps two threads that both saw null from each
                    // storing a different object.
                    synchronized (n_2.class) {
                        parser2 = b;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            b = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Nested type with an int b and a boolean c that repeats the outer pattern with its own
     * default instance, a_2 and cached ap_2.a_2.
     */
    public static final class c_2
        extends ap_2<c_2, c_2.a_2>
        implements cl_2 {

        /**
         * Inside c_2 this a shadows n_2.a, so every unqualified a field read in c_2's code means
         * c_2's default instance.
         */
        public static final c_2 a;
        private static volatile ct_2<c_2> d;
        public int b;
        public boolean c;

        static {
            c_2 instance = new c_2();
            a = instance;
            ap_2.a(c_2.class, instance);
        }

        private c_2() {}

        public static final class a_2
            extends ap_2.b_2<c_2, c_2.a_2>
            implements cl_2 {
            a_2() {
                super(c_2.a);
            }
        }

        @Override
        protected final Object a(int method, Object arg1) {
            c_2 defaultInstance = a;
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = new Object[]{
                        "",
                        "",
                    };
                    // Two entries, as many as the fields b and c.
                    return a(defaultInstance, "", objects);
                }
                case 3:
                    return new c_2();
                case 4:
                    return new a_2();
                case 5:
                    return defaultInstance;
                case 6: {
                    ct_2 parser2 = d;
                    if (parser2 == null) {
                        // Locks on c_2.class, not n_2.class, so each nested type guards its own
                        // cached object independently.
                        synchronized (c_2.class) {
                            parser2 = d;
                            if (parser2 == null) {
                                parser2 = new ap_2.a_2<>(defaultInstance);
                                d = parser2;
                            }
                        }
                    }
                    return parser2;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Nested type with two int fields, b and c, built the same way as c_2 and locking on e_2.class
     * for its own cache.
     */
    public static final class e_2
        extends ap_2<e_2, e_2.a_2>
        implements cl_2 {

        public static final e_2 a;
        private static volatile ct_2<e_2> d;
        public int b;
        public int c;

        static {
            e_2 instance = new e_2();
            a = instance;
            ap_2.a(e_2.class, instance);
        }

        private e_2() {}

        public static final class a_2
            extends ap_2.b_2<e_2, e_2.a_2>
            implements cl_2 {
            a_2() {
                super(e_2.a);
            }
        }

        @Override
        protected final Object a(int method, Object arg1) {
            // Here a is e_2's own default instance, not n_2.a.
            e_2 defaultInstance = a;
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = new Object[]{
                        "",
                        "",
                    };
                    return a(defaultInstance, "", objects);
                }
                case 3:
                    return new e_2();
                case 4:
                    return new a_2();
                case 5:
                    return defaultInstance;
                case 6: {
                    ct_2 parser2 = d;
                    if (parser2 == null) {
                        synchronized (e_2.class) {
                            parser2 = d;
                            if (parser2 == null) {
                                parser2 = new ap_2.a_2<>(defaultInstance);
                                d = parser2;
                            }
                        }
                    }
                    return parser2;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
