/*
 * Defines a metadata record with name, title and description strings and a list of StyleSpec
 * entries, plus a builder that can append entries. Each append runs in a fixed order. It first
 * runs the b.y()/o() guard, then rejects a null value, then has ensureEntriesIsMutable replace the
 * entries list when c() reports false, and only then adds.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ExportMetadata extends ap_2<ExportMetadata, ExportMetadata.Builder> implements cl_2 {
    private static volatile ct_2<ExportMetadata> parser;
    public static final ExportMetadata DEFAULT_INSTANCE = new ExportMetadata();
    private byte memoizedIsInitialized = 2;
    public String name = "";
    public String description = "";
    /**
     * Starts as the static cx_2.a value that every instance shares. ensureEntriesIsMutable swaps
     * it out before appends.
     */
    public bk_2<StyleSpec> entries = (bk_2<StyleSpec>) (bk_2) cx_2.a;
    public String title = "";
    public int bitField0 = 0;

    private ExportMetadata() {
    }

    static {
        ap_2.a(ExportMetadata.class, DEFAULT_INSTANCE);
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
                Object[] objArr = {"", "", "", "", StyleSpec.class, ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ExportMetadata();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (ExportMetadata.class) {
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
     * When c() is false, the list is replaced by ap_2.a(current) and the field is updated. When it
     * is true, the field is left alone.
     */
    final void ensureEntriesIsMutable() {
        bk_2<StyleSpec> current = this.entries;
        if (!current.c()) {
            this.entries = ap_2.a(current);
        }
    }

    public static final class Builder extends ap_2.b_2<ExportMetadata, Builder> implements cl_2 {
        Builder() {
            super(ExportMetadata.DEFAULT_INSTANCE);
        }

        /**
         * Uses the StyleSpec that builder.m() produces at call time, then follows the same path as
         * the StyleSpec overload.
         */
        public final Builder addEntries(StyleSpec.Builder builder) {
            // b is read only after this guard, so whatever b holds once o() has run is what gets
            // cast and changed.
            if (!this.b.y()) {
                o();
            }
            ExportMetadata exportMetadata = (ExportMetadata) this.b;
            StyleSpec styleSpec = (StyleSpec) (ap_2) builder.m();
            // getClass() throws NullPointerException on a null result before the list is touched.
            styleSpec.getClass();
            exportMetadata.ensureEntriesIsMutable();
            exportMetadata.entries.add(styleSpec);
            return this;
        }

        public final Builder addEntries(StyleSpec value) {
            if (!this.b.y()) {
                o();
            }
            ExportMetadata exportMetadata = (ExportMetadata) this.b;
            // A null value fails here with NullPointerException and leaves entries unchanged.
            value.getClass();
            exportMetadata.ensureEntriesIsMutable();
            exportMetadata.entries.add(value);
            return this;
        }
    }
}
