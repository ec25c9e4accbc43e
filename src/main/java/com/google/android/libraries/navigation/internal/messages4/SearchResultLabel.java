/*
 * Defines a search-result label message with scalar fields, int lists that hold enum numbers,
 * lists of LabelSettings and of a nested LabelLayout message, and the enums whose numbers those
 * fields store. DEFAULT_INSTANCE is built during class initialization and then registered through
 * ap_2.a; its constructor seeds every list field with shared empty lists and sets completeness to
 * 1. The one-based operation method a(int, Object) hands out new instances, builders, the default
 * instance, a lazily created parser, and an object array pairing enum fields with their verifiers.
 * Every Builder add method runs the matching ensure step before appending, and enum values are
 * stored as numbers that forNumber and converters such as RESULT_TYPE_CONVERTER turn back into
 * constants.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ads.AdPlacement;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bc_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.mapstyle.EmptyProtoMessage;
import com.google.android.libraries.navigation.internal.session2.SessionClose;

/**
 * Scalar fields hold plain values, while resultTypes, placeSources and personalFeatureProviders
 * hold enum numbers rather than enum constants, so readers map them back through forNumber or the
 * converters below.
 */
public final class SearchResultLabel extends ap_2<SearchResultLabel, SearchResultLabel.Builder> implements cl_2 {
    /**
     * Written only inside the synchronized block of a() operation 7; volatile so a thread taking
     * the unlocked fast path sees a fully published parser rather than a stale null.
     */
    private static volatile ct_2<SearchResultLabel> PARSER;
    /**
     * RESULT_TYPE_CONVERTER and PLACE_SOURCE_CONVERTER return a fallback constant instead of null
     * for unrecognized numbers, e.g. 7 becomes PRIMARY_RESULT and 0 becomes GEO_PORTRAIT.
     */
    public static final bc_2<Integer, SearchResultLabel.ResultType> RESULT_TYPE_CONVERTER = new ResultTypeConverter();
    public static final bc_2<Integer, SearchResultLabel.PlaceSource> PLACE_SOURCE_CONVERTER = new PlaceSourceConverter();
    public static final bc_2<Integer, SearchResultLabel.PersonalFeatureProvider> PERSONAL_FEATURE_PROVIDER_CONVERTER =
            new PersonalFeatureProviderConverter();
    /**
     * Created during static initialization, after the converters and before the static block
     * below; the block must stay after this line, or it would register a null default.
     */
    public static final SearchResultLabel DEFAULT_INSTANCE = new SearchResultLabel();
    public int bitField0;
    public AdPlacement adPlacement;
    public int incidentProvider;
    public boolean hidden;
    public int hiddenReason;
    public int rank;
    public int styleId;
    public int iconId;
    public SessionClose sessionClose;
    public int zoomLevel;
    public boolean selected;
    public EmptyProtoMessage emptyMessage;
    public String text = "";
    /**
     * Holds ResultType numbers, e.g. 1 and 35 mean PRIMARY_RESULT and INCIDENT_SPEED_TRAP; a
     * number such as 7 has no constant, so ResultType.forNumber gives null and only
     * RESULT_TYPE_CONVERTER turns it into PRIMARY_RESULT.
     */
    public ba_2 resultTypes;
    public ba_2 placeSources;
    public int completeness;
    public ba_2 personalFeatureProviders;
    /**
     * Builder.addItem replaces items through ensureItemsMutable before appending a LabelSettings.
     */
    public bk_2<LabelSettings> items;
    public bk_2<SearchResultLabel.LabelLayout> layouts;

