/*
 * Defines a protobuf-lite message with a repeated list of RenderProto messages and two int fields,
 * plus a nested field-less FactsSet message. Each of the two messages registers one default
 * instance in its static initializer, and its builder and lazily created parser start from it. The
 * Tier enum maps numbers 0 to 2 to constants and supplies the verifier that operation 3 of
 * TierInfo's a places in the message info, next to RenderProto.class for the list's element type.
 * FactsSet's FactType enum only maps constants to numbers. Neither message caches an
 * initialization result.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.styling.RenderProto;

public final class TierInfo extends GeneratedMessageLite<TierInfo, TierInfo.TierInfoBuilder> implements MessageLiteOrBuilder {
    public static final TierInfo DEFAULT_INSTANCE;
    private static volatile Parser<TierInfo> PARSER;
    /**
     * Every instance starts with the shared empty list. The raw ProtobufList cast is what lets
     * that untyped constant be typed as a list of RenderProto.
     */
    public ProtobufList<RenderProto> fact_ = (ProtobufList<RenderProto>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    public int maxFacts_;
    public int tier_;

    /**
     * Has no fields, so its message info is built from an empty array and operation 1 always
     * reports initialized.
     */
    public static final class FactsSet extends GeneratedMessageLite<FactsSet, FactsSet.FactsSetBuilder> implements MessageLiteOrBuilder {
        public static final FactsSet DEFAULT_INSTANCE;
        private static volatile Parser<FactsSet> PARSER;

        public static final class FactsSetBuilder extends GeneratedMessageLite.Builder<FactsSet, FactsSetBuilder> implements MessageLiteOrBuilder {
            FactsSetBuilder() {
                super(FactsSet.DEFAULT_INSTANCE);
            }
        }

        /**
         * Numbers are given explicitly and read back through value and getNumber, so reordering
         * the constants would not change them; each equals its ordinal, 0 through 17. The
         * deprecated constants still hold 6, 7 and 10 to 13, keeping those numbers taken.
         */
        public enum FactType implements EnumLite {
            UNKNOWN_MAP_FACTS_TYPE(0),
            POSTAL_CODE(1),
            ADMINISTRATIVE_AREA1(2),
            ADMINISTRATIVE_AREA2(3),
            COUNTRY(4),
            LOCALITY(5),
            @Deprecated
            DEPRECATED_NEIGHBORHOOD(6),
            @Deprecated
            DEPRECATED_SCHOOL_DISTRICT(7),
            ROAD(8),
            INTERSECTION(9),
            @Deprecated
            DEPRECATED_CLICKABLE_MAPS_ROAD(10),
            @Deprecated
            DEPRECATED_ADMINISTRATIVE_AREA3(11),
            @Deprecated
            DEPRECATED_ADMINISTRATIVE_AREA4(12),
            @Deprecated
            DEPRECATED_SUBLOCALITY_LEVEL_1(13),
            POSTAL_CODE_PREFIX(14),
            ROAD_PILOT(15),
            BUILDING(16),
            SCHOOL_DISTRICT_V2(17);
            
            /**
             * Public, so callers can read the number without getNumber; both give the same value.
             */
            public final int value;

            FactType(int number) {
                this.value = number;
            }

            @Override
            public final String toString() {
                // Same layout as the other enums here; for example, ROAD ends in number=8
                // name=ROAD>.
                return "<" + FactType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + value + " name=" + name() + ">";
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
        }

        static {
            FactsSet factsSet = new FactsSet();
            DEFAULT_INSTANCE = factsSet;
            GeneratedMessageLite.registerDefaultInstance(FactsSet.class, factsSet);
        }

        private FactsSet() {
        }

        // Generated-message operations, selected by a 1-based operation number.
        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] os = new Object[0];
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", os);
                case 3:
                    return new FactsSet();
                case 4:
                    return new FactsSetBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked locking on the volatile PARSER, so only one parser is ever
                    // published for FactsSet, separate from TierInfo's own.
                    Parser<FactsSet> parser = PARSER;
                    if (parser == null) {
                        synchronized (FactsSet.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class TierInfoBuilder extends GeneratedMessageLite.Builder<TierInfo, TierInfoBuilder> implements MessageLiteOrBuilder {
        TierInfoBuilder() {
            super(TierInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        // TierInfo's default instance is registered separately from FactsSet's, whose static block
        // runs when FactsSet is first used.
        TierInfo tierInfo = new TierInfo();
        DEFAULT_INSTANCE = tierInfo;
        GeneratedMessageLite.registerDefaultInstance(TierInfo.class, tierInfo);
    }

    private TierInfo() {
    }

    // Generated-message operations, selected by a 1-based operation number.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Tier's verifier lets the runtime test parsed numbers with isInRange, and
                // RenderProto.class gives it the message type for the repeated list.
                Object[] os = {"", "", Tier.getVerifier(), "", RenderProto.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", os);
            case 3:
                return new TierInfo();
            case 4:
                return new TierInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TierInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (TierInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Numbers 0 to 2 are the only values forNumber and the verifier accept; an unknown number such
     * as 3 gives null and fails isInRange.
     */
    public enum Tier implements EnumLite {
        UNKNOWN_TIER(0),
        TIER_BASIC(1),
        TIER_PREMIUM(2);
        
        private final int value;

        Tier(int number) {
            this.value = number;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + TierInfo.Tier.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
                    + " number=" + value + " name=" + name() + ">";
        }

        /**
         * Nested inequality tests: 0 returns UNKNOWN_TIER, 1 returns TIER_BASIC and 2 returns
         * TIER_PREMIUM. For 5, all three tests pass and the innermost branch returns null.
         */
        public static Tier forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        return null;
                    }
                    return TIER_PREMIUM;
                }
                return TIER_BASIC;
            }
            return UNKNOWN_TIER;
        }

        /**
         * Returns the single TierVerifier, whose isInRange is true exactly when forNumber finds a
         * constant.
         */
        public static EnumVerifier getVerifier() {
            return TierVerifier.INSTANCE;
        }
    }
}
