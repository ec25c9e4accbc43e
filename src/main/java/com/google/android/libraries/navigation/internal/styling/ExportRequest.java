/*
 * Defines an export request record with several parts: crop, metadata, options, feature-map
 * options and projection sub-records, lists of StyleRule vector layers and TileRequest image
 * requests, an int list of feature types and an output format number. OutputFormat maps those
 * numbers to constants, and OutputFormatVerifier answers whether a number is one of them; that
 * verifier goes into the descriptor arguments. Each builder setter and adder runs the guard and
 * then the instance's matching ensure method, which replaces a list before it is changed.
 * setFeatureMapOptions merges into an existing non-default value instead of overwriting it.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.textproto.FlagMessage;

public final class ExportRequest extends ap_2.c_2<ExportRequest, ExportRequest.Builder> {
    private static volatile ct_2<ExportRequest> parser;
    public TileOptions crop;
    public ExportMetadata metadata;
    public Context2 options;
    public FlagMessage featureMapOptions;
    public StyleFlag projection;
    public static final ExportRequest DEFAULT_INSTANCE = new ExportRequest();
    private byte memoizedIsInitialized = 2;
    public bk_2<StyleRule> vectorLayers = (bk_2<StyleRule>) (bk_2) cx_2.a;
    public bk_2<TileRequest> imageRequests = (bk_2<TileRequest>) (bk_2) cx_2.a;
    /**
     * Stored as the raw number, 0 by default, which forNumber maps to OUTPUT_IMAGE. Because the
     * field is a plain int, it can also hold numbers that forNumber rejects.
     */
    public int outputFormat = 0;
    public int bitField0 = 0;
    /**
     * Starts on the static as_2.a value that every instance shares. ensureFeatureTypesIsMutable
     * swaps it out before additions.
     */
    public ba_2 featureTypes = as_2.a;

    /**
     * The numbers are not contiguous: 6 has no constant, so forNumber(6) returns null even though
     * 5 and 7 are defined.
     */
    public enum OutputFormat implements aw_2 {
        OUTPUT_IMAGE(0),
        OUTPUT_VECTOR(1),
        @Deprecated
        OUTPUT_KMZ(2),
        OUTPUT_FEATUREMAP(3),
        OUTPUT_PERTILE(4),
        OUTPUT_COPYRIGHTS(5),
        OUTPUT_SVG(7),
        OUTPUT_ROAD_GRAPH_TILE(8),
        OUTPUT_OGC_3D_TILES(9),
        OUTPUT_OGC_3D_TILES_SUBTREE(10);
        
        public final int value;

        OutputFormat(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Joins the class name, the identity hash in hex, the number and the name. For
            // example, OUTPUT_SVG ends with "number=7 name=OUTPUT_SVG>". The hash part can differ
            // between runs, so the string is unsuitable for comparisons.
            return "<" + ExportRequest.OutputFormat.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
        }

        /**
         * Checks each defined number in turn. Any other input, such as 6, 11 or -1, returns null
         * rather than throwing, so callers must handle null.
         */
        public static ExportRequest.OutputFormat forNumber(int value) {
            if (value == 0) {
                return OUTPUT_IMAGE;
            }
            if (value == 1) {
                return OUTPUT_VECTOR;
            }
            if (value == 2) {
                return OUTPUT_KMZ;
            }
            if (value == 3) {
                return OUTPUT_FEATUREMAP;
            }
            if (value == 4) {
                return OUTPUT_PERTILE;
            }
            if (value == 5) {
                return OUTPUT_COPYRIGHTS;
            }
            if (value == 7) {
                return OUTPUT_SVG;
            }
            if (value == 8) {
                return OUTPUT_ROAD_GRAPH_TILE;
            }
            if (value == 9) {
                return OUTPUT_OGC_3D_TILES;
            }
            if (value == 10) {
                return OUTPUT_OGC_3D_TILES_SUBTREE;
            }
            return null;
        }

        public static ay_2 getVerifier() {
            // Returns the shared OutputFormatVerifier, which accepts exactly the numbers that
            // forNumber maps.
            return OutputFormatVerifier.INSTANCE;
        }
    }

    private ExportRequest() {
    }

    static {
        ap_2.a(ExportRequest.class, DEFAULT_INSTANCE);
    }

    // Runs the message runtime's generic operations, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // OutputFormat.getVerifier() goes in with the descriptor arguments, next to
                // StyleRule.class and TileRequest.class for the two message lists.
                Object[] objArr = {"", "", StyleRule.class, "", TileRequest.class, "", "", OutputFormat.getVerifier(), "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ExportRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (ExportRequest.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
     * All three ensure methods follow one rule: they swap the field for ap_2.a(current) only when
     * c() is false. Each shown add or set calls the matching one right before it touches the list.
     */
    final void ensureImageRequestsIsMutable() {
        bk_2<TileRequest> current = this.imageRequests;
        if (!current.c()) {
            this.imageRequests = ap_2.a(current);
        }
    }

    final void ensureVectorLayersIsMutable() {
        bk_2<StyleRule> current = this.vectorLayers;
        if (!current.c()) {
            this.vectorLayers = ap_2.a(current);
        }
    }

    final void ensureFeatureTypesIsMutable() {
        ba_2 current = this.featureTypes;
        if (!current.c()) {
            this.featureTypes = ap_2.a(current);
        }
    }

    /**
     * Package-private, and the builder calls it only after its guard. A null value throws
     * NullPointerException at getClass() before any field changes.
     */
    final void setFeatureMapOptions(FlagMessage value) {
        value.getClass();
        FlagMessage current = this.featureMapOptions;
        // An existing non-default value is merged with the new one; otherwise it is replaced.
        if (current != null) {
            ap_2 defaultInstance = FlagMessage.defaultInstance;
            if (current != defaultInstance) {
                this.featureMapOptions = (FlagMessage) (ap_2.c_2) ((FlagMessage.FlagMessageBuilder) ((FlagMessage.FlagMessageBuilder) defaultInstance.a(current))
                        .a(value)).n();
            } else {
                this.featureMapOptions = value;
            }
        } else {
            this.featureMapOptions = value;
        }
        // Bit 22 of bitField0 (4194304 is 1 << 22) is set on both the merge path and the replace
        // path, and nothing here clears it.
        this.bitField0 |= 4194304;
    }

    public static final class Builder extends ap_2.d_2<ExportRequest, ExportRequest.Builder> {
        Builder() {
            super(ExportRequest.DEFAULT_INSTANCE);
        }

        /**
         * Both indexed reads go straight to b without the guard, and index handling is left to the
         * list's get.
         */
        public final TileRequest imageRequests(int index) {
            return ((ExportRequest) b).imageRequests.get(index);
        }

        public final StyleRule vectorLayers(int index) {
            return ((ExportRequest) b).vectorLayers.get(index);
        }

        /**
         * The list is swapped first, so agt.a_2.a receives the replacement rather than the list
         * the instance started with.
         */
        public final Builder addAllFeatureTypes(Iterable<? extends Integer> values) {
            if (!b.y()) {
                o();
            }
            ExportRequest exportRequest = (ExportRequest) b;
            exportRequest.ensureFeatureTypesIsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, exportRequest.featureTypes);
            return this;
        }

        public final Builder addImageRequests(TileRequest value) {
            if (!b.y()) {
                o();
            }
            ExportRequest exportRequest = (ExportRequest) b;
            value.getClass();
            exportRequest.ensureImageRequestsIsMutable();
            exportRequest.imageRequests.add(value);
            return this;
        }

        public final Builder addVectorLayers(StyleRule value) {
            if (!b.y()) {
                o();
            }
            ExportRequest exportRequest = (ExportRequest) b;
            value.getClass();
            exportRequest.ensureVectorLayersIsMutable();
            exportRequest.vectorLayers.add(value);
            return this;
        }

        /**
         * Delegates to the instance method, so the merge-or-replace choice and the bit 22 setting
         * stay in one place.
         */
        public final Builder setFeatureMapOptions(FlagMessage value) {
            if (!b.y()) {
                o();
            }
            ((ExportRequest) b).setFeatureMapOptions(value);
            return this;
        }

        /**
         * Replaces the element at index with the TileRequest that builder.m() produces, after the
         * same null check and list swap as the other overload.
         */
        public final Builder setImageRequests(int index, TileRequest.Builder builder) {
            if (!b.y()) {
                o();
            }
            ExportRequest exportRequest = (ExportRequest) b;
            TileRequest value = (TileRequest) (ap_2) builder.m();
            value.getClass();
            exportRequest.ensureImageRequestsIsMutable();
            exportRequest.imageRequests.set(index, value);
            return this;
        }

        public final Builder setImageRequests(int index, TileRequest value) {
            if (!b.y()) {
                o();
            }
            ExportRequest exportRequest = (ExportRequest) b;
            value.getClass();
            exportRequest.ensureImageRequestsIsMutable();
            exportRequest.imageRequests.set(index, value);
            return this;
        }
    }
}
