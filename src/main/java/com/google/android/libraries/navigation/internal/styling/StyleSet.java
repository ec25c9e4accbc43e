/*
 * Holds a list of Bounds entries and a tags value in a message class driven through the numbered
 * dispatch method a. That method reports and stores an initialization flag, returns new instances,
 * builders or the shared default instance, and builds a parser once on first request. The static
 * block creates the default instance that each Builder starts from.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.locationhint.Bounds;

public final class StyleSet extends ap_2<StyleSet, StyleSet.Builder> implements cl_2 {
    public static final StyleSet defaultInstance;
    private static volatile ct_2<StyleSet> parser;
    public bk_2<Bounds> entries = (bk_2<Bounds>) (bk_2) cx_2.a;
    /**
     * Starts at 2, a value that case 1 never writes. A query through action 1 therefore returns 2
     * until action 2 has run.
     */
    private byte isInitialized = 2;
    public ba_2 tags = as_2.a;

    static {
        StyleSet styleSet = new StyleSet();
        defaultInstance = styleSet;
        ap_2.a(StyleSet.class, styleSet);
    }

    private StyleSet() {
    }

    // Message dispatch: initialization state, message info, new instances, default instance and parser.
    @Override // com.google.android.libraries.navigation.internal.agt.ap_2
    protected final Object a(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.isInitialized);
            case 1:
                boolean z = arg0 == null;
                // A null argument stores 0 and any other stores 1. For example, a(2, null)
                // followed by a(1, null) returns 0.
                this.isInitialized = (byte) (z ? 0 : 1);
                return null;
            case 2:
                return ap_2.a(defaultInstance, "", new Object[]{"", "", Bounds.class});
            case 3:
                return new StyleSet();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Uses the same double-checked pattern: one volatile read on the fast path, then a
                // recheck under the class lock so racing threads store a single parser.
                ct_2<StyleSet> parser2 = parser;
                if (parser2 == null) {
                    synchronized (StyleSet.class) {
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

    public static final class Builder extends ap_2.b_2<StyleSet, StyleSet.Builder> implements cl_2 {
        Builder() {
            super(defaultInstance);
        }
    }
}
