/*
 * Describes a style as a styler type number, flags, options and an ordered list of rules, in a
 * message class driven through the numbered dispatch method a. The nested StyleRule has the same
 * dispatch shape and holds one rule's flags, name and value. StylerType lists the styler numbers,
 * and its forNumber maps numbers back to constants. Builder edits the instance it holds. Each
 * addRule call runs its b.y() check, then makeRulesMutable, then appends to rules, in that order.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StyleSpec extends ap_2.c_2<StyleSpec, StyleSpec.Builder> {
    public static final StyleSpec defaultInstance;
    private static volatile ct_2<StyleSpec> parser;
    public int flags;
    /**
     * Starts at 2, which case 1 never writes, so action 1 reports 2 until action 2 has stored 0 or
     * 1.
     */
    private byte isInitialized = 2;
    public StyleOptions options;
    public bk_2<StyleRule> rules = (bk_2<StyleRule>) (bk_2) cx_2.a;
    /**
     * Defaults to 37, which StylerType.forNumber maps to STYLER_API. A new or default instance
     * therefore reports that styler.
     */
    public int stylerType = 37;

    static {
        StyleSpec styleSpec = new StyleSpec();
        defaultInstance = styleSpec;
        ap_2.a(StyleSpec.class, styleSpec);
    }

    private StyleSpec() {
    }

    // Message dispatch: initialization state, message info, new instances, default instance and parser.
    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int methodToInvoke, Object arg0) {
        // Action numbers are offset by one: 1 reads the flag, 2 writes it, and 7 returns the
        // parser. Anything else, for example 0 or 8, throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.isInitialized);
            case 1:
                boolean z = arg0 == null;
                // A null argument stores 0 and any other argument stores 1. A later action 1 then
                // returns that byte instead of the initial 2.
                this.isInitialized = (byte) (z ? 0 : 1);
                return null;
            case 2:
                // The StylerType verifier in this array accepts exactly the numbers forNumber
                // knows. StyleRule.class is also listed here alongside the other entries.
                return ap_2.a(defaultInstance, "", new Object[]{"", "", StylerType.getVerifier(), "", StyleRule.class, ""});
            case 3:
                return new StyleSpec();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Reads the volatile field once, and locks on the class only while it is null. The
                // recheck under the lock leaves one stored parser even when several threads arrive
                // together.
                ct_2<StyleSpec> parser2 = parser;
                if (parser2 == null) {
                    synchronized (StyleSpec.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Both addRule methods call this right before add, so each rule lands in the list this leaves
     * in rules. When c() on the current list returns false, rules is replaced by ap_2.a of that
     * list. Otherwise the same list object is kept.
     */
    final void makeRulesMutable() {
        bk_2<StyleRule> modifiableProtoList = this.rules;
        if (!modifiableProtoList.c()) {
            this.rules = ap_2.a(modifiableProtoList);
        }
    }

    /**
     * Holds one rule: a name and a value, which start as empty strings rather than null, plus
     * flags. Its dispatch mirrors StyleSpec's, including an initialization flag that starts at 2.
     */
    public static final class StyleRule extends ap_2<StyleRule, StyleRule.Builder> implements cl_2 {
        public static final StyleRule defaultInstance;
        private static volatile ct_2<StyleRule> parser;
        public int flags;
        private byte isInitialized = 2;
        public String name = "";
        public String value = "";

        /**
         * Constructed only within this package, starting from StyleRule's shared default instance.
         * StyleSpec.Builder.addRule accepts it and appends the result of its m().
         */
        public static final class Builder extends ap_2.b_2<StyleRule, StyleRule.Builder> implements cl_2 {
            Builder() {
                super(StyleRule.defaultInstance);
            }
        }

        static {
            // Runs once when StyleRule is first initialized, so defaultInstance is set before any
            // Builder constructor or parser reads it.
            StyleRule styleRule = new StyleRule();
            defaultInstance = styleRule;
            ap_2.a(StyleRule.class, styleRule);
        }

        private StyleRule() {
        }

        // Message dispatch: initialization state, message info, new instances, default instance and parser.
        @Override // com.google.android.libraries.navigation.internal.agt.ap_2
        protected final Object a(int methodToInvoke, Object arg0) {
            switch (methodToInvoke - 1) {
                case 0:
                    return Byte.valueOf(this.isInitialized);
                case 1:
                    boolean z = arg0 == null;
                    // As in StyleSpec, null stores 0 and anything else stores 1. Action 1 then
                    // returns that byte instead of 2.
                    this.isInitialized = (byte) (z ? 0 : 1);
                    return null;
                case 2:
                    return ap_2.a(defaultInstance, "", new Object[]{"", "", ""});
                case 3:
                    return new StyleRule();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    ct_2<StyleRule> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (StyleRule.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new ap_2.a_2<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Styler kinds, each carrying the number that a() returns. The number differs from ordinal():
     * STYLER_API is declared first but has number 37. Deprecated constants still decode through
     * forNumber.
     */
    public enum StylerType implements aw_2 {
        STYLER_API(37),
        @Deprecated
        STYLER_BIKE(27),
        @Deprecated
        STYLER_CLICKABLE_REGIONS(1),
        STYLER_CUSTOM_MAP_API(26),
        @Deprecated
        STYLER_DRIVEABOUT(13),
        @Deprecated
        STYLER_FEATURE_SELECTOR(25),
        STYLER_GLOBE(50),
        STYLER_HIGH_DPI(2),
        STYLER_INDOOR_BLANKING(55),
        STYLER_INDOOR_BUILDING_DEEP_ZOOM(79),
        STYLER_LABELS_ONLY(18),
        @Deprecated
        STYLER_LAYERED_MAP_DEBUG(29),
        STYLER_LEGEND(68),
        @Deprecated
        STYLER_MOBILE_VECTOR(35),
        @Deprecated
        STYLER_MOBILE(6),
        STYLER_NO_LABELS(3),
        STYLER_OVERLAY(30),
        STYLER_OYSTER_FEATURE_BLANKING(39),
        @Deprecated
        STYLER_PLAIN_TERRAIN_BLANKING(64),
        @Deprecated
        STYLER_SATELLITE(4),
        @Deprecated
        STYLER_SPOTLIGHT(52),
        @Deprecated
        STYLER_SPOTLIGHT_GMM_V1(56),
        @Deprecated
        STYLER_SPOTLIGHT_TERRAIN(81),
        STYLER_STREETVIEW_OVERLAY(40),
        STYLER_TACTILE(47),
        STYLER_TACTILE_TERRAIN(63),
        @Deprecated
        STYLER_TERRAIN(5),
        STYLER_TERRAIN_RASTER(67),
        @Deprecated
        STYLER_TRAFFIC(14),
        STYLER_TRAFFIC_OVERLAY(15),
        @Deprecated
        STYLER_TRANSIT(19),
        STYLER_TRANSIT_LAYER(21),
        @Deprecated
        STYLER_VECTOR(20),
        @Deprecated
        STYLER_VECTOR_TOWN(38),
        STYLER_NO_IMPLICIT_TILE_BACKGROUND(91),
        STYLER_IMPLICIT_MAPSEARCH(1001),
        STYLER_IMPLICIT_TERRAIN_NO_LABELS(1013);
        
        public final int value;

        private StylerType(int i) {
            this.value = i;
        }

        @Override // com.google.android.libraries.navigation.internal.agt.aw_2
        public final int a() {
            return this.value;
        }

        /**
         * Builds a debug string of the class name, the hex identity hash, the number and the name,
         * ending for example in " number=37 name=STYLER_API". The identity hash varies between
         * runs, so the text is not stable enough to compare or store.
         */
        @Override // java.lang.Object
        public final String toString() {
            String name2 = StylerType.class.getName();
            int identityHashCode = System.identityHashCode(this);
            int i = this.value;
            String name3 = name();
            // The sum of 77 and the two name lengths is only an initial capacity; the
            // StringBuilder grows if the text is longer.
            StringBuilder sb = new StringBuilder(name2.length() + 77 + name3.length());
            sb.append("");
            sb.append(name2);
            sb.append("");
            sb.append(Integer.toHexString(identityHashCode));
            sb.append(" number=");
            sb.append(i);
            sb.append(" name=");
            sb.append(name3);
            sb.append("");
            return sb.toString();
        }

        /**
         * Every constant's number maps back to that constant, and any other int returns null. The
         * scattered numbers are tested first with ifs, then the runs 1-6, 13-15, 18-21 and 25-27
         * by nested switches.
         */
        public static StylerType forNumber(int i) {
            if (i == 30) {
                return STYLER_OVERLAY;
            }
            if (i == 35) {
                return STYLER_MOBILE_VECTOR;
            }
            if (i == 47) {
                return STYLER_TACTILE;
            }
            if (i == 50) {
                return STYLER_GLOBE;
            }
            if (i == 52) {
                return STYLER_SPOTLIGHT;
            }
            if (i == 79) {
                return STYLER_INDOOR_BUILDING_DEEP_ZOOM;
            }
            if (i == 81) {
                return STYLER_SPOTLIGHT_TERRAIN;
            }
            if (i == 91) {
                return STYLER_NO_IMPLICIT_TILE_BACKGROUND;
            }
            if (i == 1001) {
                return STYLER_IMPLICIT_MAPSEARCH;
            }
            if (i == 1013) {
                return STYLER_IMPLICIT_TERRAIN_NO_LABELS;
            }
            if (i == 29) {
                return STYLER_LAYERED_MAP_DEBUG;
            }
            if (i == 37) {
                return STYLER_API;
            }
            if (i == 38) {
                return STYLER_VECTOR_TOWN;
            }
            if (i == 39) {
                return STYLER_OYSTER_FEATURE_BLANKING;
            }
            if (i == 40) {
                return STYLER_STREETVIEW_OVERLAY;
            }
            if (i == 55) {
                return STYLER_INDOOR_BLANKING;
            }
            if (i == 56) {
                return STYLER_SPOTLIGHT_GMM_V1;
            }
            if (i == 63) {
                return STYLER_TACTILE_TERRAIN;
            }
            if (i == 64) {
                return STYLER_PLAIN_TERRAIN_BLANKING;
            }
            if (i == 67) {
                return STYLER_TERRAIN_RASTER;
            }
            if (i == 68) {
                return STYLER_LEGEND;
            }
            // Trace for 16: no if matches, and each switch falls to its default until the
            // innermost returns null. For 14, the second switch returns STYLER_TRAFFIC.
            switch (i) {
                case 1:
                    return STYLER_CLICKABLE_REGIONS;
                case 2:
                    return STYLER_HIGH_DPI;
                case 3:
                    return STYLER_NO_LABELS;
                case 4:
                    return STYLER_SATELLITE;
                case 5:
                    return STYLER_TERRAIN;
                case 6:
                    return STYLER_MOBILE;
                default:
                    switch (i) {
                        case 13:
                            return STYLER_DRIVEABOUT;
                        case 14:
                            return STYLER_TRAFFIC;
                        case 15:
                            return STYLER_TRAFFIC_OVERLAY;
                        default:
                            switch (i) {
                                case 18:
                                    return STYLER_LABELS_ONLY;
                                case 19:
                                    return STYLER_TRANSIT;
                                case 20:
                                    return STYLER_VECTOR;
                                case 21:
                                    return STYLER_TRANSIT_LAYER;
                                default:
                                    switch (i) {
                                        case 25:
                                            return STYLER_FEATURE_SELECTOR;
                                        case 26:
                                            return STYLER_CUSTOM_MAP_API;
                                        case 27:
                                            return STYLER_BIKE;
                                        default:
                                            return null;
                                    }
                            }
                    }
            }
        }

        /**
         * Returns the shared StylerTypeVerifier, whose a(i) is true exactly when forNumber(i) is
         * non-null. Case 2 of the dispatch method passes it in the message info.
         */
        public static ay_2 getVerifier() {
            return StylerTypeVerifier.instance;
        }
    }

    /**
     * Writes straight into the StyleSpec held in this.b. Both addRule overloads take the same
     * steps in the same order and return this for chaining.
     */
    public static final class Builder extends ap_2.d_2<StyleSpec, StyleSpec.Builder> {
        Builder() {
            super(StyleSpec.defaultInstance);
        }

        /**
         * Appends the result of builder.m() to the end of rules, after any rules added earlier.
         */
        public final Builder addRule(StyleRule.Builder builder) {
            // The b.y() check, and o() when that check fails, run before this.b is read. The cast
            // below therefore works on whatever this.b holds after o().
            if (!b.y()) {
                o();
            }
            StyleSpec styleSpec = (StyleSpec) this.b;
            StyleRule styleRule = (StyleRule) ((ap_2) builder.m());
            // getClass() serves as a null check: a null rule throws NullPointerException here,
            // before rules is touched.
            styleRule.getClass();
            // This must come before add, because add goes to the list that makeRulesMutable leaves
            // in rules.
            styleSpec.makeRulesMutable();
            styleSpec.rules.add(styleRule);
            return this;
        }

        /**
         * Appends the given rule object itself, in call order after any earlier rules.
         */
        public final Builder addRule(StyleRule styleRule) {
            if (!b.y()) {
                o();
            }
            StyleSpec styleSpec = (StyleSpec) this.b;
            // A null styleRule throws NullPointerException here, so a failed call leaves rules
            // unchanged.
            styleRule.getClass();
            styleSpec.makeRulesMutable();
            styleSpec.rules.add(styleRule);
            return this;
        }
    }
}
