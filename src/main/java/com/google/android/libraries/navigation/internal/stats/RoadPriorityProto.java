/*
 * Defines `RoadPriority`, a message linking a from-target and a to-target with an `Acks` relation,
 * a `Marker` of attributes, a version number and a bit field. It also defines a `PriorityLevel`
 * enum of numbered levels. `forNumber` maps a raw number back to its level. The `a` method
 * dispatch follows `PlaceRelation`'s, including the three-state `memoizedIsInitialized` flag.
 */
package com.google.android.libraries.navigation.internal.stats;

import com.google.android.libraries.navigation.internal.markers.MarkerProto;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RoadPriorityProto {
    public static final class RoadPriority extends ap_2<RoadPriority, RoadPriority.Builder> implements cl_2 {
        public static final RoadPriority DEFAULT_INSTANCE = new RoadPriority();
        private static volatile ct_2<RoadPriority> PARSER = null;
        public int bitField0_;
        public MarkerProto.Marker attributes_;
        public AcksProto.Acks relation_;
        public TargetProto.Target targetFrom_;
        public TargetProto.Target targetTo_;
        public int version_;
        /**
         * Holds 2 until a code-2 call to `a`, then 0 if that call passed null and 1 otherwise.
         */
        private byte memoizedIsInitialized = 2;

        private RoadPriority() {
        }

        public static final class Builder extends ap_2.b_2<RoadPriority, Builder> implements cl_2 {
            Builder() {
                super(RoadPriority.DEFAULT_INSTANCE);
            }
        }

        /**
         * The level numbers step by 16 from 0 to 144, so they rise in the same order as the
         * constants are declared.
         */
        public enum PriorityLevel implements aw_2 {
            PRIORITY_UNKNOWN(0),
            PRIORITY_NON_TRAFFIC(16),
            PRIORITY_TERMINAL(32),
            PRIORITY_LOCAL(48),
            PRIORITY_MINOR_ARTERIAL(64),
            PRIORITY_MAJOR_ARTERIAL(80),
            PRIORITY_SECONDARY_ROAD(96),
            PRIORITY_PRIMARY_HIGHWAY(112),
            PRIORITY_LIMITED_ACCESS(128),
            PRIORITY_CONTROLLED_ACCESS(144);
            
            private final int number;

            private PriorityLevel(int number) {
                this.number = number;
            }

            /**
             * Tests one value at a time; any number other than an exact multiple of 16 from 0 to
             * 144, such as 50 or 160, returns null rather than a nearby level.
             */
            public static PriorityLevel forNumber(int number) {
                if (number == 0) {
                    return PRIORITY_UNKNOWN;
                }
                if (number == 16) {
                    return PRIORITY_NON_TRAFFIC;
                }
                if (number == 32) {
                    return PRIORITY_TERMINAL;
                }
                if (number == 48) {
                    return PRIORITY_LOCAL;
                }
                if (number == 64) {
                    return PRIORITY_MINOR_ARTERIAL;
                }
                if (number == 80) {
                    return PRIORITY_MAJOR_ARTERIAL;
                }
                if (number == 96) {
                    return PRIORITY_SECONDARY_ROAD;
                }
                if (number == 112) {
                    return PRIORITY_PRIMARY_HIGHWAY;
                }
                if (number == 128) {
                    return PRIORITY_LIMITED_ACCESS;
                }
                // Reaching this point means none of the nine earlier values matched, so only 144
                // is still accepted.
                if (number != 144) {
                    return null;
                }
                return PRIORITY_CONTROLLED_ACCESS;
            }

            @Override
            public final int a() {
                // Returns the declared number, e.g. 64 for `PRIORITY_MINOR_ARTERIAL`, which
                // `forNumber` maps back to the same constant.
                return this.number;
            }

            @Override
            public final String toString() {
                String name = getClass().getName();
                int identityHashCode = System.identityHashCode(this);
                int i = this.number;
                String name2 = name();
                // The capacity is a starting size only; the builder grows if the class name and
                // hash are longer.
                StringBuilder stringBuilder = new StringBuilder(name.length() + 35);
                stringBuilder.append("<");
                stringBuilder.append(name);
                stringBuilder.append("@");
                stringBuilder.append(Integer.toHexString(identityHashCode));
                stringBuilder.append(" number=");
                stringBuilder.append(i);
                stringBuilder.append(" name=");
                stringBuilder.append(name2);
                stringBuilder.append(">");
                return stringBuilder.toString();
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            // The code is shifted by one: code 1 returns the stored flag, code 2 sets it, and
            // codes 3 to 7 give schema, instance, builder, default and parser.
            switch (method - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    // Null records 0 and anything else records 1, replacing whatever was stored,
                    // including the starting 2.
                    this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", "", "", "", ""};
                        return ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new RoadPriority();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // The parser is created at most once under the class lock, and later calls
                        // read it from the volatile field without locking.
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (RoadPriority.class) {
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

        static {
            // Runs once `DEFAULT_INSTANCE` exists, passing the class and its default to the
            // superclass.
            ap_2.a(RoadPriority.class, DEFAULT_INSTANCE);
        }
    }
}
