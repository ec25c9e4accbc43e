/*
 * Defines a message holding a list of PlateRestriction entries beside two booleans and several
 * nested objects, plus the nested PlateRestriction message and its LicensePlateType enum. Each
 * message class creates one DEFAULT_INSTANCE in its static block and registers it through ap_2.a.
 * Each class answers runtime requests through its a(int, Object) dispatch, which also makes its
 * parser lazily under a class lock. PlateRestrictionListBuilder edits the message held in its
 * field b, always in the order y()/o() step, ensureEntriesMutable, then the list change.
 * PlateTypeVerifier accepts exactly the ints 0 through 18 that LicensePlateType.forNumber maps to
 * constants.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.acd.Geometry;
import com.google.android.libraries.navigation.internal.acd.TrafficLevelMessage;
import com.google.android.libraries.navigation.internal.directions.RouteAvoidanceProto;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class PlateRestrictionList extends ap_2<PlateRestrictionList, PlateRestrictionList.PlateRestrictionListBuilder> implements cl_2 {
    public static final PlateRestrictionList DEFAULT_INSTANCE;
    /**
     * Volatile so that the unlocked first read in dispatch case 6 sees a parser stored by another
     * thread; null until that case first runs.
     */
    private static volatile ct_2<PlateRestrictionList> PARSER;
    public int bitField0_;
    public boolean isActive_;
    public boolean isEnabled_;
    public TrafficReportProto origin_;
    public RouteAvoidanceProto validity_;
    /**
     * Every new instance, the default one included, starts with this field referring to the cx_2.a
     * object; the raw bk_2 cast lets that object be typed as a list of PlateRestriction.
     */
    public bk_2<PlateRestriction> entries_ = (bk_2<PlateRestriction>) (bk_2) cx_2.a;
    public TrafficLevelMessage region_;
    public Geometry geometry_;

    private PlateRestrictionList() {
    }

    public static final class PlateRestrictionListBuilder extends ap_2.b_2<PlateRestrictionList, PlateRestrictionListBuilder> implements cl_2 {
        PlateRestrictionListBuilder() {
            super(PlateRestrictionList.DEFAULT_INSTANCE);
        }

        /**
         * Reads entries_ of the message in b directly, with no y()/o() step and no
         * ensureEntriesMutable, so it changes nothing.
         */
        public final PlateRestriction getEntry(int i) {
            return ((PlateRestrictionList) this.b).entries_.get(i);
        }

        public final PlateRestrictionListBuilder addEntry(PlateRestriction plateRestriction) {
            // When y() on b returns false, o() runs first; the cast below happens only after this
            // step, so the edit lands on whatever b refers to afterwards.
            if (!this.b.y()) {
                o();
            }
            PlateRestrictionList plateRestrictionList = (PlateRestrictionList) this.b;
            // Rejects a null entry.
            plateRestriction.getClass();
            // Runs after the null check, so a null entry throws before entries_ is touched, and
            // before add, because entries_ may still refer to the cx_2.a object every instance
            // starts with.
            plateRestrictionList.ensureEntriesMutable();
            plateRestrictionList.entries_.add(plateRestriction);
            return this;
        }

        /**
         * Same order as addEntry: the y()/o() step, then ensureEntriesMutable, then the change.
         */
        public final PlateRestrictionListBuilder removeEntry(int i) {
            if (!this.b.y()) {
                o();
            }
            PlateRestrictionList plateRestrictionList = (PlateRestrictionList) this.b;
            plateRestrictionList.ensureEntriesMutable();
            plateRestrictionList.entries_.remove(i);
            return this;
        }
    }

    /**
     * Nested message holding an int plateType_; it keeps no memoizedIsInitialized byte, and its
     * dispatch passes LicensePlateType's verifier to ap_2.a.
     */
    public static final class PlateRestriction extends ap_2<PlateRestriction, PlateRestriction.PlateRestrictionBuilder> implements cl_2 {
        public static final PlateRestriction DEFAULT_INSTANCE;
        private static volatile ct_2<PlateRestriction> PARSER;
        public int bitField0_;
        public int plateType_;

        public static final class PlateRestrictionBuilder extends ap_2.b_2<PlateRestriction, PlateRestrictionBuilder> implements cl_2 {
            PlateRestrictionBuilder() {
                super(PlateRestriction.DEFAULT_INSTANCE);
            }
        }

        /**
         * Each constant's value equals its declaration position, 0 through 18, and a() returns it.
         */
        public enum LicensePlateType implements aw_2 {
            UNKNOWN_LICENSE_PLATE_TYPE(0),
            UNSET(1),
            JAKARTA_ODD(2),
            JAKARTA_EVEN(3),
            SAO_PAULO_RODIZIO_1_2(4),
            SAO_PAULO_RODIZIO_3_4(5),
            SAO_PAULO_RODIZIO_5_6(6),
            SAO_PAULO_RODIZIO_7_8(7),
            SAO_PAULO_RODIZIO_9_0(8),
            MANILA_NUMBER_CODING_1_2(9),
            MANILA_NUMBER_CODING_3_4(10),
            MANILA_NUMBER_CODING_5_6(11),
            MANILA_NUMBER_CODING_7_8(12),
            MANILA_NUMBER_CODING_9_0(13),
            SANTIAGO_SELLO_VERDE_0_1(14),
            SANTIAGO_SELLO_VERDE_2_3(15),
            SANTIAGO_SELLO_VERDE_4_5(16),
            SANTIAGO_SELLO_VERDE_6_7(17),
            SANTIAGO_SELLO_VERDE_8_9(18);
            
            public final int value;

            @Override
            public final int a() {
                return this.value;
            }

            LicensePlateType(int i) {
                this.value = i;
            }

            /**
             * Maps an int straight to its constant, for example 4 to SAO_PAULO_RODIZIO_1_2 and 18
             * to SANTIAGO_SELLO_VERDE_8_9; any other int, such as 19 or -1, gives null, so callers
             * must check for null.
             */
            public static LicensePlateType forNumber(int i) {
                switch (i) {
                    case 0:
                        return UNKNOWN_LICENSE_PLATE_TYPE;
                    case 1:
                        return UNSET;
                    case 2:
                        return JAKARTA_ODD;
                    case 3:
                        return JAKARTA_EVEN;
                    case 4:
                        return SAO_PAULO_RODIZIO_1_2;
                    case 5:
                        return SAO_PAULO_RODIZIO_3_4;
                    case 6:
                        return SAO_PAULO_RODIZIO_5_6;
                    case 7:
                        return SAO_PAULO_RODIZIO_7_8;
                    case 8:
                        return SAO_PAULO_RODIZIO_9_0;
                    case 9:
                        return MANILA_NUMBER_CODING_1_2;
                    case 10:
                        return MANILA_NUMBER_CODING_3_4;
                    case 11:
                        return MANILA_NUMBER_CODING_5_6;
                    case 12:
                        return MANILA_NUMBER_CODING_7_8;
                    case 13:
                        return MANILA_NUMBER_CODING_9_0;
                    case 14:
                        return SANTIAGO_SELLO_VERDE_0_1;
                    case 15:
                        return SANTIAGO_SELLO_VERDE_2_3;
                    case 16:
                        return SANTIAGO_SELLO_VERDE_4_5;
                    case 17:
                        return SANTIAGO_SELLO_VERDE_6_7;
                    case 18:
                        return SANTIAGO_SELLO_VERDE_8_9;
                    default:
                        return null;
                }
            }

            /**
             * Returns the shared PlateTypeVerifier, whose a(number) is true exactly when forNumber
             * is non-null.
             */
            public static ay_2 internalGetVerifier() {
                return PlateTypeVerifier.INSTANCE;
            }

            @Override
            public final String toString() {
                // Joins the class name and the hexadecimal identity hash with no separator, then
                // number and name, e.g. number=2 name=JAKARTA_ODD; the hash varies by object and
                // run.
                return "" + LicensePlateType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number="
                        + this.value + " name=" + name() + "";
            }
        }

        private PlateRestriction() {
        }

        // Runtime hook: the case number selects which message operation to perform.
        @Override
        protected final Object a(int method, Object argument) {
            // Subtracting one means method 1 reaches case 0 and method 7 reaches case 6.
            switch (method - 1) {
                case 0:
                    // A constant 1, and case 1 stores nothing, because this message keeps no
                    // initialization byte.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Returns what ap_2.a builds from DEFAULT_INSTANCE and an array whose only
                    // non-string entry is LicensePlateType's verifier.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", LicensePlateType.internalGetVerifier()});
                case 3:
                    return new PlateRestriction();
                case 4:
                    return new PlateRestrictionBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation: the unlocked read skips the lock once PARSER is
                    // set, and the second read under the class lock makes sure only one parser is
                    // ever created for the class.
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (PlateRestriction.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    // Any method value outside 1 through 7, for example 0 or 8, ends here.
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // DEFAULT_INSTANCE is assigned before ap_2.a is called with the class and that
            // instance.
            PlateRestriction plateRestriction = new PlateRestriction();
            DEFAULT_INSTANCE = plateRestriction;
            ap_2.a(PlateRestriction.class, plateRestriction);
        }
    }

    /**
     * When c() on the current list returns false, entries_ is replaced by what ap_2.a returns for
     * that list; both builder edit methods call this right before changing the list.
     */
    final void ensureEntriesMutable() {
        bk_2<PlateRestriction> protobufList = this.entries_;
        if (!protobufList.c()) {
            this.entries_ = ap_2.a(protobufList);
        }
    }

    // Runtime hook: the case number selects which message operation to perform.
    @Override
    protected final Object a(int method, Object argument) {
        // Same mapping as PlateRestriction's dispatch, except case 4 builds a
        // PlateRestrictionListBuilder.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // PlateRestriction.class is the array's only class entry.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", PlateRestriction.class, "", "", ""});
            case 3:
                return new PlateRestrictionList();
            case 4:
                return new PlateRestrictionListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (PlateRestrictionList.class) {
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
        PlateRestrictionList plateRestrictionList = new PlateRestrictionList();
        DEFAULT_INSTANCE = plateRestrictionList;
        ap_2.a(PlateRestrictionList.class, plateRestrictionList);
    }
}
