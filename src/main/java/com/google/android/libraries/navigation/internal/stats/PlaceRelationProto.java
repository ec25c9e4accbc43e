/*
 * Defines `PlaceRelation`, a message holding a relation code, a target message, a `FlagMessage` of
 * details and a bit field, along with a `RelationType` enum whose constants each carry a fixed
 * number. The `a` method answers numeric codes with an initialization flag, a schema, a fresh
 * instance, a builder, the shared default or a lazily built parser. Unlike the constant flag in
 * the telemetry types, cases 0 and 1 read and write `memoizedIsInitialized`. So the answer to code
 * 1 depends on the last code-2 call.
 */
package com.google.android.libraries.navigation.internal.stats;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.flag.FlagMessage;

public final class PlaceRelationProto {
    public static final class PlaceRelation extends ap_2<PlaceRelation, PlaceRelation.Builder> implements cl_2 {
        public static final PlaceRelation DEFAULT_INSTANCE = new PlaceRelation();
        private static volatile ct_2<PlaceRelation> PARSER;
        public int bitField0_;
        public FlagMessage details_;
        public int relation_;
        public TargetProto.Target target_;
        /**
         * Has three states: 2 before any code-2 call, then 0 or 1 depending on whether that call
         * passed null. Example: `a(2, null)` stores 0, and a later `a(1, null)` returns 0.
         */
        private byte memoizedIsInitialized = 2;

        private PlaceRelation() {
        }

        public static final class Builder extends ap_2.b_2<PlaceRelation, Builder> implements cl_2 {
            Builder() {
                super(PlaceRelation.DEFAULT_INSTANCE);
            }
        }

        /**
         * The numbers are sparse, so `a()` returns the stored number and never the ordinal; for
         * example `RELATION_EQUAL_TO` is third in order but reports 273.
         */
        public enum RelationType implements aw_2 {
            RELATION_OVERLAPS(1),
            RELATION_CONTAINED_BY(17),
            RELATION_EQUAL_TO(273),
            /**
             * Deprecated constants keep their own numbers and remain usable enum values.
             */
            @Deprecated
            RELATION_POLITICAL_DEPRECATED(2),
            RELATION_CAPITAL_OF(3),
            RELATION_DISAMBIGUATED_BY(4),
            RELATION_NEIGHBOR_OF(65),
            RELATION_OPPOSITE_TO(1041),
            RELATION_NEXT_TO(1042),
            RELATION_RIGHT_OF(16673),
            RELATION_LEFT_OF(16674),
            RELATION_BEHIND(1043),
            RELATION_IN_FRONT_OF(1044),
            RELATION_SAME_BUILDING(66),
            RELATION_ABOVE(1057),
            RELATION_BELOW(1058),
            RELATION_NEAR(67),
            RELATION_ORGANIZATIONALLY_PART_OF(6),
            RELATION_DEPARTMENT_OF(97),
            RELATION_WORKS_AT(99),
            RELATION_INDEPENDENT_ESTABLISHMENT_IN(100),
            RELATION_ON_LEVEL(7),
            RELATION_OCCUPIES(8),
            RELATION_BUSINESS_LIFE_CYCLE(9),
            RELATION_BUSINESS_MOVED(145),
            RELATION_BUSINESS_REBRANDED(146),
            RELATION_MEMBER_OF_CHAIN(10),
            RELATION_AUTHORIZED_DEALER_FOR_CHAIN(161),
            RELATION_SUBSIDIARY_OF(11),
            RELATION_PRIMARILY_OCCUPIED_BY(12),
            @Deprecated
            RELATION_VARIATION(13),
            @Deprecated
            RELATION_HAS_VARIANT(209),
            @Deprecated
            RELATION_VARIANT_OF(210),
            @Deprecated
            RELATION_VARIANT_SIBLING(211),
            RELATION_CLIENT_DEFINED(15);
            
            private final int number;

            private RelationType(int number) {
                this.number = number;
            }

            @Override
            public final int a() {
                // Returns the number given in the constant's declaration, e.g. 15 for
                // `RELATION_CLIENT_DEFINED`.
                return this.number;
            }

            @Override
            public final String toString() {
                String name = getClass().getName();
                int identityHashCode = System.identityHashCode(this);
                int i = this.number;
                String name2 = name();
                // The capacity is only a starting size; `StringBuilder` grows past it, so long
                // class names are not cut off.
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
                // For example, the result reads like `<...RelationType@hash number=273
                // name=RELATION_EQUAL_TO>`, with the full class name in place of the dots.
                return stringBuilder.toString();
            }
        }

        @Override
        protected final Object a(int method, Object arg) {
            // Code 1 maps to case 0 and returns the stored flag; code 2 maps to case 1 and changes
            // it; codes outside 1 to 7 throw.
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Any non-null `arg` records 1 and null records 0, overwriting the previous
                    // value, including the starting 2.
                    memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    {
                        Object[] objects = {"", "", "", ""};
                        return ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new PlaceRelation();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Double-checked locking on the volatile `PARSER`: at most one parser is
                        // built, and later calls skip the lock.
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (PlaceRelation.class) {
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
            // Runs after `DEFAULT_INSTANCE` is assigned, since static initializers run in source
            // order.
            ap_2.a(PlaceRelation.class, DEFAULT_INSTANCE);
        }
    }
}
