/*
 * Declares a family of nested message classes, each with one shared default instance `a`, a
 * builder, and a parser built on first request. It also declares enums whose constants each carry
 * an int number returned by `a()`. Every message answers runtime requests through `a(int,
 * Object)`, which switches on `method - 1`. Cases 0 and 1 report and record a status byte, 2
 * supplies a field table, 3 and 4 make a fresh message or builder, 5 returns the default instance,
 * and 6 returns the parser. The messages nest: `d_2` holds an `f` and an `a_2`, `c_2` holds an
 * `f`, `b_2` holds an `e_2`, `h` lists `f` and `e_2`, `i_2` lists `c_2`, and `j_2` lists `k_2`.
 * Each class hands its default instance to `ap_2.a` once, during class initialization.
 */
package com.google.android.libraries.navigation.internal.aid;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

/** Lite message types; each message dispatches its runtime operations through a(int, Object). */
public final class u_2 {
    /**
     * Message with an int `b` and two strings `c` and `d` that start empty. It has no status byte,
     * so case 0 always answers 1 whatever the content, and case 1 ignores its argument.
     */
    public static final class k_2 extends ap_2<k_2, k_2.a_2> implements cl_2 {
        /**
         * Volatile, so a parser stored inside the lock is seen fully built by threads that read
         * this field without taking the lock.
         */
        private static volatile ct_2<k_2> e;
        /**
         * Field initializers and static blocks run in source order, so `a` already holds a built
         * instance when the static block below passes it on.
         */
        public static final k_2 a = new k_2();
        public int b;
        public String c = "";
        public String d = "";

        static {
            // Must stay below the declaration of `a`; moved above it, this call would receive
            // null, because `a` would not yet be assigned.
            ap_2.a(k_2.class, a);
        }

        /**
         * Private, so new instances come only from case 3 of `a(int, Object)` or from code inside
         * this class.
         */
        private k_2() {}

