/*
 * Defines the RestrictionInfo message with its nested RestrictionGroup, RestrictionRule,
 * RuleBoundary and TimeWindow messages and the RuleType and BoundaryPosition enums.
 * RestrictionInfo holds two lists of RestrictionRule and a list of RestrictionGroup, each group
 * holds its own rule list, and each rule holds a RuleBoundary. Every message class creates one
 * DEFAULT_INSTANCE in a static block, registers it through ap_2.a, and serves runtime requests
 * through its a(int, Object) dispatch, which makes its parser lazily under a class lock.
 * RestrictionInfo, RestrictionGroup, RestrictionRule and RuleBoundary keep a memoizedIsInitialized
 * byte that dispatch cases 0 and 1 read and set, while TimeWindow answers a constant 1. Each
 * enum's forNumber turns an int into a constant or null, and RuleTypeVerifier and
 * BoundaryPositionVerifier build on that.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.acd.ExtraInfo;
import com.google.android.libraries.navigation.internal.acd.RuleDetails;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class RestrictionInfo extends ap_2<RestrictionInfo, RestrictionInfo.RestrictionInfoBuilder> implements cl_2 {
    /**
     * Assigned once in the static block; RestrictionInfoBuilder starts from it and dispatch case 5
     * returns it.
     */
    public static final RestrictionInfo DEFAULT_INSTANCE;
    /**
     * Volatile so the unlocked first read in dispatch case 6 sees a parser stored under the lock
     * by another thread.
     */
    private static volatile ct_2<RestrictionInfo> PARSER;
    public bk_2<RestrictionRule> altRuleList_;
    public int bitField0_;
    public int count_;
    public ExtraInfo extra_;
    public bk_2<RestrictionGroup> groupList_;
    public RuleDetails primaryRule_;
    public bk_2<RestrictionRule> ruleList_;
    public RuleDetails secondaryRule_;
    public TimeWindow timeWindow_;
    public RuleDetails tertiaryRule_;
    /**
     * Starts at 2, a value dispatch case 1 never stores, so case 0 returns 2 until case 1 has run,
     * then 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Every instance starts with this field referring to the q_2.a object.
     */
    public q_2 rawData_ = q_2.a;

    /**
     * The three list fields are set here rather than at their declarations; cx_2 is assignable to
     * bk_2, so all three start out referring to the same cx_2.a object.
     */
    private RestrictionInfo() {
        cx_2 emptyList = cx_2.a;
        ruleList_ = emptyList;
        altRuleList_ = emptyList;
        groupList_ = emptyList;
    }

    /**
     * Nested message pairing a String name_, starting empty, with its own list of RestrictionRule;
     * its descriptor array lists RestrictionRule.class.
     */
    public static final class RestrictionGroup extends ap_2<RestrictionGroup, RestrictionGroup.RestrictionGroupBuilder> implements cl_2 {
        public static final RestrictionGroup DEFAULT_INSTANCE;
        private static volatile ct_2<RestrictionGroup> PARSER;
        public int bitField0_;
        private byte memoizedIsInitialized = 2;
        public String name_ = "";
        /**
         * Starts as the cx_2.a object through a raw bk_2 cast, like the lists of the top message.
         */
        public bk_2<RestrictionRule> ruleList_ = (bk_2<RestrictionRule>) (bk_2) cx_2.a;

        public static final class RestrictionGroupBuilder extends ap_2.b_2<RestrictionGroup, RestrictionGroupBuilder> implements cl_2 {
            RestrictionGroupBuilder() {
                super(RestrictionGroup.DEFAULT_INSTANCE);
            }
        }

        private RestrictionGroup() {
        }

        // Runtime hook: the case number selects which message operation to perform.
        @Override
        protected final Object a(int method, Object argument) {
            // Subtracting one maps method 1 to case 0; e.g. a(2, x) with non-null x stores 1,
            // after which a(1, null) returns 1.
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    // Only whether argument is null matters; its value and type are ignored.
                    memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
                    return null;
                case 2:
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", RestrictionRule.class, ""});
                case 3:
                    return new RestrictionGroup();
                case 4:
                    return new RestrictionGroupBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation: the second read under the class lock means only one
                    // parser is ever created for the class.
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RestrictionGroup.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    // Reached for any method value outside 1 through 7, such as 0 or 8.
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // DEFAULT_INSTANCE is assigned before ap_2.a is called with the class and that
            // instance.
            RestrictionGroup restrictionGroup = new RestrictionGroup();
            DEFAULT_INSTANCE = restrictionGroup;
            ap_2.a(RestrictionGroup.class, restrictionGroup);
        }
    }

    /**
     * Adds nothing to ap_2.b_2 beyond starting from RestrictionInfo.DEFAULT_INSTANCE; it has no
     * list methods like PlateRestrictionListBuilder's.
     */
    public static final class RestrictionInfoBuilder extends ap_2.b_2<RestrictionInfo, RestrictionInfoBuilder> implements cl_2 {
        RestrictionInfoBuilder() {
            super(RestrictionInfo.DEFAULT_INSTANCE);
        }
    }

    /**
     * Holds a RuleBoundary, a String label_ and an int typeValue_; being a plain int, typeValue_
     * can hold numbers that RuleType.forNumber maps to null.
     */
    public static final class RestrictionRule extends ap_2<RestrictionRule, RestrictionRule.RestrictionRuleBuilder> implements cl_2 {
        public static final RestrictionRule DEFAULT_INSTANCE;
        private static volatile ct_2<RestrictionRule> PARSER;
        /**
         * Null until set, because it has no initializer and the constructor leaves it alone.
         */
        public RuleBoundary boundary_;
        public int bitField0_;
        public String label_ = "";
        public int typeValue_;
        private byte memoizedIsInitialized = 2;

        public static final class RestrictionRuleBuilder extends ap_2.b_2<RestrictionRule, RestrictionRuleBuilder> implements cl_2 {
            RestrictionRuleBuilder() {
                super(RestrictionRule.DEFAULT_INSTANCE);
            }
        }

        private RestrictionRule() {
        }

        // Runtime hook: the case number selects which message operation to perform.
        @Override
        protected final Object a(int method, Object argument) {
            // Same mapping as the other dispatch methods: method 2 stores the initialization byte,
            // method 7 returns the parser.
            switch (method - 1) {
                case 0:
                    return memoizedIsInitialized;
                case 1:
                    memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
                    return null;
                case 2:
                    // The array passes RuleType's verifier, which accepts 0 through 5.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", RuleType.internalGetVerifier(), "", ""});
                case 3:
                    return new RestrictionRule();
                case 4:
                    return new RestrictionRuleBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Created at most once, under the RestrictionRule class lock.
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (RestrictionRule.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            RestrictionRule restrictionRule = new RestrictionRule();
            DEFAULT_INSTANCE = restrictionRule;
            ap_2.a(RestrictionRule.class, restrictionRule);
        }

        /**
         * Innermost message: a String name_, an int positionValue_ and a RouteStep offsetInfo_
         * that stays null until set.
         */
        public static final class RuleBoundary extends ap_2<RuleBoundary, RuleBoundary.RuleBoundaryBuilder> implements cl_2 {
            public static final RuleBoundary DEFAULT_INSTANCE;
            private static volatile ct_2<RuleBoundary> PARSER;
            public int bitField0_;
            public String name_ = "";
            public int positionValue_;
            public RouteStep offsetInfo_;
            private byte memoizedIsInitialized = 2;

            public static final class RuleBoundaryBuilder extends ap_2.b_2<RuleBoundary, RuleBoundaryBuilder> implements cl_2 {
                RuleBoundaryBuilder() {
                    super(RuleBoundary.DEFAULT_INSTANCE);
                }
            }

            /**
             * Values run 0, 1, 2 in declaration order, and a() returns them.
             */
            public enum BoundaryPosition implements aw_2 {
                POSITION_UNKNOWN(0),
                POSITION_START(1),
                POSITION_END(2);
                
                private final int value;

                @Override
                public final int a() {
                    return this.value;
                }

                BoundaryPosition(int i) {
                    this.value = i;
                }

                /**
                 * Tests 0 and 1 first, then returns null for anything other than 2; e.g. 2 gives
                 * POSITION_END, while 3 or -1 gives null.
                 */
                public static BoundaryPosition forNumber(int i) {
                    if (i == 0) {
                        return POSITION_UNKNOWN;
                    }
                    if (i == 1) {
                        return POSITION_START;
                    }
                    if (i != 2) {
                        return null;
                    }
                    return POSITION_END;
                }

                /**
                 * Returns the shared BoundaryPositionVerifier, true exactly when forNumber is
                 * non-null.
                 */
                public static ay_2 internalGetVerifier() {
                    return BoundaryPositionVerifier.INSTANCE;
                }

                @Override
                public final String toString() {
                    // Class name and hexadecimal identity hash are joined with no separator, then
                    // number and name.
                    return "" + BoundaryPosition.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                            + " number=" + this.value + " name=" + name() + "";
                }
            }

            private RuleBoundary() {
            }

            // Runtime hook: the case number selects which message operation to perform.
            @Override
            protected final Object a(int method, Object argument) {
                // Method 1 reads the byte, method 2 sets it from whether argument is null, and
                // methods 3 to 7 build the descriptor, a message, a builder, the default and the
                // parser.
                switch (method - 1) {
                    case 0:
                        return memoizedIsInitialized;
                    case 1:
                        memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
                        return null;
                    case 2:
                        // The array passes BoundaryPosition's verifier, which accepts 0, 1 and 2.
                        return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", BoundaryPosition.internalGetVerifier(), ""});
                    case 3:
                        return new RuleBoundary();
                    case 4:
                        return new RuleBoundaryBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        // Double-checked creation under the RuleBoundary class lock, so one parser
                        // at most.
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (RuleBoundary.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                // Assigns DEFAULT_INSTANCE before ap_2.a is called with it.
                RuleBoundary ruleBoundary = new RuleBoundary();
                DEFAULT_INSTANCE = ruleBoundary;
                ap_2.a(RuleBoundary.class, ruleBoundary);
            }
        }

        /**
         * Values run 0 through 5 in declaration order, and a() returns them.
         */
        public enum RuleType implements aw_2 {
            TYPE_UNKNOWN(0),
            TYPE_TOLLS_YES(1),
            TYPE_TOLLS_NO(2),
            TYPE_TRAFFIC_CONGESTION_MORE(3),
            TYPE_TRAFFIC_CONGESTION_LESS(4),
            TYPE_LESS_FUEL_CONSUMPTION(5);
            
            private final int value;

            @Override
            public final int a() {
                return this.value;
            }

            RuleType(int i) {
                this.value = i;
            }

            /**
             * Tests 0 through 4 in turn, then returns null for anything but 5; e.g. 4 yields
             * TYPE_TRAFFIC_CONGESTION_LESS, 5 yields TYPE_LESS_FUEL_CONSUMPTION and 6 yields null.
             */
            public static RuleType forNumber(int i) {
                if (i == 0) {
                    return TYPE_UNKNOWN;
                }
                if (i == 1) {
                    return TYPE_TOLLS_YES;
                }
                if (i == 2) {
                    return TYPE_TOLLS_NO;
                }
                if (i == 3) {
                    return TYPE_TRAFFIC_CONGESTION_MORE;
                }
                if (i == 4) {
                    return TYPE_TRAFFIC_CONGESTION_LESS;
                }
                if (i != 5) {
                    return null;
                }
                return TYPE_LESS_FUEL_CONSUMPTION;
            }

            /**
             * Returns the shared RuleTypeVerifier, true exactly when forNumber is non-null.
             */
            public static ay_2 internalGetVerifier() {
                return RuleTypeVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                // Class name and hexadecimal identity hash are joined with no separator, then
                // number and name, e.g. number=1 name=TYPE_TOLLS_YES.
                return "" + RuleType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + this.value + " name=" + name() + "";
            }
        }
    }

    /**
     * Holds two ints, startHour_ and endHour_, and a String label_ that starts empty; it keeps no
     * memoizedIsInitialized byte.
     */
    public static final class TimeWindow extends ap_2<TimeWindow, TimeWindow.TimeWindowBuilder> implements cl_2 {
        public static final TimeWindow DEFAULT_INSTANCE;
        private static volatile ct_2<TimeWindow> PARSER;
        public int bitField0_;
        public int startHour_;
        public int endHour_;
        public String label_ = "";

        public static final class TimeWindowBuilder extends ap_2.b_2<TimeWindow, TimeWindowBuilder> implements cl_2 {
            TimeWindowBuilder() {
                super(TimeWindow.DEFAULT_INSTANCE);
            }
        }

        private TimeWindow() {
        }

        // Runtime hook: the case number selects which message operation to perform.
        @Override
        protected final Object a(int method, Object argument) {
            switch (method - 1) {
                case 0:
                    // Always 1, and case 1 stores nothing, since TimeWindow keeps no
                    // initialization byte.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The array has no class or verifier entries.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3:
                    return new TimeWindow();
                case 4:
                    return new TimeWindowBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation under the TimeWindow class lock, so one parser at
                    // most.
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (TimeWindow.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Assigns DEFAULT_INSTANCE before ap_2.a is called with it.
            TimeWindow timeWindow = new TimeWindow();
            DEFAULT_INSTANCE = timeWindow;
            ap_2.a(TimeWindow.class, timeWindow);
        }
    }

    // Runtime hook: the case number selects which message operation to perform.
    @Override
    protected final Object a(int method, Object argument) {
        // Subtracting one means a(1, null) reaches case 0 and returns the byte, which is 2 before
        // case 1 has run.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // Stores 0 for a null argument and 1 otherwise, replacing the starting 2.
                memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
                return null;
            case 2:
                // The array carries LaneDetails.Type's verifier, then RestrictionRule.class twice
                // and RestrictionGroup.class, in that order.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", LaneDetails.Type.internalGetVerifier(), "", "", "", "", "", "", RestrictionRule.class, "", RestrictionRule.class, "", RestrictionGroup.class});
            case 3:
                return new RestrictionInfo();
            case 4:
                return new RestrictionInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: once PARSER is set, later calls skip the lock, and the
                // second read inside it means only one parser is created.
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RestrictionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached for any method value outside 1 through 7.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Builds the instance that RestrictionInfoBuilder starts from, and assigns it before
        // ap_2.a is called with it.
        RestrictionInfo restrictionInfo = new RestrictionInfo();
        DEFAULT_INSTANCE = restrictionInfo;
        ap_2.a(RestrictionInfo.class, restrictionInfo);
    }
}
