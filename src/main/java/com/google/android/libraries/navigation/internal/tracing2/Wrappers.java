/*
 * Defines three nested message types and their builders. Detail holds a Summary plus a scale, four
 * int values and a name; Summary holds two Flags and a float ratio; Flags holds four booleans.
 * Each type's a method maps an index to the same kinds of answers. Each type also keeps its own
 * parser, created under its own class lock on first request, so the three types share neither
 * parser nor lock.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class Wrappers {

    /**
     * Outermost type of the chain: its inner field links to a Summary, which in turn links to two
     * Flags.
     */
    public static final class Detail extends ap_2<Detail, Detail.DetailBuilder>
            implements cl_2 {
        private static volatile ct_2<Detail> PARSER;
        public static final Detail DEFAULT_INSTANCE = new Detail();
        public int bitField;
        /**
         * Null on every instance, DEFAULT_INSTANCE included, until a value is assigned.
         */
        public Summary inner;
        public double scale;
        public int width;
        public int height;
        public int left;
        public int top;
        /**
         * Starts as the static q_2.a object, shared by every Detail, rather than as null.
         */
        public q_2 name = q_2.a;

        static {
            // Runs after DEFAULT_INSTANCE is set because static initializers follow source order;
            // placed above that field, it would pass null.
            ap_2.a(Detail.class, DEFAULT_INSTANCE);
        }

        private Detail() {
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            // Method 1 yields the byte 1 and method 2 yields null for every instance; method 3
            // builds the option data, methods 4 and 5 make a fresh Detail or DetailBuilder, method
            // 6 gives the shared default, and method 7 gives the parser.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Eight entries, the same as the number of instance fields Detail
                        // declares, bitField included.
                        Object[] options = {"", "", "", "", "", "", "", ""};
                        return ap_2.a(DEFAULT_INSTANCE, "", options);
                    }
                case 3:
                    return new Detail();
                case 4:
                    return new DetailBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // The local copy means the volatile field is read once on the fast path;
                        // the synchronized block rereads it so that only one parser is stored.
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (Detail.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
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
         * A builder for {@link Detail} instances.
         */
        public static final class DetailBuilder
                extends ap_2.b_2<Detail, DetailBuilder>
                implements cl_2 {
            /**
             * Starts from the shared Detail.DEFAULT_INSTANCE rather than a fresh Detail.
             */
            DetailBuilder() {
                super(Wrappers.Detail.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Middle type of the chain: start and end each point to a separate Flags value, and both are
     * null until assigned.
     */
    public static final class Summary extends ap_2<Summary, Summary.SummaryBuilder>
            implements cl_2 {
        private static volatile ct_2<Summary> PARSER;
        public static final Summary DEFAULT_INSTANCE = new Summary();
        public int bitField;
        public Flags start;
        public Flags end;
        public float ratio;

        static {
            ap_2.a(Summary.class, DEFAULT_INSTANCE);
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Four entries, equal to the number of instance fields Summary declares.
                        Object[] options = {"", "", "", ""};
                        return ap_2.a(DEFAULT_INSTANCE, "", options);
                    }
                case 3:
                    return new Summary();
                case 4:
                    return new Summary.SummaryBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            // Locks on Summary.class, which is separate from the Detail and Flags
                            // locks, so first requests for different types do not block one
                            // another.
                            synchronized (Summary.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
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
         * Private, so new Summary objects come only from case 3 of a within this class.
         */
        private Summary() {
        }

        /**
         * A builder for {@link Summary} instances.
         */
        public static final class SummaryBuilder
                extends ap_2.b_2<Summary, SummaryBuilder>
                implements cl_2 {
            SummaryBuilder() {
                super(Wrappers.Summary.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Innermost type, holding four booleans that all start false, just as bitField starts at 0.
     */
    public static final class Flags extends ap_2<Flags, Flags.FlagsBuilder>
            implements cl_2 {
        private static volatile ct_2<Flags> PARSER;
        public static final Flags DEFAULT_INSTANCE = new Flags();
        public int bitField;
        public boolean enabled;
        public boolean visible;
        public boolean active;
        public boolean locked;

        static {
            ap_2.a(Flags.class, DEFAULT_INSTANCE);
        }

        // Generated-message operations, selected by index.
        @Override
        protected final Object a(int method, Object arg) {
            // For example, a(7, null) returns the cached parser, while a(8, null) throws
            // UnsupportedOperationException because 8 - 1 matches no case.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Five entries, equal to the number of Flags instance fields, bitField
                        // included.
                        Object[] options = {"", "", "", "", ""};
                        return ap_2.a(DEFAULT_INSTANCE, "", options);
                    }
                case 3:
                    return new Flags();
                case 4:
                    return new Flags.FlagsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (Flags.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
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
         * Kept private, so new Flags objects come from case 3 of a, and builders start from
         * DEFAULT_INSTANCE.
         */
        private Flags() {
        }

        /**
         * A builder for {@link Flags} instances.
         */
        public static final class FlagsBuilder
                extends ap_2.b_2<Flags, FlagsBuilder>
                implements cl_2 {
            /**
             * Hands the base class the shared default instance, not a fresh Flags.
             */
            FlagsBuilder() {
                super(Wrappers.Flags.DEFAULT_INSTANCE);
            }
        }
    }
}
