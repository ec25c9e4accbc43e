/*
 * Holds a polyline style record: int fields such as lineWidth, zoom, priority, and opacity; a q_2
 * colors value; an int dash list; a long type list; and a SimpleResponse named attributes. Method
 * a answers numbered requests, including a field table whose array carries CapType and LineJoin
 * verifiers. PolylineStyleBuilder appends to the two lists only after calling ensureDashList or
 * ensureTypeList on its message, and the nested enums supply the number codes for attributes and
 * caps.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bb_2;
import com.google.android.libraries.navigation.internal.style.by_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class PolylineStyle extends ap_2.c_2<PolylineStyle, PolylineStyle.PolylineStyleBuilder> {
    public q_2 colors = q_2.a;
    public int elevation;
    public int lineWidth;
    public int zoom;
    public int priority;
    public int flags;
    public ba_2 dashList = as_2.a;
    public int offset;
    public int length;
    /**
     * cap starts at 1, which CapType.forNumber maps to CAP_ROUNDED_OUT; join also starts at 1
     * rather than 0.
     */
    public int cap = 1;
    public int join = 1;
    public int opacity;
    /**
     * index and timestamp start at -1, so a fresh instance differs from one where they were set to
     * 0.
     */
    public int index = -1;
    public bb_2 typeList = by_2.a;
    public long timestamp = -1L;
    /**
     * Holds 2 until case 1 of a records 0 for a null argument or 1 otherwise; case 0 returns it.
     */
    private byte memoizedIsInitialized = 2;
    public SimpleResponse attributes;
    private static volatile ct_2<PolylineStyle> parser;
    public static final PolylineStyle DEFAULT_INSTANCE;

    static {
        PolylineStyle polylineStyle;
        DEFAULT_INSTANCE = polylineStyle = new PolylineStyle();
        ap_2.a(PolylineStyle.class, polylineStyle);
    }

    private PolylineStyle() {
    }

    @Override
    protected final Object a(int n, Object object) {
        switch (n - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 1: {
                this.memoizedIsInitialized = object == null ? (byte)0 : 1;
                return null;
            }
            case 2: {
                // The verifiers sit at fixed positions among the 19 entries: CapType's at the 8th
                // and 11th, and LineJoin's at the 18th. This array and DEFAULT_INSTANCE are all
                // that ap_2.a receives, so reordering the entries changes its input.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", CapType.getVerifier(), "", "", CapType.getVerifier(), "", "", "", "", "", "", LineJoin.getVerifier(), ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new PolylineStyle();
            }
            case 4: {
                return new PolylineStyleBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser = PolylineStyle.parser;
                if (parser == null) {
                    synchronized (PolylineStyle.class) {
                        parser = PolylineStyle.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PolylineStyle.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * When c() returns false for the current list, the field is replaced by the list ap_2.a builds
     * from it, so the following add in addDashLength goes to the list left in place here;
     * ensureTypeList does the same for typeList.
     */
    final void ensureDashList() {
        ba_2 protoList = this.dashList;
        if (!protoList.c()) {
            this.dashList = ap_2.a(protoList);
        }
    }

    final void ensureTypeList() {
        bb_2 longList = this.typeList;
        if (!longList.c()) {
            this.typeList = ap_2.a(longList);
        }
    }

    public static final class PolylineStyleBuilder extends ap_2.d_2<PolylineStyle, PolylineStyleBuilder> {
        PolylineStyleBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Appends one long to typeList and returns this builder for chaining. The y()/o() step
         * runs before b is cast, so the cast and ensureTypeList see b as it stands after o().
         */
        public final PolylineStyleBuilder addTypeValue(long value) {
            if (!this.b.y()) {
                this.o();
            }
            PolylineStyle polylineStyle = (PolylineStyle) this.b;
            polylineStyle.ensureTypeList();
            polylineStyle.typeList.a(value);
            return this;
        }

        /**
         * Same order as addTypeValue, but for the int dash list, through ensureDashList and
         * d(value).
         */
        public final PolylineStyleBuilder addDashLength(int value) {
            if (!this.b.y()) {
                this.o();
            }
            PolylineStyle polylineStyle = (PolylineStyle) this.b;
            polylineStyle.ensureDashList();
            polylineStyle.dashList.d(value);
            return this;
        }
    }

    public static enum Attribute implements aw_2
    {
        /**
         * The values 1, 2 and 4 are separate bits, so for example 1|4 = 5 still shows which
         * constants are present.
         */
        ATTRIBUTES_GMM_FAST_LINE_SHADER(1),
        ATTRIBUTES_GMM_ABOVE_ROADS(2),
        ATTRIBUTES_STITCH_SEGMENTS(4);

        public final int value;

        private Attribute(int n2) {
            this.value = n2;
        }

        @Override
        public final String toString() {
            // Produces text such as "number=2 name=ATTRIBUTES_GMM_ABOVE_ROADS" after the class
            // name and a hex identity hash; the hash differs between runs, so the string is
            // unsuitable for comparison.
            return "<" + Attribute.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name() + ">";
        }

        @Override
        public final int a() {
            return this.value;
        }
    }
    public static enum CapType implements aw_2
    {
        CAP_NONE(0),
        CAP_ROUNDED_OUT(1),
        CAP_ROUNDED_IN(2),
        CAP_ROUNDED_OUT_SKIP_STROKE0(3),
        CAP_CUSTOM(4);

        public final int value;

        private CapType(int n2) {
            this.value = n2;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + CapType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name() + ">";
        }

        /**
         * Maps 0 through 4 to the constants in order and any other number to null. Case 4 leaves
         * the switch and reaches the final return, while 5 or -1 hit default; for example,
         * forNumber(3) gives CAP_ROUNDED_OUT_SKIP_STROKE0.
         */
        public static CapType forNumber(int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 0: {
                    return CAP_NONE;
                }
                case 1: {
                    return CAP_ROUNDED_OUT;
                }
                case 2: {
                    return CAP_ROUNDED_IN;
                }
                case 3: {
                    return CAP_ROUNDED_OUT_SKIP_STROKE0;
                }
                case 4: 
            }
            return CAP_CUSTOM;
        }

        public static ay_2 getVerifier() {
            return EntryTypeVerifier.INSTANCE;
        }
    }
}