    static {
        ap_2.a(SearchResultLabel.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances come from code inside this class, e.g. DEFAULT_INSTANCE and a()
     * operation 4.
     */
    private SearchResultLabel() {
        // One empty int list is assigned to all three int-list fields; addResultType and
        // addPlaceSource call their ensure method first, so each append goes through the c() check
        // and, when it reports false, onto the list ap_2.a returns.
        as_2 emptyIntList = as_2.a;
        this.resultTypes = emptyIntList;
        this.placeSources = emptyIntList;
        // 1 is Completeness.COMPLETE; Completeness has no constant for 0 and forNumber(0) returns
        // null, so the default is set explicitly instead of being left at the int default.
        this.completeness = 1;
        this.personalFeatureProviders = emptyIntList;
        // Both repeated message fields start from the same shared empty list.
        this.layouts = (bk_2) (this.items = (bk_2<LabelSettings>) (bk_2) cx_2.a);
    }

    // Generated-message operations, selected by a one-based index.
    @Override
    protected final Object a(int method, Object arg) {
        // Subtracting 1 maps operation 1 to case 0 and so on up to operation 7 (case 6, the
        // parser); operation 0 gives case -1 and, like any operation above 7, reaches the default
        // and throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // Operation 1 answers with the byte 1 and operation 2 with null; no operation in
                // this method reads arg.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Entries are positional: the six enum verifiers and the element classes
                    // LabelSettings and LabelLayout sit at fixed slots among the other entries, so
                    // adding, removing or reordering one shifts every later position in the array
                    // handed to ap_2.a with DEFAULT_INSTANCE.
                    Object[] objects = {"", "", "", SearchResultLabel.ResultType.getVerifier(), "",
                            SearchResultLabel.PlaceSource.getVerifier(), "", "",
                            SearchResultLabel.Completeness.getVerifier(), "",
                            SearchResultLabel.IncidentProvider.getVerifier(), "",
                            SearchResultLabel.PersonalFeatureProvider.getVerifier(), "", "",
                            SearchResultLabel.HiddenReason.getVerifier(), "", "",
                            LabelSettings.class, "", "", "", "",
                            SearchResultLabel.LabelLayout.class, "", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            // Operations 4, 5 and 6 give a fresh empty message, a fresh Builder that starts from
            // DEFAULT_INSTANCE, and DEFAULT_INSTANCE itself.
            case 3:
                return new SearchResultLabel();
            case 4:
                return new SearchResultLabel.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking: the unlocked read is the fast path once the parser
                    // exists, and the second read under the class lock stops two racing threads
                    // from each creating and publishing their own parser.
                    ct_2 parser = SearchResultLabel.PARSER;
                    if (parser == null) {
                        synchronized (SearchResultLabel.class) {
                            parser = SearchResultLabel.PARSER;
                            if (parser == null) {
                                // The parser is built around DEFAULT_INSTANCE, so that field must
                                // be assigned before operation 7 is first requested.
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                SearchResultLabel.PARSER = parser;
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
     * When c() reports false, the field is replaced by what ap_2.a returns for the current list;
     * when it reports true the list is kept. Builder.addResultType calls this before d(...), so
     * its append lands on whatever list this leaves in the field.
     */
    final void ensureResultTypesMutable() {
        ba_2 resultTypes = this.resultTypes;
        if (!resultTypes.c()) {
            this.resultTypes = ap_2.a(resultTypes);
        }
    }

    /**
     * Same step for placeSources, run by Builder.addPlaceSource before it appends a number.
     */
    final void ensurePlaceSourcesMutable() {
        ba_2 placeSources = this.placeSources;
        if (!placeSources.c()) {
            this.placeSources = ap_2.a(placeSources);
        }
    }

    /**
     * Same step for items, run by both addItem overloads; layouts and items start as one shared
     * object, so replacing items here leaves layouts pointing at the original list.
     */
    final void ensureItemsMutable() {
        bk_2<LabelSettings> items = this.items;
        if (!items.c()) {
            this.items = ap_2.a(items);
        }
    }

    /**
     * Nested message with three int fields, its own default instance, parser cache and builder; it
     * is also the element class of the outer layouts list.
     */
    public static final class LabelLayout
            extends ap_2<SearchResultLabel.LabelLayout, SearchResultLabel.LabelLayout.Builder> implements cl_2 {
        /**
         * Separate from the outer PARSER and guarded by the LabelLayout class lock, so the two
         * parsers are created independently of each other.
         */
        private static volatile ct_2<SearchResultLabel.LabelLayout> PARSER;
        public static final SearchResultLabel.LabelLayout DEFAULT_INSTANCE = new SearchResultLabel.LabelLayout();
        public int offsetX_;
        public int offsetY_;
        public int padding_;

        static {
            ap_2.a(SearchResultLabel.LabelLayout.class, DEFAULT_INSTANCE);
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
                        // Passes the LabelContentType and LabelContentLocation verifiers at fixed
                        // positions; these positions are independent of the outer class's array.
                        Object[] objects = {"", "", SearchResultLabel.LabelContentType.getVerifier(), "",
                                SearchResultLabel.LabelContentLocation.getVerifier()};
                        return ap_2.a(DEFAULT_INSTANCE, "", objects);
                    }
                case 3:
                    return new SearchResultLabel.LabelLayout();
                case 4:
                    return new SearchResultLabel.LabelLayout.Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Same double-checked creation as the outer class, but the lock is
                        // LabelLayout.class.
                        ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (SearchResultLabel.LabelLayout.class) {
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

        private LabelLayout() {
        }

        /**
         * Declares no setters of its own; it only starts from LabelLayout.DEFAULT_INSTANCE.
         */
        public static final class Builder
                extends ap_2.b_2<SearchResultLabel.LabelLayout, SearchResultLabel.LabelLayout.Builder>
                implements cl_2 {
            Builder() {
                super(SearchResultLabel.LabelLayout.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Constants carry the numbers 0 to 2; a() returns that number, the form an int-list field such
     * as personalFeatureProviders stores.
     */
    public enum PersonalFeatureProvider implements aw_2 {
        UNKNOWN_PERSONAL_FEATURE_PROVIDER(0),
        KANSAS(1),
        HAPPYHOUR(2);

        private final int value;

        private PersonalFeatureProvider(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        /**
         * For KANSAS the result reads class name, @, the identity hash in hex, then number=1
         * name=KANSAS inside angle brackets; the hash differs between runs, so the string should
         * not be compared or persisted.
         */
        @Override
        public final String toString() {
            return "<" + SearchResultLabel.PersonalFeatureProvider.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name()
                    + ">";
        }

        /**
         * Returns null for anything other than 0, 1 or 2, e.g. 3 or -1, so callers must handle
         * null.
         */
        public static SearchResultLabel.PersonalFeatureProvider forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_PERSONAL_FEATURE_PROVIDER;
            }
            if (number == 1) {
                return KANSAS;
            }
            if (number != 2) {
                return null;
            }
            return HAPPYHOUR;
        }

        public static ay_2 getVerifier() {
            return PersonalFeatureProviderVerifier.INSTANCE;
        }
    }

    /**
     * Numbers run 0 to 4 and then jump to 16 for USER_REPORT, so forNumber(5) through
     * forNumber(15) return null.
     */
    public enum IncidentProvider implements aw_2 {
        UNKNOWN_PROVIDER(0),
        TRAFFICCAST(1),
        WAZE(2),
        TOMTOM(3),
        GT(4),
        USER_REPORT(16);

        private final int value;

        private IncidentProvider(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + SearchResultLabel.IncidentProvider.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name()
                    + ">";
        }

        public static SearchResultLabel.IncidentProvider forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_PROVIDER;
            }
            if (number == 1) {
                return TRAFFICCAST;
            }
            if (number == 2) {
                return WAZE;
            }
            if (number == 3) {
                return TOMTOM;
            }
            if (number == 4) {
                return GT;
            }
            if (number != 16) {
                return null;
            }
            return USER_REPORT;
        }

        public static ay_2 getVerifier() {
            return IncidentProviderVerifier.INSTANCE;
        }
    }

    public enum HiddenReason implements aw_2 {
        UNKNOWN_REASON(0),
        TRUMPED(1);

        /**
         * Public here, unlike in PersonalFeatureProvider and IncidentProvider, so code can read
         * the number directly as well as through a().
         */
        public final int value;

        private HiddenReason(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + SearchResultLabel.HiddenReason.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name()
                    + ">";
        }

        /**
         * Only 0 and 1 resolve; 2 or any negative number gives null.
         */
        public static SearchResultLabel.HiddenReason forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_REASON;
            }
            if (number != 1) {
                return null;
            }
            return TRUMPED;
        }

        public static ay_2 getVerifier() {
            return HiddenReasonVerifier.INSTANCE;
        }
    }

    /**
     * Numbering starts at 1, so forNumber(0) returns null, unlike the enums that start at 0;
     * forNumber(4) gives REPRESSED and forNumber(5) gives null.
     */
    public enum Completeness implements aw_2 {
        COMPLETE(1),
        PARTIAL(2),
        NONE(3),
        REPRESSED(4);

        public final int value;

        private Completeness(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + SearchResultLabel.Completeness.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name()
                    + ">";
        }

        public static SearchResultLabel.Completeness forNumber(int number) {
            if (number == 1) {
                return COMPLETE;
            }
            if (number == 2) {
                return PARTIAL;
            }
            if (number == 3) {
                return NONE;
            }
            if (number != 4) {
                return null;
            }
            return REPRESSED;
        }

        public static ay_2 getVerifier() {
            return CompletenessVerifier.INSTANCE;
        }
    }

    /**
     * Numbers form the unbroken range 1 to 19, so forNumber is a single switch; 0 and 20 fall to
     * null, which PLACE_SOURCE_CONVERTER turns into GEO_PORTRAIT.
     */
    public enum PlaceSource implements aw_2 {
        GEO_PORTRAIT(1),
        RATED(2),
        RECOMMENDED(3),
        HOME(4),
        WORK(5),
        PERSONAL_SEARCH_RESULT(6),
        STARRED(7),
        CHECKIN(8),
        EVENT(9),
        HAPTIC_PLACE(10),
        HAPTIC_PLACE_LIST(11),
        PLACE_LIST_FAVORITES(12),
        PLACE_LIST_WANT_TO_GO(13),
        PLACE_LIST_CUSTOM(14),
        LOCATION_HISTORY(15),
        PERSONAL_BOOSTED(16),
        RECENTLY_VIEWED_PLACE(17),
        EXEMPLAR_PLACE(18),
        PLACE_LIST_WISHLIST(19);

        /**
         * Builder.addPlaceSource reads this field directly and appends it, e.g. 4 for HOME.
         */
        public final int value;

        private PlaceSource(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + SearchResultLabel.PlaceSource.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name()
                    + ">";
        }

        public static SearchResultLabel.PlaceSource forNumber(int number) {
            switch (number) {
                case 1:
                    return GEO_PORTRAIT;
                case 2:
                    return RATED;
                case 3:
                    return RECOMMENDED;
                case 4:
                    return HOME;
                case 5:
                    return WORK;
                case 6:
                    return PERSONAL_SEARCH_RESULT;
                case 7:
                    return STARRED;
                case 8:
                    return CHECKIN;
                case 9:
                    return EVENT;
                case 10:
                    return HAPTIC_PLACE;
                case 11:
                    return HAPTIC_PLACE_LIST;
                case 12:
                    return PLACE_LIST_FAVORITES;
                case 13:
                    return PLACE_LIST_WANT_TO_GO;
                case 14:
                    return PLACE_LIST_CUSTOM;
                case 15:
                    return LOCATION_HISTORY;
                case 16:
                    return PERSONAL_BOOSTED;
                case 17:
                    return RECENTLY_VIEWED_PLACE;
                case 18:
                    return EXEMPLAR_PLACE;
                case 19:
                    return PLACE_LIST_WISHLIST;
                default:
                    return null;
            }
        }

        public static ay_2 getVerifier() {
            return PlaceSourceVerifier.INSTANCE;
        }
    }

    /**
     * Declaration order does not follow the numbers, e.g. INCIDENT_SPEED_TRAP (35) sits before
     * SPOTLIT_PIN (26) and PROMOTED_SHOPPING (42) before STREAMING_SEARCH_RESULT (40), so
     * ordinal() must not stand in for the number; 7 and 8 have no constant.
     */
    public enum ResultType implements aw_2 {
        PRIMARY_RESULT(1),
        SECONDARY_RESULT(2),
        MINOR_RESULT(3),
        RELATED_PLACE(4),
        AREA_RESULT(5),
        NORMAL_RESULT(6),
        AD_TIER_1(9),
        AD_TIER_2(10),
        AD_TIER_3(11),
        /**
         * Deprecated constants still resolve through forNumber, so stored numbers such as 12 and
         * 19 read back as AD_NOT_RENDERED and PROMOTED_LISTING.
         */
        @Deprecated AD_NOT_RENDERED(12),
        @Deprecated PROMOTED_OFFER(13),
        DEPRECATED_14(14),
        DEPRECATED_15(15),
        DEPRECATED_16(16),
        DEPRECATED_17(17),
        DEPRECATED_18(18),
        @Deprecated PROMOTED_LISTING(19),
        RELATED_PLACE_SECONDARY(20),
        GENERIC_INTERACTIVE(21),
        INCIDENT_ROAD_CLOSED(22),
        INCIDENT_ACCIDENT(23),
        INCIDENT_CONSTRUCTION(24),
        INCIDENT_OTHER(25),
        INCIDENT_SPEED_TRAP(35),
        SPOTLIT_PIN(26),
        @Deprecated DEPRECATED_INLINE_AD(27),
        @Deprecated PROMOTED_FEATURE(28),
        CHAIN_AD(29),
        CHAIN_AD_COUNTERFACTUAL(30),
        PROMOTED_POI(31),
        LODGING(32),
        PICO_PINLET(33),
        @Deprecated ANNOTATED(34),
        BOOSTED(36),
        PROMOTED_AGGREGATOR(37),
        PROMOTED_MANUFACTURER(38),
        PROMOTED_LOGOLESS_FIRST_PARTY(39),
        PROMOTED_SHOPPING(42),
        PROMOTED_KEYWORD_AD(43),
        PROMOTED_TRAVEL_AD(46),
        PROMOTED_TRAVEL_AD_LOGOLESS(47),
        STREAMING_SEARCH_RESULT(40),
        INJECTED_SEARCH_RESULT(41),
        SEARCH_CANVAS_RESULT(44),
        BOOSTMAP_RELATED_PLACE(45),
        SEARCH_LOCATION(48),
        THREE_DIMENSIONAL_PLACE(49),
        COMPOUND_PLACE_SUB_POI(50),
        MAPS_VISUAL_SEARCH_RESULT(51),
        COMPOUND_ACCESS_POINT_LABEL(52),
        RECENTLY_VIEWED(53);

        /**
         * Builder.addResultType appends this number, e.g. 9 for AD_TIER_1.
         */
        public final int value;

        private ResultType(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + SearchResultLabel.ResultType.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name()
                    + ">";
        }

        /**
         * Two-level switch: 1 to 6 match the outer cases and everything else goes to the inner
         * switch covering 9 to 53; e.g. 35 misses the outer cases and the inner one returns
         * INCIDENT_SPEED_TRAP, while 7, 8, 0 and 54 end at null.
         */
        public static SearchResultLabel.ResultType forNumber(int number) {
            switch (number) {
                case 1:
                    return PRIMARY_RESULT;
                case 2:
                    return SECONDARY_RESULT;
                case 3:
                    return MINOR_RESULT;
                case 4:
                    return RELATED_PLACE;
                case 5:
                    return AREA_RESULT;
                case 6:
                    return NORMAL_RESULT;
                default:
                    switch (number) {
                        case 9:
                            return AD_TIER_1;
                        case 10:
                            return AD_TIER_2;
                        case 11:
                            return AD_TIER_3;
                        case 12:
                            return AD_NOT_RENDERED;
                        case 13:
                            return PROMOTED_OFFER;
                        case 14:
                            return DEPRECATED_14;
                        case 15:
                            return DEPRECATED_15;
                        case 16:
                            return DEPRECATED_16;
                        case 17:
                            return DEPRECATED_17;
                        case 18:
                            return DEPRECATED_18;
                        case 19:
                            return PROMOTED_LISTING;
                        case 20:
                            return RELATED_PLACE_SECONDARY;
                        case 21:
                            return GENERIC_INTERACTIVE;
                        case 22:
                            return INCIDENT_ROAD_CLOSED;
                        case 23:
                            return INCIDENT_ACCIDENT;
                        case 24:
                            return INCIDENT_CONSTRUCTION;
                        case 25:
                            return INCIDENT_OTHER;
                        case 26:
                            return SPOTLIT_PIN;
                        case 27:
                            return DEPRECATED_INLINE_AD;
                        case 28:
                            return PROMOTED_FEATURE;
                        case 29:
                            return CHAIN_AD;
                        case 30:
                            return CHAIN_AD_COUNTERFACTUAL;
                        case 31:
                            return PROMOTED_POI;
                        case 32:
                            return LODGING;
                        case 33:
                            return PICO_PINLET;
                        case 34:
                            return ANNOTATED;
                        case 35:
                            return INCIDENT_SPEED_TRAP;
                        case 36:
                            return BOOSTED;
                        case 37:
                            return PROMOTED_AGGREGATOR;
                        case 38:
                            return PROMOTED_MANUFACTURER;
                        case 39:
                            return PROMOTED_LOGOLESS_FIRST_PARTY;
                        case 40:
                            return STREAMING_SEARCH_RESULT;
                        case 41:
                            return INJECTED_SEARCH_RESULT;
                        case 42:
                            return PROMOTED_SHOPPING;
                        case 43:
                            return PROMOTED_KEYWORD_AD;
                        case 44:
                            return SEARCH_CANVAS_RESULT;
                        case 45:
                            return BOOSTMAP_RELATED_PLACE;
                        case 46:
                            return PROMOTED_TRAVEL_AD;
                        case 47:
                            return PROMOTED_TRAVEL_AD_LOGOLESS;
                        case 48:
                            return SEARCH_LOCATION;
                        case 49:
                            return THREE_DIMENSIONAL_PLACE;
                        case 50:
                            return COMPOUND_PLACE_SUB_POI;
                        case 51:
                            return MAPS_VISUAL_SEARCH_RESULT;
                        case 52:
                            return COMPOUND_ACCESS_POINT_LABEL;
                        case 53:
                            return RECENTLY_VIEWED;
                        default:
                            return null;
                    }
            }
        }

        public static ay_2 getVerifier() {
            return ResultTypeVerifier.INSTANCE;
        }
    }

    /**
     * Each add method first calls o() when b.y() is false and only then reads b as the
     * SearchResultLabel to change, so the message it changes is the one b holds after that step.
     */
    public static final class Builder extends ap_2.b_2<SearchResultLabel, SearchResultLabel.Builder>
            implements cl_2 {
        Builder() {
            super(SearchResultLabel.DEFAULT_INSTANCE);
        }

        /**
         * Appends the LabelSettings returned by itemBuilder.m(), following the same steps as the
         * overload that takes a message directly.
         */
        public final SearchResultLabel.Builder addItem(LabelSettings.Builder itemBuilder) {
            if (!b.y()) {
                o();
            }
            SearchResultLabel searchResultLabel = (SearchResultLabel) b;
            LabelSettings labelSettings = (LabelSettings) (ap_2) itemBuilder.m();
            // getClass() acts as a null check: a null message throws NullPointerException before
            // items is touched.
            labelSettings.getClass();
            searchResultLabel.ensureItemsMutable();
            searchResultLabel.items.add(labelSettings);
            return this;
        }

        public final SearchResultLabel.Builder addItem(LabelSettings labelSettings) {
            if (!b.y()) {
                o();
            }
            SearchResultLabel searchResultLabel = (SearchResultLabel) b;
            labelSettings.getClass();
            searchResultLabel.ensureItemsMutable();
            searchResultLabel.items.add(labelSettings);
            return this;
        }

        public final SearchResultLabel.Builder addResultType(SearchResultLabel.ResultType resultType) {
            if (!b.y()) {
                o();
            }
            SearchResultLabel searchResultLabel = (SearchResultLabel) b;
            // A null resultType likewise throws here, before ensureResultTypesMutable runs.
            resultType.getClass();
            searchResultLabel.ensureResultTypesMutable();
            // Stores the number, not the constant: adding AD_TIER_1 appends 9.
            searchResultLabel.resultTypes.d(resultType.value);
            return this;
        }

        public final SearchResultLabel.Builder addPlaceSource(SearchResultLabel.PlaceSource placeSource) {
            if (!b.y()) {
                o();
            }
            SearchResultLabel searchResultLabel = (SearchResultLabel) b;
            placeSource.getClass();
            searchResultLabel.ensurePlaceSourcesMutable();
            // HOME appends 4; readers get the constant back through PlaceSource.forNumber or
            // PLACE_SOURCE_CONVERTER.
            searchResultLabel.placeSources.d(placeSource.value);
            return this;
        }
    }

    /**
     * Numbers 0 to 2, with UNKNOWN_LABEL_CONTENT_LOCATION at 0; the LabelLayout array passes this
     * enum's verifier.
     */
    public enum LabelContentLocation implements aw_2 {
        UNKNOWN_LABEL_CONTENT_LOCATION(0),
        PRIMARY(1),
        SECONDARY(2);

        private final int value;

        private LabelContentLocation(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + SearchResultLabel.LabelContentLocation.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name()
                    + ">";
        }

        /**
         * Returns null outside 0 to 2, e.g. 3 or -1.
         */
        public static SearchResultLabel.LabelContentLocation forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_LABEL_CONTENT_LOCATION;
            }
            if (number == 1) {
                return PRIMARY;
            }
            if (number != 2) {
                return null;
            }
            return SECONDARY;
        }

        public static ay_2 getVerifier() {
            return LabelContentLocationVerifier.INSTANCE;
        }
    }

    /**
     * Numbers 0 to 5 with no gaps; the LabelLayout array passes this enum's verifier alongside
     * LabelContentLocation's.
     */
    public enum LabelContentType implements aw_2 {
        UNKNOWN_LABEL_CONTENT_TYPE(0),
        GAS_PRICE(1),
        RATING(2),
        BRAND_LOGO(3),
        BIKE_AVAILABILITY(4),
        LODGING_PRICE(5);

        private final int value;

        private LabelContentType(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + SearchResultLabel.LabelContentType.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name()
                    + ">";
        }

        /**
         * forNumber(5) gives LODGING_PRICE and forNumber(6) gives null.
         */
        public static SearchResultLabel.LabelContentType forNumber(int number) {
            if (number == 0) {
                return UNKNOWN_LABEL_CONTENT_TYPE;
            }
            if (number == 1) {
                return GAS_PRICE;
            }
            if (number == 2) {
                return RATING;
            }
            if (number == 3) {
                return BRAND_LOGO;
            }
            if (number == 4) {
                return BIKE_AVAILABILITY;
            }
            if (number != 5) {
                return null;
            }
            return LODGING_PRICE;
        }

        public static ay_2 getVerifier() {
            return LabelContentTypeVerifier.INSTANCE;
        }
    }
}