        @Override
        protected final Object a(int method, Object arg) {
            // Shifting by one maps method 1 to case 0, so method values 1 through 7 are served and
            // 0, 8 or any other value reaches the default branch and throws.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Three entries, all strings, passed with the default instance; no nested
                        // message type appears because every field here is an int or a string.
                        Object[] objects = {"", "", ""};
                        return ap_2.a(a, "",
                                objects);
                    }
                case 3:
                    // A new empty instance distinct from `a`, so changes to it never reach the
                    // shared default.
                    return new k_2();
                case 4:
                    // The builder's constructor seeds it from the default instance `k_2.a`.
                    return new k_2.a_2();
                case 5:
                    // Always the same object, the one registered in the static block.
                    return a;
                case 6:
                    {
                        // Lazily creates the parser with double-checked locking.
                        ct_2 parser = e;
                        if (parser == null) {
                            synchronized (k_2.class) {
                                // Re-reading inside the lock means a thread that waited finds the
                                // parser the first thread stored and does not build a second one,
                                // so every caller gets one shared parser.
                                parser = e;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    e = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    // Reached for any method value outside 1 to 7.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder whose constructor passes the default instance to the `ap_2.b_2` constructor; it
         * adds no setters of its own.
         */
        public static final class a_2 extends ap_2.b_2<k_2, k_2.a_2> implements cl_2 {
            a_2() {
                super(k_2.a);
            }
        }
    }

    /**
     * Message with an int `b`, strings `c` and `e`, and a list `d` of `k_2` messages.
     */
    public static final class j_2 extends ap_2<j_2, j_2.a_2> implements cl_2 {
        private static volatile ct_2<j_2> f;
        public static final j_2 a = new j_2();
        public int b;
        public String c = "";
        /**
         * Starts as the shared object `cx_2.a`, cast through the raw `bk_2` type so it fits the
         * `k_2` element type; until replaced, every instance refers to that one object.
         */
        public bk_2<k_2> d = (bk_2<k_2>) (bk_2) cx_2.a;
        public String e = "";

        static {
            ap_2.a(j_2.class, a);
        }

        private j_2() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Five entries; `k_2.class` is the only non-string one and matches the
                        // element type of list `d`.
                        Object[] objects = {"", "", "", k_2.class, ""};
                        return ap_2.a(a,
                                "",
                                objects);
                    }
                case 3:
                    return new j_2();
                case 4:
                    return new j_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Same double-checked pattern as in `k_2`, guarded by `j_2.class` and the
                        // volatile field `f`.
                        ct_2 parser = f;
                        if (parser == null) {
                            synchronized (j_2.class) {
                                parser = f;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    f = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    // Any method value outside 1 to 7 ends here.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder seeded with `j_2.a`; it adds no methods of its own.
         */
        public static final class a_2 extends ap_2.b_2<j_2, j_2.a_2> implements cl_2 {
            a_2() {
                super(j_2.a);
            }
        }
    }

    /**
     * Message with int fields `b` to `e` and `g`, a nested `afo.g_2` message in `f_2`, and a
     * status byte `i`; its nested enum `a_2` maps numbers to constants.
     */
    public static final class f extends ap_2<u_2.f, u_2.f.b_2> implements cl_2 {
        private static volatile ct_2<u_2.f> h;
        public static final u_2.f a = new u_2.f();
        public int b;
        public int c;
        public int d;
        public int e;
        public com.google.android.libraries.navigation.internal.afo.g_2 f_2;
        public int g;
        /**
         * Starts at 2, a value case 1 never writes (it writes only 0 or 1), so 2 means nothing has
         * been recorded yet.
         */
        private byte i = 2;

        static {
            ap_2.a(u_2.f.class, a);
        }

        private f() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    // Returns the byte as stored, so callers see 2 before case 1 has run, then 0
                    // or 1.
                    return i;
                case 1:
                    // A null `arg` records 0 and any non-null `arg` records 1; for example `a(2,
                    // x)` with a non-null `x` stores 1 and returns null.
                    i = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // Seven entries; the third is the object from `a_2.b()`, the only entry
                        // that is not a string.
                        Object[] objects = {"", "", u_2.f.a_2.b(), "", "", "", ""};
                        return ap_2.a(a,
                                "",
                                objects);
                    }
                case 3:
                    // Fresh instance whose `i` again starts at 2, independent of the default's
                    // byte.
                    return new u_2.f();
                case 4:
                    return new u_2.f.b_2();
                case 5:
                    return a;
                case 6:
                    {
                        ct_2 parser = h;
                        if (parser == null) {
                            synchronized (u_2.f.class) {
                                parser = h;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    h = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Each constant carries its own number in `c`, independent of its ordinal. Declaration
         * order differs from number order: `ROAD_GRAPH_V2` (33) follows `ROAD_GRAPH` (11), and
         * `IMMERSIVE_AUGMENTATION` (66) follows `INDOOR` (14). The numbers 1, 19 and 47 belong to
         * no constant.
         */
        public enum a_2 implements aw_2 {
            UNKNOWN(0),
            MAP_ATLAS(2),
            SATELLITE(3),
            TRAFFIC(4),
            GIF_ATLAS(5),
            HYBRID(6),
            TERRAIN(7),
            CLICKABLE_LAYER(8),
            STREET_VIEW(9),
            VECTOR_ATLAS(10),
            ROAD_GRAPH(11),
            ROAD_GRAPH_V2(33),
            TERRAIN_NO_LABELS(12),
            VECTOR_TRANSIT(13),
            INDOOR(14),
            IMMERSIVE_AUGMENTATION(66),
            LABELS_ONLY(15),
            @Deprecated PERSONALIZED_SMARTMAPS(16),
            RELATED_PLACES(17),
            VECTOR_BICYCLING(18),
            VECTOR_ATLAS_TRANSIT_STYLED(20),
            LABELS_ONLY_TRANSIT_STYLED(21),
            VECTOR_ATLAS_DRIVEABOUT(22),
            TRAFFIC_DRIVEABOUT(23),
            HIGHLIGHT(24),
            API_TILE_OVERLAY(25),
            SPOTLIGHT(26),
            MAPS_ENGINE_VECTOR(27),
            MAPS_ENGINE_IMAGE(28),
            TRAFFIC_V2(29),
            SPOTLIGHT_PERSONALIZED_SMARTMAPS(30),
            TRAFFIC_CAR(31),
            VECTOR_BICYCLING_OVERLAY(32),
            STREET_PARKING_OVERLAY(34),
            HIGHLIGHT_RAP(35),
            REALTIME(36),
            @Deprecated EXPLORE_EAT_AND_DRINK(37),
            EXPLORE_PLAY(38),
            EXPLORE_SHOP(39),
            EXPLORE_SERVICES(40),
            @Deprecated SPOTLIGHT_HIGHLIGHTING(41),
            BUILDING_3D(42),
            MAJOR_EVENT(43),
            SEARCH_RESULTS(44),
            PERSONAL_SAFETY(45),
            TRAVEL_HIGHLIGHT(46),
            LOCAL_RECOMMENDATIONS(48),
            BASEMAP_PERSONALIZATION(49),
            CATEGORICAL_SEARCH(50),
            CATEGORICAL_SEARCH_RESULTS_INJECTION(53),
            HOTEL_CATEGORICAL_SEARCH(55),
            HOTEL_CATEGORICAL_SEARCH_INJECTION(59),
            COVID19(51),
            BUSYNESS(52),
            AREA_BUSYNESS(58),
            WEATHER_POI_BASEMAP(54),
            AIR_QUALITY(56),
            AIR_QUALITY_HEATMAP(67),
            CRISIS_WILDFIRES(57),
            BASEMAP_PHOTOS(60),
            RESTRICTIONS(65),
            SPOTLIT(61),
            CRISIS_AMBIENT_ALERTS_IN_ALL_ZOOMS_FOR_TESTING_OVERLAY(64),
            CRISIS_OVERLAY(62),
            MAPS_API_DDS_1P(63);

            /**
             * Public and final, so callers can read the number directly as well as through `a()`.
             */
            public final int c;

            a_2(int value) {
                c = value;
            }

            @Override
            public final int a() {
                return c;
            }

            @Override
            public final String toString() {
                // Joins the class name, the identity hash in hex, the number and the name; for
                // `TRAFFIC` the text ends with " number=4 name=TRAFFIC". The hash part differs
                // between instances and runs, so the text suits logging, not comparison.
                return "" + u_2.f.a_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + c + " name=" + name() + "";
            }

            /**
             * Maps a number back to its constant; the cases run in number order, not declaration
             * order. For example, `a(33)` returns `ROAD_GRAPH_V2` and `a(19)` returns null. Null
             * also comes back for 1, 47, any negative number and anything above 67. For every
             * constant `x`, `a(x.c)` returns `x`, so callers only need a null check for unknown
             * numbers.
             */
            public static u_2.f.a_2 a(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 2:
                        return MAP_ATLAS;
                    case 3:
                        return SATELLITE;
                    case 4:
                        return TRAFFIC;
                    case 5:
                        return GIF_ATLAS;
                    case 6:
                        return HYBRID;
                    case 7:
                        return TERRAIN;
                    case 8:
                        return CLICKABLE_LAYER;
                    case 9:
                        return STREET_VIEW;
                    case 10:
                        return VECTOR_ATLAS;
                    case 11:
                        return ROAD_GRAPH;
                    case 12:
                        return TERRAIN_NO_LABELS;
                    case 13:
                        return VECTOR_TRANSIT;
                    case 14:
                        return INDOOR;
                    case 15:
                        return LABELS_ONLY;
                    case 16:
                        return PERSONALIZED_SMARTMAPS;
                    case 17:
                        return RELATED_PLACES;
                    case 18:
                        return VECTOR_BICYCLING;
                    case 20:
                        return VECTOR_ATLAS_TRANSIT_STYLED;
                    case 21:
                        return LABELS_ONLY_TRANSIT_STYLED;
                    case 22:
                        return VECTOR_ATLAS_DRIVEABOUT;
                    case 23:
                        return TRAFFIC_DRIVEABOUT;
                    case 24:
                        return HIGHLIGHT;
                    case 25:
                        return API_TILE_OVERLAY;
                    case 26:
                        return SPOTLIGHT;
                    case 27:
                        return MAPS_ENGINE_VECTOR;
                    case 28:
                        return MAPS_ENGINE_IMAGE;
                    case 29:
                        return TRAFFIC_V2;
                    case 30:
                        return SPOTLIGHT_PERSONALIZED_SMARTMAPS;
                    case 31:
                        return TRAFFIC_CAR;
                    case 32:
                        return VECTOR_BICYCLING_OVERLAY;
                    case 33:
                        return ROAD_GRAPH_V2;
                    case 34:
                        return STREET_PARKING_OVERLAY;
                    case 35:
                        return HIGHLIGHT_RAP;
                    case 36:
                        return REALTIME;
                    case 37:
                        return EXPLORE_EAT_AND_DRINK;
                    case 38:
                        return EXPLORE_PLAY;
                    case 39:
                        return EXPLORE_SHOP;
                    case 40:
                        return EXPLORE_SERVICES;
                    case 41:
                        return SPOTLIGHT_HIGHLIGHTING;
                    case 42:
                        return BUILDING_3D;
                    case 43:
                        return MAJOR_EVENT;
                    case 44:
                        return SEARCH_RESULTS;
                    case 45:
                        return PERSONAL_SAFETY;
                    case 46:
                        return TRAVEL_HIGHLIGHT;
                    case 48:
                        return LOCAL_RECOMMENDATIONS;
                    case 49:
                        return BASEMAP_PERSONALIZATION;
                    case 50:
                        return CATEGORICAL_SEARCH;
                    case 51:
                        return COVID19;
                    case 52:
                        return BUSYNESS;
                    case 53:
                        return CATEGORICAL_SEARCH_RESULTS_INJECTION;
                    case 54:
                        return WEATHER_POI_BASEMAP;
                    case 55:
                        return HOTEL_CATEGORICAL_SEARCH;
                    case 56:
                        return AIR_QUALITY;
                    case 57:
                        return CRISIS_WILDFIRES;
                    case 58:
                        return AREA_BUSYNESS;
                    case 59:
                        return HOTEL_CATEGORICAL_SEARCH_INJECTION;
                    case 60:
                        return BASEMAP_PHOTOS;
                    case 61:
                        return SPOTLIT;
                    case 62:
                        return CRISIS_OVERLAY;
                    case 63:
                        return MAPS_API_DDS_1P;
                    case 64:
                        return CRISIS_AMBIENT_ALERTS_IN_ALL_ZOOMS_FOR_TESTING_OVERLAY;
                    case 65:
                        return RESTRICTIONS;
                    case 66:
                        return IMMERSIVE_AUGMENTATION;
                    case 67:
                        return AIR_QUALITY_HEATMAP;
                    default:
                        return null;
                }
            }

            /**
             * Returns the static field `a` of `v_2`, the same object on every call; `f`'s field
             * table passes it as one of its entries.
             */
            public static ay_2 b() {
                return v_2.a;
            }
        }

        /**
         * Builder seeded with `f.a`; as in the other messages it declares only a constructor.
         */
        public static final class b_2 extends ap_2.b_2<u_2.f, u_2.f.b_2> implements cl_2 {
            b_2() {
                super(u_2.f.a);
            }
        }
    }

    /**
     * Message with an int `b`, a nested `afo.g_2` message in `c`, and a status byte `e`.
     */
    public static final class e_2 extends ap_2<u_2.e_2, u_2.e_2.a_2> implements cl_2 {
        private static volatile ct_2<u_2.e_2> d;
        public static final u_2.e_2 a = new u_2.e_2();
        public int b;
        public com.google.android.libraries.navigation.internal.afo.g_2 c;
        /**
         * Starts at 2, which case 1 never writes, so 2 marks a status not yet recorded.
         */
        private byte e = 2;

        static {
            ap_2.a(u_2.e_2.class, a);
        }

        private e_2() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return e;
                case 1:
                    // Records 0 for a null `arg` and 1 for any other value; the default instance
                    // is not affected unless it is the receiver.
                    e = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // Two string entries; the nested message field `c` adds no class entry to
                        // this table.
                        Object[] objects = {"", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new u_2.e_2();
                case 4:
                    return new u_2.e_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        // Double-checked creation guarded by `e_2.class`; volatile field `d` keeps
                        // the published parser visible to readers outside the lock.
                        ct_2 parser = d;
                        if (parser == null) {
                            synchronized (u_2.e_2.class) {
                                parser = d;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    d = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder seeded with `e_2.a`.
         */
        public static final class a_2 extends ap_2.b_2<u_2.e_2, u_2.e_2.a_2> implements cl_2 {
            a_2() {
                super(u_2.e_2.a);
            }
        }
    }

    /**
     * Message holding an int `b` and a nested `e_2` in `c`; the nested field starts null on every
     * instance, the default included.
     */
    public static final class b_2 extends ap_2<u_2.b_2, u_2.b_2.a_2> implements cl_2 {
        private static volatile ct_2<u_2.b_2> d;
        public static final u_2.b_2 a = new u_2.b_2();
        public int b;
        public u_2.e_2 c;
        /**
         * Same status byte scheme as `e_2`: 2 until case 1 stores 0 or 1.
         */
        private byte e = 2;

        static {
            ap_2.a(u_2.b_2.class, a);
        }

        private b_2() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return e;
                case 1:
                    e = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // Two string entries, the same shape as in `e_2` and `c_2`.
                        Object[] objects = {"", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new u_2.b_2();
                case 4:
                    return new u_2.b_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        ct_2 parser = d;
                        if (parser == null) {
                            synchronized (u_2.b_2.class) {
                                parser = d;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    d = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder seeded with `b_2.a`.
         */
        public static final class a_2 extends ap_2.b_2<u_2.b_2, u_2.b_2.a_2> implements cl_2 {
            a_2() {
                super(u_2.b_2.a);
            }
        }
    }

    /**
     * Message holding an int `b`, a status byte `e`, and a list `c` of `c_2` messages.
     */
    public static final class i_2 extends ap_2<i_2, i_2.a_2> implements cl_2 {
        private static volatile ct_2<i_2> d;
        public static final i_2 a = new i_2();
        public int b;
        private byte e = 2;
        /**
         * Starts as the shared `cx_2.a` object, like every list field here, cast through the raw
         * type.
         */
        public bk_2<u_2.c_2> c = (bk_2<u_2.c_2>) (bk_2) cx_2.a;

        static {
            ap_2.a(i_2.class, a);
        }

        private i_2() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return e;
                case 1:
                    e = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // `c_2.class` is the third entry and matches the element type of list `c`.
                        Object[] objects = {"", "", u_2.c_2.class};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new i_2();
                case 4:
                    return new i_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        ct_2 parser = d;
                        if (parser == null) {
                            synchronized (i_2.class) {
                                parser = d;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    d = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder seeded with `i_2.a`.
         */
        public static final class a_2 extends ap_2.b_2<i_2, i_2.a_2> implements cl_2 {
            a_2() {
                super(i_2.a);
            }
        }
    }

    /**
     * Message holding an int `b` and a nested `f` in `c`; `c` starts null.
     */
    public static final class c_2 extends ap_2<u_2.c_2, u_2.c_2.a_2> implements cl_2 {
        private static volatile ct_2<u_2.c_2> d;
        public static final u_2.c_2 a = new u_2.c_2();
        public int b;
        public u_2.f c;
        private byte e = 2;

        static {
            ap_2.a(u_2.c_2.class, a);
        }

        private c_2() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return e;
                case 1:
                    // A null `arg` stores 0 and a non-null one stores 1, replacing the starting 2.
                    e = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        Object[] objects = {"", ""};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new u_2.c_2();
                case 4:
                    return new u_2.c_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        ct_2 parser = d;
                        if (parser == null) {
                            synchronized (u_2.c_2.class) {
                                parser = d;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    d = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder seeded with `c_2.a`.
         */
        public static final class a_2 extends ap_2.b_2<u_2.c_2, u_2.c_2.a_2> implements cl_2 {
            a_2() {
                super(u_2.c_2.a);
            }
        }
    }

    /**
     * Message holding an int `b`, a status byte `f`, and two lists: `c` of `f` messages and `d` of
     * `e_2` messages.
     */
    public static final class h extends ap_2<u_2.h, u_2.h.a_2> implements cl_2 {
        private static volatile ct_2<u_2.h> e;
        public static final u_2.h a = new u_2.h();
        public int b;
        private byte f = 2;
        /**
         * Both lists start as the same object `cx_2.a`, so until one is replaced, `c` and `d`
         * refer to one shared object.
         */
        public bk_2<u_2.f> c = (bk_2<u_2.f>) (bk_2) cx_2.a;
        public bk_2<u_2.e_2> d = (bk_2<u_2.e_2>) (bk_2) cx_2.a;

        static {
            ap_2.a(u_2.h.class, a);
        }

        private h() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return f;
                case 1:
                    f = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // The two class literals come in field order: `f.class` for list `c`, then
                        // `e_2.class` for list `d`.
                        Object[] objects = {"", "", u_2.f.class, "", u_2.e_2.class};
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    return new u_2.h();
                case 4:
                    return new u_2.h.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        ct_2 parser = e;
                        if (parser == null) {
                            synchronized (u_2.h.class) {
                                parser = e;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    e = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder seeded with `h.a`.
         */
        public static final class a_2 extends ap_2.b_2<u_2.h, u_2.h.a_2> implements cl_2 {
            a_2() {
                super(u_2.h.a);
            }
        }
    }

    /**
     * Message with no fields of its own apart from its default instance and parser. It carries two
     * nested enums and a builder; its constructor is declared after `a(int, Object)`, which does
     * not change behaviour.
     */
    public static final class g_2 extends ap_2<u_2.g_2, u_2.g_2.b_2> implements cl_2 {
        private static volatile ct_2<u_2.g_2> b;
        public static final u_2.g_2 a = new u_2.g_2();

        static {
            ap_2.a(u_2.g_2.class, a);
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // An empty array, matching a message with no fields.
                        Object[] objects = new Object[0];
                        return ap_2.a(a, "", objects);
                    }
                case 3:
                    // Fresh instance; since the class has no fields, it differs from `a` only in
                    // identity.
                    return new u_2.g_2();
                case 4:
                    return new u_2.g_2.b_2();
                case 5:
                    return a;
                case 6:
                    {
                        ct_2 parser = b;
                        if (parser == null) {
                            synchronized (u_2.g_2.class) {
                                parser = b;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    b = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Private, so only this class creates instances.
         */
        private g_2() {}

        /**
         * Numbers 1, 4, 5, 6 and 12. The number field `g` is private, so code outside reads it
         * only through `a()`. Unlike `f.a_2`, there is no lookup from number to constant here.
         */
        public enum a_2 implements aw_2 {
            NORMAL(1),
            PREFETCH_OFFLINE_MAP(4),
            PREFETCH_SAVE_THIS_ROUTE(5),
            PREFETCH_ROUTE(6),
            PREFETCH_AREA(12);

            private final int g;

            a_2(int value) {
                g = value;
            }

            @Override
            public final String toString() {
                return "" + u_2.g_2.a_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + g + " name=" + name() + "";
            }

            @Override
            public final int a() {
                return g;
            }
        }

        /**
         * Numbers 0 to 3, which happen to equal the ordinals; `a()` still returns the stored field
         * `c`, so reordering constants would not change a constant's number.
         */
        public enum c_2 implements aw_2 {
            DESKTOP(0),
            SMALL(1),
            MEDIUM(2),
            LARGE(3);

            public final int c;

            c_2(int value) {
                c = value;
            }

            @Override
            public final String toString() {
                return "" + u_2.g_2.c_2.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + " number=" + c + " name=" + name() + "";
            }

            @Override
            public final int a() {
                return c;
            }
        }

        /**
         * Builder seeded with `g_2.a`.
         */
        public static final class b_2 extends ap_2.b_2<u_2.g_2, u_2.g_2.b_2> implements cl_2 {
            b_2() {
                super(u_2.g_2.a);
            }
        }
    }

    /**
     * Message holding ints `b` and `e` and two string lists `c` and `d`. Its builder type is
     * `a_3`, whose two methods each append one string.
     */
    public static final class a_2 extends ap_2<u_2.a_2, u_2.a_2.a_3> implements cl_2 {
        private static volatile ct_2<u_2.a_2> f;
        public static final u_2.a_2 a = new u_2.a_2();
        public int b;
        public int e;
        public bk_2<String> c;
        /**
         * The chained assignment stores `cx_2.a` in `c` first and then the same reference in `d`,
         * so both lists start as one object. `c` is null only until this line runs.
         */
        public bk_2<String> d = c = (bk_2<String>) (bk_2) cx_2.a;

        static {
            ap_2.a(u_2.a_2.class, a);
        }

        private a_2() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", "", ""};
                        return ap_2.a(a,
                                "",
                                objects);
                    }
                case 3:
                    return new u_2.a_2();
                case 4:
                    // Returns the builder type `a_3`, not a message.
                    return new a_3();
                case 5:
                    return a;
                case 6:
                    {
                        ct_2 parser = f;
                        if (parser == null) {
                            synchronized (u_2.a_2.class) {
                                parser = f;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    f = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        // Replaces c with a mutable copy if it is not yet mutable.
        final void b() {
            // Only `c` is reassigned; `d` keeps its own reference, which matters while both fields
            // still point at the same starting object.
            bk_2<String> tmp = c;
            if (!tmp.c()) {
                c = ap_2.a(tmp);
            }
        }

        // Replaces d with a mutable copy if it is not yet mutable.
        final void a() {
            // Mirrors `b()` for `d`; list `c` is left as it is.
            bk_2<String> tmp = d;
            if (!tmp.c()) {
                d = ap_2.a(tmp);
            }
        }

        /**
         * Builder whose method `a` appends to list `d` through `message.a()`, and whose method `b`
         * appends to list `c` through `message.b()`. The letters cross over relative to the field
         * names.
         */
        public static final class a_3 extends ap_2.b_2<u_2.a_2, a_3> implements cl_2 {
            a_3() {
                super(u_2.a_2.a);
            }

            public final a_3 a(String value) {
                // This check and possible `o()` call run before `b` is read into `message`, so
                // `message` is whatever `b` refers to once `o()` has run.
                if (!b.y()) {
                    o();
                }
                u_2.a_2 message = (u_2.a_2) b;
                // Throws NullPointerException for a null `value` before `message.a()` and `add`
                // run, so list `d` is left as it was.
                value.getClass();
                // Must come before `add`, so the string goes into the list that `a()` leaves in
                // `d`, not into a reference read before it.
                message.a();
                message.d.add(value);
                // Returning the builder allows chained calls such as `builder.a("x").b("y")`,
                // which adds "x" to `d` and "y" to `c`.
                return this;
            }

            public final a_3 b(String value) {
                if (!b.y()) {
                    o();
                }
                u_2.a_2 message = (u_2.a_2) b;
                // Same null guard as in `a(String)`: a null `value` throws before list `c`
                // changes.
                value.getClass();
                // Called before `add` so the string lands in the list `b()` leaves in `c`; list
                // `d` is not touched.
                message.b();
                message.c.add(value);
                return this;
            }
        }
    }

    /**
     * Message holding an int `b`, a nested `f` in `c`, a nested `a_2` in `d`, and a status byte
     * `f`; both nested fields start null.
     */
    public static final class d_2 extends ap_2<u_2.d_2, u_2.d_2.a_2> implements cl_2 {
        private static volatile ct_2<u_2.d_2> e;
        public static final u_2.d_2 a = new u_2.d_2();
        public int b;
        public u_2.f c;
        public u_2.a_2 d;
        /**
         * Starts at 2, which case 1 never writes, so 2 means no status has been recorded yet.
         */
        private byte f = 2;

        static {
            ap_2.a(u_2.d_2.class, a);
        }

        private d_2() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return f;
                case 1:
                    f = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        // Three string entries; unlike `h` or `j_2`, no class literal appears for
                        // the nested fields `c` and `d`.
                        Object[] objects = {"", "", ""};
                        return ap_2.a(a,
                                "", objects);
                    }
                case 3:
                    return new u_2.d_2();
                case 4:
                    return new u_2.d_2.a_2();
                case 5:
                    return a;
                case 6:
                    {
                        ct_2 parser = e;
                        if (parser == null) {
                            synchronized (u_2.d_2.class) {
                                parser = e;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(a);
                                    // Stored only while holding the `d_2.class` lock, after a
                                    // second null check, so at most one parser is ever assigned.
                                    e = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder seeded with `d_2.a`; like most builders here it declares only a constructor.
         */
        public static final class a_2 extends ap_2.b_2<u_2.d_2, u_2.d_2.a_2> implements cl_2 {
            a_2() {
                super(u_2.d_2.a);
            }
        }
    }
}
