/*
 * Wraps a single list of LayoutSpec entries and gives it the same numbered a dispatcher as the
 * other messages in this package. A builder appends many layouts at once. addAllLayouts runs the
 * y()/o() step, then ensureLayoutsMutable, then hands values and the list to agt.a_2.a.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class LayoutList extends ap_2<LayoutList, LayoutList.Builder> implements cl_2 {
    private static volatile ct_2<LayoutList> PARSER;
    public static final LayoutList DEFAULT_INSTANCE = new LayoutList();
    /**
     * Starts as the cx_2.a object shared by every new instance. ensureLayoutsMutable may replace
     * it before appending.
     */
    public bk_2<LayoutSpec> layouts = (bk_2<LayoutSpec>) (bk_2) cx_2.a;
    public int bitField;
    private byte memoizedIsInitialized = 2;

    static {
        ap_2.a(LayoutList.class, DEFAULT_INSTANCE);
    }

    private LayoutList() {
    }

    // Operation by index: initialization state, message info, new instance, new builder, default instance, parser.
    @Override
    protected final Object a(final int methodToInvoke, final Object arg) {
        // Uses the same shift as LabelOptions: request 1 maps to case 0 and 7 to case 6, and any
        // other value throws.
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // Only LayoutSpec.class, the element type of layouts, is passed besides two empty
                // strings.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", LayoutSpec.class});
            case 3:
                return new LayoutList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation under the LayoutList class lock. Because PARSER is
                // volatile, the unlocked read sees a complete object.
                ct_2<LayoutList> parser = PARSER;
                if (parser == null) {
                    synchronized (LayoutList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return (Object) parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Swaps layouts for ap_2.a's result when c() is false. It must run before addAllLayouts passes
     * the list to agt.a_2.a.
     */
    final void ensureLayoutsMutable() {
        bk_2<LayoutSpec> protoList = this.layouts;
        if (!protoList.c()) {
            this.layouts = ap_2.a(protoList);
        }
    }

    public static final class Builder extends ap_2.b_2<LayoutList, LayoutList.Builder> implements cl_2 {
        /**
         * Appends every element of values to the message in b after the y()/o() step and returns
         * this so calls can be chained.
         */
        public final Builder addAllLayouts(final Iterable<? extends LayoutSpec> values) {
            if (!this.b.y()) {
                o();
            }
            LayoutList message = (LayoutList) this.b;
            message.ensureLayoutsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, message.layouts);
            return this;
        }

        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
